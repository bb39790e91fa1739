// Stand-in for the ad SDK: its constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes { CUSTOMIZE_SCENES }
}
