/*
 * Sends the check-in request and two lookups through OkGo. Every request is built with
 * CacheMode.NO_CACHE, so OkGo neither reads nor stores a cached copy and each reply comes from the
 * server. The callback receives the raw text, and the tag allows grouped cancellation.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

public class Sign {

    /**
     * 签到 : 美容金
     */
    public static void sign(Object tag, StringCallback callback, String token) {
        // The token goes in the query string of a GET. Skipping the cache matters because a stored
        // reply would report an earlier result instead of this attempt.
        String url = "https://www.shop-backend.example//api/sign/sign";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 签到 : 美容金热榜列表
     */
    public static void requestGoldenPeasHotListData(Object tag, StringCallback callback, int page) {
        // Public ranking, paged only by page, with no token.
        String url = "https://www.shop-backend.example//api/sign/peasPage";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 签到 : 签到规则
     */
    public static void requestSignRuleData(Object tag, StringCallback callback) {
        // Takes no parameters, so the answer is the same for every caller.
        String url = "https://www.shop-backend.example//api/sign/rules";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }
}
