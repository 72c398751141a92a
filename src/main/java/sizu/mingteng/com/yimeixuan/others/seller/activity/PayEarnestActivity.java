/*
 * Screen where the user pays a deposit to a seller identified by maiId. It shows the seller's
 * name, experience and skill from the launch extras. The user picks one of three payment rows,
 * which updates the radio buttons and the type field. The pay button checks the amount and
 * branches on type. The coin branch posts an order with an SMS code fetched through the countdown
 * button. The Alipay branch fetches signed order data and hands it to AliPay. Every request is
 * tagged with the activity and cancelled in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class PayEarnestActivity extends AppCompatActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.pay_earnest_toolbar)
    Toolbar payEarnestToolbar;
    @BindView(R.id.pay_earnest_money)
    EditText payEarnestMoney;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_rb_jinbi)
    RadioButton payRbJinbi;
    @BindView(R.id.pay_earnest_name)
    TextView payEarnestName;
    @BindView(R.id.pay_earnest_experience)
    TextView payEarnestExperience;
    @BindView(R.id.pay_earnest_skill)
    TextView payEarnestSkill;
    @BindView(R.id.edt_yfdj_yanzhengma)
    EditText edtYfdjYanzhengma;
    @BindView(R.id.yfdj_countdown)
    CountdownButton yfdjCountdown;
    @BindView(R.id.rl_yfdj)
    RelativeLayout rlYfdj;

    /**
     * Selected payment method, read by the pay button: 0 pays in coins with an SMS code, 1 only
     * shows a WeChat-unavailable dialog, 2 starts Alipay.
     */
    private int type;
    /**
     * Seller id taken from the launch extras and sent with both order requests.
     */
    private int maiId;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_pay_earnest );
        // Binding must come before any use of the annotated view fields, including in initToolbar
        // below.
        ButterKnife.bind( this );

        StatusBarUtil.StatusBarLightMode( this,StatusBarUtil.StatusBarLightMode( this ) );
        StatusBarUtil.MIUISetStatusBarLightMode( getWindow(), true );
        initToolbar();

        Intent intent = getIntent();
        // The activity must be started with extras; with none, getExtras returns null and the
        // getString calls below throw.
        Bundle bundle = intent.getExtras();

        String name = bundle.getString( "depositname" );
        String experience = bundle.getString( "depositexperience" );
        String skill = bundle.getString( "depositskill" );

        // Bundle.getInt returns 0 when "maiId" is absent, so a launch without it sends seller id
        // 0.
        maiId = bundle.getInt( "maiId" );

        payEarnestName.setText( name );
        payEarnestExperience.setText( experience );
        payEarnestSkill.setText( skill );

        // The starting state must match the Alipay case in onClick: its radio button checked, the
        // code row hidden, and type set to 2.
        payRbZhifubao.setChecked( true );
        rlYfdj.setVisibility( View.GONE );
        type = 2;
    }

    private void initToolbar(){
        payEarnestToolbar.setTitle( "" );
        setSupportActionBar( payEarnestToolbar );
        payEarnestToolbar.setNavigationIcon( R.mipmap.black_back );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected( item );
    }

    @OnClick({R.id.pay_earnest_weixin, R.id.pay_earnest_zhifubao, R.id.pay_earnest_button,R.id.pay_earnest_jinbi})
    public void onClick(View view) {
        // Each payment row checks its own radio button and clears the other two by hand, so one
        // stays checked. Only the coin row reveals the SMS code row.
        switch (view.getId()) {
            case R.id.pay_earnest_weixin:
                payRbWeixin.setChecked( true );
                payRbZhifubao.setChecked( false );
                payRbJinbi.setChecked( false );
                rlYfdj.setVisibility( View.GONE );
                type = 1;
                break;
            case R.id.pay_earnest_zhifubao:
                payRbZhifubao.setChecked( true );
                payRbWeixin.setChecked( false );
                payRbJinbi.setChecked( false );
                rlYfdj.setVisibility( View.GONE );
                type = 2;
                break;
            case R.id.pay_earnest_jinbi:
                payRbJinbi.setChecked( true );
                payRbWeixin.setChecked( false );
                payRbZhifubao.setChecked( false );
                rlYfdj.setVisibility( View.VISIBLE );
                type = 0;
                break;
            case R.id.pay_earnest_button:
                // An empty field is rejected here. Text that Integer.parseInt cannot read, such as
                // "12.5" or a number beyond int range, is rejected by the catch below with the
                // same toast.
                if (payEarnestMoney.getText().toString().equals( "" )){
                    Toast.makeText( PayEarnestActivity.this, "请输入正确金额", Toast.LENGTH_SHORT ).show();
                }else {
                    // Declared final so the anonymous success callback can report the amount paid.
                    final int money;
                    try {
                        money = Integer.parseInt( payEarnestMoney.getText().toString() );
                    } catch (NumberFormatException e) {
                        Toast.makeText( PayEarnestActivity.this, "请输入正确金额", Toast.LENGTH_SHORT ).show();
                        return;
                    }
                    switch (type) {
                        case 0:
                            // The code is read once at click time; if none was entered, an empty
                            // string is sent.
                            final String code = edtYfdjYanzhengma.getText().toString();
                            //预付定金
                            OkGo.<String>post("https://www.shop.example//api/order/create")		// 请求方式和请求url
                                    .tag(this)						// 请求的 tag, 主要用于取消对应的请求
                                    .params("money",money)             //金额
                                    .params("maiId",maiId)
                                    .params("token", CachePreferences.getUserInfo().getToken())
                                    .params("code",code)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, okhttp3.Response response) {
                                            Log.e("预付定金",s);
                                            RegisterCodeInfo info = new Gson().fromJson(s,RegisterCodeInfo.class);
                                            // A server code of 200 clears both inputs and shows a
                                            // success dialog with the server message and the
                                            // amount. Any other code shows the server message in
                                            // an error dialog.
                                            if (info.getCode() == 200){
                                                edtYfdjYanzhengma.setText("");
                                                payEarnestMoney.setText("");
                                                FengSweetDialog.showSuccess( PayEarnestActivity.this,info.getMessage()+"，您成功支付美蕉币"+money+"个！" );
                                            } else {
                                                FengSweetDialog.showError( PayEarnestActivity.this,""+info.getMessage() );
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, okhttp3.Response response, Exception e) {
                                            super.onError( call, response, e );
                                            // Network or HTTP failures get a short failure toast
                                            // after the base handler runs.
                                            ToastUtils.showMessage( PayEarnestActivity.this, "支付失败" );
                                        }
                                    });
                            break;

                        case 1:
                            // The WeChat option sends no request and only shows an error dialog.
                            FengSweetDialog.showError( PayEarnestActivity.this,"很抱歉，暂时未接通微信支付！" ) ;
                            break;

                        case 2:
                            //预付定金
                            OkGo.<String>post("https://www.shop.example//api/order/aliSign")		// 请求方式和请求url
                                    .tag(this)						// 请求的 tag, 主要用于取消对应的请求
                                    .params("money",money)             //金额
                                    .params("maiId",maiId)
                                    .params("token", CachePreferences.getUserInfo().getToken())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, okhttp3.Response response) {
                                            Log.e("支付宝预付定金",s);
                                            RegisterCodeInfo info = new Gson().fromJson(s,RegisterCodeInfo.class);
                                            if (info.getCode() == 200){
                                                // The data object is turned into a string and passed
                                                // to AliPay.aliPay, which drives the actual Alipay
                                                // payment.
                                                AliPay.aliPay( PayEarnestActivity.this,info.getData()+"" );
                                            }
                                            // The server message is shown as a toast whatever the
                                            // code. With no onError override here, a failed
                                            // request shows nothing beyond the base callback's
                                            // handling.
                                            Toast.makeText( PayEarnestActivity.this, ""+info.getMessage(), Toast.LENGTH_SHORT ).show();
                                        }
                                    });
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by the activity tag stops pending callbacks from touching this activity's
        // views after it is destroyed.
        OkGo.getInstance().cancelTag( this );
        super.onDestroy();
    }

    @OnClick(R.id.yfdj_countdown)
    public void onViewClicked() {
        // The countdown starts before the SMS request is sent, so it runs even when the request
        // later fails.
        yfdjCountdown.startDown();
        OkGo.<String>post("https://www.shop.example//api/smstoken")
                .tag(this)
                .params("phone",CachePreferences.getUserInfo().getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is parsed with the same RegisterCodeInfo type as the order
                        // calls, and only its message is shown.
                        RegisterCodeInfo codeInfo = new Gson().fromJson(s,RegisterCodeInfo.class);
                        Toast.makeText( PayEarnestActivity.this, ""+codeInfo.getMessage(), Toast.LENGTH_SHORT ).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError( call, response, e );
                        ToastUtils.showMessage( PayEarnestActivity.this, "获取验证码失败" );
                    }
                });
    }
}
