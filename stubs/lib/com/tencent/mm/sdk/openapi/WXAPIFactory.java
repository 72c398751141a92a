// WeChat SDK (old package), plain stand-in of the WeChat app's pay and sign-in services (not rebuilt; the
// served opensdk lives in another package). WeChat is installed, and supports the app's calls, when the device
// has its package (com.tencent.mm). A request is answered the way WeChat
// answers: the app's <package>.wxapi.WXPayEntryActivity (payment) or .wxapi.WXEntryActivity (sign-in) is
// started and its handleIntent gets the answer. That answer is a user cancel (ERR_USER_CANCEL): unpaid, not
// signed in. Only a test's own call to setNextResp sets another answer, for the next request alone.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.Map;

public class WXAPIFactory {

    private static final String EXTRA_ANSWER = "_wxapi_answer_id";
    private static final Map<Integer, BaseResp> ANSWERS = new HashMap<>();
    private static int sLastId;
    private static BaseResp sNextResp;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context);
    }

    /** For tests: the answer to the next request (e.g. a PayResp with errCode ERR_OK for a paid order). */
    public static synchronized void setNextResp(BaseResp resp) {
        sNextResp = resp;
    }

    private static class Api implements IWXAPI {
        private final Context mContext;

        Api(Context context) {
            mContext = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return isWXAppInstalled();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String screen;
            BaseResp cancel;
            if (req instanceof PayReq) {
                screen = ".wxapi.WXPayEntryActivity";
                cancel = new PayResp();
            } else if (req instanceof SendAuth.Req) {
                screen = ".wxapi.WXEntryActivity";
                cancel = new SendAuth.Resp();
            } else {
                return false;
            }
            cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            int id;
            synchronized (WXAPIFactory.class) {
                id = ++sLastId;
                ANSWERS.put(id, sNextResp != null ? sNextResp : cancel);
                sNextResp = null;
            }
            Intent intent = new Intent().setClassName(mContext, mContext.getPackageName() + screen)
                    .putExtra(EXTRA_ANSWER, id);
            if (!(mContext instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp;
            synchronized (WXAPIFactory.class) {
                resp = ANSWERS.remove(intent.getIntExtra(EXTRA_ANSWER, 0));
            }
            if (resp == null) return false;
            handler.onResp(resp);
            return true;
        }
    }
}
