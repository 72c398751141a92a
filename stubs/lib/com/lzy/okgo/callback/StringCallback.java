// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. Hands the response body on as text.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
