/*
 * Wraps the OkGo requests for a trial feature: banners, home lists, product detail with its posts,
 * applying, likes, comments, records, and posting with photos. Reads are GETs built with
 * CacheMode.NO_CACHE, so each reply comes fresh from the server. The apply, comment and post calls
 * are POSTs with form fields and leave the cache mode unset. Every method is static and
 * independent, returns at once, and delivers the raw reply text to the StringCallback, with the
 * tag available for cancelling a screen's requests together.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

public class TrailCenter {

    /**
     * 试用中心 : 首页轮播图
     */
    public static void requestHomeBannerData(Object tag, StringCallback callback) {
        // Uses the same banner endpoint as the OneYuan banner call. Only the fixed menuId differs,
        // and it decides which banners are returned.
        String url = "https://www.shop-backend.example/api/banner/list";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("menuId", 6)
                .execute(callback);
    }

    /**
     * 试用中心 :  首页顶部item数据源（即将开抢，0人在排队)
     */
    public static void requestHomeAlreadyComingData(Object tag, StringCallback callback) {
        String url = "https://www.shop-backend.example/api/probation/index2";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }

    /**
     * 试用中心 :  首页下方商品列表(更新最新试用中心)
     */
    public static void requestHomeLatestTrailData(Object tag, StringCallback callback, int page) {
        // Calling params before tag is fine, because the OkGo builder only collects settings until
        // execute runs.
        String url = "https://www.shop-backend.example/api/probation/indexPage";
        OkGo.get(url)
                .params("page", page)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);

    }

    /**
     * 试用中心 :  试用商品详情
     */
    public static void requestGoodsDetailData(Object tag, StringCallback callback, int pid) {
        String url = "https://www.shop-backend.example/api/probation/get";
        // The Java parameter is pid, but the wire name is "pId" with a capital I. The server sees
        // only the wire name, so changing that string breaks the request; the same holds for "sId"
        // below.
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pid)
                .execute(callback);
    }

    /**
     * 试用中心 :  试用商品详情 :  晒单列表
     */
    public static void requestCommentData(Object tag, StringCallback callback, int pid, int page) {
        String url = "https://www.shop-backend.example/api/probation/sunByProbation";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("pId", pid)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 试用中心 :  试用商品详情 :  申请试用
     */
    public static void order(Object tag, StringCallback callback, int pid, String token, String message,int addressId) {
        // Here pid is sent as probationActivityId rather than pId. It travels with the token, a
        // free-text message and the chosen addressId, all as POST form fields.
        String url = "https://www.shop-backend.example//api/probation/apply/v2";
        OkGo.post(url)
                .tag(tag)
                .params("probationActivityId", pid)
                .params("token", token)
                .params("message", message)
                .params("addressId",addressId)
                .execute(callback);
    }

    /**
     * 试用中心 :  获取晒单列表
     */
    public static void requestShowOrderData(Object tag, StringCallback callback, int page) {
        String url = "https://www.shop-backend.example/api/probation/sunList";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 试用中心 :  点赞
     */
    public static void praise(Object tag, StringCallback callback, int sid, String token) {
        String url = "https://www.shop-backend.example/api/probation/thumbSun";
        // The like action is a GET, so sId and token travel in the query string. NO_CACHE keeps a
        // repeated like from being answered by a stored reply.
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("sId", sid)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 试用中心 :  申请纪录
     */
    public static void requestApplicationRecordData(Object tag, StringCallback callback, String token, int page) {
        // Token plus page returns the user's own applications, one page at a time, and the
        // winning-record call below has the same shape.
        String url = "https://www.shop-backend.example/api/probation/myApply";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 试用中心 :  我的中奖纪录
     */
    public static void requestMyWinningRecordData(Object tag, StringCallback callback, String token, int page) {
        String url = "https://www.shop-backend.example/api/probation/myWinning";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", token)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 试用中心 :  中奖纪录列表
     */
    public static void requestWinningRecordData(Object tag, StringCallback callback, int page) {
        // No token is sent, so this list is public and paged only by page.
        String url = "https://www.shop-backend.example/api/probation/winningV2";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 试用中心 :  中间商品详情(获取商品信息，中奖后填写地址)
     */
    public static void requestWinningGoodsDetailData(Object tag, StringCallback callback, int probationActivityId) {
        // Keyed by probationActivityId, the same field name the apply call uses for its id.
        String url = "https://www.shop-backend.example/api/probation/getWinning";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("probationActivityId", probationActivityId)
                .execute(callback);
    }

    /**
     * 试用中心 :  晒单详情
     */
    public static void requestShowOrderDetailData(Object tag, StringCallback callback, int sid) {
        String url = "https://www.shop-backend.example/api/probation/getSun";
        OkGo.get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("sId", sid)
                .execute(callback);
    }

    /**
     * 试用中心 :  晒单评论
     */
    public static void comment(Object tag, StringCallback callback, String token, int sid, String content) {
        String url = "https://www.shop-backend.example/api/probation/evaluateSun";
        // Posts token, sId and the content text as form fields, and unlike the neighbouring reads
        // it sets no cache mode.
        OkGo.post(url)
                .tag(tag)
                .params("token", token)
                .params("sId", sid)
                .params("content", content)
                .execute(callback);
    }

    /**
     * 试用中心 :  晒单（修改订单状态以及上传file）
     */
    public static void showOrder(Object tag, StringCallback callback, String token, int pid, String name,
                                 String introduce, String content, List<File> files) {
        String url = "https://www.shop-backend.example/api/probation/sun";
        // With the file list added, OkGo switches this POST to multipart form data. Every File is
        // sent under the repeated field name "file" beside the text fields.
        OkGo.post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pid)
                .params("name", name)
                .params("introduce", introduce)
                .params("content", content)
                .addFileParams("file", files)
                .execute(callback);
    }

    /**
     * 试用中心 :  晒单（修改订单状态）
     */
    public static void showOrder(Object tag, StringCallback callback, String token, int pid, String name,
                                 String introduce, String content) {
        String url = "https://www.shop-backend.example/api/probation/sun";
        // Uses the same endpoint and text fields as the overload above but adds no file parts, so
        // OkGo sends an ordinary form body. Java picks this overload when the List argument is
        // left out.
        OkGo.post(url)
                .tag(tag)
                .params("token", token)
                .params("pId", pid)
                .params("name", name)
                .params("introduce", introduce)
                .params("content", content)
                .execute(callback);
    }
}
