// Stand-in for AMap's navigation SDK: records nothing, as the stand-in engine has no privacy rules.
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
