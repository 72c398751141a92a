/*
 * Collects the asynchronous OkGo calls behind one feature's screens: listings, details,
 * participation, posts with their comments and likes, and menu categories. Each static method
 * fixes an endpoint, attaches the caller's tag so pending requests can be cancelled together, adds
 * its parameters and returns at once. The server's reply arrives as text in the StringCallback.
 * Methods share no state and need no call order. Only the participation and comment calls are
 * POST, and those two plus the like call are the only ones that send a token.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class OneYuan {

    /**
     * 一元购 : 参加夺宝
     */
    public static void IndianaIndianaAliPay(Object tag,int indianaId,int number,String token,StringCallback callback) {
        // indianaId, number and token go in the POST form body. number is passed through
        // unchecked, so zero or a negative value reaches the server as is.
        OkGo.post("https://www.shop-backend.example//api/indiana/indianaAliPay")
                .tag(tag)
                .params("indianaId", indianaId)
                .params("number",number)
                .params("token",token)
                .execute(callback);
    }

    /**
     * 一元购 : 参与人员列表
     */
    public static void IndianaGetIndianaUserList(Object tag,int indianaId,int page,StringCallback callback) {
        // No token is sent, so the list is the same for any caller, and paging is driven entirely
        // by page.
        OkGo.get("https://www.shop-backend.example//api/indiana/getIndianaUserList")
                .tag(tag)
                .params("indianaId", indianaId)
                .params("page",page)
                .execute(callback);
    }
    /**
     * 一元购 : 恭喜他人列表
     */
    public static void IndianaGetIndianaUser(Object tag,int indianaId,int page,StringCallback callback) {
        // Takes the same parameters as the participant list call above but goes to a different
        // endpoint. Swapping the two methods silently changes which list a screen shows.
        OkGo.get("https://www.shop-backend.example//api/indiana/getIndianaUser")
                .tag(tag)
                .params("indianaId",indianaId)
                .params("page",page)
                .execute(callback);
    }

    /**
     * 一元购 : 根据产品id获取晒单列表
     */
    public static void SunorderSunByIndianaId(Object tag,int page,int indianaId,StringCallback callback) {
        // page comes before indianaId in this signature, the reverse of the neighbouring calls.
        // Two int arguments swapped at a call site would still compile.
        OkGo.get("https://www.shop-backend.example//api/sunorder/sunByIndianaId")
                .tag(tag)
                .params("page",page)
                .params("indianaId",indianaId)
                .execute(callback);
    }

    /**
     * 一元购 : 参与人员获
     */
    public static void IndianaCk(Object tag,int id,StringCallback callback) {
        // Sends only the single id, with no token or page.
        OkGo.get("https://www.shop-backend.example//api/indiana/ck")
                .tag(tag)
                .params("id",id)
                .execute(callback);
    }

    /**
     * 一元购 : 根据产品id获取晒单评论列表
     */
    public static void requestPllist(Object tag, StringCallback callback, int page, int sunId) {
        // Paged by page and keyed by sunId, the same key the detail, like and comment calls use
        // for one item.
        String url = "https://www.shop-backend.example//api/sunorder/pllist";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .params("sunId", sunId)
                .execute(callback);
    }

    /**
     * 一元购 : 一元购商品详情
     */
    public static void requestProductDetail(Object tag, StringCallback callback, int indianaId) {
        // This and the next method send the same single indianaId to two different endpoints. Only
        // the choice of method decides which endpoint answers.
        String url = "https://www.shop-backend.example//api/indiana/soondetails";
        OkGo.get(url)
                .tag(tag)
                .params("indianaId", indianaId)
                .execute(callback);
    }

    /**
     * 一元购 : 人气详情
     */
    public static void requestPeopleDetail(Object tag, StringCallback callback, int indianaId) {
        String url = "https://www.shop-backend.example//api/indiana/details";
        OkGo.get(url)
                .tag(tag)
                .params("indianaId", indianaId)
                .execute(callback);
    }

    /**
     * 一元购 : 晒单详情 评论
     */
    public static void requestShowComment(Object tag, StringCallback callback, int sunId, String token, String content) {
        String url = "https://www.shop-backend.example//api/sunorder/comment";
        // Sent as a POST form, so the content text travels in the body rather than the URL, with
        // sunId and token beside it.
        OkGo.post(url)
                .tag(tag)
                .params("sunId", sunId)
                .params("token", token)
                .params("content", content)
                .execute(callback);
    }

    /**
     * 一元购 : 晒单详情
     */
    public static void requestShowDetail(Object tag, StringCallback callback, int sunId) {
        String url = "https://www.shop-backend.example//api/sunorder/get";
        OkGo.get(url)
                .tag(tag)
                .params("sunId", sunId)
                .execute(callback);
    }

    /**
     * 一元购 : 点赞
     */
    public static void requestDZ(Object tag, StringCallback callback, int sunId, String token) {
        // Unlike the comment call, this action goes out as a GET, so sunId and token appear in the
        // query string.
        String url = "https://www.shop-backend.example//api/sunorder/liked";
        OkGo.get(url)
                .tag(tag)
                .params("sunId", sunId)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 一元购 : 晒单列表
     */
    public static void requestShow(Object tag, StringCallback callback, int page) {
        // Public list without a token, paged only by page.
        String url = "https://www.shop-backend.example//api/sunorder/list";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 一元购 : 获取中奖列表
     */
    public static void requestWinner(Object tag, StringCallback callback, int page) {
        String url = "https://www.shop-backend.example//api/indiana/winning";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 一元购 : 获取夺宝记录
     */
    public static void requestSnatchRecord(Object tag, StringCallback callback, int page) {
        // Unlike the per-user history call in Mine, this takes no token and returns the same paged
        // list to every caller.
        String url = "https://www.shop-backend.example//api/indiana/indianahistory";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 一元购 : 分类商品详情
     */
    public static void requestClassificationDetail(Object tag, StringCallback callback, int menuId, int page) {
        // menuId picks the category whose items are listed, one page at a time.
        String url = "https://www.shop-backend.example//api/indiana/bymenu";
        OkGo.get(url)
                .tag(tag)
                .params("menuId", menuId)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 一元购 : 获取次级父类（陪妞分类分类（两级））
     */
    public static void requestClassificationSecond(Object tag, StringCallback callback, int menuId) {
        // Takes a parent menuId and returns its children in one response, with no paging.
        String url = "https://www.shop-backend.example//api/menu/son";
        OkGo.get(url)
                .tag(tag)
                .params("menuId", menuId)
                .execute(callback);
    }

    /**
     * 一元购 : 获取一级父类(陪妞分类（一级）)
     */
    public static void requestClassificationFirst(Object tag, StringCallback callback) {
        // level is a fixed value rather than a parameter, so every call requests the same level
        // and callers cannot choose another.
        String url = "https://www.shop-backend.example//api/menu/level";
        OkGo.get(url)
                .tag(tag)
                .params("level", 13)
                .execute(callback);
    }

    /**
     * 一元购 : 陪妞
     */
    public static void requestOneYuanHome(Object tag, StringCallback callback) {
        // Sends no parameters besides the tag, so every caller gets the same response.
        String url = "https://www.shop-backend.example//api/indiana/index";
        OkGo.get(url)
                .tag(tag)
                .execute(callback);
    }

    /**
     * 一元购 : 轮播图
     */
    public static void requestOneYuanBanner(Object tag, StringCallback callback) {
        // menuId is fixed here. TrailCenter uses the same banner endpoint with a different fixed
        // menuId, so that value alone selects which banner set comes back.
        String url = "https://www.shop-backend.example/api/banner/list";
        OkGo.get(url)
                .tag(tag)
                .params("menuId", 3)
                .execute(callback);
    }

    /**
     * 一元购 : 人气推荐
     */
    public static void requestOneYuanListPeopleTui(Object tag, StringCallback callback, int page) {
        String url = "https://www.shop-backend.example//api/indiana/popularity";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

    /**
     * 一元购 : 最新上市
     */
    public static void requestOneYuanListLatestProduct(Object tag, StringCallback callback, int page) {
        // Like the popularity list above, it takes only page and differs only in endpoint.
        String url = "https://www.shop-backend.example//api/indiana/soon";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .execute(callback);
    }

}
