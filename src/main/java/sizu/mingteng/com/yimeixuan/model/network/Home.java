/*
 * Static OkGo wrappers for the home and nearby screens, with no shared state between calls.
 * Banner, home and listing reads use FIRST_CACHE_THEN_REQUEST under fixed cache keys, so a
 * callback can receive a cached body before the fresh network one. The topic list skips the cache,
 * and the like and upload calls leave the library default in place.
 */
package sizu.mingteng.com.yimeixuan.model.network;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;

/**
 * 主页信息请求数据
 */

@SuppressWarnings("unchecked")
public class Home {

    /**
     * 请求首页的banner图数据
     */
    public static void requestHomeBannerData(Object tag, StringCallback callback) {
        // The nearby banner hits the same URL with menuId 3. A separate cache key stops the two
        // banner sets from overwriting each other's cached copy.
        String url = "https://www.shop.example/api/banner/list";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey("HOME_BANNER_DATA_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("menuId", 0)
                .execute(callback);

    }

    /**
     * 请求附近的banner图数据
     */
    public static void requestNearbyBannerData(Object tag, StringCallback callback) {
        String url = "https://www.shop.example/api/banner/list";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey("NEARBY_BANNER_DATA_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("menuId", 3)
                .execute(callback);
    }

    /**
     * 请求首页数据
     */
    public static void requestHomeData(Object tag, String token, StringCallback callback) {
        // The token is sent as a parameter, but the cache key is the fixed HOME_DATA_CACHE.
        String url = "https://www.shop.example/api/index/v2";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey("HOME_DATA_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 点赞，传动态的Id
     */
    public static void praise(Object tag, StringCallback callback, String token, int tid) {
        // The post id is sent under the name tId. No cache mode is set, so the library default
        // applies.
        String url = "https://www.shop.example/api/statistics/like";
        OkGo.<String>get(url)
                .tag(tag)
                .params("token", token)
                .params("tId", tid)
                .execute(callback);
    }

    /**
     * 请求 热门话题 更多数据
     */
    public static void requestMoreHotTopicsData(Object tag, StringCallback callback, int p) {
        String url = "https://www.shop.example/api/index/topic/list";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheMode(CacheMode.NO_CACHE)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 按条件获取所有卖美数据
     */
    public static void getMaiBySort(Object tag, StringCallback callback, int sort, int p) {
        // The key includes both sort and page so each combination caches separately. For example,
        // sort 1 and page 2 give MAI_BY_SORT_DATA_CACHE_1_2.
        String url = "https://www.shop.example//api/mai/getMaiBySort";
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey("MAI_BY_SORT_DATA_CACHE_" + sort + "_" + p)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("sort", sort)
                .params("page", p)
                .execute(callback);
    }

    /**
     * 上传首页卖美文件
     */
    public static void setIndexMai(Object tag, StringCallback callback, String token, File files) {
        // The single File goes out as the multipart part "indexMai" together with the token.
        String url = "https://www.shop.example//api/mai/setIndexMai";
        OkGo.<String>post(url)
                .tag(tag)
                .params("token", token)
                .params("indexMai", files)
                .execute(callback);
    }

}
