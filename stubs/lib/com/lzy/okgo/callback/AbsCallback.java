// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. Base of the request callbacks;
// every method runs on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** 在子线程中把网络响应转换为结果 */
    public abstract T convertResponse(Response response) throws Exception;

    /** 缓存模式 FIRST_CACHE_THEN_REQUEST 下，有缓存时先回调 */
    public void onCacheSuccess(T t, Call call) {
    }

    public abstract void onSuccess(T t, Call call, Response response);

    /** 网络错误时 response 为 null；服务器返回非 2xx 时 e 为 OkGoException */
    public void onError(Call call, Response response, Exception e) {
    }

    /** 上传进度：已上传字节，总字节，比例（0..1），速度（字节/秒） */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
