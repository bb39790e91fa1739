/*
 * Robolectric tests of MainActivity against ApiServer. They cover the query strings it sends, how
 * the config answer and its failures decide the banner ad and the login prompt, and the pay status
 * check with the pay screen it opens. They also cover the limit on full-screen ads, sign-in
 * through LoginActivity, and the menu. Server answers are awaited with waitFor, and pay answers
 * are counted from the activity's log lines.
 */
package net.taldano.edog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;

import apiserver.ApiServer;

/** Config, ads, sign-in, pay check and menu, against the API server stand-in. */
public class ServerTest extends AppTest {

    private ViewGroup banner() {
        return activity.findViewById(R.id.bannerView);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the next start.
     */
    private Intent nextStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static long payAnswers(int status) {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream().filter(log -> log.msg.equals("payStatusResp.status=" + status)).count();
    }

    /** Waits out the last seconds of a minute, so that two checks fall in one minute. */
    private static void awayFromMinuteEnd() throws InterruptedException {
        // At second 57 this sleeps in 0.5 s steps until second 0 of the next minute; at second 55
        // or earlier it returns at once.
        while (LocalTime.now().getSecond() > 55) {
            Thread.sleep(500);
        }
    }

    @Test
    public void configWithAdsFillsTheBannerAndTheClosedAdAsksASignedOutUserToLogIn() throws Exception {
        grantLocation();
        start();
        waitFor(() -> banner().getChildCount() == 1 && ShadowAlertDialog.getLatestAlertDialog() != null);
        // The user is signed out, so uid is empty; version and channel come from the running app.
        assertEquals("uid=&version=1.0&channel=official", ApiServer.lastQueries.get("/config"));
        View ad = banner().getChildAt(0);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, ad.getLayoutParams().width);
        // The ad is expected to fill the screen width and be 50 dp tall; for example, density 2
        // gives 100 px.
        assertEquals(Math.round(50 * metrics.density), ad.getLayoutParams().height);
        // Clicking the ad is expected to close it, and the close is what brings up the login
        // prompt.
        ad.performClick();
        assertEquals(0, banner().getChildCount());

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录提示", shadowOf(prompt).getTitle());
        assertEquals("登录以后使用APP完整功能", shadowOf(prompt).getMessage());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(activity, LoginActivity.class);
    }

    @Test
    public void configWithoutAdsShowsNone() throws Exception {
        Path config = ApiServer.configFile;
        // A temporary config with ad set to 0; finally puts the previous file back for later
        // tests.
        ApiServer.configFile = Files.writeString(Files.createTempFile("config", ".json"), "{\"config\": {\"ad\": 0}}");
        try {
            grantLocation();
            start();
            waitFor(() -> BaseApplication.config != null);
            // Lets any work posted after the config answer run before the test checks that nothing
            // appeared.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, banner().getChildCount());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            ApiServer.configFile = config;
        }
    }

    @Test
    public void failedConfigRequestShowsAdsAllTheSame() throws Exception {
        // With the server down the request fails; ads are expected anyway, and no config is
        // stored.
        ApiServer.stop();
        grantLocation();
        start();
        waitFor(() -> banner().getChildCount() == 1);
        assertNull(BaseApplication.config);
    }

    @Test
    public void configErrorStatusShowsAdsAllTheSame() throws Exception {
        // An error status is expected to be handled like a failed request.
        ApiServer.status = 500;
        grantLocation();
        start();
        waitFor(() -> banner().getChildCount() == 1);
        assertNull(BaseApplication.config);
    }

    @Test
    public void fullScreenAdRepeatsWithinAMinuteOnlyOutsideTheStoreChannels() throws Exception {
        awayFromMinuteEnd();
        start();
        assertTrue(activity.canShowInterstitial());
        assertTrue(activity.canShowInterstitial());
        // Two calls in one minute are allowed under the default channel; after the UMENG_CHANNEL
        // meta-data changes to another channel, the next call is expected to be refused.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "OPPO");
        assertFalse(activity.canShowInterstitial());
    }

    @Test
    public void signedInUsersUidGoesToTheServer() throws Exception {
        grantLocation();
        start();
        activity.goLoginActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(activity, LoginActivity.class)).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(login.isFinishing());
        String uid = AGConnectAuth.getInstance().getCurrentUser().getUid();

        // A resume is expected to check the pay status with the new uid, and a new activity is
        // expected to send that uid with the config request.
        controller.pause().resume();
        waitFor(() -> ("uid=" + uid).equals(ApiServer.lastQueries.get("/pay/status")));
        controller.pause().stop().destroy();
        start();
        waitFor(() -> ApiServer.lastQueries.getOrDefault("/config", "").startsWith("uid=" + uid + "&"));
    }

    @Test
    public void unpaidUserGetsThePayScreenOnceAMinute() throws Exception {
        awayFromMinuteEnd();
        AGConnectAuth.getInstance().signInAnonymously();
        start();
        // An unpaid answer (status 0) opens PayActivity; a second check in the same minute is
        // answered but opens nothing.
        waitFor(() -> payAnswers(0) == 1);
        nextStarted(activity, PayActivity.class);
        controller.pause().resume();
        waitFor(() -> payAnswers(0) == 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void payStatusErrorLeavesTheNextCheckToShowThePayScreen() throws Exception {
        awayFromMinuteEnd();
        AGConnectAuth.getInstance().signInAnonymously();
        // The first pay check gets 500; the test expects that failure not to use up the minute, so
        // the next check opens the pay screen.
        ApiServer.status = 500;
        start();
        waitFor(() -> ApiServer.lastQueries.containsKey("/pay/status"));
        ApiServer.status = 200;
        controller.pause().resume();
        waitFor(() -> payAnswers(0) == 1);
        nextStarted(activity, PayActivity.class);
    }

    @Test
    public void paidUserGetsNeitherPayScreenNorLoginPrompt() throws Exception {
        AGConnectAuth.getInstance().signInAnonymously();
        // After markPaid for this uid, the pay answer is expected to be 1.
        ApiServer.markPaid(AGConnectAuth.getInstance().getCurrentUser().getUid());
        grantLocation();
        start();
        waitFor(() -> payAnswers(1) == 1 && banner().getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // For a paid user the ad is expected to close by itself, logged as onAdClose, with no
        // login prompt.
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream().anyMatch(log -> log.msg.equals("onAdClose")));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuOpensTheSettingsWithTheVersion() {
        start();
        activity.findViewById(R.id.btnMenu).performClick();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(activity, SettingActivity.class)).setup().get();
        // Under Robolectric the version shown after the label is expected to be 1.0.
        assertEquals("版本 1.0", ((TextView) settings.findViewById(R.id.textViewVersion)).getText().toString());
    }
}
