// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. What a GET and a POST share:
// text params, tag, cache mode and key, timeouts, and execute(), which runs the call on OkHttp's threads
// and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.OkGoException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * No request headers can be set here, while OkGo's requests take them through headers().
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    /** 文本参数：GET 放进查询串，POST 放进表单 */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    private long connTimeOut = -1, readTimeOut = -1, writeTimeOut = -1;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return self();
    }

    /** null 值不发送；isReplace 为 false 时追加到同名参数之后，否则替换它 */
    public R params(String key, String value, boolean... isReplace) {
        if (value == null) return self();
        if (isReplace.length == 0 || isReplace[0]) params.remove(key);
        values(key).add(value);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** 同一个键的多个文本值 */
    public R addUrlParams(String key, List<String> values) {
        if (values != null) {
            for (String v : values) {
                if (v != null) values(key).add(v);
            }
        }
        return self();
    }

    public R connTimeOut(long millis) {
        connTimeOut = millis;
        return self();
    }

    public R readTimeOut(long millis) {
        readTimeOut = millis;
        return self();
    }

    public R writeTimeOut(long millis) {
        writeTimeOut = millis;
        return self();
    }

    private List<String> values(String key) {
        List<String> list = params.get(key);
        if (list == null) params.put(key, list = new ArrayList<>());
        return list;
    }

    /** GET 或 POST 的请求；progress 为上传进度的去处 */
    protected abstract Request buildRequest(HttpUrl httpUrl, AbsCallback<?> progress);

    /** 缓存键没有给出时，用带全部参数的地址 */
    private String defaultCacheKey(HttpUrl httpUrl) {
        HttpUrl.Builder b = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return b.build().toString();
    }

    @SuppressWarnings("unchecked")
    public <C> void execute(final AbsCallback<C> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        final Call call;
        final String key;
        try {
            HttpUrl httpUrl = HttpUrl.get(url);
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
                OkHttpClient.Builder b = client.newBuilder();
                if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                client = b.build();
            }
            call = client.newCall(buildRequest(httpUrl, callback));
            key = cacheKey != null ? cacheKey : defaultCacheKey(httpUrl);
        } catch (final RuntimeException e) {
            main.post(() -> callback.onError(null, null, e));
            return;
        }
        // The cache is read and written only under FIRST_CACHE_THEN_REQUEST with a StringCallback;
        // any other mode or callback type runs as no cache here, while OkGo also serves its cache
        // under its other cache modes.
        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && callback instanceof StringCallback;
        if (useCache) {
            final String cached = CacheManager.get(key);
            if (cached != null) {
                main.post(() -> {
                    if (!call.isCanceled()) callback.onCacheSuccess((C) cached, call);
                });
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    if (!call.isCanceled()) callback.onError(call, null, e);
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final Exception e = new OkGoException("服务器数据异常!");
                        main.post(() -> {
                            if (!call.isCanceled()) callback.onError(call, response, e);
                        });
                        return;
                    }
                    final C result = callback.convertResponse(response);
                    if (useCache && result != null) CacheManager.put(key, (String) result);
                    main.post(() -> {
                        if (!call.isCanceled()) callback.onSuccess(result, call, response);
                    });
                } catch (final Exception e) {
                    main.post(() -> {
                        if (!call.isCanceled()) callback.onError(call, response, e);
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
