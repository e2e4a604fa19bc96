/*
 * Builds the network pieces that the Dagger factories request. These are the stored user and an
 * OkHttp client with a disk cache, timeouts, body logging and a header-setting interceptor. They
 * also include a Retrofit for the configured base URL with Gson and RxJava 2 adapters, and the
 * repository built on that Retrofit.
 */
package com.valberio.valberio.di.app;

import com.valberio.valberio.App;
import com.valberio.valberio.data.model.User;
import com.valberio.valberio.data.remote.repository.ApiSourceRepository;
import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.util.AppUtils;
import com.valberio.valberio.util.PrefsHelper;
import com.facebook.FacebookSdk;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkModule {
    public NetworkModule() {
    }

    User provideUser() {
        // A user missing from the stored preferences becomes a fresh User, so callers never get
        // null.
        User user = PrefsHelper.getUser(App.getAppContext());
        if (user == null) {
            user = new User();
        }
        return user;
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor, User user) {
        // The response cache lives in the directory from FacebookSdk.getCacheDir and is capped at
        // 20 * 1024 * 1024 = 20,971,520 bytes.
        Cache cache = new Cache(FacebookSdk.getCacheDir(), 20 * 1024 * 1024);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.cache(cache);
        // Added before the header interceptor, so it logs each request before that interceptor
        // sets its headers.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Rebuilds the request with the same method and body but a JSON Content-Type
                // header.
                Request.Builder requestBuilder = request.newBuilder()
                                                  .header("Content-Type", "application/json")
                                                  .method(request.method(), request.body());

                // Online, responses may be cached for 5 seconds; offline, only cached responses
                // are accepted, up to 60 * 60 * 24 * 7 = 604,800 seconds (one week) stale.
                requestBuilder.header("Cache-Control", AppUtils.isNetworkAvailable(App.getAppContext())
                                                 ? "public, max-age=" + 5
                                                 : "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 7);
                // The user is the one captured when the client was built, and its logged-in state
                // is checked again on every request.
                if (user.isLogedIn()) {
                    // getToken() gives the token with its "Bearer " scheme prefix.
                    requestBuilder.header("Authorization", user.getToken());
                }
                return chain.proceed(requestBuilder.build());
            }
        });

        return builder.build();
    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs headers and the full request and response bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder().baseUrl(AppConfig.baseUrl)
                                   .addConverterFactory(GsonConverterFactory.create())
                                   .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                   .client(okHttpClient)
                                   .build();
    }

    ApiSourceRepository provideApiSourceRepository(Retrofit retrofit) {
        return new ApiSourceRepository(retrofit);
    }

}
