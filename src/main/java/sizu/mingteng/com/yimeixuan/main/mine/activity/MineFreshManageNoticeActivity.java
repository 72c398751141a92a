/*
 * Lets the user type a notice and publish it through MineNetWork.requestTasteAddNotice, together
 * with the current user's token and an id taken from the launching Intent. onCreate binds the
 * views, styles the status bar, stores that id and sets up the toolbar. The click handler rejects
 * empty text, shows a progress dialog and sends the request. Its callback parses the reply into
 * RegisterCodeInfo, shows the server message and closes the screen when the code is 200.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
 * 发布公告
 */
public class MineFreshManageNoticeActivity extends AppCompatActivity {

    /**
     * Read from the "nId" Intent extra and defaults to 0 when the extra is absent; it is sent as
     * the last argument of the notice request.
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
        // Binding must follow setContentView so my_tb and notice_et can be found; initTB depends
        // on myTb already being assigned.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        nId = getIntent().getIntExtra("nId", 0);
        initTB();
    }

    private void initTB() {
        myTb.setTitle("");
        // The title is cleared before the toolbar becomes the action bar, so no text shows; a tap
        // on the navigation icon then arrives as android.R.id.home.
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back icon closes the screen; any other id falls through to the
                // superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.notice_btn)
    public void onClick() {
        final String content = noticeEt.getText().toString();
        // Only the exact empty string is rejected, so text made only of spaces is still sent.
        if (!content.equals("")) {
            // The dialog is local and final so both callbacks can dismiss it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("正在发布···");
            dialog.show();
            MineNetWork.requestTasteAddNotice(this, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("发布公告", "onSuccess(): " + s);
                    // The reply body becomes a RegisterCodeInfo; its message is shown for every
                    // code, but only code 200 closes the screen.
                    RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                    Toast.makeText(MineFreshManageNoticeActivity.this, registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    if (registerCodeInfo.getCode() == 200) {
                        finish();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On a network failure the dialog is dismissed and a fixed failure toast
                    // replaces the server message.
                    super.onError(call, response, e);
                    dialog.dismiss();
                    Toast.makeText(MineFreshManageNoticeActivity.this, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }, CachePreferences.getUserInfo().getToken(), content, nId);
        } else {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
