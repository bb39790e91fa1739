package net.taldano.edog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheCruiseScreen() throws Exception {
        start();
        for (int id : new int[] {R.id.camera, R.id.textViewDistance, R.id.textViewName, R.id.textViewSpeed,
                R.id.textViewKMH, R.id.arrowView, R.id.btnMenu, R.id.btnSpeed, R.id.btnLocation, R.id.bannerView}) {
            assertNotNull(activity.findViewById(id));
        }
        assertTrue(ShadowToast.showedToast("请在驾车过程中使用本系统"));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The two values are equal only if the app raised the music stream to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(AMapNavi.getInstance(activity).isAimless());
        MapView mapView = activity.findViewById(R.id.mapView);
        assertEquals(2, mapView.getMap().getMapScreenMarkers().size());
        // This is the last wake lock created; it is null if none was, and then the next line
        // throws.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        System.out.println("now=" + System.currentTimeMillis());
    }
}
