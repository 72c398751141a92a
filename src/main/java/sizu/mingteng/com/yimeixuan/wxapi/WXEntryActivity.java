/*
 * Receives WeChat SDK callbacks for a sign-in request. On success it sends the returned
 * authorization code, together with the user's token, to the server to bind the WeChat account.
 * onCreate and onNewIntent both hand the intent to IWXAPI, which calls onResp. onResp skips codes
 * that were already submitted, using a static map guarded by a static lock, then starts the
 * request in BoundWx and finishes the activity. The server's message, or a fixed error text, is
 * shown as a toast.
 */
package sizu.mingteng.com.yimeixuan.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class WXEntryActivity extends WXCallbackActivity {
    private IWXAPI api;
    private final String APP_ID = "";

    /**
     * Holds each code already submitted in this process. It is static, so a new activity instance
     * handling the same callback still sees it. It is never cleared.
     */
    private static Map<String,String> map = new HashMap<>();

    /**
     * Static lock, so the containsKey check and the put on map act as one step across instances.
     */
    private static Object lock = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                // An ERR_OK response is cast to SendAuth.Resp, so this activity handles only
                // sign-in results.
                String code = ((SendAuth.Resp) resp).code;
                if (!TextUtils.isEmpty(code)) {
                    synchronized (lock){
                        //去重 获取微信的code 作为唯一标识存入map，相同的code则不提交
                        if(!map.containsKey(code)){
                            BoundWx(code);
                            // The code is recorded inside the lock right after the request starts.
                            // A second delivery of the same code finds it and sends nothing. The
                            // code stays recorded even if the request later fails.
                            map.put(code,code);
                        }
                    }
                }
                // finish runs as soon as the request is started. The request callbacks still use
                // this activity as the toast context.
                finish();
                break;
            }
            // Auth denied has no body and falls through to the cancel case, so both of them just
            // close the activity.
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                finish();
                break;
            }
        }
    }

    private void BoundWx(String code) {
        OkGo.post("https://api.example//api/draw/boundWxAccount")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // The response is parsed into BoundWxBean, and only its message is shown,
                        // whatever the binding outcome.
                        BoundWxBean boundWxBean = gson.fromJson(s, BoundWxBean.class);
                        Toast.makeText(WXEntryActivity.this, boundWxBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(WXEntryActivity.this, "服务器数据异常！", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
