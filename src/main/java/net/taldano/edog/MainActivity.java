/*
 * Runs the main map screen of a driving aid: it puts the car on a map, keeps the camera following
 * it, shows the speed in km/h, and turns the top panel into a camera warning when the navigation
 * engine reports a camera-type road facility ahead. onCreate sets up the views and calls
 * initMapNavi, which starts cruise mode, adds the two markers, and then either checks location
 * permission or goes straight to startLocation and requestConfig; the permission dialog path ends
 * in the same two calls. The requestConfig reply decides whether banner and interstitial ads load,
 * and closing an interstitial prompts for login when no user is signed in. Several time gates
 * share the "data" preferences file, each keyed by a formatted timestamp. The location client is
 * destroyed in onPause and rebuilt by startLocation in onResume.
 */
package net.taldano.edog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCongestionLink;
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
import com.amap.api.navi.model.NaviLatLng;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.auth.AGConnectUser;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.taldano.edog.api.ApiService;
import net.taldano.edog.model.ConfigResp;
import net.taldano.edog.model.PayStatusResp;
import net.taldano.edog.utils.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements AMapNaviListener for the cruise-mode navigation callbacks (location, road facilities,
 * statistics) and AMapLocationListener for the separate location client that drives the speed
 * readout and compass.
 */
public class MainActivity extends Activity implements  AMapNaviListener, AMapLocationListener{


    public final static String TAG="XDY";

    /**
     * Navigation singleton obtained in initMapNavi; it delivers onLocationChange and
     * OnUpdateTrafficFacility once startLocation registers this activity as a listener, and
     * onDestroy stops and destroys it.
     */
    private AMapNavi aMapNavi;

    private MapView mapView;
    /**
     * Null until initMapNavi runs; that null check is what stops initMapNavi from building the map
     * and markers a second time.
     */
    private AMap aMap;
    /**
     * Assigned in initMapNavi; onConfigurationChanged uses it without a null check, so it must be
     * set before any configuration change reaches this activity.
     */
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private Button btnMenu;
    private Button btnSpeed;
    /**
     * Pending timer that switches following back on after a map drag; null whenever none is
     * scheduled.
     */
    private Timer needFollowTimer;
    private ImageView cameraView;
    private TextView distanceText;
    private TextView nameText;
    private TextView speedText;
    private TextView kmhText;
    private ImageView arrowView;
    /**
     * Signed-in user, re-read in onCreate, onResume and after an interstitial closes; null sends
     * an empty uid to the config request and skips the pay-status check.
     */
    private AGConnectUser userInfo;

