/*
 * Shows the details of one deal, taken from the launching Intent, and lets the user enter an
 * amount, choose a payment way and submit it to complete the order. onCreate fills the text views
 * from the extras, checks the weixin button and sets type to 1. The radio clicks in onClick change
 * type and show the rlYfdj code row only for type 0. Submitting parses the amount and posts it
 * with orderId and the cached user token. Type 0 also sends the code requested through
 * onViewClicked, type 2 fetches a string that it passes to AliPay, and type 1 only shows a toast;
 * every request is tagged with the activity so onDestroy can cancel the ones still pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.StorerEvent;

public class MineSellerFinishDeal extends AppCompatActivity {

    @BindView(R.id.pay_earnest_toolbar)
    Toolbar payEarnestToolbar;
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
    @BindView(R.id.pay_earnest_money)
    EditText payEarnestMoney;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_rb_jinbi)
    RadioButton payRbJinbi;
    @BindView(R.id.pay_earnest_weixin)
    LinearLayout payEarnestWeixin;
    @BindView(R.id.pay_earnest_zhifubao)
    LinearLayout payEarnestZhifubao;
    @BindView(R.id.edt_yfdj_yanzhengma)
    EditText edtYfdjYanzhengma;
    @BindView(R.id.yfdj_countdown)
    CountdownButton yfdjCountdown;
    @BindView(R.id.rl_yfdj)
    RelativeLayout rlYfdj;
    private String img;
    private String name;
    private String phone;
    private String qq;
    private String email;
    private String address;
    private String time;
    /**
     * Set to 1 in onCreate and changed only by the three radio clicks; the submit branch of
     * onClick switches on it to choose the request.
     */
    private int type;//0 美蕉币   1 微信   2支付宝
    /**
     * Filled in onCreate with the weixin, zhifubao and jinbi buttons; selectedBox walks this list
     * so that only the clicked button stays checked.
     */
    private List<RadioButton> radioList=new ArrayList<>();
    /**
     * Read with Bundle.getInt, so it is 0 when the caller put no "orderId" extra; it is sent as-is
     * with both completion requests.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_seller_finish_deal);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        initTB();
        dealEvaluateOktime.setVisibility(View.GONE);
        Intent intent=getIntent();
        // The caller must supply these extras under exactly these keys; note that the QQ value is
        // read with the upper-case key "QQ".
        Bundle bundle=intent.getExtras();
        img=bundle.getString("img");
        name=bundle.getString("name");
        phone=bundle.getString("phone");
        qq=bundle.getString("QQ");
        email=bundle.getString("email");
        address=bundle.getString("address");
        time=bundle.getString("time");
        orderId=bundle.getInt("orderId");
        // The image address is the base image URL, a slash and the img name; for img "a.jpg" the
        // result is the base followed by "/a.jpg".
        dealEvaluateImg.setImageURI(Uri.parse(HttpUrl.getImag_Url()+"/"+img));
        dealEvaluateAddress.setText(address);
        dealEvaluateEmail.setText(email);
        dealEvaluateName.setText(name);
        dealEvaluatePhone.setText(phone);
        dealEvaluateQQ.setText(qq);
        dealEvaluateTime.setText(time);
        // Filled after ButterKnife.bind so the list holds the bound buttons rather than nulls.
        radioList.add(payRbWeixin);
        radioList.add(payRbZhifubao);
        radioList.add(payRbJinbi);
        // The checked button and type are set together so that the selection shown on screen
        // matches the branch a submit will take.
        payRbWeixin.setChecked(true);
        type=1;
    }
    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no success callback runs a toast or
        // dialog against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
    // 初始化标题栏
    private void initTB() {
        payEarnestToolbar.setTitle("");
        setSupportActionBar(payEarnestToolbar);
        payEarnestToolbar.setNavigationIcon(R.mipmap.black_back);
    }
    // 标题栏点击
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id comes from the navigation icon set in initTB, so tapping that icon
            // closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick({R.id.pay_rb_zhifubao, R.id.pay_rb_weixin, R.id.pay_earnest_button, R.id.pay_rb_jinbi})
    public void onClick(View view) {
        // Every radio click calls selectedBox to set the checked state of all three buttons, then
        // updates the code row and type.
        switch (view.getId()) {
            case R.id.pay_rb_zhifubao:
                selectedBox(payRbZhifubao);
                rlYfdj.setVisibility(View.GONE);
                type = 2;
                break;
            case R.id.pay_rb_weixin:
                selectedBox(payRbWeixin);
                rlYfdj.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.pay_earnest_button:
                //获取输入的金额
                if(payEarnestMoney.getText().toString().equals("")) {
                    Toast.makeText(this, "金额输入错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Declared final so that the type 0 success callback can include the amount in its
                // dialog text.
                final int money2;
                try {
                    money2=Integer.parseInt(payEarnestMoney.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "金额输入错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only 0, 1 and 2 have branches, so any other type value sends nothing.
                switch (type) {
                    case 0: //0 美蕉币支付
                        // Read at submit time and sent as typed; it is empty if the user typed no
                        // code.
                        String code=edtYfdjYanzhengma.getText().toString();
                        OkGo.<String>post("https://www.mall.example//api/order/complete")
                            .tag(this)
                            .params("money2",money2)
                            .params("orderId",orderId)
                            .params("code",code)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, okhttp3.Response response) {
                                    Log.e("卖手完成交易","onSuccess(): "+s);
                                    // A code of 200 counts as success, and the amount is appended
                                    // to the message, e.g. money2 50 gives the message followed by
                                    // "您本次支付美蕉币50个". Both outcomes open showInfoDialog, whose
                                    // button closes the screen.
                                    RegisterCodeInfo registInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    if(registInfo.getCode()==200){
                                        showInfoDialog(registInfo.getMessage()+"您本次支付美蕉币"+money2+"个");
                                    }else {
                                        showInfoDialog(registInfo.getMessage());
                                    }
                                }
                            });
                        break;
                    case 1:
                        Toast.makeText(this, "微信支付暂时未开放", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                        OkGo.<String>post("https://www.mall.example//api/order/completeAliSign")
                                .tag(this)
                                .params("money2",money2)
                                .params("orderId",orderId)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                                        Log.e("支付宝预付定金",s);
                                        RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                        if (registerCodeInfo.getCode() == 200) {
                                            // The returned data is passed to AliPay as a string,
                                            // and StorerEvent(1) is posted right after without
                                            // waiting for the payment result.
                                            AliPay.aliPay(MineSellerFinishDeal.this, ""+registerCodeInfo.getData());
                                            EventBus.getDefault().post(new StorerEvent(1));
                                        }
                                        // Shown for every response code, so a failure message from
                                        // the server also reaches the user here.
                                        Toast.makeText(MineSellerFinishDeal.this, ""+registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                }
                break;
            case R.id.pay_rb_jinbi:
                selectedBox(payRbJinbi);
                // Only the jinbi choice shows the code row, since only type 0 sends a code with
                // the request.
                rlYfdj.setVisibility(View.VISIBLE);
                type = 0;
                break;
        }
    }

    /**
     * Msg becomes the dialog title. The confirm button dismisses the dialog, posts StorerEvent(1)
     * on the default EventBus and then finishes the activity, so this is the screen's exit after a
     * type 0 submit.
     */
    private void showInfoDialog(String Msg) {
       new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        EventBus.getDefault().post(new StorerEvent(1));
                        finish();
                    }
                })
                .create()
                .show();
    }


    /**
     * Compares by reference, so it checks target and unchecks the other two. A button not in
     * radioList would leave all three unchecked.
     */
    private void selectedBox(RadioButton target) {//改变radio的状态
        for (RadioButton radioButton : radioList) {
            if (radioButton == target) {
                radioButton.setChecked(true);
            } else
                radioButton.setChecked(false);
        }
    }

    @OnClick(R.id.yfdj_countdown)
    public void onViewClicked() {
                // The countdown starts before the request is sent, so it runs even if the request
                // then fails. The phone number comes from the cached user info, not from any field
                // on this screen.
                yfdjCountdown.startDown();
                OkGo.<String>post("https://www.mall.example//api/smstoken")
                        .tag(this)
                        .params("phone", CachePreferences.getUserInfo().getPhone())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                // The server message is shown whatever the response code is, so a
                                // refusal is reported the same way as a success.
                                RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                Toast.makeText(MineSellerFinishDeal.this, "" + codeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, okhttp3.Response response, Exception e) {
                                // The parent error handling runs first, then the user sees a fixed
                                // failure toast.
                                super.onError(call, response, e);
                                ToastUtils.showMessage(MineSellerFinishDeal.this, "获取验证码失败");
                            }
                        });

    }
}
