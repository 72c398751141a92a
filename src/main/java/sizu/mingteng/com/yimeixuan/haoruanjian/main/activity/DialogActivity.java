/*
 * Shows a one-button alert on creation telling the user the account was signed in on another
 * device. Only the button's handler does any work: it logs out of the IM SDK's auth service,
 * clears the cached user token and avatar, posts TwoMainEvent(true) on the default EventBus, then
 * closes this screen and opens LoginActivity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMainEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FengSweetDialog.showSuccess(this, "您的账号在其他设备登录！请注意账号安全！",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        NIMClient.getService(AuthService.class).logout();
                        // Both cached values are cleared before the event is posted and before the
                        // login screen starts.
                        CachePreferences.setData("userToken", null);
                        CachePreferences.setData("userImg", null);
                        EventBus.getDefault().post(new TwoMainEvent(true));
                        DialogActivity.this.finish();
                        startActivity(new Intent(DialogActivity.this, LoginActivity.class));
                    }
                });
    }
}
