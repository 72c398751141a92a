/*
 * Shows a paged list of vouchers for one status value, passed in through getInstance and read back
 * from the arguments. The first page loads in onCreateView; pull-to-refresh reloads page 1, and
 * reaching the list bottom triggers scrollBottomState, which fetches the next page. initdata tells
 * the two modes apart by its type string ("Refresh" or "OnLoade"), replacing or appending adapter
 * data and toggling the llLoad and llPro panels. Tapping a row opens WandianShopHomeActivity with
 * that row's mId; requests are cancelled and bindings released when the view is destroyed.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.adapter.CouponAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.CouponpageBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class CouponFragment extends Fragment implements MyPullUpListView.MyPullUpListViewCallBack {

    private Context context;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.lv_coupon)
    MyPullUpListView lvCoupon;
    @BindView(R.id.coupon_swipe)
    SwipeRefreshLayout couponSwipe;

    /**
     * Read from the fragment arguments in onCreateView and sent as the status parameter of every
     * request.
     */
    private int status;//代金券状态
    /**
     * 1-based page number shared by refresh and scroll-to-bottom loads.
     */
    private int page = 1;
    private CouponAdapter adapter;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Use this rather than the constructor: onCreateView reads "status" from the arguments and
     * would fail with no arguments set.
     */
    public static CouponFragment getInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment, null);
        // Views must be bound before initView, which uses all four of them.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        status = getArguments().getInt("status");
        initView();
        // Each new view starts from the first page.
        page = 1;
        initdata("Refresh");
        return view;
    }

    private void initView() {

        // The bottom view is set up before the scroll callback is registered.
        lvCoupon.initBottomView();
        lvCoupon.setMyPullUpListViewCallBack(this);

        couponSwipe.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        couponSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1 and replaces the list.
                page = 1;
                initdata("Refresh");
            }
        });

        adapter = new CouponAdapter(context, R.layout.item_coupon_page);
        lvCoupon.setAdapter(adapter);

        //listview点击事件
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WandianShopHomeActivity.class);
                // Position i indexes straight into the adapter's list to get the row's mId.
                intent.putExtra("mId", adapter.getList().get(i).getMId());
                startActivity(intent);
            }
        });
    }


    private void initdata(final String type) {
        // Sends status, token and page; tag(this) is what onDestroyView cancels.
        OkGo.get("https://www.shopserver.example//api/commodityVoucher/userList").tag(this)
                .params("status", status)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CouponpageBean info = new Gson().fromJson(s, CouponpageBean.class);
                // On 200 the spinner stops and both panels are hidden; "Refresh" replaces the list
                // and any other type appends.
                if (info.getCode() == 200) {
                    couponSwipe.setRefreshing(false);
                    llLoad.setVisibility(View.GONE);
                    llPro.setVisibility(View.GONE);

                    if (type.equals("Refresh")) {
                        adapter.setList(info.getData().getList());
                    } else {
                        adapter.addList(info.getData().getList());
                    }

                } else if (info.getCode() == 500) {
                    // Code 500 on a scroll load means no further page: page steps back, e.g. from
                    // 4 to 3, and the list is told via changeText(false).
                    if (type.equals("OnLoade")) {
                        page--;
                        lvCoupon.changeText(false);
                    } else {
                        // Code 500 on a refresh keeps the current adapter data and shows llLoad
                        // while hiding llPro.
                        adapter.notifyDataSetChanged();
                        couponSwipe.setRefreshing(false);
                        llLoad.setVisibility(View.VISIBLE);
                        llPro.setVisibility(View.GONE);
                    }
                } else {
                    // Any other code only rolls back a scroll load's page step and stops the
                    // spinner; list and panels stay as they were.
                    if (type.equals("OnLoade")) {
                        page--;
                    }
                    couponSwipe.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure rolls back a scroll load's page step, shows llLoad and resets
                // the list footer in both modes.
                if (type.equals("OnLoade")) {
                    page--;
                }
                llLoad.setVisibility(View.VISIBLE);
                llPro.setVisibility(View.GONE);
                couponSwipe.setRefreshing(false);
                lvCoupon.changeText(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before unbinding, so their callbacks do not reach views
        // that have been released.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void scrollBottomState() {
        // page is incremented before the request and rolled back if that load fails.
        page++;
        initdata("OnLoade");
    }
}
