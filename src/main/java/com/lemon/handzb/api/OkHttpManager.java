/*
 * Lazily builds a single OkHttpClient with a 15 s connect timeout and 30 s read and write
 * timeouts, so every caller shares its connections and settings.
 */
package com.lemon.handzb.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client shared by the API client and RequestManager.
 */
public class OkHttpManager {

    private static OkHttpManager instance;

    private final OkHttpClient client;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two clients.
     */
    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
