/*
 * Changes the signed-in user's password. onCreate binds the views, calls both status-bar helpers
 * and sets up the toolbar. The button posts the new password, the old password and the token
 * cached at login. The reply is parsed as RegisterCodeInfo and its message is shown in a dialog
 * whose confirm button closes the screen only when the code is 200. onDestroy cancels requests
 * tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineModifyPasswordActivity extends AppCompatActivity {

    @BindView(R.id.modify_toolbar)
    Toolbar modifyToolbar;
    @BindView(R.id.modify_old)
    EditText modifyOld;
    @BindView(R.id.modify_new)
    EditText modifyNew;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_modify_password);
        ButterKnife.bind(this);

        // The inner helper call's return value becomes the second argument of the outer call, so
        // the inner call must run first.
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initToolbar();
    }

    /**
     * toolbar
     */
    private void initToolbar() {
        modifyToolbar.setTitle("");
        setSupportActionBar(modifyToolbar);
        // Only the icon is set here; taps on it are handled by the home case in
        // onOptionsItemSelected.
        modifyToolbar.setNavigationIcon(R.mipmap.black_back);
    }

    //菜单点击事件监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.modify_btn)
    public void onClick() {
        //接口
        OkGo.post("https://www.shop-api.example//api/setNewPwd")
                .tag(this)
                .params("newPwd", modifyNew.getText().toString())
                .params("pwd", modifyOld.getText().toString())
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any successful reply ends in the dialog, whether the server accepted the
                        // change or not; only the code decides what the confirm button does.
                        Log.e("修改密码", "onSuccess(): " + s);
                        RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                        showInfoDialog(codeInfo.getMessage(), codeInfo.getCode());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pending tagged requests are cancelled before super.onDestroy, while the activity is
        // still alive.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * code is final so the button listener can read it. For example, 200 closes the screen after
     * confirmation, while any other code only closes the dialog so the user can try again.
     */
    private void showInfoDialog(String Msg, final int code) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MineModifyPasswordActivity.this);
        alertDialog.setTitle(Msg);
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (code == 200) {
                    finish();
                }
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

}
