/*
 * Two OkGo helpers for the gift feature, one listing gifts page by page and one giving a gift to a
 * post. Both bypass the cache and pass the raw response to the caller's StringCallback.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

public class Gift {

    /**
     * The page size is fixed at 30, so each page request asks for up to 30 gifts.
     */
    public static void requestGiftListData(Object tag, StringCallback callback, String token, int page) {
        String url = "https://api.service.example//api/gift/list";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", page)
                .params("size", 30)
                .execute(callback);
    }

    /**
     * Sent as a GET; the post id goes out as socialTopicId, alongside the chosen giftId.
     */
    public static void giveGift(Object tag, StringCallback callback, String token, int tid, int giftId) {
        String url = "https://api.service.example//api/gift/give";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("socialTopicId", tid)
                .params("giftId", giftId)
                .execute(callback);
    }
}
