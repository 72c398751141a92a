/*
 * Shows the items of one order, identified by the "oId" extra, so the user can choose which to
 * evaluate. The list is requested once, in onCreate. getList parses the reply with Gson, and
 * updateUI hands the data to the adapter only when the code is 200. The adapter starts with no
 * list set and is filled by that update.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderEvaluateBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.OrderEvaluateRcyAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ChoseCommodityToEvaluateActivity extends BaseActivity {
    @BindView(R.id.wandian_evaluate_chose_recyclerview)RecyclerView recyclerview;
    @BindView(R.id.wandian_evaluate_chose_toolbar)Toolbar toolbar;
    private OrderEvaluateRcyAdapter adapter;
    /**
     * Order id from the "oId" extra, or 0 if it is absent; it is sent with the item-list request.
     */
    private int oId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_evaluate_chose);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        oId = getIntent().getIntExtra("oId",0);
        initView();
        getList();
    }

    private void initView() {
        adapter = new OrderEvaluateRcyAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    /**
     * The callback overrides only onSuccess, so this screen reacts to nothing else from the
     * request.
     */
    private void getList(){
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianOrderEvaluateBean bean = new Gson().fromJson(s,WandianOrderEvaluateBean.class);
                updateUI(bean);
            }
        };
        Wandian.orderClist(this, CachePreferences.getUserInfo().getToken(),oId, callback);
    }
    /**
     * Any code other than 200 is ignored, and the adapter keeps whatever it already shows.
     */
    private void updateUI(WandianOrderEvaluateBean bean){
        if (bean.getCode() == 200){
            adapter.setList(bean.getData());
            adapter.notifyDataSetChanged();
        }
    }
}