    /**
     * When true, each navigation location fix moves the camera to the car; a touch on the map
     * clears it and a timer sets it again.
     */
    private boolean isNeedFollow = true;
    /**
     * Milliseconds between lifting the finger off the map and the camera following the car again.
     */
    private long DELAY_TIME = 5*1000;//延迟5秒
    private TTSController ttsManager=null;// 语音控制器
    private static final int REQUEST_PERMISSIONS = 1000;//定位权限请求
    /**
     * Non-null from a startLocation call until the next onPause, which destroys it and sets it to
     * null.
     */
    public AMapLocationClient mlocationClient = null;//定位服务类。此类提供单次定位、持续定位、地理围栏、最后位置相关功能
    public AMapLocationClientOption mLocationOption = null;//定位参数设置
    /**
     * Moved to the position of the latest camera-type facility reported in
     * OnUpdateTrafficFacility.
     */
    private Marker cameraMarker;
    /**
     * Car icon; both location callbacks move it to the newest fix.
     */
    private Marker myLocationMarker;
    private PowerManager powerManager = null;
    /**
     * Screen-dim wake lock created in onCreate, acquired in onResume and released in onPause, so
     * it is held only while the activity is in the foreground.
     */
    private PowerManager.WakeLock mWakeLock = null;
    private AudioManager audioManager =null;
    /**
     * Chooses what onLocationChanged draws in the top panel: true draws speed and compass, false
     * leaves the facility warning from OnUpdateTrafficFacility in place.
     */
    private Boolean bShowSpeed = true;
    /**
     * Bearing from the last navigation fix faster than 2.0; the camera reuses it at low speed and
     * the compass image is turned by it.
     */
    float lastBearing = 0.f;
    /**
     * Ad loader created in onCreate and used by showTTInterstitial.
     */
    private TTAdNative mTTInterstitial;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    /**
     * For the back key super is not called, so the default back handling that would finish the
     * activity does not run; exit() decides instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Needs two back presses within 2000 ms: a press at t=10000 with exitTime 10000 earlier than
     * that shows the toast and stores 10000; a press at t=11500 sees 1500 ms, finishes the
     * activity and ends the process.
     */
    public void exit(){
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
                finish();
                System.exit(0);

        }
    }

    /**
     * 是否已处理过下载进行中的回调
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Sets up privacy flags, views, wake lock and volume, then hands over to initMapNavi, which
     * starts the permission, location and config chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // userInfo stays null here if getInstance returns null or nobody is signed in.
        if(AGConnectAuth.getInstance()!=null){
           userInfo = AGConnectAuth.getInstance().getCurrentUser();

        }
        // The privacy show and agree flags for the map, location and navigation classes are all
        // set before any of those objects is created later in this method.
        MapsInitializer.updatePrivacyShow(MainActivity.this,true,true);
        MapsInitializer.updatePrivacyAgree(MainActivity.this,true);

        AMapLocationClient.updatePrivacyShow(MainActivity.this,true,true);
        AMapLocationClient.updatePrivacyAgree(MainActivity.this,true);

        NaviSetting.updatePrivacyShow(MainActivity.this,true, true);
        NaviSetting.updatePrivacyAgree(MainActivity.this,true);
        // Turns off the util-core collection of device info and IP before the map and navigation
        // objects are created below.
        AMapUtilCoreApi.setCollectInfoEnable(false);
        AMapUtilCoreApi.setCollectIPEnable(false);
        //初始化友盟统计
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE,null);

        mapView = findViewById(R.id.mapView);
        // Must run before initMapNavi calls getMap; the other MapView lifecycle calls are
        // forwarded from onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        cameraView = findViewById(R.id.camera);
        distanceText = findViewById(R.id.textViewDistance);
        nameText = findViewById(R.id.textViewName);
        speedText = findViewById(R.id.textViewSpeed);
        kmhText = findViewById(R.id.textViewKMH);
        arrowView = findViewById(R.id.arrowView);

        btnMenu = findViewById(R.id.btnMenu);
        btnSpeed = findViewById(R.id.btnSpeed);

        mTTInterstitial = TTAdManagerHolder.get().createAdNative(this);

        powerManager=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Only created here; acquiring it is left to onResume.
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Lock");

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the media stream to its maximum; flag 0 means the system volume panel is not shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

        showToast("请在驾车过程中使用本系统");

        try {
            // An AMapException is only printed; setup stops at the step that threw, and the rest
            // of initMapNavi does not run.
            initMapNavi();
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the signed-in uid, app version and channel to the config endpoint; the reply or its
     * failure decides whether ads load.
     */
    public void requestConfig(){

          String version = CommonUtils.getVersion();
          String channel = CommonUtils.getChannelName();
          // An empty uid stands for a signed-out user.
          String uid="";
          if(userInfo!=null){
              uid = userInfo.getUid();
          }

          ApiService.getInstance().getConfig(uid,version,channel).enqueue(new Callback<ConfigResp>() {
            @Override
            public void onResponse(Call<ConfigResp> call, Response<ConfigResp> response) {

                // An error status carries no body, and counts as a failed request.
                if(response.body()==null){
                    onFailure(call,new HttpException(response));
                    return;
                }
                // Stores the config in the app-wide static field and mirrors its ad flag into
                // showAD.
                BaseApplication.config = response.body().config;
                 showAD = BaseApplication.config.ad;
                // Only an explicit ad value of 0 suppresses ads; any other value loads them.
                if(BaseApplication.config.ad==0){
                    Log.d(TAG, "不显示广告");
                }else {
                    Log.d(TAG, "TT-ad");
                    showTTAD();
                }


            }

            @Override
            public void onFailure(Call<ConfigResp> call, Throwable t) {
                t.printStackTrace();
                Log.d(TAG, "接口报错");
                // A failed request still loads the banner and, if allowed, the interstitial.
                showTTAD();


            }
        });
    }

    /**
     * Ad flag from the last successful config reply; 0 until one arrives.
     */
    int showAD = 0;


    /**
     * Expects mPermissionList to have been filled by checkPermission; it asks the user to confirm
     * before the system permission request is made.
     */
    public void showPermissionAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("请在驾车过程中使用本系统");
        // Not cancelable, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("开始巡航", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Shows the floating tips overlay while the system permission dialog is on screen.
                showAlert();
                //申请尚未授予的权限
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS.
                ActivityCompat.requestPermissions(MainActivity.this, permissions, REQUEST_PERMISSIONS);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel loads config and ads only; location still runs from onResume, which calls
                // startLocation whether or not permission was granted.
                requestConfig();
            }
        });
        builder.show();
    }
    public void onBtnMenuClick(View view){
        startActivity(new Intent(this,SettingActivity.class));
    }

    /**
     * Turns following back on, so the next navigation fix recenters the camera. On M and later the
     * permission check runs at most once per clock hour; if CanCheckedPermission says no, the
     * click only re-enables following. Before M it restarts location and requests config again,
     * which reloads the ads.
     */
    public void onBtnLocationClick(View view){
        isNeedFollow = true;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(CanCheckedPermission()){
                checkPermission();
            }

        }else{
            startLocation();
            requestConfig();
        }
    }

    /**
     * Gates the interstitial per clock minute and channel. It returns false only when the previous
     * call fell in the same minute and the channel is one of the four listed; any other case
     * returns true.
     */
    public boolean canShowInterstitial(){
        SharedPreferences sharedPref = getSharedPreferences("data",Context.MODE_PRIVATE);
        String showDate = sharedPref.getString("interstitial_show_date","");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        String curTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Log.d(TAG,"canShowInterstitial当前日期时间:"+curTime);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The current minute is saved on every call, before the comparison, so each call is
        // compared with the previous call's minute, not with the last time an ad was shown.
        editor.putString("interstitial_show_date",curTime);
        editor.apply();
        String channel = AnalyticsConfig.getChannel(getApplicationContext());
        // Example: calls at 10:05:10 and 10:05:40 on channel "OPPO" give true, then false; a third
        // call at 10:06:00 gives true again.
        if(showDate.equals(curTime)){
            if(channel.equals("OPPO")||channel.equals("xiaomi")||channel.equals("VIVO")||channel.equals("honor")){
                return false;
            }else {
                return true;
            }
        }else {
            return true;
        }
    }

    /**
     * The banner always loads; the full-screen ad only when canShowInterstitial allows it.
     */
    private void showTTAD(){
        showTTBanner();
            if(canShowInterstitial()){
                showTTInterstitial();
            }
    }

    /**
     * Returns the installed versionName, or "1.0" if the package lookup throws.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * Loads a full-screen video ad for the interstitial slot and shows it on this activity as soon
     * as it loads.
     */
    private void showTTInterstitial() {
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.BU_HALF_SCREEN_INTERSTITIAL_ID)
                .setSupportDeepLink(true)
                .setOrientation(1)//竖屏
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A load error is only logged, and nothing is shown.
        mTTInterstitial.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "loadInteractionExpressAd  error : " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad != null) {
                    // Shown straight away from the load callback, with no separate caching step.
                    ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,null);

                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            // bInterstitialShowing is true from onAdShow until onAdClose.
                            bInterstitialShowing = true;
                            Log.d(TAG, "onAdShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            bInterstitialShowing = false;
                            Log.d(TAG, "onAdClose");

                            // Re-reads the signed-in user when the ad closes, instead of relying
                            // on the value read earlier.
                            if(AGConnectAuth.getInstance()!=null) {
                                userInfo = AGConnectAuth.getInstance().getCurrentUser();
                            }
                            // With nobody signed in, closing the ad leads to the login prompt.
                            if(userInfo==null){
                                showLoginAlert();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "onSkippedVideo");
                        }
                    });

                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Idle resets the flag, so the next active download counts as a new
                            // one.
                            mHasShowDownloadActive = false;

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            // Only the first progress callback after idle flips the flag; later
                            // ones just log.
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;


                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d(TAG, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d(TAG, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                        }
                    });

                }

            }

            @Override
            public void onFullScreenVideoCached() {

                Log.d(TAG, "onFullScreenVideoCached");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "onFullScreenVideoCached");
            }
        });

    }
    /**
     * Loads one express banner sized to the full screen width by 50 dp and places it in the
     * bannerView container.
     */
    private void showTTBanner(){

        int width = UIUtils.getScreenWidthInPx(this);
        // 50 dp converted to pixels for the requested image size.
        int height = UIUtils.dp2px(this,50);

        //创建TTAdNative对象
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.BU_BANNER_ID) //广告位id
                .setImageAcceptedSize(width,height)
                .build();

        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"Banner onError:errorCode=" + code + " errorMsg=" +message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list means no banner; the container is left as it is.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                ViewGroup bannerContainer = findViewById(R.id.bannerView);
                // Only the first ad in the list is used.
                TTNativeExpressAd bannerAd = ads.get(0);
                // Without a container in the layout, or with a null first ad, nothing is shown.
                if (bannerAd == null || bannerContainer == null){
                    return;
                }
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        MediationBaseManager mediationManager = bannerAd.getMediationManager();
                        if (mediationManager != null) {
                            if (mediationManager.getShowEcpm() != null) {
                                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                                showEcpm.getEcpm();
                                showEcpm.getSdkName();
                                showEcpm.getSlotId();
                            }
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                    }
                });
                // Picking a dislike reason removes the banner from its container.
                bannerAd.setDislikeCallback(MainActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        bannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                //获取模板广告视图
                View expressView = bannerAd.getExpressAdView();
                if (expressView != null) {
                    // Old views are removed first, so a later requestConfig call replaces the
                    // banner rather than stacking a second one.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(expressView);
                }
            }
        });


    }

    /**
     * 横屏时隐藏缩放控件
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the zoom buttons and every other orientation turns them back on;
        // mUiSettings must already be set by initMapNavi.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mUiSettings.setZoomControlsEnabled(false);
        } else {
            mUiSettings.setZoomControlsEnabled(true);
        }
    }

    /**
     * Builds the map and navigation state once, guarded by aMap being null, then starts location
     * and config either directly or through the permission check.
     */
    private void initMapNavi() throws AMapException {

        if (aMap == null) {

            // getInstance is the call that can throw AMapException; cruise mode starts right after
            // it.
            aMapNavi = AMapNavi.getInstance(this);

            //开启巡航模式
            aMapNavi.startAimlessMode(3);

            // Needs mapView.onCreate to have run first, which onCreate does before calling this
            // method.
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象

            //开启路况显示
            aMap.setTrafficEnabled(true);
            mUiSettings.setCompassEnabled(true);
            mUiSettings.setScaleControlsEnabled(true);//设置默认比例尺控件是否显示
            mUiSettings.setLogoBottomMargin(-50);//隐藏logo
            mUiSettings.setZoomPosition(1);//缩放按钮位置

           // Anchor (0.5, 0.5) puts the centre of each icon, not its bottom edge, on the marker's
           // coordinate.
           myLocationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                   .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.car_icon))));
            cameraMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.camera_marker))));

            // Sets up the touch handling that pauses and resumes camera following.
            setMapInteractiveListener();

            // When the hourly check has already been used, location starts without checking
            // permission, the same as on versions before M.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                if(CanCheckedPermission()){
                    checkPermission();
                }else {
                    startLocation();
                    requestConfig();
                }

            }else{
                startLocation();
                requestConfig();
            }
        }

    }

    /**
     * Returns true for the first call in each clock hour and false for later calls in that hour.
     * Example: a call at 09:10 stores the 09 hour and returns true; a call at 09:50 matches and
     * returns false; a call at 10:01 returns true.
     */
    public boolean CanCheckedPermission(){
        //获取当前时间
        SharedPreferences sharedPref = getSharedPreferences("data",Context.MODE_PRIVATE);
        String showDate = sharedPref.getString("can_checked_permission","");
        // The pattern stops at the hour, which sets the granularity of the gate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时");
        String curTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Log.d(TAG,"CanCheckedPermission:"+curTime);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("can_checked_permission",curTime);
        editor.apply();
        if(showDate.equals(curTime)){
            return false;
        }else {
            return true;
        }

    }
    /**
     * The two location permissions that checkPermission tests and showPermissionAlert requests.
     */
    String[] sPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,//获取网络对应的粗略的位置
            Manifest.permission.ACCESS_FINE_LOCATION};//获取精准定位

    //创建集合准备申请没有允许授权的权限
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Rebuilds mPermissionList with the permissions not yet granted; if none are missing it starts
     * location and config, otherwise it shows the confirmation dialog, which reads the same list.
     */
    private void checkPermission() {
        // Cleared first so permissions granted since the last check are not requested again.
        mPermissionList.clear();//清空已经允许的没有通过的权限
        //逐个判断是否还有未通过的权限
        for (int i = 0; i < sPermissions.length; i++) {
            //检查是否已经授权
            if (ContextCompat.checkSelfPermission(this, sPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                //未授权的加入集合
                mPermissionList.add(sPermissions[i]);

            }
        }//循环结束后得到集合mPermissionList，里面就是那些没有授权的权限
        //如果集合里面权限全部通过了，那mPermissionList就会为空了
        if (mPermissionList.isEmpty()) {
            startLocation();
            requestConfig();
        } else {
            //如果不是空的，表明还有权限没授权
            showPermissionAlert();
        }

    }
    /**
     * Adds the layout_tips view as an overlay window at the top of the screen and removes it 10000
     * ms later.
     */
    public void showAlert(){
        LayoutInflater inflater = getLayoutInflater();
        final View toastRoot = inflater.inflate(R.layout.layout_tips, null);

        // A one-element array lets the delayed Runnable set the reference to null, which a plain
        // captured local would not allow.
        final WindowManager[] windowManager = {(WindowManager) getSystemService(Context.WINDOW_SERVICE)};
        // Without a window service no overlay is shown and no removal is scheduled.
        if(windowManager[0] ==null)return;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable and not touchable, so touches and key input go to the windows underneath,
        // such as the permission dialog.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.TOP;
        // Offset 30 and height 119 are raw pixels, not dp, so the overlay's size on screen varies
        // with display density.
        params.y=30;
        params.height=119;

        //设置动画

        params.windowAnimations = R.style.popwindowAnimStyle;
        //添加到windowManager中
        windowManager[0].addView(toastRoot, params);

        // Handler() binds to the looper of the calling thread; this is called from a dialog click,
        // so removal runs on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check and the reset keep the view from being removed twice.
                if(windowManager[0] !=null){
                    windowManager[0].removeViewImmediate(toastRoot);
                    windowManager[0] =null;
                }
            }
        },10000);
    }
    /**
     * Handles the answer to the request made in showPermissionAlert; denial does not stop the
     * flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断有没有权限拒绝
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                //被拒绝但仍可再次请求时提示用户
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    showToast("请允许定位存储等权限，否则无法使用");
                }
            }
        }
        //无论是否授权都开始定位
        startLocation();

        requestConfig();
        // super is called after this activity's own handling has run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Creates a fresh location client with high accuracy, a one-second interval and address
     * lookup, and registers the navigation listeners the first time it runs. It is called from
     * onResume and from each permission path, so it can run twice in a row.
     */
    private void startLocation() {

        // A client left from an earlier start would go on delivering fixes, even after onPause.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        try {
            // Constructor failure is only printed.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNoLocReqCgiEnable(false);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        // 设置定位间隔，单位毫秒
        mLocationOption.setInterval(1000);
        // 设置定位参数是否需要地址信息
        mLocationOption.setNeedAddress(true);
        // With the 1000 ms interval, onLocationChanged runs about once a second while the client
        // is running.
        mlocationClient.setLocationOption(mLocationOption);
        //启动连续定位
        mlocationClient.startLocation();
        // The ttsManager null check makes the registration run once, so repeated startLocation
        // calls from onResume do not add duplicate navigation listeners.
        if (ttsManager == null) {
            ttsManager = TTSController.getInstance(this);
            ttsManager.init();

            // The activity receives location and facility events; the TTS controller receives the
            // same navigation events alongside it.
            aMapNavi.addAMapNaviListener(this);
            aMapNavi.addAMapNaviListener(ttsManager);

        }

    }

    /**
     * Navigation fixes move the car marker and, while following, aim the camera at zoom 17 with a
     * 45 degree tilt.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        if (aMapNaviLocation == null) {
            return;
        }
        LatLng latLng=new LatLng(aMapNaviLocation.getCoord().getLatitude(),aMapNaviLocation.getCoord().getLongitude());
        myLocationMarker.setPosition(latLng);

        float speed = aMapNaviLocation.getSpeed();
        // Negative speeds are clamped to 0 before the threshold test.
        if(speed<=0.f)speed=0.f;
        //设置旋转角度
        CameraUpdate cameraLocation;
        float bearing = aMapNaviLocation.getBearing();
        if(isNeedFollow){
            // Example: speed 1.5 keeps the stored lastBearing, so the map does not spin while
            // stopped; speed 10 with bearing 90 uses 90 and stores it.
            if(speed<=2.0f){
                //低速时保持上一次的方向
                cameraLocation= CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17f, 45, lastBearing));
            }else {
                cameraLocation= CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17f, 45, bearing));
                lastBearing = bearing;
            }

            // Animated rather than moved instantly, once per fix.
            aMap.animateCamera(cameraLocation);

        }

    }

    /**
     * Location-client fixes move the car marker, update the speed button and, when bShowSpeed is
     * true, redraw the top panel as speed plus compass.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a valid fix; any other code is only logged.
            if (amapLocation.getErrorCode() == 0) {

                LatLng latLng=new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                myLocationMarker.setPosition(latLng);

                float speed = amapLocation.getSpeed();
                if(speed<=0.f)speed=0.f;
                amapLocation.getBearing();
                //米/秒转换为公里/小时
                int iSpeed = (int)(speed*3.6);
                // Truncates rather than rounds: 13.9 m/s gives 50.04 and shows 50.
                btnSpeed.setText(String.valueOf(iSpeed));
                if (bShowSpeed){
                    distanceText.setText("");
                    nameText.setText("");
                    cameraView.setImageResource(R.drawable.compass_night);
                    // Counter-rotates the compass by the last bearing: a heading of 90 turns the
                    // image to 270.
                    cameraView.setRotation(360.f-lastBearing);
                    arrowView.setImageResource(R.drawable.arrow_icon);
                    speedText.setText(String.valueOf(iSpeed));
                    kmhText.setText("KM/H");
                }else {
                    // While a facility warning is shown, the camera icon stays upright.
                    cameraView.setRotation(0.f);
                }


            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    }

    private void showToast(String message) {

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A touch on the map stops following; lifting the finger schedules it to resume after
     * DELAY_TIME.
     */
    private void setMapInteractiveListener() {

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any pending resume is cancelled first, so a new drag is not interrupted
                        // by an earlier timer.
                        clearTimer();
                        isNeedFollow = false;


                        break;

                    case MotionEvent.ACTION_UP:
                        // Each lift restarts the full delay, measured from the last lift.
                        startTimerSomeTimeLater();
                        break;
                }
            }
        });
    }

    /**
     * Cancelling discards any pending task; nulling marks that no timer is scheduled.
     */
    private void clearTimer() {
        if (needFollowTimer != null) {
            needFollowTimer.cancel();
            needFollowTimer = null;
        }
    }


    /**
     * Replaces any pending timer with one that sets isNeedFollow on the timer thread after
     * DELAY_TIME, 5000 ms.
     */
    private void startTimerSomeTimeLater() {
        clearTimer();
        needFollowTimer = new Timer();
        needFollowTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                isNeedFollow = true;
            }
        }, DELAY_TIME);
    }
    /**
     * Resumes the map, re-reads the user, checks pay status for a signed-in user, holds the wake
     * lock and restarts location.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if(AGConnectAuth.getInstance()!=null) {
            userInfo = AGConnectAuth.getInstance().getCurrentUser();
        }
        if(userInfo!=null){
            // Pay status is checked only for a signed-in user.
            getPayStatus(userInfo.getUid());
        }
        MobclickAgent.onResume(this);
        if(mWakeLock!=null){
            mWakeLock.acquire();
        }
        // Builds a new location client, since onPause destroyed the previous one.
        startLocation();


    }
    /**
     * Asks the server for the user's pay status and opens PayActivity when it is 0, at most once
     * per clock minute.
     */
    public void getPayStatus(String uid){
        ApiService.getInstance().getPayStatus(uid).enqueue(new Callback<PayStatusResp>() {
            @Override
            public void onResponse(Call<PayStatusResp> call, Response<PayStatusResp> response) {

                PayStatusResp payStatusResp = response.body();
                if(payStatusResp==null){
                    onFailure(call,new HttpException(response));
                    return;
                }
                // Because of short-circuit evaluation, canCheckPayStatus runs, and stores its
                // timestamp, only when status is 0. Returning from PayActivity triggers onResume
                // again, and the minute gate keeps the page from reopening straight away.
                if(payStatusResp.status==0&&canCheckPayStatus()){
                    goPayActivity();
                }

                Log.d(TAG,"payStatusResp.status="+payStatusResp.status);
            }

            @Override
            public void onFailure(Call<PayStatusResp> call, Throwable t) {

                t.printStackTrace();
            }

        });
    }
    /**
     * Offers to open the login screen; the dialog stays cancelable, so dismissing it skips login.
     */
    public void showLoginAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("登录提示");
        builder.setMessage("登录以后使用APP完整功能");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                goLoginActivity();
            }
        });
        builder.show();
    }
    public void goLoginActivity(){
        startActivity(new Intent(this, LoginActivity.class));
    }
    public void goPayActivity(){
        startActivity(new Intent(this, PayActivity.class));
    }
    /**
     * Returns true unless the previous call fell in the same clock minute. Example: calls at
     * 14:20:05 and 14:20:50 give true, then false; a call at 14:21:00 gives true.
     */
    public boolean canCheckPayStatus(){
        //获取当前时间

        SharedPreferences sharedPref = getSharedPreferences("data",Context.MODE_PRIVATE);
        String showDate = sharedPref.getString("can_checked_pay_status","");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        String curTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Log.d(TAG,"canCheckPayStatus:"+curTime);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("can_checked_pay_status",curTime);
        editor.apply();
        if(showDate.equals(curTime)){
            return false;
        }else {
            return true;
        }

    }
    /**
     * Releases the wake lock and tears down the location client, so no fixes arrive while the
     * activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPause(this);
        if(mWakeLock!=null){
            mWakeLock.release();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mLocationOption.setNoLocReqCgiEnable(false);
            mlocationClient.onDestroy();
        }
        // Set to null so startLocation in onResume builds a new client and does not destroy this
        // one again.
        mlocationClient = null;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the MapView can save its own state into the bundle.
        mapView.onSaveInstanceState(outState);
    }
    /**
     * Tears down the map, the follow timer, the TTS controller and the navigation singleton, with
     * cruise mode stopped before the singleton is destroyed.
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        clearTimer();
        if(ttsManager!=null){
            ttsManager.destroy();
        }
        aMapNavi.stopAimlessMode();
        AMapNavi.destroy();
        super.onDestroy();
    }


    /**
     * True from onAdShow to onAdClose of the interstitial.
     */
    Boolean bInterstitialShowing = false;

    /**
     * The single-item form is left empty; facility handling happens in the array overload below.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    /**
     * Acts only on the first reported facility. When its type is one of the listed codes, the
     * panel switches to a camera warning with distance and label, and the camera marker moves to
     * the facility.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

        for(AMapNaviTrafficFacilityInfo item:aMapNaviTrafficFacilityInfos){
        }
        // An empty report leaves the current panel unchanged.
        if (aMapNaviTrafficFacilityInfos.length == 0) {
            return;
        }
        AMapNaviTrafficFacilityInfo info = aMapNaviTrafficFacilityInfos[0];

        // The listed codes are the ones getTrafficType labels as camera and violation kinds; any
        // other type leaves the panel unchanged.
        if (info.type == 4 || info.type== 5 || info.type== 28 || info.type== 29 || info.type== 92 || info.type== 93 || info.type== 94 || info.type== 100 || info.type== 101 || info.type== 102) {
            bShowSpeed = false;
            speedText.setText("");
            kmhText.setText("");
            // CoorY is used as latitude and CoorX as longitude.
            LatLng latLng = new LatLng(info.getCoorY(), info.getCoorX());
            cameraMarker.setPosition(latLng);
            cameraView.setRotation(0.f);
            cameraView.setImageResource(R.drawable.cameras);
            distanceText.setText(getDistance(info.getDistance()));
            nameText.setText(getTrafficType(info.getBroadcastType()));
            arrowView.setImageResource(R.drawable.cameran);
           // Within 20 of the facility bShowSpeed turns back on, so the warning stays until the
           // next location-client fix redraws the speed panel; for example a distance of 15
           // restores speed on the next fix.
           if(info.distance<=20){
               bShowSpeed=true;
           }
        }

    }

    /**
     * Formats a distance for the panel: below 1000 in metres, otherwise in whole kilometres.
     */
    private String getDistance(int d){
        String str="";
        if(d<1000){
            str = "前方"+d+"米";
        }else{
            // Integer division drops the remainder: 2500 shows 2 km and 1999 shows 1 km.
            str = "前方"+d/1000+"公里";
        }
        return str;
    }

    /**
     * Cruise-mode statistics are only logged.
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        Log.d(TAG, "distance=" + aimLessModeStat.getAimlessModeDistance());
        Log.d(TAG, "time=" + aimLessModeStat.getAimlessModeTime());

    }

    /**
     * Congestion reports are only logged, down to each link's coordinates.
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        Log.d(TAG, "roadName=" + aimLessModeCongestionInfo.getRoadName());
        Log.d(TAG, "CongestionStatus=" + aimLessModeCongestionInfo.getCongestionStatus());
        Log.d(TAG, "eventLonLat=" + aimLessModeCongestionInfo.getEventLon() + "," + aimLessModeCongestionInfo.getEventLat());
        Log.d(TAG, "length=" + aimLessModeCongestionInfo.getLength());
        Log.d(TAG, "time=" + aimLessModeCongestionInfo.getTime());
        for (AMapCongestionLink congestionLink : aimLessModeCongestionInfo.getAmapCongestionLinks()) {
            Log.d(TAG, "status=" + congestionLink.getCongestionStatus());
            for(NaviLatLng coord: congestionLink.getCoords()) {
                Log.d(TAG, coord.toString());
            }
        }
    }

    /**
     * This and the following empty callbacks exist because the class implements AMapNaviListener;
     * this screen acts only on location, facility and cruise events.
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    /**
     * Camera lists arriving here are ignored; camera warnings come from OnUpdateTrafficFacility.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }
    /**
     * Maps a facility broadcast type to the label shown in nameText.
     */
    private String getTrafficType(int broadCastType) {

        switch (broadCastType) {
            case 0:
                return "未知道路设施";
            case 4:
                return "测速摄像头/雷达";
            case 5:
                return "违章摄像头";
            case 12:
                return "铁路道口";
            case 13:
                return "注意落石（左侧）";
            case 14:
                return "事故易发地段";
            case 15:
                return "易滑路段";
            case 16:
                return "村庄";
            case 18:
                return "前方学校";
            case 19:
                return "有人看管的铁路道口";
            case 20:
                return "无人看管的铁路道口";
            case 21:
                return "两侧变窄";
            case 22:
                return "向左急弯路";
            case 23:
                return "向右急弯路";
            case 24:
                return "反向弯路";
            case 25:
                return "连续弯路";
            case 26:
                return "左侧合流标识牌";
            case 27:
                return "右侧合流标识牌";
            case 28:
                return "监控摄像头";
            case 29:
                return "专用道摄像头";
            case 31:
                return "禁止超车";
            case 36:
                return "右侧变窄";
            case 37:
                return "左侧变窄";
            case 38:
                return "窄桥";
            case 39:
                return "左右绕行";
            case 40:
                return "左侧绕行";
            case 41:
                return "右侧绕行";
            case 42:
                return "注意右侧落石";
            case 43:
                return "傍山险路（左侧）";
            case 44:
                return "傍山险路（右侧）";
            case 47:
                return "上陡坡";
            case 48:
                return "下陡坡";
            case 49:
                return "过水路面";
            case 50:
                return "路面不平";
            case 52:
                return "慢行";
            case 53:
                return "注意危险";
            case 58:
                return "隧道";
            case 59:
                return "渡口";
            case 92:
                return "闯红灯";
            case 93:
                return "应急车道";
            case 94:
                return "非机动车道";
            case 100:
                return "不绑定电子眼高发地";
            case 101:
                return "车道违章";
            case 102:
                return "超速违章";


            // Any code not listed gives an empty label, which leaves nameText blank.
            default:
                return "";


        }
    }

}
