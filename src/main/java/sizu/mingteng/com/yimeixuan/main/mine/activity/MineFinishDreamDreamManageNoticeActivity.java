/*
 * Lets the user post a notice for one dream. The dream id comes from the intent extra nId and the
 * text from an EditText, and both are sent with the user's token through
 * MineNetWork.requestDreamAddNotice. A progress dialog covers the request and is dismissed from
 * either callback. A server code of 200 closes the activity, and any other code leaves it open
 * with the server's message shown.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 梦想发布公告：intent 的 "nId" 是梦想的 id，和公告内容一起发出；成功后关闭。
 */
public class MineFinishDreamDreamManageNoticeActivity extends AppCompatActivity {

    /**
     * Set in onCreate. It stays 0 when the intent carries no nId extra.
     */
    private int nId;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.notice_et)
    EditText noticeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_manage_notice);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        nId = getIntent().getIntExtra("nId", 0);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.notice_btn)
    public void onClick() {
        String content = noticeEt.getText().toString();
        // Only an exactly empty string is refused, so text made of spaces alone is still sent.
        if (content.equals("")) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("正在发布···");
        dialog.show();
        // After the callback, the arguments are the token, the content and the dream id, in that
        // order.
        MineNetWork.requestDreamAddNotice(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                // The server's message is shown for every parsed reply, whether or not it is a
                // success.
                Toast.makeText(MineFinishDreamDreamManageNoticeActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                // Only code 200 finishes the activity. With any other code the typed text stays,
                // so the user can send again.
                if (info.getCode() == 200) {
                    finish();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dialog.dismiss();
            }
        }, CachePreferences.getUserInfo().getToken(), content, nId);
    }
}
