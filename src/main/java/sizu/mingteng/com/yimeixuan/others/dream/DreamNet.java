/*
 * Static helpers that each send one asynchronous OkGo request to a fixed endpoint and pass the raw
 * string response to the caller's StringCallback. Every request is tagged with the caller's
 * object, so OkGo can cancel all of one screen's requests by that tag. Lists, details and support
 * records are read with GET, keyed by an id and often a page number. Applications, support actions
 * and image uploads are sent as POST form fields, and some of them also attach files. No state is
 * kept between calls, so the methods may be called in any order, and the callback runs only when
 * the server answers or the request fails.
 */
package sizu.mingteng.com.yimeixuan.others.dream;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class DreamNet {

    /**
     * The page number is sent unchanged; paging rules and bounds are left to the server.
     */
    public static void dreamList(Object tag,int page,StringCallback callback){
        OkGo.get("https://api.example//api/dream/list")
                .tag(tag)
                .params("page",page)
                .execute(callback);
    }

    public static void dreamBanner(Object tag, StringCallback callback){
        // The menuId is fixed at 1, so this helper only ever asks for that one banner menu.
        OkGo.get("https://api.example/api/banner/list")
                .tag(tag)
                .params("menuId",1)
                .execute(callback);
    }

    /**
     * This is a paged GET with the same shape as dreamList, sent to the tinylove endpoint.
     */
    public static void tinyLove(Object tag,int page,StringCallback callback){
        OkGo.get("https://api.example//api/tinylove/lists")
                .tag(tag)
                .params("page",page)
                .execute(callback);
    }
    //招募
    public static void tasteList(Object tag,int page,StringCallback callback){
        // This is a paged GET like dreamList, sent to the taste endpoint.
        OkGo.get("https://api.example//api/taste/list")
                .tag(tag)
                .params("page",page)
                .execute(callback);
    }
    //招募
    public static void tasteViewDetail(Object tag,int id,StringCallback callback){
        // The id argument is sent under the tasteId key.
        OkGo.get("https://api.example//api/taste/viewDetails")
                .tag(tag)
                .params("tasteId",id)
                .execute(callback);
    }
    //梦想
    public static void dreamViewDetails(Object tag,int dreamId,StringCallback callback){
        // The whole request is built in one chained expression: GET, tag, the dreamId parameter,
        // then execute.
        OkGo.get("https://api.example//api/dream/viewDetails").tag(tag).params("dreamId",dreamId).execute(callback);
    }

    /**
     * The token is not passed in; it is read from CachePreferences when the call is made, and
     * getUserInfo() is dereferenced without a null check. The argument named tasteId is sent under
     * the dreamId key.
     */
    public static void dreamAchieve(Object tag, int tasteId, StringCallback callback){
        String token= CachePreferences.getUserInfo().getToken();
        OkGo.get("https://api.example//api/dream/achieve")
                .tag(tag)
                .params("token",token)
                .params("dreamId",tasteId)
                .execute(callback);
    }

    /**
     * Unlike dreamAchieve, this sends no token, only the tasteId.
     */
    public static void tastAchieve(Object tag, int tasteId, StringCallback callback){

        OkGo.get("https://api.example//api/taste/achieve")
                .tag(tag)
                .params("tasteId",tasteId)
                .execute(callback);
    }

    /**
     * Here the object argument is the request tag, and the String tag is sent as an ordinary form
     * field named "tag". The begin and end times go out under the keys beginTimeOne and
     * endTimeOne, as whatever strings the caller supplies.
     */
    public static void tasteApply(Object object, String token, int capital, int addrStatus, String tag, String title, String beginTime, String endTime, StringCallback callback){
        OkGo.post("https://api.example//api/taste/tasteApply")
                .tag(object)
                .params("token",token)
                .params("capital",capital)
                .params("addressStatus",addrStatus)
                .params("tag",tag)
                .params("title",title)
                .params("beginTimeOne",beginTime)
                .params("endTimeOne",endTime)
                .execute(callback);
    }

    /**
     * addFileParams adds each file under the same "file" key, which turns the POST into a
     * multipart request. The capical argument is sent as "capital", and repayStatus as the
     * caller's 0 or 1.
     */
    public static void dreamApply(Object object, String token, String beginTime, String endTime, int capical, String title, int repayStatus, String tag, String idNo, List<File> files, StringCallback callback) {
        OkGo.post("https://api.example//api/dream/dreamApply")
                .tag(object)
                .params("token",token)
                .params("beginTimeOne",beginTime)
                .params("endTimeOne",endTime)
                .params("capital",capical)
                .params("title",title)
                .params("repayStatus",repayStatus)
                .params("tag",tag)
                .params("idNumber",idNo)
                .addFileParams("file",files)
                .execute(callback);
    }

    /**
     * pId is the application id returned by dreamApply; the images and the content text are posted
     * against it, each file under the "file" key.
     */
    public static void uploadDreamImg(Object object, String token, String content, int pId, List<File> files, StringCallback callback) {
        OkGo.post("https://api.example//api/dream/uploadDreamImg")
                .tag(object)
                .params("token",token)
                .params("content",content)
                .params("pId",pId)
                .addFileParams("file",files)
                .execute(callback);
    }

    /**
     * This posts one return offer for application pId: the support amount, a description and a
     * stock count.
     */
    public static void repayApply(Object object, String token,  int supportMoney, String content, int stock, int pId, StringCallback callback) {
        OkGo.post("https://api.example//api/dream/repayApply")
                .tag(object)
                .params("token",token)
                .params("supportMoney",supportMoney)
                .params("content",content)
                .params("stock",stock)
                .params("pId",pId)
                .execute(callback);
    }

    /**
     * This is a paged GET of support records, where funId selects the funded item.
     */
    public static void getdreamSustain(Object object, int funId, int page, StringCallback callback) {
        OkGo.get("https://api.example//api/dream/getSustain")
                .tag(object)
                .params("funId",funId)
                .params("page",page)
                .execute(callback);
    }

    public static void getTasteSustain(Object object, int funId, int page, StringCallback callback) {
        // This is the taste counterpart of getdreamSustain, with the same funId and page
        // parameters.
        OkGo.get("https://api.example//api/taste/getSustain")
                .tag(object)
                .params("funId",funId)
                .params("page",page)
                .execute(callback);
    }

    public static void tasteMoredynamics(Object object, int tasteId, int page, StringCallback callback) {
        // This is a paged GET of activity entries for one taste item.
        OkGo.get("https://api.example//api/taste/tasteMoredynamics")
                .tag(object)
                .params("tasteId",tasteId)
                .params("page",page)
                .execute(callback);
    }

    public static void tasteWantSupport(Object object, String token, int tasteId, StringCallback callback) {
        // This posts the token and tasteId to the taste wantSupport endpoint.
        OkGo.post("https://api.example//api/taste/wantSupport")
                .tag(object)
                .params("token",token)
                .params("tasteId",tasteId)
                .execute(callback);
    }

    public static void dreamWantSupport(Object object, String token, int dreamId, StringCallback callback) {
        // This posts the token and dreamId to the dream wantSupport endpoint.
        OkGo.post("https://api.example//api/dream/wantSupport")
                .tag(object)
                .params("token",token)
                .params("dreamId",dreamId)
                .execute(callback);
    }

    public static void dreamSupportConfirm(Object object, String token, int repayId, String message, StringCallback callback) {
        // This posts to the dream wantSupportTwo endpoint with the chosen repayId and a free-text
        // message.
        OkGo.post("https://api.example//api/dream/wantSupportTwo")
                .tag(object)
                .params("token",token)
                .params("repayId",repayId)
                .params("message",message)
                .execute(callback);
    }

    public static void tasteSupportConfirm(Object object, String token, int repayId, String message, StringCallback callback) {
        // This is the taste counterpart of dreamSupportConfirm, with the same three form fields.
        OkGo.post("https://api.example//api/taste/wantSupportTwo")
                .tag(object)
                .params("token",token)
                .params("repayId",repayId)
                .params("message",message)
                .execute(callback);
    }

    public static void dreaMoredynamics(Object object, int dreamId, int page, StringCallback callback) {
        // This is a paged GET of activity entries for one dream.
        OkGo.get("https://api.example//api/dream/dreaMoredynamics")
                .tag(object)
                .params("dreamId",dreamId)
                .params("page",page)
                .execute(callback);
    }
}
