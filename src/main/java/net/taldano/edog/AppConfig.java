/*
 * Constants: the ad SDK's slot identifiers and the base URL on which ApiService builds its
 * Retrofit client.
 */
package net.taldano.edog;

public class AppConfig {
    /** The ad slots of the ad SDK. */
    public static final String BU_BANNER_ID = "banner";
    public static final String BU_HALF_SCREEN_INTERSTITIAL_ID = "interstitial";
    /** The app's API server: this machine, where the stand-in of stubs/server listens. */
    public static final String API_URL = "http://localhost:18090/";
}
