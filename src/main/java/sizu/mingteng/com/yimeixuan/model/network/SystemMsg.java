/*
 * Lists, counts, reads and deletes the user's system messages through token-bearing OkGo GET
 * requests. Every request is built with CacheMode.NO_CACHE, so a count or list is never served
 * from an older cached reply. The list is filtered by type and paged, while detail and delete both
 * address a single message by smId. Results come back as raw text through the StringCallback.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

public class SystemMsg {

    /**
     * 签到 : 系统消息列表
     */
    public static void requestSystemMsg(Object tag, StringCallback callback, String token, int type, int page) {
        String url = "https://www.shop-backend.example//api/systemMessage/getByType";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("type", type)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 系统消息列表 : 未读消息数量
     */
    public static void requestNotReadSystemMsgNum(Object tag, StringCallback callback, String token) {
        // Only the token is sent. Because caching is off, calling this after a detail or delete
        // request reflects whatever state the server holds at that moment.
        String url = "https://www.shop-backend.example//api/systemMessage/unreadCount";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 签到 : 系统消息详情
     */
    public static void requestDetailSystemMsg(Object tag, StringCallback callback, String token, int smId) {
        String url = "https://www.shop-backend.example//api/systemMessage/get";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("smId", smId)
                .execute(callback);
    }

    /**
     * 签到 : 删除系统消息
     */
    public static void deleteSystemMsg(Object tag, StringCallback callback, String token, int smId) {
        String url = "https://www.shop-backend.example//api/systemMessage/delete";
        // Deletion is a GET with smId and token in the query string, identical in shape to the
        // detail call. The two differ only in endpoint, so mixing up the methods would delete
        // instead of read.
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("smId", smId)
                .execute(callback);
    }

}
