// Stand-in for the ad SDK's banner: its view is a plain view with the word 广告, of the requested
// size; tapping it dismisses the ad through the dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final TextView view;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        view = new TextView(context);
        view.setText("广告");
        view.setLayoutParams(new ViewGroup.LayoutParams(adSlot.imageWidth, adSlot.imageHeight));
        view.setOnClickListener(v -> dislikeCallback.onSelected(0, "广告", false));
    }

    /**
     * The listener is dropped, so onRenderSuccess and onAdShow never arrive, whereas the SDK
     * reports them.
     */
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public MediationBaseManager getMediationManager() {
        return null;
    }

    public View getExpressAdView() {
        return view;
    }
}
