/*
 * Static helpers for the social feed endpoints, built on OkGo. Each method builds a GET or POST
 * for its URL, attaches the caller's tag, adds parameters and lets OkGo deliver the asynchronous
 * response to the given StringCallback. Through the tag a screen can cancel all of its pending
 * requests at once with OkGo's tag-based cancel. Most reads turn caching off, while the home feed
 * answers from its cache first and then refreshes from the network. The user's token travels as an
 * ordinary parameter wherever an endpoint needs it.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

public class FriendsGroup {

    /**
     * Sent as the type parameter on every publish; publish is its only user.
     */
    private static final int PUBLISH_TYPE = 1;

    /**
     * content is sent under the key "context", so that key, not the Java argument name, is what
     * the endpoint receives.
     */
    public static void publish(Object tag, StringCallback callback, String token, List<File> files, String content) {
        String url = "https://api.service.example/api/lock/add";
        // addFileParams puts every file under the same field name "file", which turns this into a
        // multipart POST.
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .addFileParams("file", files)
                .params("context", content)
                .params("type", PUBLISH_TYPE)
                .execute(callback);
    }

    /**
     * The callback first gets the response cached under FRIENDS_DATA_CACHE, if there is one, and
     * then the network response, which is written back to that key, so it must cope with two
     * deliveries.
     */
    public static void requestFriendsGroupHomeData(Object tag, StringCallback callback, String token) {
        String url = "https://api.service.example/api/lock/index2";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey("FRIENDS_DATA_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Unlike the other helpers, token comes before callback in the argument list, so callers must
     * not mix up the order.
     */
    public static void requestFriendsGroupMoreData(Object tag, String token, StringCallback callback, int page, int topicId) {
        String url = "https://api.service.example/api/lock/indexpage2";
        // The 5000 ms connect, read and write timeouts apply to this request only; other requests
        // keep the client's defaults.
        OkGo.<String>post(url)
                .tag(tag)
                .connTimeOut(5000)
                .readTimeOut(5000)
                .writeTimeOut(5000)
                .params("page", page)
                .params("topicId", topicId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * Needs no token; the post id goes out under the key "tId", and page selects which slice of
     * comments comes back.
     */
    public static void requestMoreCommentsData(Object tag, StringCallback callback, int tid, int page) {
        String url = "https://api.service.example/api/topic/comments/list";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("tId", tid)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Needs only a page number and no token, so it works without a signed-in user.
     */
    public static void requestHotFriendsGroupData(Object tag, StringCallback callback, int page) {
        String url = "https://api.service.example/api/lock/listkk";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Identifies the user by token alone, with no user id.
     */
    public static void requestMyPersonalDetailData(Object tag, StringCallback callback, String token) {
        String url = "https://api.service.example/api/lock/getmy";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .execute(callback);
    }

    /**
     * userId picks whose posts to load and page selects the slice, while token identifies the
     * viewer.
     */
    public static void requestPersonalDetailData(Object tag, StringCallback callback, String token, int userId, int page) {
        String url = "https://api.service.example/api/lock/get";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("userId", userId)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Loads one post by its tId and sends no token.
     */
    public static void requestFriendsGroupDetail(Object tag, StringCallback callback, int tid) {
        String url = "https://api.service.example/api/lock/getLock";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("tId", tid)
                .execute(callback);
    }

    /**
     * Same lookup as requestPersonalDetailData but without a token, for paging through another
     * user's posts.
     */
    public static void requestMorePersonalSights(Object tag, StringCallback callback,int userId, int page) {
        String url = "https://api.service.example/api/lock/getpage";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("userId", userId)
                .params("page", page)
                .execute(callback);
    }

    /**
     * Sends the like as a GET with no cache mode set, so OkGo's default cache behaviour applies to
     * it.
     */
    public static void praise(Object tag, StringCallback callback, String token, int tid) {
        String url = "https://api.service.example/api/statistics/like";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .params("tId", tid)
                .execute(callback);
    }

    /**
     * Posts a comment with the text under "content" against the post id in "tId".
     */
    public static void comment(Object tag, StringCallback callback, String token, int tid, String content) {
        String url = "https://api.service.example/api/topicComments/comments";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("tId", tid)
                .params("content", content)
                .execute(callback);
    }

    /**
     * A POST carrying the token and the post id; the server reply tells whether the delete
     * succeeded.
     */
    public static void deleteSight(Object tag, StringCallback callback, String token, int tid) {
        String url = "https://api.service.example/api/lock/delete";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("tId", tid)
                .execute(callback);
    }

    /**
     * Sends the new signature text as "content" together with the token.
     */
    public static void alterPersonalSign(Object tag, StringCallback callback, String token, String content) {
        String url = "https://api.service.example/api/lock/set";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("content", content)
                .execute(callback);
    }

    public static void fetchProp(Object tag, StringCallback callback) {
        // Sends a fixed passcode parameter instead of a user token.
        String url = "https://api.service.example//api/sysprop/fetchProp";
        OkGo.<String>get(url)
                .tag(tag)
                .params("passcode", "YOUR_PASSCODE")
                .execute(callback);
    }

    /**
     * Forwards the user's token to fetch another token; the response goes to the callback
     * unparsed.
     */
    public static void fetchToken(Object tag, StringCallback callback, String token) {
        String url = "https://api.service.example//api/ststoken/fetchToken";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .execute(callback);
    }
}
