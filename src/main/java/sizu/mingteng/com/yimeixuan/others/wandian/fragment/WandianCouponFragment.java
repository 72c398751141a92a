/*
 * Lists the shop's coupons in a RecyclerView and provides an add button. When the view is created,
 * get() posts the user's token and, when the reply code is 200, hands the returned list to the
 * adapter. add() posts a new coupon built from literal field values and only logs the reply.
 * Requests are tagged with the fragment so that onDestroy can cancel any still pending, and the
 * bound views are released in onDestroyView.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCouponListBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.WandianCouponRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.DeleteCouponMessage;

public class WandianCouponFragment extends Fragment{

    private WandianCouponRcyAdapter adapter;
    /**
     * Replaced as a whole by each successful list request and null until the first one.
     */
    private List<WandianCouponListBean.DataBean> list;
    private Unbinder unbinder;

    @BindView(R.id.wandian_coupon_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_coupon_add)
    TextView add;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts for the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_coupon_manage,null);
        // The unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        get();
        return view;
    }

    private void initView() {
        adapter = new WandianCouponRcyAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });
    }

    //添加优惠券
    private void add() {
        // Tagged so that the cancel in onDestroy covers this request; the reply is only logged and
        // the shown list is not reloaded.
        OkGo.post("https://www.server.example//api/coupon/add")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .params("name","cou")
                .params("money",10)
                .params("conditions",90)
                .params("couponCount",9)
                .params("beginTime","2017-01-01")
                .params("endTime","2017-01-30")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianCouponActivity: ", s );
                    }
                });
    }
    //获取优惠券
    private void get() {
        // The token comes from the cached user info; the list shown changes only on code 200, and
        // any other reply is just logged.
        OkGo.post("https://www.server.example//api/coupon/list")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WandianCouponListBean bean = new Gson().fromJson(s,WandianCouponListBean.class);
                        if(bean.getCode() == 200){
                            list = bean.getData();
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        }
                        Log.e("WandianCouponFragment: ", s );
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDelete(DeleteCouponMessage message){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set to null after unbinding, because a second unbind call would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still running under this fragment's tag.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
