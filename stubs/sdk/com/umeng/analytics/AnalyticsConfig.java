// Stand-in for the analytics SDK (not served here): the channel is the manifest's UMENG_CHANNEL.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

public class AnalyticsConfig {
    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL", "Unknown");
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }
}
