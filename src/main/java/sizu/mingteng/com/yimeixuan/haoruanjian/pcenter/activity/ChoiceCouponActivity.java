/*
 * Lets the user pick coupons for an order and returns the choice to the caller. onCreate reads the
 * order total, loads the usable coupons from one of two endpoints depending on which extras
 * arrived, and shows them through ChoiceCouponAdapter. Selection changes come back over EventBus
 * as ChoiceEvent, which replaces the chosen ids and recomputes the discount shown in txtTotal. The
 * confirm button puts the ids and the discount into the result intent and closes the screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.adapter.ChoiceCouponAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChoiceConponListBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChoiceEvent;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 下单时选择优惠券。购物车结算传 chartId，立即购买传 commodityPriceId 和 count，两者都传 total；
 * 确定后以结果码 1000 返回选中的 choiceId 和优惠金额 couponMoney。
 */
public class ChoiceCouponActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.txt_total)
    TextView txtTotal;

    private ChoiceCouponAdapter adapter;
    private List<ChoiceConponListBean.DataBean> datalist = new ArrayList<>();
    private ArrayList<String> choiceId = new ArrayList<>();
    private double couponMoney;
    private double total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_coupon);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so ChoiceEvent posts reach onEvent only
        // while the screen is alive.
        EventBus.getDefault().register(this);
        total = getIntent().getDoubleExtra("total", 0);
        initTB();
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceCouponAdapter(datalist);
        rvCoupon.setAdapter(adapter);
        // Shows the starting state before any coupon is chosen; with total 100 the text reads
        // 已减0.0元  合计：￥100.0.
        showTotal();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

    private void initData() {
        Intent intent = getIntent();
        ArrayList<String> chartId = intent.getStringArrayListExtra("chartId");
        // A chartId list selects the cart flow and is sent as URL parameters. Without it, the
        // single-item endpoint gets commodityPriceId and count, each defaulting to 0 if missing.
        if (chartId != null) {
            OkGo.<String>get(HttpUrl.lijivoucherList_url)
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .addUrlParams("chartId", chartId)
                    .execute(callback);
        } else {
            OkGo.<String>get(HttpUrl.lijivoucherList2_url)
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("commodityPriceId", intent.getIntExtra("commodityPriceId", 0))
                    .params("count", intent.getIntExtra("count", 0))
                    .execute(callback);
        }
    }

    /**
     * An instance field, so it is already set when onCreate calls initData even though it is
     * declared further down.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            ChoiceConponListBean bean = new Gson().fromJson(s, ChoiceConponListBean.class);
            if (bean.getCode() == 200) {
                // Replaces the adapter's data with the server's list; a non-200 code leaves the
                // list as it was and only shows the message.
                adapter.setNewData(bean.getData());
            } else {
                ToastUtils.showMessage(ChoiceCouponActivity.this, bean.getMessage());
            }
        }
    };

    /**
     * 勾选或取消一张券时由 ChoiceCouponAdapter 发出，带着当前全部选中的券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoiceEvent event) {
        // Each event carries the full selection, so the id list and the money are rebuilt from
        // scratch instead of adjusted.
        choiceId = new ArrayList<>(event.getChoiceId());
        couponMoney = 0;
        for (String money : event.getChoiceMoney()) {
            // Amounts arrive as strings, and a non-numeric one makes parseDouble throw. For
            // amounts 5 and 10.5 the discount becomes 15.5.
            couponMoney += Double.parseDouble(money);
        }
        showTotal();
    }

    private void showTotal() {
        // Plain double concatenation: with total 100 and discount 15.5 this shows 已减15.5元
        // 合计：￥84.5.
        txtTotal.setText("已减" + couponMoney + "元  合计：￥" + (total - couponMoney));
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        Intent intent = new Intent();
        // If no ChoiceEvent ever arrived, the result holds an empty list and 0.0.
        intent.putStringArrayListExtra("choiceId", choiceId);
        intent.putExtra("couponMoney", couponMoney);
        setResult(1000, intent);
        finish();
    }
}
