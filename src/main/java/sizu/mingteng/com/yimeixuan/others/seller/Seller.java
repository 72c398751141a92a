package sizu.mingteng.com.yimeixuan.others.seller;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class Seller {

    public static final int SEARCH_REGION = 1;
    public static final int SEARCH_NAME = 2;

    /**
     * 卖家搜索
     */
    public static void maiSearch(Object tag,int type, String search, int page, StringCallback stringCallback){
        Log.e( "maiSearch: ", type+"  "+search );
        if (type == SEARCH_NAME){
            OkGo.<String>post("http://www.shop.example//api/mai/search")
                    .tag(tag)
                    .params("page", page)
                    .params("name",search)
                    .execute(stringCallback);
        }else {
            OkGo.<String>post("http://www.shop.example//api/mai/search")
                    .tag(tag)
                    .params("page", page)
                    .params("region",search)
                    .execute(stringCallback);
        }
    }

}
