/*
 * Collects feedback text and a phone number, then posts both with the cached user token to the
 * feedback endpoint. onCreate binds the views, styles the status bar and sets up the toolbar,
 * whose back icon closes the screen. The post button handler first checks that the text is not
 * empty and then sends the request. A parsed response with code 200 closes the screen and shows
 * the server's message. Any other code shows the message and leaves the screen open so the user
 * can edit and resend.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FeedBackBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 意见反馈
 */

public class FeedBackActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;


    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.edt_feedback_phone)
    EditText edtFeedbackPhone;
    @BindView(R.id.btn_post)
    Button btnPost;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //适配miui
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
    }


    private void initTB() {
        myTb.setTitle("");
        // The toolbar becomes the action bar before its navigation icon and listener are set. The
        // explicit listener closes the screen directly, without going through menu handling.
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.btn_post)
    public void onViewClicked() {
        final String content = feedbackContent.getText().toString();
        // Empty text shows a prompt instead of sending a request. Whitespace-only text such as " "
        // passes this check and is sent.
        if (content != null && !content.equals("") && !content.equals(null)) {
            PostRequest post = OkGo.post("https://api.example//api/opinionFeedback/feedback")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("content", content)
                    .params("phone", edtFeedbackPhone.getText().toString());
            // Only onSuccess is overridden, so a failed request produces no message on this
            // screen.
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Gson gson = new Gson();
                    FeedBackBean feedBackBean = gson.fromJson(s, FeedBackBean.class);
                    // Both branches show the server's message. Only code 200 also closes the
                    // screen.
                    if (feedBackBean.getCode() == 200) {
                        FeedBackActivity.this.finish();
                        ToastUtils.showMessage(FeedBackActivity.this, feedBackBean.getMessage());
                    } else {
                        ToastUtils.showMessage(FeedBackActivity.this, feedBackBean.getMessage());
                    }
                }
            });
        } else {
            ToastUtils.showMessage(this, "请您填下反馈内容，再来提交哟！");
        }

    }
}
