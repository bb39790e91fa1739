// Stand-in for the ad SDK's full-screen ad: showing it posts onAdShow, then onAdClose, to the main
// looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    /**
     * The ad closes right after showing, with no video, onVideoComplete or onSkippedVideo, while
     * the SDK plays until the user closes it.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdShow());
        handler.post(() -> listener.onAdClose());
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
