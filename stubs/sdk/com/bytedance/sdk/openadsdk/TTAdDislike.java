// Stand-in for the ad SDK: the user's dismissal of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
