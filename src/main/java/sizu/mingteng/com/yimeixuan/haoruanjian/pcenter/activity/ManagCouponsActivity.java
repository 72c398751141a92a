/*
 * Lists vouchers page by page in a pull-up list with swipe-to-refresh, and deletes a voucher after
 * the user confirms in a dialog. The paging state is the page field. onStart and swipe refresh
 * reset it to 1 and call initData with "refresh", which replaces the adapter's list. Reaching the
 * bottom increments it and calls initData with another type, which appends. A successful delete
 * reloads by calling onStart. The list also refreshes whenever the screen becomes visible again,
 * for example after returning from the upload screen that the toolbar's right text opens.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.adapter.ManageCouponAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ManageConponListBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.msg.activity.WholeReadInfo;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class ManagCouponsActivity extends AppCompatActivity implements MyPullUpListView.MyPullUpListViewCallBack {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.lv_coupon)
    MyPullUpListView lvCoupon;
    @BindView(R.id.coupon_swipe)
    SwipeRefreshLayout couponSwipe;
    /**
     * The 1-based page sent with each list request. Only onStart, swipe refresh and
     * scrollBottomState change it.
     */
    private int page = 1;
    private Context context;
    private ManageCouponAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manag_coupon_activity);
        ButterKnife.bind(this);
        context = this;
        initTB();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the reload happens here rather than in onCreate, the screen shows a fresh page 1
        // each time it becomes visible.
        page = 1;
        initData("refresh");
    }

    private void initView() {
        lvCoupon.initBottomView();
        lvCoupon.setMyPullUpListViewCallBack(this);
        couponSwipe.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        couponSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData("refresh");
            }
        });
        // The adapter owns the list data. Deletes read entries back from adapter.getList() by
        // position.
        adapter = new ManageCouponAdapter(this, R.layout.item_mannage_coupon_page);
        lvCoupon.setAdapter(adapter);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is captured when the item is tapped, but it is only used when confirm
                // is pressed. At that point it indexes whatever list the adapter holds.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText("是否删除该张优惠券？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                // The delete sends the token and the tapped entry's
                                // commodityVoucherShopId. This request is tagged with the dialog
                                // listener object, not the activity.
                                OkGo.<String>get("https://www.shop.example//api/commodityVoucher/delete")
                                        .tag(this)
                                        .params("token", CachePreferences.getUserInfo().getToken())
                                        .params("commodityVoucherShopId", adapter.getList().get(position).getCommodityVoucherShopId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                WholeReadInfo info = new Gson().fromJson(s, WholeReadInfo.class);
                                                if (info.getCode() == 200) {
                                                    // On code 200 the dialog closes and onStart runs
                                                    // again, resetting page to 1 and replacing the list,
                                                    // so the deleted voucher disappears.
                                                    sweetAlertDialog.dismiss();
                                                    onStart();
                                                } else {
                                                    // Any other code closes the dialog and shows the
                                                    // server's message as a toast. onError is not
                                                    // overridden for this request, so a network failure
                                                    // leaves the dialog open.
                                                    sweetAlertDialog.dismiss();
                                                    ToastUtils.showMessage(getApplicationContext(), info.getMessage());
                                                }
                                            }
                                        });
                            }
                        }).show();
            }
        });
    }

    /**
     * type selects replace or append. Only the exact value "refresh" replaces the adapter's list;
     * every other value, such as "OnLoade", appends.
     */
    private void initData(final String type) {
        OkGo.<String>get("https://www.shop.example//api/commodityVoucher/shopList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ManageConponListBean info = new Gson().fromJson(s, ManageConponListBean.class);
                        if (info.getCode() == 200) {
                            couponSwipe.setRefreshing(false);
                            if (type.equals("refresh")) {
                                // After a swipe, the list holds only the rows of page 1, because
                                // this replaces the previous contents.
                                adapter.setList(info.getData().getList());
                            } else {
                                adapter.addList(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                couponSwipe.setRefreshing(false);
                            } else {
                                lvCoupon.changeText(false);
                            }
                        } else {
                            // Any other code only stops the spinner and leaves the rows unchanged.
                            couponSwipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a failed request the spinner stops, and page keeps whatever value it
                        // had already been raised to.
                        couponSwipe.setRefreshing(false);
                    }
                });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // Uses the action bar's default up arrow instead of a custom icon. The click listener
        // below finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onViewClicked() {
        startActivity(new Intent(this, UploadCouponsActivity.class));
    }

    @Override
    public void scrollBottomState() {
        // page rises before the request. The first bottom scroll after a refresh therefore asks
        // for page 2, and a failed load is followed by a request for the next number.
        page++;
        initData("OnLoade");
    }
}
