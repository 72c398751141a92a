/*
 * Shows the result of a WeChat Pay request and, after a successful payment for a dream, opens that
 * dream's detail page. Before paying, the caller sets the static payType and dreamId. The SDK then
 * calls onResp through handleIntent. onResp writes a status text, calls intentPage on success and
 * finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.L;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.SupportTasteActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private final String APP_ID = "";


    private TextView tv_wxpay;
    /**
     * Set by the code that starts a payment. The value "dream" makes a successful payment open
     * DreamDetailActivity. It is reset to null once it has been used for navigation.
     */
    public static String payType = null;
    /**
     * Dream to open after payment; 0 means none. In that case intentPage does nothing and payType
     * keeps its value. This class never resets dreamId.
     */
    public static int dreamId = 0;

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        tv_wxpay = (TextView) findViewById(R.id.tv_wxpay);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Resetting the intent lets a reused activity handle the newest payment callback.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs through the L helper under TAG.
        L.e(TAG, "========onPayFinish, errCode = " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                tv_wxpay.setText("微信支付成功！");
                intentPage();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                tv_wxpay.setText("微信支付失败！");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                tv_wxpay.setText("您已取消支付！");
                finish();
                break;
        }
    }

    public void intentPage() {
        if (payType != null) {
            // Example: payType "dream" and dreamId 12 open DreamDetailActivity with the extra
            // dreamId=12 and clear payType, so a later payment made without setting payType again
            // opens nothing.
            if (payType.equals("dream")) {
                if (dreamId != 0) {
                    payType = null;
                    Intent intent;
                    // When DreamDetailActivity.instance is non-null, SupportTasteActivity.instance
                    // is the context for the Intent; otherwise this activity is.
                    if (DreamDetailActivity.instance != null) {
                        intent = new Intent(SupportTasteActivity.instance, DreamDetailActivity.class);
                    } else {
                        intent = new Intent(this, DreamDetailActivity.class);
                    }
                    intent.putExtra("dreamId", dreamId);
                    startActivity(intent);
                }
            }
        }
    }
}
