/*
 * Builds the Retrofit implementation of WandianApi on the first call and returns that same object
 * afterwards. synchronized keeps two threads from each building one.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shop's Retrofit service, made once, answers read by Gson.
 */
public class WandianClient {
    private static WandianApi instance;

    public static synchronized WandianApi getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl("https://www.shop-server.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WandianApi.class);
        }
        return instance;
    }
}
