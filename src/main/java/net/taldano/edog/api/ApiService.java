/*
 * Retrofit interface for the app's two GET endpoints, config and pay status, which send their
 * parameters as query strings and have Gson parse the answers into ConfigResp or PayStatusResp.
 * getInstance returns one shared client whose callbacks run on the main thread.
 */
package net.taldano.edog.api;

import android.os.Handler;
import android.os.Looper;

import net.taldano.edog.AppConfig;
import net.taldano.edog.model.ConfigResp;
import net.taldano.edog.model.PayStatusResp;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("config")
    Call<ConfigResp> getConfig(@Query("uid") String uid, @Query("version") String version, @Query("channel") String channel);

    @GET("pay/status")
    Call<PayStatusResp> getPayStatus(@Query("uid") String uid);

    static ApiService getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Class-holder idiom: INSTANCE is built once, on the first getInstance call, when the JVM
     * initialises this class.
     */
    class Holder {
        // Callbacks run on the main thread, as the screens that enqueue these calls expect.
        private static final ApiService INSTANCE = new Retrofit.Builder()
                .baseUrl(AppConfig.API_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
