package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The shop's Retrofit service, made once, answers read by Gson.
 */
public class WandianClient {
    private static WandianApi instance;

    public static synchronized WandianApi getInstance() {
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl("http://www.shop-server.example/")
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
                            return new Converter<ResponseBody, Object>() {
                                @Override
                                public Object convert(ResponseBody value) throws java.io.IOException {
                                    try {
                                        return new Gson().getAdapter(TypeToken.get(type)).fromJson(value.charStream());
                                    } finally {
                                        value.close();
                                    }
                                }
                            };
                        }
                    })
                    .build()
                    .create(WandianApi.class);
        }
        return instance;
    }
}
