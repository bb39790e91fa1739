/*
 * Robolectric tests of how MainActivity reacts to location and navigation input. GPS fixes go
 * through LocationManager by way of AppTest.fix. Navigation locations, facility reports, spoken
 * texts and aimless-mode data are handed straight to every listener registered on AMapNavi, as the
 * engine would call them. The tests then read labels, marker positions, camera state, speech and
 * log lines.
 */
package net.taldano.edog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCongestionLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviLatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.stream.Collectors;

/** Location, follow, camera warnings, voice and the cruise log. */
public class LocationTest extends AppTest {

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void naviLocation(double latitude, double longitude, float speed, float bearing) throws Exception {
        AMapNaviLocation location = new AMapNaviLocation();
        location.coord = new NaviLatLng(latitude, longitude);
        location.speed = speed;
        location.bearing = bearing;
        for (AMapNaviListener listener : naviListeners()) {
            listener.onLocationChange(location);
        }
    }

    /**
     * One facility report whose type and broadcast type match, placed at longitude 120.5 (coorX)
     * and latitude 30.5 (coorY), as the camera marker check shows.
     */
    private void facility(int type, int distance) throws Exception {
        AMapNaviTrafficFacilityInfo info = new AMapNaviTrafficFacilityInfo();
        info.type = type;
        info.broadcastType = type;
        info.distance = distance;
        info.coorX = 120.5;
        info.coorY = 30.5;
        for (AMapNaviListener listener : naviListeners()) {
            listener.OnUpdateTrafficFacility(new AMapNaviTrafficFacilityInfo[] {info});
        }
    }

    /**
     * The camera is expected at zoom 17 and tilt 45 exactly; only the target latitude and the
     * bearing vary between checks.
     */
    private void assertCamera(double latitude, float bearing) {
        CameraPosition position = map().getCameraPosition();
        assertEquals(latitude, position.target.latitude, 1e-9);
        assertEquals(17f, position.zoom, 0f);
        assertEquals(45f, position.tilt, 0f);
        assertEquals(bearing, position.bearing, 0f);
    }

    @Test
    public void fixShowsSpeedAndTurnsTheCompass() throws Exception {
        grantLocation();
        start();
        // The navigation location supplies the bearing; the fix supplies the speed and the car
        // marker's position.
        naviLocation(30, 120, 10, 90);
        fix(30.1, 120.2, 10);
        assertEquals("36", text(R.id.btnSpeed));
        assertEquals("36", text(R.id.textViewSpeed));
        assertEquals("KM/H", text(R.id.textViewKMH));
        // Bearing 90 is expected to turn the compass view to 270, that is 360 − 90.
        assertEquals(270f, activity.findViewById(R.id.camera).getRotation(), 0f);
        LatLng car = map().getMapScreenMarkers().get(0).getPosition();
        assertEquals(30.1, car.latitude, 1e-9);
        assertEquals(120.2, car.longitude, 1e-9);
    }

    @Test
    public void fixWithoutPermissionIsAnErrorAndChangesNothing() {
        start();
        // Starting without permission is expected to log an AmapError line with this code; later
        // fixes are then ignored.
        assertTrue(ShadowLog.getLogsForTag("AmapError").get(0).msg.contains("ErrCode:12"));
        fix(30.1, 120.2, 10);
        assertEquals("0", text(R.id.btnSpeed));
        assertNull(map().getMapScreenMarkers().get(0).getPosition());
    }

