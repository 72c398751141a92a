/*
 * Shows the user's commission balance above three tabbed fragment pages and opens the withdrawal
 * screen. onCreate first fills the balance label from the "money" intent extra, sets up the
 * toolbar and pager, then posts the user's token to the balance endpoint. A reply with code 200
 * overwrites the label and stores the Alipay name, account and balance in fields. The withdraw tap
 * forwards those three fields, so tapping before the reply arrives sends 0.0 and two empty
 * strings. Requests are tagged with the activity so onDestroy can cancel them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.DianzijuanCzjlFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.DouCzjlFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.TixianFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.NalanceInfo;
import sizu.mingteng.com.yimeixuan.main.mine.activity.Withdrawals;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class CommissionActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.elect_vp)
    ViewPager electVp;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    /**
     * Filled once by initview. Its order must match mTitles index for index, because the tab
     * layout pairs title i with fragment i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"礼包佣金", "电子券佣金", "收支记录"};

    /**
     * Holds 0.0 until a balance reply with code 200 arrives. A failed or non-200 reply leaves it,
     * zfbName and zfbNum at their defaults.
     */
    private double CommissionBalance;
    private String zfbName = "";
    private String zfbNum = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // getStringExtra returns null when the extra is absent. String concatenation then prints
        // the word null until the balance request overwrites the label.
        txtMoney.setText("账户佣金：" + getIntent().getStringExtra("money") + "元");
        initTB();
        initview();
        // Runs after the views are bound, because its callback writes to txtMoney.
        GetInfo();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initview() {
        DouCzjlFragment Fragment1 = new DouCzjlFragment();
        DianzijuanCzjlFragment Fragment2 = new DianzijuanCzjlFragment();
        TixianFragment Fragment3 = new TixianFragment();

        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        mFragments.add(Fragment3);

        tl2.setViewPager(electVp, mTitles, this, mFragments);
    }

    private void GetInfo() {
        OkGo.<String>post("https://www.shop.example//api/user/getBalance")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The reply is parsed straight into NalanceInfo, and only its code field
                        // decides whether the data part is read.
                        NalanceInfo info = new Gson().fromJson(s, NalanceInfo.class);
                        if (info.getCode() == 200) {
                            zfbName = info.getData().getAlipayName();
                            zfbNum = info.getData().getAlipayCode();
                            CommissionBalance = info.getData().getCouponBalance();
                            // The label now shows the double as Java formats it, so 12.5 prints as
                            // "12.5" and 12 as "12.0". This replaces the text built from the
                            // intent extra.
                            txtMoney.setText("账户佣金：" + CommissionBalance + "元");
                        }
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // Cancels a still-pending balance request tagged with this activity, so its callback
        // cannot touch the destroyed views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick(R.id.txt_tixian)
    public void onViewClicked() {
        Intent intent = new Intent(this, Withdrawals.class);
        // The balance goes as a double extra and the two Alipay values as strings, under the keys
        // CommissionBalance, zfbName and zfbNum.
        intent.putExtra("CommissionBalance", CommissionBalance);
        intent.putExtra("zfbName", zfbName);
        intent.putExtra("zfbNum", zfbNum);
        startActivity(intent);
    }
}
