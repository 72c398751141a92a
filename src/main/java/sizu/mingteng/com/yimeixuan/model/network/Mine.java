/*
 * Builds and fires asynchronous OkGo HTTP requests for a signed-in user's own records. Each static
 * method fills in one fixed endpoint and hands the raw response text to the caller's
 * StringCallback. No state is kept between calls, and every method sends a token. The tag lets the
 * caller cancel its pending requests as a group through OkGo. Reads go out as GET with query
 * parameters, while the upload and claim calls use POST form bodies.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

public class Mine {

    /**
     * 一元购 :  我的夺宝记录
     */
    public static void requestTreasureData(Object tag, StringCallback callback, int page, String token) {
        // page and token go in the query string of the GET. The server alone decides the page size
        // and whether the first page is 0 or 1.
        String url = "https://www.shop-backend.example//api/indiana/myindiana";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 一元购 :  晒单列表
     */
    public static void requestSnatchRecordShowData(Object tag, StringCallback callback, int page, String token) {
        String url = "https://www.shop-backend.example//api/sunorder/myorder";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 一元购 :  中奖列表
     */
    public static void requestSnatchRecordWinData(Object tag, StringCallback callback, int page, String token) {
        String url = "https://www.shop-backend.example//api/indiana/mywinning";
        OkGo.get(url)
                .tag(tag)
                .params("page", page)
                .params("token", token)
                .execute(callback);
    }
    /**
     * 一元购 :  上传图片和评论
     */
    public static void requestSnatchRecordWinUpImgData(Object tag, StringCallback callback, List<File> file,String context,int indianaId,String token) {
        String url = "https://www.shop-backend.example//api/sunorder/release";
        // Because addFileParams is present, OkGo sends this POST as multipart form data. Each File
        // in the list goes under the same "file" field next to the text fields, and an empty list
        // adds no file parts.
        OkGo.post(url)
                .tag(tag)
                .params("context",context)
                .params("indianaId",indianaId)
                .params("token",token)
                .addFileParams("file", file)
                .execute(callback);
    }
    /**
     * 一元购 :  领取奖品
     */
    public static void requestSnatchReocrdWinGetData(Object tag, StringCallback callback,
                                                     String name, String phone, int id,
                                                     String token,String address,String detailedAddress) {
        String url = "https://www.shop-backend.example//api/indiana/award";
        // Every argument, including both address strings, is sent as a form field exactly as
        // given. Nothing is validated here, so empty strings reach the server unchanged.
        OkGo.post(url)
                .tag(tag)
                .params("name", name)
                .params("phone", phone)
                .params("id", id)
                .params("token", token)
                .params("address", address)
                .params("detailedAddress", detailedAddress)
                .execute(callback);
    }

    /**
     * Only the token is sent, so the result depends solely on which user the token belongs to.
     */
    public static void getDefault(Object tag, StringCallback callback, String token) {
        String url = "https://www.shop-backend.example//api/address/getDefault";
        OkGo.get(url)
                .tag(tag)
                .params("token",token)
                .execute(callback);
    }
}
