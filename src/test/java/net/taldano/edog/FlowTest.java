/*
 * Robolectric tests of MainActivity around the location permission: the tip dialog and its
 * buttons, the answer to the request, and the stored check that limits how often the dialog
 * appears. They also cover a double back press to exit, rotation, and what pause, resume and
 * destroy take and release. Each test drives the activity through AppTest's controller and checks
 * views, dialogs, toasts and shadow state.
 */
package net.taldano.edog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.security.Permission;
import java.time.Duration;

import apiserver.ApiServer;

/** The location permission, back, rotation, pause, resume and destroy. */
public class FlowTest extends AppTest {
    /**
     * Order matters: the test compares the requested permissions to this array element by element.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private String speed() {
        return ((TextView) activity.findViewById(R.id.btnSpeed)).getText().toString();
    }

    /**
     * Feeds the result straight to the activity under request code 1000, with the same result for
     * both permissions.
     */
    private void answer(int result) {
        activity.onRequestPermissionsResult(1000, LOCATION, new int[] {result, result});
    }

    @Test
    public void missingPermissionIsAskedForWithTheTip() throws Exception {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请在驾车过程中使用本系统", shadowOf(dialog).getMessage());
        // Taken before the click, so the test can inspect views added straight to the window
        // rather than to the layout.
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A text view is expected in the window right after the request, and gone once ten seconds
        // of looper time have passed.
        assertTrue(windowManager.getViews().stream().anyMatch(view -> view instanceof TextView));
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(windowManager.getViews().stream().anyMatch(view -> view instanceof TextView));

        grantLocation();
        answer(PackageManager.PERMISSION_GRANTED);
        // Granting is expected to lead on to the config request; the fix then shows 10 m/s as 10 ×
        // 3.6 = 36 km/h.
        waitFor(() -> ApiServer.lastQueries.containsKey("/config"));
        fix(30, 120, 10);
        assertEquals("36", speed());
    }

    @Test
    public void denialThatMayBeAskedAgainIsExplained() throws Exception {
        start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first entry, the coarse permission, is marked as one the user may be asked for
        // again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("请允许定位存储等权限，否则无法使用", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ApiServer.lastQueries.containsKey("/config"));
    }

    @Test
    public void cancelFetchesTheConfigOnly() throws Exception {
        start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must not request the permission at all, though the config is still fetched.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        waitFor(() -> ApiServer.lastQueries.containsKey("/config"));
    }

    private static long permissionDialogs() {
        // Counts every shown dialog that carries the tip message; the cast assumes all shown
        // dialogs are alert dialogs.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> "请在驾车过程中使用本系统".equals(shadowOf((AlertDialog) dialog).getMessage())).count();
    }

    @Test
    public void permissionIsCheckedOncePerHourSlot() throws Exception {
        grantLocation();
        start();
        assertEquals(0, permissionDialogs());
        waitFor(() -> ApiServer.lastQueries.containsKey("/config"));
        fix(30, 120, 10);
        assertEquals("36", speed());

        // Permissions are taken away and a new activity is started, so only the stored check can
        // hold the dialog back.
        shadowOf(activity.getApplication()).denyPermissions(LOCATION);
        controller.pause().stop().destroy();
        start();
        activity.findViewById(R.id.btnLocation).performClick();
        assertEquals(0, permissionDialogs());
        // commit writes synchronously, so the next click sees the cleared data preferences and
        // checks again.
        activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit();
        activity.findViewById(R.id.btnLocation).performClick();
        assertEquals(1, permissionDialogs());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press returns false, shows a toast and leaves the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // System.exit would end the test JVM, so checkExit throws instead; checkPermission allows
        // everything else so the test can run under this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // The second press comes at once, well inside two seconds, and is expected to finish
            // the activity before exiting.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void landscapeHidesTheZoomControls() {
        start();
        // A copy of the current configuration, so only the orientation differs.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(configuration);
        assertFalse(map().getUiSettings().isZoomControlsEnabled());
        configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(configuration);
        assertTrue(map().getUiSettings().isZoomControlsEnabled());
    }

    @Test
    public void pauseReleasesWhatResumeTakesAndDestroyEndsAll() throws Exception {
        grantLocation();
        start();
        controller.pause();
        // Pausing is expected to release the wake lock and stop location updates, so the next fix
        // leaves the speed at 0.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        fix(30, 120, 10);
        assertEquals("0", speed());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        fix(30, 120, 10);
        assertEquals("36", speed());

        // Captured before destroy, so they can still be checked after the activity is gone.
        AMapNavi navi = AMapNavi.getInstance(activity);
        MapView mapView = activity.findViewById(R.id.mapView);
        controller.pause().stop().destroy();
        assertTrue(mapView.isDestroyed());
        // Destroy is expected to leave aimless mode, remove every navigation listener and shut
        // down speech.
        assertFalse(navi.isAimless());
        assertTrue(navi.getListeners().isEmpty());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }
}
