/*
 * Builds Retrofit services that share one OkHttpClient. The base address is fixed when an instance
 * is built, so services made from an older instance keep the old address after the preference
 * changes.
 */
package com.obtatix.newzhuangjia.network;

import android.content.Context;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server address is the setting "apiBaseUrl" of the
 * preferences file "app_config", read on every new APIFactory; R.string.api_base_url when unset.
 */
public class APIFactory {

    /**
     * Shared by every factory, so the connection pool and timeouts are common to all calls. A call
     * fails after 15 s without connecting, or after 30 s without read or write progress.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    public APIFactory() {
        Context c = App.getContext();
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the stored value is
        // malformed or its path does not end in a slash, e.g. a path ending in /api fails where
        // /api/ works.
        String baseUrl = c.getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .getString("apiBaseUrl", c.getString(R.string.api_base_url));
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call returns a new proxy, but all proxies from one instance share the same Retrofit
     * setup and client.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
