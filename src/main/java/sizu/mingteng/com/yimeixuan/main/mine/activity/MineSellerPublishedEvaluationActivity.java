/*
 * Shows a seller's details handed over in the starting Intent's extras and lets the user send a
 * star rating and a text evaluation for one order. onCreate copies the extras into fields, fills
 * the views with them and installs a rating listener that keeps serviceLevel up to date. onClick
 * posts the content, serviceLevel, the cached user token and orderId with OkGo, tagged with this
 * activity. A reply whose code is 200 posts a SellerEvent on EventBus and closes the screen.
 * onDestroy cancels any request still running under that tag.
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
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.SellerEvent;

public class MineSellerPublishedEvaluationActivity extends AppCompatActivity {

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
    @BindView(R.id.deal_evaluate_ratingbar)
    RatingBar dealEvaluateRatingbar;
    @BindView(R.id.deal_evaluate_content)
    EditText dealEvaluateContent;
    /**
     * These fields hold the extras read in onCreate; after onCreate only orderId is read again,
     * when the evaluation is sent.
     */
    private String img;
    private String name;
    private String phone;
    private String QQ;
    private String time;
    private String email;
    private String address;
    private String endtime;
    /**
     * Stays 0 until the rating bar reports a change, so submitting without touching the stars
     * sends a level of 0.
     */
    private int serviceLevel;
    private int orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_seller_published_evaluation);
        // Binding has to come before initTB and the setText calls below, because they all use the
        // bound view fields.
        ButterKnife.bind(this);
        initTB();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The keys must match the ones the starting activity put into the extras; a missing String
        // key yields null here.
        img = bundle.getString("sellerimg");
        name = bundle.getString("sellername");
        phone = bundle.getString("sellerphone");
        QQ = bundle.getString("sellerQQ");
        email= bundle.getString("selleremail");
        address = bundle.getString("selleraddress");
        time = bundle.getString("sellertime");
        endtime = bundle.getString("sellerendtime");
        // getInt returns 0 when the key is absent, and that 0 would then be sent as the orderId.
        orderId = bundle.getInt("orderId");
        Log.e("传过来的orderId",""+orderId);

        // The image address is the base from HttpUrl.getImag_Url(), a "/" and the stored path, so
        // a path "a.jpg" on base "B" becomes "B/a.jpg".
        dealEvaluateImg.setImageURI(Uri.parse(HttpUrl.getImag_Url() + "/" + img));
        dealEvaluateName.setText(name);
        dealEvaluatePhone.setText(phone);
        dealEvaluateQQ.setText(QQ);
        dealEvaluateEmail.setText(email);
        dealEvaluateAddress.setText(address);
        dealEvaluateTime.setText(time);
        dealEvaluateOktime.setText(endtime);
        dealEvaluateRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch (ratingBar.getId()) {
                    case R.id.deal_evaluate_ratingbar:
                        dealEvaluateRatingbar.setRating(rating);
                        // The cast truncates toward zero, so a rating of 3.5 is sent as 3.
                        serviceLevel = (int) rating;
                        Log.e("MineSell", "onRatingChanged(): " + serviceLevel);
                        break;
                }
            }
        });

    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // Turns on the toolbar's up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);


    }

    @OnClick(R.id.deal_evaluate_btn)
    public void onClick() {

        // tag(this) files the request under this activity, which is what lets cancelTag in
        // onDestroy stop it.
        OkGo.post("https://www.shop-server.example//api/evaluate/publishm").tag(this)
                .params("content", dealEvaluateContent.getText().toString())
                .params("serviceLevel", serviceLevel)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("卖手立即评价", s);
                        // Only the answer's code 200 counts as success.
                        if (new Gson().fromJson(s, RegisterCodeInfo.class).getCode() == 200) {
                            Toast.makeText(MineSellerPublishedEvaluationActivity.this, "评论成功！", Toast.LENGTH_SHORT).show();
                            // Tells EventBus subscribers about the new evaluation before the
                            // screen closes.
                            EventBus.getDefault().post(new SellerEvent(2));
                            finish();
                        } else {
                            Toast.makeText(MineSellerPublishedEvaluationActivity.this, "评价失败！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A request cancelled by onDestroy lands here; returning early keeps a
                        // failure toast from showing for a screen that is already gone.
                        if (call != null && call.isCanceled()) {
                            return;
                        }
                        Toast.makeText(MineSellerPublishedEvaluationActivity.this, "评价失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests for this tag before the activity is torn down, so their
        // callbacks do not run against it.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

}
