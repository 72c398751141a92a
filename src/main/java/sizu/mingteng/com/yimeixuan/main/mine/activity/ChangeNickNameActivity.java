/*
 * Lets the user edit a nickname and posts it with the cached user token to the server's
 * setNickname endpoint. onCreate binds the views, styles the status bar and runs initView, which
 * wires the toolbar back button and builds the progress dialog that changeNickName shows while the
 * request runs. A response with code 200 stores the new name in CachePreferences under "userName",
 * returns it to the caller with result code 1002 and a "nickname" extra, and closes the screen.
 * Any other code shows the server message in an error dialog, and a network error shows a toast.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar mToolbar;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Created once in initView and shown by changeNickName. The error callback and the success
     * path dismiss it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        //适配miui
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        initView();
    }

    private void initView() {
        mToolbarTitle.setText("昵称设置");
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

         mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);    //设置点击屏幕不让退出
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在修改，请稍等...");
    }

    @OnClick(R.id.tv_save)
    public void onClick() {
        final String nickname = mEditName.getText().toString();
        // An empty field sends nothing and shows no message. Whitespace-only text is not equal to
        // "", so a value such as "  " is still sent.
        if (!"".equals(nickname)){
            changeNickName(CachePreferences.getUserInfo().getToken(),nickname);
        }
    }

    /**
     * 修改昵称
     */
    private void changeNickName(String token, final String nickname) {
        // The dialog is shown before posting. The request is tagged with this activity so OkGo can
        // cancel it by tag.
        mProgressDialog.show();
        OkGo.post("https://api.example//api/user/setNickname")
                .tag(this)
                .params("token",token)
                .params("nickname",nickname)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SimpleResultBean simpleResultBean = new Gson().fromJson(s, SimpleResultBean.class);
                        mProgressDialog.dismiss();
                        // Only code 200 counts as success. The cached name is written only in this
                        // branch, so it never changes when the server rejects the new name.
                        if (simpleResultBean.getCode() == 200){
                            CachePreferences.setData("userName",nickname);
                            Intent intent = new Intent();
                            intent.putExtra("nickname",nickname);
                            // The caller receives result code 1002 and finds the new name in the
                            // "nickname" extra.
                            setResult(1002,intent);
                            finish();
                        } else {
                            FengSweetDialog.showError(ChangeNickNameActivity.this,simpleResultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP failures end here. The dialog closes and a toast
                        // appears, while the screen stays open so the user can tap save again.
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        Toast.makeText(ChangeNickNameActivity.this,"设置失败！",Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
