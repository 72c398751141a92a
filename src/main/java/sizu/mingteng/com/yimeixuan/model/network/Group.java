/*
 * OkGo helpers that query a user's network: a count, two paged lists for two levels, and a search
 * by phone. Each sends the token, skips the cache and passes the raw response to the caller's
 * StringCallback.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

public class Group {

    /**
     * Needs only the token and returns a count rather than a list.
     */
    public static void getDescendantsCount(Object tag, StringCallback callback, String token) {
        String url = "https://api.service.example//api/user/getDescendantsCount";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .execute(callback);
    }


    /**
     * Requests 200 entries per page, so page 2 asks for entries 201 to 400 when page numbers start
     * at 1.
     */
    public static void requestLevelOneData(Object tag, StringCallback callback, String token, int page) {
        String url = "https://api.service.example/api/user/subordinate";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", page)
                .params("size", 200)
                .execute(callback);
    }


    /**
     * Same paging as requestLevelOneData, at 200 entries per page, against a different endpoint.
     */
    public static void requestLevelTwoData(Object tag, StringCallback callback, String token, int page) {
        String url = "https://api.service.example/api/user/underLower";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", page)
                .params("size", 200)
                .execute(callback);
    }

    /**
     * The phone goes out under the key "search", and unlike the other three helpers this is a POST
     * with paging.
     */
    public static void phoneToAccid(Object tag, StringCallback callback, String token, String phone, int page) {
        String url = "https://api.service.example//api/ringLetter/search";
        OkGo.<String>post(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("search", phone)
                .params("page", page)
                .execute(callback);
    }
}
