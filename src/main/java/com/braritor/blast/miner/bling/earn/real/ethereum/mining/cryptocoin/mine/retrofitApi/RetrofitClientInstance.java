/*
 * Holds the three server URLs and builds Retrofit clients for calls to them. The URLs are read
 * once, when the class loads, by passing Constants' values and its key through Crypto.decrypt.
 * UserApiClient builds a new client on the shared OkHttpClient with a header interceptor and
 * main-thread callbacks. getSplashAppAdsAPICall uses such a client without a token and turns the
 * outcome into exactly one of the two RetrofitResponseCallback calls.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Constants;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common.Crypto;
import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad.ApplicationsAdvertiseListDataResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app. The URLs come from the native key library, decrypted with
 * its key like the ad URL logged at splash. BASE_URL may be replaced at splash, so each client reads
 * it when it is built.
 */
public class RetrofitClientInstance {
    public static String BASE_URL = Crypto.decrypt(Constants.getBaseUrl(), Constants.getEncryptionKey());
    public static String SOCKET_URL = Crypto.decrypt(Constants.getSocketBaseUrl(), Constants.getEncryptionKey());
    public static String BASE_AD_URL = Crypto.decrypt(Constants.getBaseUrlAd(), Constants.getEncryptionKey());

    /** Shared by every client built below, so they share its connections and threads. */
    private static final OkHttpClient httpClient = new OkHttpClient();

    public RetrofitClientInstance(Context context, String title) {
    }

    /**
     * Client for the user's calls: every request carries the header key and, once logged in, the
     * login token. Answers are delivered on the main thread, as on a device.
     */
    public static Retrofit UserApiClient(Context context, String token) {
        // The interceptor goes on a derived builder, not on httpClient itself, so each built
        // client carries only its own token.
        OkHttpClient client = httpClient.newBuilder().addInterceptor(chain -> {
            // header() replaces any value already set under that name rather than adding a second
            // one.
            Request.Builder request = chain.request().newBuilder().header("X-Api-Key", Constants.getHeaderKey());
            // A null or empty token sends no Authorization header at all. The splash call always
            // passes null.
            if (token != null && !token.isEmpty()) {
                request.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(request.build());
        }).build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/". A BASE_URL set at splash
        // must keep that ending.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Fetches the ad and config data from url and hands the body to the callback, or reports the
     * failure, so the splash always moves on.
     */
    public void getSplashAppAdsAPICall(Activity activity, RetrofitResponseCallback callback, String url) {
        // Every call builds a new Retrofit instance and service proxy from the current BASE_URL.
        UserApiClient(activity, null).create(GetDataService.class).getSplashMoreApp(url)
                .enqueue(new Callback<ApplicationsAdvertiseListDataResponse>() {
                    @Override
                    public void onResponse(Call<ApplicationsAdvertiseListDataResponse> call, Response<ApplicationsAdvertiseListDataResponse> response) {
                        // A successful status with an empty body goes to the fail path as well.
                        // For example, a 404 passes its HTTP reason phrase.
                        if (response.isSuccessful() && response.body() != null) {
                            callback.ResponseSuccessCallBack(response.body());
                        } else {
                            callback.ResponseFailCallBack(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicationsAdvertiseListDataResponse> call, Throwable t) {
                        // Network and parse errors land here. A Throwable's message can be null,
                        // so the callback may receive null.
                        callback.ResponseFailCallBack(t.getMessage());
                    }
                });
    }
}
