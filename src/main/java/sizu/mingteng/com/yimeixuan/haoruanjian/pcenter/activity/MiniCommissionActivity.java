/*
 * Shows the user's commission balance with two tabbed lists below it, and opens a withdrawal
 * screen when Alipay details are on file. onCreate binds the views, shows the amount passed in the
 * launching intent, builds the tabs, then asks the server for the balance. A code-200 reply
 * replaces the amount and fills zfbName, zfbNum and CommissionBalance. The click handler reads
 * those three fields, so until that reply arrives a click only shows the prompt toast.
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
import android.widget.Toast;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.MiniCommissionRecordFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.MiniWithdrawFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.NalanceInfo;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MiniWithdrawals;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 佣金
 */

public class MiniCommissionActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    /**
     * Fragments are added in the same order as mTitles, so index 0 of each list forms the first
     * tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "佣金流水","提现记录"
    };
    @BindView(R.id.elect_vp)
    ViewPager electVp;
    /**
     * Stays 0.0 until a code-200 reply. The withdraw guard keeps this value from being sent,
     * because both account strings are still empty until then.
     */
    private double CommissionBalance;
@BindView(R.id.txt_money)
TextView txtMoney;
/**
 * Empty means no account is known; the click handler treats empty and null alike.
 */
private String zfbName="";
private String zfbNum="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(
                this,StatusBarUtil.StatusBarLightMode(this)
        );
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);
// Interim text from the "money" extra. If that extra is missing, getStringExtra returns null and
// the label reads "null"; GetInfo overwrites it on success.
txtMoney.setText("账户佣金："+getIntent().getStringExtra("money")+"元");
        initTB();
initview();
// Runs last so that txtMoney is already bound before the reply can write to it.
GetInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are tagged with this activity, so cancelling here stops the balance callback
        // from touching views after destroy.
        OkGo.getInstance().cancelTag(this);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiniCommissionActivity.this.finish();
            }
        });
    }
    private void initview() {
        MiniCommissionRecordFragment Fragment1 = new MiniCommissionRecordFragment();
        MiniWithdrawFragment Fragment2 = new MiniWithdrawFragment();
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        // Pairs each title with the fragment at the same position, so both lists must stay the
        // same length.
        tl2.setViewPager(electVp, mTitles, this, mFragments);

    }
    private void  GetInfo(){
        OkGo.post("https://www.shop-api.example//api/user/getBalance")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NalanceInfo nalanceInfo=new Gson().fromJson(s,NalanceInfo.class);
                        // Any other code leaves the fields as they were, so the withdraw click
                        // keeps showing the prompt.
                        if (nalanceInfo.getCode()==200){
                            zfbName=nalanceInfo.getData().getAlipayName();
                            zfbNum=nalanceInfo.getData().getAlipayCode();
                            CommissionBalance=nalanceInfo.getData().getMiniCommission();
                            txtMoney.setText("账户佣金："+CommissionBalance+"元");
                        }
                    }
                });
    }
    @OnClick(R.id.txt_tixian)
    public void onViewClicked() {
        // The null checks matter because the parsed reply may carry null for either account field.
        // Both fields must be non-empty to proceed; for example, a set name with an empty code
        // still gives the toast.
        if (zfbName!=null&&zfbNum!=null&&!zfbName.equals("")&&!zfbNum.equals("")){
            Intent intent=new Intent(MiniCommissionActivity.this,MiniWithdrawals.class);
            // Stored as a double extra under this key, so the receiving screen must read it as a
            // double.
            intent.putExtra("CommissionBalance",CommissionBalance);
            intent.putExtra("zfbName",zfbName);
            intent.putExtra("zfbNum",zfbNum);

            startActivity(intent);
        }else{
            Toast toast = Toast.makeText(this, "请先设置提现支付宝账号", Toast.LENGTH_SHORT);
            toast.setDuration(2);
            toast.show();
        }
    }
}
