/*
 * Static helpers that send seller-related HTTP requests through OkGo: search, seller detail,
 * follow, and paged evaluations. Each call tags its request with the caller's object so the caller
 * can cancel it later by that tag. The raw response string goes straight to the caller's
 * StringCallback, and no parsing happens here.
 */
package sizu.mingteng.com.yimeixuan.others.seller;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class Seller {

    /**
     * Only SEARCH_NAME is tested below; SEARCH_REGION and any other value take the region branch.
     */
    public static final int SEARCH_REGION = 1;
    public static final int SEARCH_NAME = 2;

    /**
     * 卖家搜索
     */
    public static void maiSearch(Object tag,int type, String search, int page, StringCallback stringCallback){
        // Logs the search type and term at error level on every call.
        Log.e( "maiSearch: ", type+"  "+search );
        // Both branches post to the same endpoint with the same page. They differ only in whether
        // the term is sent as "name" or "region".
        if (type == SEARCH_NAME){
            OkGo.<String>post("https://www.shop.example//api/mai/search")
                    .tag(tag)
                    .params("page", page)
                    .params("name",search)
                    .execute(stringCallback);
        }else {
            OkGo.<String>post("https://www.shop.example//api/mai/search")
                    .tag(tag)
                    .params("page", page)
                    .params("region",search)
                    .execute(stringCallback);
        }
    }

    /**
     * 卖手详情（个人信息、话题、评价）
     */
    public static void maiDetail(Object tag, int mId, String token, StringCallback stringCallback) {
        // The detail request is a GET, so the seller id and the token travel as query parameters.
        OkGo.<String>get("https://www.shop.example//api/mai/get")
                .tag(tag)
                .params("mId", mId)
                .params("token", token)
                .execute(stringCallback);
    }

    /**
     * 关注卖手
     */
    public static void maiFollow(Object tag, int mId, String token, StringCallback stringCallback) {
        OkGo.<String>get("https://www.shop.example//api/mai/follow")
                .tag(tag)
                .params("mId", mId)
                .params("token", token)
                .execute(stringCallback);
    }

    /**
     * 卖手的全部评价（分页）
     */
    public static void maiEvaluateList(Object tag, int mId, int page, StringCallback stringCallback) {
        // Unlike detail and follow, the evaluation list sends no token, only the seller id and the
        // page number.
        OkGo.<String>get("https://www.shop.example//api/evaluate/list")
                .tag(tag)
                .params("mId", mId)
                .params("page", page)
                .execute(stringCallback);
    }

}
