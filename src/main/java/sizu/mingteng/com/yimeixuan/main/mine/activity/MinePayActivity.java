/*
 * Lets the user top up a coin balance. On each start it fetches the preset top-up amounts and the
 * current balance, shows the amounts in a three-column grid, and stores a tapped amount in money.
 * The payment rows set paymentMethod (1 Alipay, 2 WeChat). The pay button takes the amount from
 * the text field or the grid, requests a signed order from the server and hands it to AliPay.
 * Every request is tagged with the activity so that onDestroy can cancel them.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayMoneyAdpater;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.PayMoneyInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class MinePayActivity extends AppCompatActivity {


    @BindView(R.id.mine_pay_rv)
    RecyclerView minePayRv;
    @BindView(R.id.pay_balance)
    TextView payBalance;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.mine_pay_tb)
    Toolbar minePayTb;
    /**
     * adpater wraps list itself, so changes to list show up after notifyDataSetChanged.
     */
    private MinePayMoneyAdpater adpater;
    private List<PayMoneyInfo.DataBean.ArrayCurrencyBean> list = new ArrayList<>();
    /**
     * 1 means Alipay and 2 means WeChat; it is set to 1 in onCreate and changed only by the two
     * payment rows.
     */
    private int paymentMethod;
    /**
     * Amount picked from the grid, in whole units; it stays 0 until a grid item is tapped, and a
     * typed amount overwrites it when paying.
     */
    private int money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pay);
        ButterKnife.bind(this);
        initToolbar();
        initRV();
        // Alipay is the default choice, and the radio button and paymentMethod are set together so
        // they agree.
        payRbZhifubao.setChecked(true);
        paymentMethod = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so coming back from the payment flow or the
        // record screen reloads the balance and amounts.
        request();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the requests tagged with this activity stops their callbacks from reaching
        // its views after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //请求金币列表
    private void request() {
        // Clearing first keeps repeated onStart calls from appending the same amounts twice; the
        // grid stays empty until the response arrives.
        list.clear();
        adpater.notifyDataSetChanged();
        OkGo.get("https://www.server.example//api/goldRechargeRecords/list")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PayMoneyInfo info = new Gson().fromJson(s, PayMoneyInfo.class);
                        // Only code 200 fills the grid and the balance; other codes leave the grid
                        // empty.
                        if (info.getCode() == 200) {
                            list.addAll(info.getData().getArrayCurrency());
                            adpater.notifyDataSetChanged();
                            // The balance number is shown with a unit character appended.
                            payBalance.setText(info.getData().getMyCurrency() + "枚");
                        }
                    }
                });
    }

    private void initRV() {
        minePayRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adpater = new MinePayMoneyAdpater(list);
        minePayRv.setAdapter(adpater);
        minePayRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's money string becomes the pending amount, e.g. an item whose
                // money is "50" sets money to 50.
                money = Integer.parseInt(list.get(position).getMoney());
                // Selection state lives in the adapter's static jinbi list: every flag is cleared
                // and then only the tapped position is set, so just one item is selected.
                for (int i = 0; i < MinePayMoneyAdpater.jinbi.size(); i++) {
                    MinePayMoneyAdpater.jinbi.get(i).setSelected(false);
                }
                MinePayMoneyAdpater.jinbi.get(position).setSelected(true);
            }
        });
    }

    private void initToolbar() {
        minePayTb.setTitle("");
        setSupportActionBar(minePayTb);
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen; the event is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.mine_pay_record, R.id.pay_earnest_zhifubao, R.id.pay_earnest_weixin, R.id.pay_earnest_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_pay_record:
                startActivity(new Intent(this, MinePayRecordActivity.class));
                break;
            case R.id.pay_earnest_zhifubao:
                paymentMethod = 1;
                payRbWeixin.setChecked(false);
                payRbZhifubao.setChecked(true);
                break;
            case R.id.pay_earnest_weixin:
                paymentMethod = 2;
                payRbWeixin.setChecked(true);
                payRbZhifubao.setChecked(false);
                break;
            case R.id.pay_earnest_button:
                String moneystr = edtMoney.getText().toString();
                // Payment is blocked only when nothing was picked from the grid and the field is
                // empty.
                if (money == 0 && (moneystr == null || moneystr.equals(""))) {
                    FengSweetDialog.showError(this, "请输入充值金额");
                    return;
                }
                // A typed amount overrides the amount picked from the grid
                if (moneystr != null && !moneystr.equals("")) {
                    // For example, picking 50 from the grid and typing 100 sends 100; leaving the
                    // field empty sends 50.
                    money = (Integer.parseInt(moneystr));
                }
                if (paymentMethod == 1) {
                    // The server receives the amount and the user's token and answers with an
                    // order string for Alipay.
                    OkGo.post("https://www.server.example//api/goldRechargeRecords/aliSign")
                            .tag(this)

                            .params("money", money)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("MinePayActivity", "onSuccess(): " + s);
                                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    if (info.getCode() == 200) {
                                        // On code 200 the data is turned into a string and handed
                                        // to AliPay.aliPay together with this activity; any other
                                        // code shows the server's message instead.
                                        AliPay.aliPay(MinePayActivity.this, info.getData() + "");
                                    } else {
                                        FengSweetDialog.showError(MinePayActivity.this, "" + info.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // A transport failure shows a generic server-error dialog
                                    // rather than a server message.
                                    FengSweetDialog.showError(MinePayActivity.this, "服务器异常");
                                }
                            });
                } else {
                    // paymentMethod 2 only shows an error, and no request is sent.
                    FengSweetDialog.showError(this, "微信支付暂时不可用");
                }
                break;
        }
    }

    private void showLoginDialog(String Msg) {
        // Builds a success-style dialog titled with the given text that cannot be cancelled.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(Msg);
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
