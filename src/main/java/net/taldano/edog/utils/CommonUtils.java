/*
 * App-wide lookups of the version name and the channel name, both made through BaseApplication's
 * stored context.
 */
package net.taldano.edog.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.AnalyticsConfig;

import net.taldano.edog.BaseApplication;

public class CommonUtils {

    /**
     * Precondition: BaseApplication.onCreate has already stored the context.
     */
    public static String getVersion() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    public static String getChannelName() {
        return AnalyticsConfig.getChannel(BaseApplication.getContext());
    }
}