    @Test
    public void mapFollowsTheCarUntilTouched() throws Exception {
        grantLocation();
        start();
        naviLocation(30, 120, 10, 90);
        assertCamera(30, 90);
        // At speed 2 the target follows the car but the bearing stays at 90; at speed 10 the
        // bearing is expected to turn as well.
        naviLocation(30.001, 120, 2, 180);
        assertCamera(30.001, 90);

        // A touch down stops following, and the camera stays at 30.001 through the touch up.
        activity.findViewById(R.id.mapView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        naviLocation(30.002, 120, 10, 0);
        assertCamera(30.001, 90);
        activity.findViewById(R.id.mapView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        naviLocation(30.003, 120, 10, 0);
        assertCamera(30.001, 90);
        // Slept in real time; after 5.3 s the test expects following to have resumed, bearing
        // included.
        Thread.sleep(5300);
        naviLocation(30.004, 120, 10, 0);
        assertCamera(30.004, 0);

        activity.findViewById(R.id.mapView).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The location button is expected to resume following at once, even with a touch still
        // down.
        activity.findViewById(R.id.btnLocation).performClick();
        naviLocation(30.005, 120, 10, 0);
        assertCamera(30.005, 0);
    }

    @Test
    public void cameraReportShowsTheCameraPanelUntilItIsPassed() throws Exception {
        grantLocation();
        start();
        facility(4, 1999);
        // 1999 m is shown as 1 km, so the kilometre figure is truncated rather than rounded; the
        // speed label is emptied while a camera is shown.
        assertEquals("前方1公里", text(R.id.textViewDistance));
        assertEquals("测速摄像头/雷达", text(R.id.textViewName));
        assertEquals("", text(R.id.textViewSpeed));
        assertEquals(R.drawable.cameras, shadowOf(((ImageView) activity.findViewById(R.id.camera)).getDrawable()).getCreatedFromResId());
        // The second screen marker is the reported facility, at the coordinates facility() uses.
        LatLng camera = map().getMapScreenMarkers().get(1).getPosition();
        assertEquals(30.5, camera.latitude, 1e-9);
        assertEquals(120.5, camera.longitude, 1e-9);

        facility(102, 500);
        assertEquals("前方500米", text(R.id.textViewDistance));
        assertEquals("超速违章", text(R.id.textViewName));
        // A fix alone is not expected to clear the panel while the camera is 500 m away.
        fix(30, 120, 10);
        assertEquals("前方500米", text(R.id.textViewDistance));
        // A type 12 report and an empty report are both expected to leave the current panel as it
        // was.
        facility(12, 100);
        for (AMapNaviListener listener : naviListeners()) {
            listener.OnUpdateTrafficFacility(new AMapNaviTrafficFacilityInfo[0]);
        }
        assertEquals("超速违章", text(R.id.textViewName));

        facility(5, 20);
        assertEquals("违章摄像头", text(R.id.textViewName));
        // At 20 m away this fix is expected to count as passing the camera: the distance is
        // cleared and the speed label shows 20 × 3.6 = 72.
        fix(30, 120, 20);
        assertEquals("", text(R.id.textViewDistance));
        assertEquals("72", text(R.id.textViewSpeed));
    }

    @Test
    public void navigationTextIsSpokenUntilTheScreenEnds() throws Exception {
        start();
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports a successful start through the listener the engine was built with; speech is
        // expected only after that.
        shadowOf(textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (AMapNaviListener listener : naviListeners()) {
            listener.onGetNavigationText(1, "前方测速摄像头");
        }
        assertEquals("前方测速摄像头", shadowOf(textToSpeech).getLastSpokenText());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(textToSpeech).isShutdown());
    }

    @Test
    public void cruiseStatisticsAndCongestionAreLogged() throws Exception {
        start();
        AimLessModeStat stat = new AimLessModeStat();
        stat.aimlessModeDistance = 1200;
        stat.aimlessModeTime = 300;
        AimLessModeCongestionInfo info = new AimLessModeCongestionInfo();
        info.roadName = "中山路";
        info.congestionStatus = 3;
        info.eventLon = 120.1;
        info.eventLat = 30.1;
        AMapCongestionLink link = new AMapCongestionLink();
        link.congestionStatus = 4;
        link.coords = new NaviLatLng[] {new NaviLatLng(30.2, 120.3)};
        info.amapCongestionLinks = new AMapCongestionLink[] {link};
        for (AMapNaviListener listener : naviListeners()) {
            listener.updateAimlessModeStatistics(stat);
            listener.updateAimlessModeCongestionInfo(info);
        }
        String log = ShadowLog.getLogsForTag(MainActivity.TAG).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
        // Event coordinates are expected as longitude,latitude and link coordinates as
        // latitude,longitude.
        for (String line : new String[] {"distance=1200", "time=300", "roadName=中山路", "CongestionStatus=3",
                "eventLonLat=120.1,30.1", "status=4", "30.2,120.3"}) {
            assertTrue(line, log.contains(line));
        }
    }
}
