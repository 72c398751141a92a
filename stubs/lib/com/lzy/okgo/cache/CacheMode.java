// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. How a request uses the cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 只请求网络，不读也不写缓存 */
    NO_CACHE,
    /** 先回调缓存（onCacheSuccess），再请求网络（onSuccess），网络成功后更新缓存 */
    FIRST_CACHE_THEN_REQUEST
}
