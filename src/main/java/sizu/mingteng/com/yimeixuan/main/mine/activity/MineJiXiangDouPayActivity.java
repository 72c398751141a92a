/*
 * Lets the user buy peas, either by picking a preset package from a three-column grid or by typing
 * an amount that the server converts to a pea count. Payment then goes through the AliPay helper.
 * onCreate binds the views, defaults to payMethod 2 and loads the package list once, while onStart
 * reloads the balance every time the screen becomes visible. The fields money and peas are shared:
 * grid taps and the amount dialog both overwrite them, and the pay button reads them, so the most
 * recent choice is what gets sent. payMethod 1 only shows an error dialog, and only payMethod 2
 * requests a sign from the server.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineJiXiangDouPayAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.JiXiangDouPayInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.PayCallBackEvent;

public class MineJiXiangDouPayActivity extends AppCompatActivity {

    @BindView(R.id.buy_coupon_toolbar)
    Toolbar buyCouponToolbar;
    @BindView(R.id.coupon_balance)
    TextView couponBalance;
    @BindView(R.id.buy_coupon_rv)
    RecyclerView buyCouponRv;
    @BindView(R.id.pay_rb_weixin)
    RadioButton payRbWeixin;
    @BindView(R.id.pay_rb_zhifubao)
    RadioButton payRbZhifubao;
    private MineJiXiangDouPayAdapter adapter;
    @BindView(R.id.shu_money)
    TextView shuMoney;
    @BindView(R.id.suan_money)
    TextView suanMoney;
    @BindView(R.id.suan_money1)
    TextView suanMoney1;
    /**
     * Amount sent with the sign request. It stays 0 until a grid tap or the dialog sets it, and
     * the pay button refuses to continue while it is 0.
     */
    private int money;
    /**
     * Either 1 or 2. Only the two pay rows change it after onCreate.
     */
    private int payMethod;
    private int peas;
    /**
     * Raw pea count returned by getPeasByMoney, kept as a double before it is truncated into peas.
     */
    private double number;

    /**
     * The same list object is handed to the adapter, so the rows the adapter shows and the
     * positions used in the item click always index this list.
     */
    private List<JiXiangDouPayInfo.DataBean.CouponListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ji_xiang_dou_pay);
        ButterKnife.bind(this);
        // 修改状态栏字体颜色
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        // 修改状态栏字体颜色，仅仅支持小米
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Set before any click can happen, so a user who never taps a pay row still pays with
        // method 2; the checked radio button matches this value.
        payMethod = 2;
        payRbZhifubao.setChecked(true);
        initTB();
        initRV();
        requestData();
    }

    private void initRV() {
        buyCouponRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MineJiXiangDouPayAdapter(list);
        buyCouponRv.setAdapter(adapter);
        buyCouponRv.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Both values come from the package's strings parsed as ints, and they replace
                // whatever amount the dialog set earlier.
                money = Integer.parseInt(list.get(position).getMoney());
                peas = Integer.parseInt(list.get(position).getPeas());
                // The selection flag lives on the adapter's static jixiangdou list, not on list.
                // Clearing every entry first leaves exactly one package flagged.
                for (int i = 0 ; i < MineJiXiangDouPayAdapter.jixiangdou.size() ; i++){
                    MineJiXiangDouPayAdapter.jixiangdou.get(i).setSelected(false);
                }
                MineJiXiangDouPayAdapter.jixiangdou.get(position).setSelected(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the balance is fetched again after the user
        // comes back from the record screen or from paying. The reply's data is shown with a unit
        // suffix appended.
        OkGo.get("https://www.peasapp.example//api/peas/balance")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        couponBalance.setText(info.getData() + "颗");
                    }
                });
    }

    /**
     * Called only from onCreate. On code 200 it appends the packages to list instead of replacing
     * them, and other codes change nothing. A transport failure shows a toast instead.
     */
    private void requestData() {
        MineNetWork.requestPeasIndex(MineJiXiangDouPayActivity.this, CachePreferences.getUserInfo().getToken(),
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("吉祥豆充值列表", "onSuccess(): " + s);
                        JiXiangDouPayInfo info = new Gson().fromJson(s, JiXiangDouPayInfo.class);
                        if (info.getCode() == 200) {
                            list.addAll(info.getData().getCouponList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(MineJiXiangDouPayActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void initTB() {
        buyCouponToolbar.setTitle("");
        setSupportActionBar(buyCouponToolbar);
        buyCouponToolbar.setNavigationIcon(R.mipmap.black_back);
        buyCouponToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Single handler for the five clickable views wired by the binding class, dispatched on view
     * id.
     */
    @OnClick({R.id.buy_coupon_record, R.id.pay_earnest_weixin, R.id.pay_earnest_zhifubao, R.id.pay_earnest_button,
            R.id.shu_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_coupon_record:
                startActivity(new Intent(this, MineJiXiangDouPayRecordActivity.class));
                break;
            case R.id.pay_earnest_weixin:
                payMethod = 1;
                payRbWeixin.setChecked(true);
                payRbZhifubao.setChecked(false);
                break;
            case R.id.pay_earnest_zhifubao:
                payMethod = 2;
                payRbWeixin.setChecked(false);
                payRbZhifubao.setChecked(true);
                break;
            case R.id.pay_earnest_button:
                // 0 means neither a package nor a typed amount has been chosen yet.
                if (money == 0) {
                    FengSweetDialog.showError(this, "请选择充值金额");
                } else {
                    if (payMethod == 1) {
                        Log.e("微信", "onClick(): "+money+","+peas);
                        FengSweetDialog.showError(this, "微信支付暂时不可用");

                    } else {
                        Log.e("支付宝", "onClick(): "+money+","+peas);
                        // Sends the token, money and peas. On code 200 the returned data, as a
                        // string, goes to AliPay.aliPay first; the activity then finishes, and
                        // only after that is PayCallBackEvent(0) posted on the default EventBus.
                        // Other codes and errors only log.
                        MineNetWork.requestPeasAliSign(MineJiXiangDouPayActivity.this, CachePreferences.getUserInfo().getToken(), money, peas,
                                new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("支付宝", "onSuccess(): "+s);
                                        RegisterCodeInfo info = new Gson().fromJson(s ,RegisterCodeInfo.class);
                                        if (info.getCode() == 200){
                                            AliPay.aliPay(MineJiXiangDouPayActivity.this,""+info.getData());
                                            finish();
                                            EventBus.getDefault().post(new PayCallBackEvent(0));
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        Log.e("支付宝", "onError(): "+response);
                                    }
                                });
                    }
                }
                break;

            case R.id.shu_money:
                // The dialog's EditText accepts digits only, so signs and decimal points cannot be
                // typed.
                final EditText moneyInput = new EditText(this);
                moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("输入金额").setIcon(android.R.drawable.ic_dialog_info).setView(moneyInput).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 空输入或超出范围的金额不处理
                        try {
                            // If parseInt throws, the assignment never happens and money keeps its
                            // previous value. On success, money changes at once, while peas
                            // changes only when the conversion reply below succeeds with code 200.
                            money = Integer.parseInt(moneyInput.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Inside this listener, this is the dialog click listener rather than the
                        // activity, so the request is tagged with that object.
                        OkGo.get("https://www.peasapp.example//api/peas/getPeasByMoney")
                                .tag(this)
                                .params("money",money)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        RegisterCodeInfo info = new Gson().fromJson(s,RegisterCodeInfo.class);
                                        if (info.getCode()==200) {
                                            number =(double) info.getData();
                                            // The cast truncates toward zero. A reply of 12.7
                                            // gives peas = 12, while suanMoney still shows the
                                            // untruncated data from info.getData().
                                            peas = (int)number;
                                            suanMoney.setText(info.getData()+"豆");
                                            suanMoney1.setText(money+"元");
                                        }
                                    }
                                });
                    }
                });
                // Shows the dialog without waiting for it; all of the work happens later in the
                // positive button callback.
                builder.show();

                break;
            default:
                break;
        }
    }
}
