// Stand-in for AMap's map SDK: records nothing, as the stand-in map has no privacy rules.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
