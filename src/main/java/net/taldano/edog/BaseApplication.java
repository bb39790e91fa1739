/*
 * Keeps process-wide state in statics: the application context, stored in onCreate, and the config
 * last fetched from the server.
 */
package net.taldano.edog;

import android.app.Application;
import android.content.Context;

import net.taldano.edog.model.ConfigResp;

public class BaseApplication extends Application {

    /** The config last fetched from the app's server; null until the first answer. */
    public static ConfigResp.Config config;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run; CommonUtils reads it.
     */
    public static Context getContext() {
        return context;
    }
}
