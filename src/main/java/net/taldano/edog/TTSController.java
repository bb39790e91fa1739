/*
 * Reads navigation prompts aloud: registered as an AMapNavi listener, it passes each navigation
 * text to Android's TextToSpeech once that engine has reported a successful start. Calls must come
 * in order: getInstance, then init to build the engine, whose onInit callback sets the ready flag;
 * texts that arrive before that are dropped, not kept. destroy shuts the engine down and clears
 * the singleton, so the next getInstance builds a fresh controller that needs init again. Of the
 * many navigation callbacks, only the typed text overload does anything.
 */
package net.taldano.edog;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;

/**
 * Speaks the navigation texts of AMapNavi through Android's TextToSpeech.
 */
public class TTSController implements AMapNaviListener, TextToSpeech.OnInitListener {

    /**
     * One shared controller; destroy resets it to null.
     */
    private static TTSController instance;
    /**
     * The application context, so the shared object holds no reference to a screen that may be
     * destroyed.
     */
    private final Context context;
    /**
     * Null until init runs; destroy expects it to be set.
     */
    private TextToSpeech textToSpeech;
    /**
     * True only after onInit reported SUCCESS and before destroy; it gates speaking.
     */
    private boolean ready;

    private TTSController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TTSController getInstance(Context context) {
        // Later calls ignore their context argument and return the first controller.
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        // The engine starts asynchronously and reports back through onInit on this object.
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
    }

    public void destroy() {
        // Cleared first so that no text is handed to an engine that is being shut down.
        ready = false;
        textToSpeech.shutdown();
        instance = null;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        if (ready) {
            // QUEUE_ADD appends to what is still being spoken instead of cutting it off, so
            // back-to-back prompts are all heard.
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * This overload is left empty; only the one with a type speaks.
     */
    @Override
    public void onGetNavigationText(String text) {
    }

    /**
     * The remaining callbacks are required by AMapNaviListener and do nothing here.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }
}
