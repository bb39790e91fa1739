/*
 * Base class for the Robolectric tests. Before each test it starts ApiServer, clears its recorded
 * queries, sets it to answer 200 and drops the cached config. After each test it signs out and
 * destroys AMapNavi, so no state carries over. Subclasses call start() and then drive MainActivity
 * with fixes, listener calls and waitFor.
 */
package net.taldano.edog;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.huawei.agconnect.auth.AGConnectAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts MainActivity as the app does, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
        ApiServer.lastQueries.clear();
        ApiServer.status = 200;
        // This static outlives the test, so it is cleared to keep an earlier test's config from
        // satisfying a waitFor on it.
        BaseApplication.config = null;
    }

    @After
    public void resetSingletons() {
        AGConnectAuth.getInstance().signOut();
        AMapNavi.destroy();
    }

    /**
     * Grants both fine and coarse location; call it before start() when the activity should find
     * the permission already granted.
     */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    protected MainActivity start() {
        // setup() drives the activity through create, start and resume, so it is running when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected AMap map() {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /** The navigation engine's listeners, to which a test sends what the engine would. */
    protected List<AMapNaviListener> naviListeners() throws Exception {
        return AMapNavi.getInstance(activity).getListeners();
    }

    /** A GPS fix, given to Android's LocationManager a second after the last. */
    protected void fix(double latitude, double longitude, float speed) {
        // Advancing the looper clock first gives each fix a later elapsed-realtime stamp than the
        // one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Runs the location callbacks posted to the main looper, so the activity has handled the
        // fix on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as answers of the server arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. The sleep lets the HTTP answer arrive on its own
        // thread, and idle then runs the Retrofit callback posted to the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 5 s");
        }
    }
}
