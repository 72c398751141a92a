/*
 * Shows a storer's picture, contact details and order times, all taken from intent extras, and
 * lets the user rate service and skill and write a review. Pressing the button posts the text,
 * both ratings, the token and the order id. A reply with code 200 posts a StorerEvent with value 2
 * on the default EventBus and closes the page. The post is tagged with the activity and cancelled
 * in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.StorerEvent;

public class MineStorerPublishedEvaluationActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.deal_evaluate_img)
    SimpleDraweeView dealEvaluateImg;
    @BindView(R.id.deal_evaluate_name)
    TextView dealEvaluateName;
    @BindView(R.id.deal_evaluate_phone)
    TextView dealEvaluatePhone;
    @BindView(R.id.deal_evaluate_QQ)
    TextView dealEvaluateQQ;
    @BindView(R.id.deal_evaluate_Email)
    TextView dealEvaluateEmail;
    @BindView(R.id.deal_evaluate_Address)
    TextView dealEvaluateAddress;
    @BindView(R.id.deal_evaluate_time)
    TextView dealEvaluateTime;
    @BindView(R.id.deal_evaluate_oktime)
    TextView dealEvaluateOktime;
    @BindView(R.id.deal_evaluate_ratingbar1)
    RatingBar dealEvaluateRatingbar1;
    @BindView(R.id.deal_evaluate_ratingbar2)
    RatingBar dealEvaluateRatingbar2;
    @BindView(R.id.deal_evaluate_content)
    EditText dealEvaluateContent;

    private String img;
    private String phone;
    private String name;
    private String QQ;
    private String email;
    private String address;
    private String time;
    private String endtime;
    private int orderId;
    /**
     * Both ratings stay 0 unless the user moves the matching bar, and 0 is then sent.
     */
    private int serviceLevel;
    private int skillLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_storer_published_evaluation);
        ButterKnife.bind(this);
        initTB();
        Intent intent = getIntent();
        // The extras bundle must exist; missing string keys yield null text and a missing order id
        // yields 0.
        Bundle bundle = intent.getExtras();
        img = bundle.getString("storerimg");
        name = bundle.getString("storername");
        phone = bundle.getString("storerphone");
        QQ = bundle.getString("storerQQ");
        email = bundle.getString("storeremail");
        address = bundle.getString("storeraddress");
        time = bundle.getString("storertime");
        endtime = bundle.getString("storerendtime");
        orderId = bundle.getInt("storerorderId");
        Log.e("传过来的orderId", "" + orderId);


        // The image path is joined to the image base address with one slash, so a stored name like
        // a.jpg becomes base/a.jpg.
        dealEvaluateImg.setImageURI(Uri.parse(HttpUrl.getImag_Url() + "/" + img));
        dealEvaluateName.setText(name);
        dealEvaluatePhone.setText(phone);
        dealEvaluateQQ.setText(QQ);
        dealEvaluateEmail.setText(email);
        dealEvaluateAddress.setText(address);
        dealEvaluateTime.setText(time);
        dealEvaluateOktime.setText(endtime);

        //评论ratingBar
        dealEvaluateRatingbar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch (ratingBar.getId()) {
                    case R.id.deal_evaluate_ratingbar1:
                        dealEvaluateRatingbar1.setRating(rating);
                        // The cast drops the fraction, so a rating of 3.5 is sent as 3.
                        serviceLevel = (int) rating;
                        Log.e("卖手服务评价", "onRatingChanged(): " + serviceLevel);
                        break;
                }
            }
        });
        dealEvaluateRatingbar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch (ratingBar.getId()) {
                    case R.id.deal_evaluate_ratingbar2:
                        dealEvaluateRatingbar2.setRating(rating);
                        // Truncated the same way as the service rating, for example 4.5 becomes 4.
                        skillLevel = (int) rating;
                        Log.e("卖手技能评价", "onRatingChanged(): " + skillLevel);
                        break;
                }
            }
        });
    }

    /**
     * 立即评论
     */
    @OnClick(R.id.deal_evaluate_btn)
    public void onClick() {
        // Tagging with this activity lets onDestroy cancel the request if the page closes first.
        OkGo.post("https://www.shop.example//api/evaluate/publishd").tag(this)
                .params("content", dealEvaluateContent.getText().toString())
                .params("serviceLevel", serviceLevel)
                .params("skillLevel", skillLevel)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("店主立即评论", "onSuccess(): " + s);
                        // Only the answer's code 200 counts as success.
                        if (new Gson().fromJson(s, RegisterCodeInfo.class).getCode() == 200) {
                            Toast.makeText(MineStorerPublishedEvaluationActivity.this, "评论成功！", Toast.LENGTH_SHORT).show();
                            // Listeners subscribed on the default bus get this event before the
                            // page closes.
                            EventBus.getDefault().post(new StorerEvent(2));
                            finish();
                        } else {
                            Toast.makeText(MineStorerPublishedEvaluationActivity.this, "评价失败！", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with this page are cancelled so their callbacks do not reach a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // The arrow reports the home item, which onOptionsItemSelected handles by closing the
        // page.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示向左箭头
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
