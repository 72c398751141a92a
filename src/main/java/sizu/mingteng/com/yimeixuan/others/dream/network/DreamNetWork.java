/*
 * Static helpers that each send one asynchronous OkGo HTTP request to a fixed endpoint, tag it
 * with the caller's object, add the given values as request parameters and pass the raw string
 * response to the supplied StringCallback. Dream and taste methods come in mirrored pairs that
 * differ only in path and, in some pairs, in the name of the id parameter. POST calls carry a
 * token plus comment text or report data, while GET calls page through lists by an id and a page
 * number. No state is kept, so the calls may be made in any order, and the tag lets OkGo cancel a
 * group of requests together.
 */
package sizu.mingteng.com.yimeixuan.others.dream.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.List;

public class DreamNetWork {
    /////跟用户相关评论功能
    public static void DreamSupcomments(Object tag, int sId, String token, String content, StringCallback listener) {
        // Posts a comment for the item sId; token and content go as form fields, and success or
        // failure arrives through listener.
        OkGo.<String>post("https://www.api-server.example//api/dream/supcomments")
                .tag(tag).params("sId", sId)
                .params("token", token)
                .params("content", content)
                .execute(listener);
    }


    /**
     * Same request as DreamSupcomments, sent to the taste path and keyed by tsId instead of sId.
     */
    public static void TasteSupcomments(Object tag, int tsId, String token, String content, StringCallback listener) {
        OkGo.<String>post("https://www.api-server.example//api/taste/supcomments")
                .tag(tag).params("tsId", tsId)
                .params("token", token)
                .params("content", content)
                .execute(listener);
    }


    /**
     * Fetches one page of these comments for sId; page is passed on as given, so the server
     * decides where numbering starts.
     */
    public static void DreamSupPage(Object tag, int sId, int page, StringCallback listener) {
        OkGo.<String>get("https://www.api-server.example//api/dream/supPage")
                .tag(tag)
                .params("sId", sId)
                .params("page", page)
                .execute(listener);
    }


    public static void TasteSupPage(Object tag, int tsId, int page, StringCallback listener) {
        OkGo.<String>get("https://www.api-server.example//api/taste/supPage")
                .tag(tag)
                .params("tsId", tsId)
                .params("page", page)
                .execute(listener);
    }

    /////跟项目评论相关的功能
    public static void DreamComments(Object tag, int fId, String token, String content, StringCallback listener) {
        // Posts a project comment; the project is sent as fId here, while the matching paging call
        // sends it as funId.
        OkGo.<String>post("https://www.api-server.example//api/dream/comments")
                .tag(tag)
                .params("fId", fId)
                .params("token", token)
                .params("content", content)
                .execute(listener);

    }


    /**
     * Loads one further page of project comments for funId.
     */
    public static void DreamMorereview(Object tag, int funId, int page, StringCallback listener) {
        OkGo.<String>get("https://www.api-server.example//api/dream/morereview")
                .tag(tag)
                .params("funId", funId)
                .params("page", page)
                .execute(listener);
    }


    public static void TasteComments(Object tag, int fId, String token, String content, StringCallback listener) {
        OkGo.<String>post("https://www.api-server.example//api/taste/comments")
                .tag(tag)
                .params("fId", fId)
                .params("token", token)
                .params("content", content)
                .execute(listener);
    }


    public static void TasteTasteMorereview(Object tag, int funId, int page, StringCallback listener) {
        OkGo.<String>get("https://www.api-server.example//api/taste/tasteMorereview")
                .tag(tag)
                .params("funId", funId)
                .params("page", page)
                .execute(listener);
    }

///跟举报相关的请求方式
    public static void DreamReport(Object tag, String token, int id, String name, String idNumber, String reason, List<File> files, StringCallback listener) {
        // Sends a report with text fields plus every file in files, each added under the one field
        // name file.
        OkGo.<String>post("https://www.api-server.example//api/dream/report")
                .tag(tag)
                .params("token", token)
                .params("id", id)
                .params("name", name)
                .params("idNmber", idNumber)
                .params("reason", reason)
                .addFileParams("file", files)
                .execute(listener);
    }


    public static void TasteReport(Object tag, String token, int id, String name, String idNumber, String reason, List<File> files, StringCallback listener) {
        OkGo.<String>post("https://www.api-server.example//api/taste/report")
                .tag(tag)
                .params("token", token)
                .params("id", id)
                .params("name", name)
                .params("idNmber", idNumber)
                .params("reason", reason)
                .addFileParams("file", files)
                .execute(listener);
    }
    //<====请求持续支持列表的功能


    public static void requestDreamGetSustain(Object tag, int fundId, int page, StringCallback listener) {
        // Requests one page of the support list for fundId.
        OkGo.<String>get("https://www.api-server.example//api/dream/getSustain")
                .tag(tag)
                .params("fundId", fundId)
                .params("page", page)
                .execute(listener);
    }


    public static void requestTasteGetSustain(Object tag, int fundId, int page, StringCallback listener) {
        OkGo.<String>get("https://www.api-server.example//api/taste/getSustain")
                .tag(tag)
                .params("fundId", fundId)
                .params("page", page)
                .execute(listener);
    }


}
