/*
 * Shows one group-purchase group, chosen by the JOIN_ID intent extra, and lets the user join it.
 * onStart and pull-to-refresh both clear the lists and call requestAttendGroupData, whose response
 * fills the banner, the text fields and the member avatars. Tapping the attend button shows a
 * bottom popup and calls addendNow, which loads the color and specification lists into two linked
 * adapters. The popup's buy button then chains getInventory and attendNowOrder, each started from
 * the previous success callback, and opens GroupPurchasePaymentActivity with the returned order
 * data. Fields such as mColors, mSpecifications, mColorId and mInventoryId carry state between
 * these asynchronous steps.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseAttendGroup;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseInventory;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrder;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseAlreadyInGroupAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseChooseColorAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseChooseSpecificationsAdapter;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class GroupPurchaseAttendGroupActivity extends BaseActivity {
    @BindView(R.id.toolbar_attend_group_purchase)
    Toolbar toolbarAttendGroupPurchase;
    @BindView(R.id.banner_goods_img)
    Banner bannerGoodsImg;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.tv_goods_remark)
    TextView tvGoodsRemark;
    @BindView(R.id.rv_already_in_group)
    RecyclerView rvAlreadyInGroup;
    @BindView(R.id.refresh_layout_content_attend_group_purchase)
    TwinklingRefreshLayout refreshLayoutContentAttendGroupPurchase;
    @BindView(R.id.tv_needed_people_num)
    TextView tvNeededPeopleNum;
    @BindView(R.id.tv_joined)
    TextView tvJoined;
    /**
     * Avatar URLs shown in rvAlreadyInGroup. The adapter holds this same list, so it is cleared
     * and appended in place rather than replaced.
     */
    private List<String> mHeads = new ArrayList<>();
    /**
     * Full banner image URLs. The list is cleared before each reload so repeated loads don't
     * append the same images again.
     */
    private List<String> mBanners = new ArrayList<>();
    private GroupPurchaseAlreadyInGroupAdapter mAlreadyInGroupAdapter;
    /**
     * Group id from the JOIN_ID extra, or 0 if the extra is absent. It is passed to each group
     * request and put into the share link.
     */
    private int mOid;
    private Action mAction;
    private String mAlonePrice;
    private PopupWindow mPopupWindow;
    private LayoutInflater inflater;
    private RecyclerView rvChooseColor;
    private RecyclerView rvChooseSpecifications;
    private TextView tvPrice;
    private TextView tvInventory;
    private SimpleDraweeView ivGoods;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the selected color and specification when buy is pressed, then sent by
     * getInventory.
     */
    private int mColorId;
    private int mSpecificationsId;
    private int mPrice;
    private String mContent;
    /**
     * Number of members still needed, from getDisparityNum. The buy button only goes on to order
     * while this is above 0.
     */
    private int mNeededPeopleNum;
    private GroupPurchaseChooseColorAdapter mChooseColorAdapter;
    private GroupPurchaseChooseSpecificationsAdapter mChooseSpecificationsAdapter;
    /**
     * Set in getInventory's success callback and read by attendNowOrder, which is only started
     * after it is set.
     */
    private int mInventoryId;
    /**
     * Filled by addendNow and indexed by the adapters' selected positions in the buy handler.
     */
    private List<GroupPurchaseOrder.Data.Specifi> mSpecifications;
    private List<GroupPurchaseOrder.Data.Color> mColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_group);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // init must run here: onStart calls clearData, which uses the adapter created in
        // setRecyclerView.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the activity, not only on first launch. The dialog can't be
        // cancelled by the user, and either callback of requestAttendGroupData dismisses it.
        mProgressDialog.show();
        // Clearing first keeps the in-place lists from growing each time the activity restarts.
        clearData();
        requestAttendGroupData();
    }

    private void init() {
        mOid = getIntent().getIntExtra("JOIN_ID", 0);
        inflater = getLayoutInflater();
        mAction = new Action(this);
        setProgressDialog();
        initView();
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在努力加载数据");
        mProgressDialog.setCancelable(false);
    }

    private void initView() {
        setToolbar();
        // The popup is built once here. Its price view and its two lists are filled later, when
        // addendNow's response arrives.
        initPopupWindow();
        setRefreshLayout();
        setRecyclerView();
    }

    private void clearData() {
        mHeads.clear();
        mBanners.clear();
        // Notify after clearing so the RecyclerView drops the rows for the now-empty list.
        mAlreadyInGroupAdapter.notifyDataSetChanged();
    }

    private void setRefreshLayout() {
        refreshLayoutContentAttendGroupPurchase.setHeaderView(new SinaRefreshView(this));
        refreshLayoutContentAttendGroupPurchase.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Same reload as onStart, but without the progress dialog. The callbacks stop the
                // refresh indicator.
                clearData();
                requestAttendGroupData();
            }
        });
    }

    private void setRecyclerView() {
        rvAlreadyInGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAlreadyInGroupAdapter = new GroupPurchaseAlreadyInGroupAdapter(mHeads);
        rvAlreadyInGroup.setAdapter(mAlreadyInGroupAdapter);
    }

    private void setToolbar() {
        toolbarAttendGroupPurchase.setTitle("");
        setSupportActionBar(toolbarAttendGroupPurchase);
        toolbarAttendGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    private void requestAttendGroupData() {
        GroupPurchase.requestAttendGroupData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseAttendGroup attendGroup = new Gson().fromJson(s, GroupPurchaseAttendGroup.class);
                // Only code 200 updates the screen. Any other code still dismisses the dialog and
                // stops the refresh below, so the cleared lists stay empty.
                if (attendGroup.getCode() == 200) {
                    Log.e("onSuccess: ", s);
                    GroupPurchaseAttendGroup.Data data = attendGroup.getData();
                    // Both setters read the same parsed data. setGroupInfo fills the banner and
                    // text, and setAlreadyInGroupInfo fills the avatars.
                    setGroupInfo(data);
                    setAlreadyInGroupInfo(data);
                }
                mProgressDialog.dismiss();
                refreshLayoutContentAttendGroupPurchase.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mProgressDialog.dismiss();
                refreshLayoutContentAttendGroupPurchase.finishRefreshing();
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseAttendGroupActivity.this, e);
            }
        }, mOid);
    }

    //初始化已参团信息
    private void setAlreadyInGroupInfo(GroupPurchaseAttendGroup.Data data) {
        // Appends to mHeads, which clearData emptied beforehand. For example, three URLs give
        // three avatars.
        List<String> heads = data.getUserImg();
        mHeads.addAll(heads);
        mAlreadyInGroupAdapter.notifyDataSetChanged();
    }

    private void setGroupInfo(GroupPurchaseAttendGroup.Data data) {
        // Only the first entry of getGroupInfo is read.
        GroupPurchaseAttendGroup.Data.GroupInfo groupInfo = data.getGroupInfo().get(0);
        //Banner图片显示
        List<String> imgs = groupInfo.getImgs();
        for (String img : imgs) {
            // Each image path is prefixed with HttpUrl.getImag_Url(), so "a.jpg" becomes that base
            // followed by "a.jpg".
            mBanners.add(HttpUrl.getImag_Url() + img);
        }
        mAlonePrice = "￥" + groupInfo.getAlonePrice();
        String salesNum = "累计销量" + groupInfo.getSalesCount() + "件";
        mContent = groupInfo.getContent();
        String goodsRemark = groupInfo.getRemarks();
        // Kept in a field because the buy button checks it. For example, a value of 2 is shown as
        // 2 people still needed.
        mNeededPeopleNum = data.getDisparityNum();
        String neededPeopleNum = "还差" + mNeededPeopleNum + "人参团";
        // Called after mBanners is filled, so the banner restarts with the new list.
        setBanner();
        tvJoined.setText("参团人数：" + data.getOfferedNumber());
        tvGoodsPrice.setText(mAlonePrice);
        tvSalesNum.setText(salesNum);
        tvGoodsRemark.setText(goodsRemark);
        tvGoodsContent.setText(mContent);
        tvNeededPeopleNum.setText(neededPeopleNum);
    }

    private void setBanner() {
        bannerGoodsImg.setImageLoader(new BannerImageLoader());
        bannerGoodsImg.setImages(mBanners);
        bannerGoodsImg.isAutoPlay(true);
        // Auto-play switches images every 2500 ms.
        bannerGoodsImg.setDelayTime(2500);
        bannerGoodsImg.start();
    }

    private void initPopupWindow() {
        // The popup layout is inflated once, and its subviews are kept in fields so addendNow can
        // set the price and adapters later.
        View view = getLayoutInflater().inflate(R.layout.popup_spec_group_purchase, null);

        ivGoods = (SimpleDraweeView) view.findViewById(R.id.iv_goods);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvInventory = (TextView) view.findViewById(R.id.tv_inventory);
        rvChooseColor = (RecyclerView) view.findViewById(R.id.rv_choose_color);
        rvChooseSpecifications = (RecyclerView) view.findViewById(R.id.rv_choose_specifications);
        LinearLayout layout_sub_or_add_buy_num = (LinearLayout) view.findViewById(R.id.layout_sub_or_add_buy_num);
        Button btnBuy = (Button) view.findViewById(R.id.btn_buy);
        // Quantity controls are hidden, and the order request below sends no quantity.
        layout_sub_or_add_buy_num.setVisibility(View.GONE);
        rvChooseColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvChooseSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //设置popupwindow大小
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //监听窗口消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that showPopupWindow dimmed, however the popup
                // was closed.
                setBackgroundAlpha(1f);
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: group still open, then login, then both selections. A
                // position of -1 means nothing is selected in that adapter, and then no request is
                // sent.
                if (mNeededPeopleNum > 0) {
                    if (isLogin()) {
                        int selectedColor = mChooseColorAdapter.getSelectedPosition();
                        int selectedSpecifications = mChooseSpecificationsAdapter.getSelectedPosition();
                        if (selectedColor != -1 && selectedSpecifications != -1) {
                            mColorId = mColors.get(selectedColor).getColorID();
                            mSpecificationsId = mSpecifications.get(selectedSpecifications).getSpecifiID();
                            //获取库存
                            getInventory();
                        }
                    } else {
                        startActivity(new Intent(GroupPurchaseAttendGroupActivity.this, LoginActivity.class));
                    }
                } else {
                    Toast.makeText(GroupPurchaseAttendGroupActivity.this, "参团人数不足！", Toast.LENGTH_SHORT).show();
                }
                // The popup closes on every tap of buy, whichever branch ran.
                mPopupWindow.dismiss();
            }
        });
    }

    private void showPopupWindow() {
        //设置PopupWindow显示隐藏位置
        View view = inflater.inflate(R.layout.activity_group_purchase_detail, null);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundAlpha(0.5f);   //设置屏幕透明度
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.btn_attend_now)
    public void onClick() {
        // The popup is shown before addendNow's response arrives, so its color and specification
        // lists stay empty until the success callback sets the adapters.
        if (isLogin()) {
            showPopupWindow();
            addendNow();
        } else {
            startActivity(new Intent(GroupPurchaseAttendGroupActivity.this, LoginActivity.class));
        }

    }

    //立即参团
    private void addendNow() {
        GroupPurchase.attendNow(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("立即参团" + s);
                GroupPurchaseOrder order = new Gson().fromJson(s, GroupPurchaseOrder.class);
                int code = order.getCode();
                // Only code 200 fills the popup's price and lists.
                if (200 == code) {
                    GroupPurchaseOrder.Data data = order.getData();
                    mPrice = data.getPrice();
                    String priceText = "￥" + mPrice;
                    mColors = data.getColor();
                    mSpecifications = data.getSpecifi();
                    // The two adapters are linked both ways. The color adapter gets the
                    // specification list and, through setChooseSpecificationsAdapter, the
                    // specification adapter. The specification adapter gets the colors and the
                    // color adapter, and both receive tvInventory.
                    mChooseColorAdapter = new GroupPurchaseChooseColorAdapter
                            (GroupPurchaseAttendGroupActivity.this, mColors, tvInventory, mSpecifications, ivGoods);

                    mChooseSpecificationsAdapter = new GroupPurchaseChooseSpecificationsAdapter
                            (GroupPurchaseAttendGroupActivity.this, mSpecifications, tvInventory, mColors, mChooseColorAdapter);
                    mChooseColorAdapter.setChooseSpecificationsAdapter(mChooseSpecificationsAdapter);

                    tvPrice.setText(priceText);
                    rvChooseColor.setAdapter(mChooseColorAdapter);
                    rvChooseSpecifications.setAdapter(mChooseSpecificationsAdapter);
                }
            }
        }, mOid);
    }

    //立即参团订单
    private void attendNowOrder() {
        // Only started from getInventory's success callback, so mInventoryId holds the id for the
        // selected color and specification.
        GroupPurchase.attendNowOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("立即参团购买" + s);
                GroupPurchaseOrderInfo orderInfo = new Gson().fromJson(s, GroupPurchaseOrderInfo.class);
                int code = orderInfo.getCode();
                if (200 == code) {
                    GroupPurchaseOrderInfo.Data data = orderInfo.getData();
                    //设置支付类型
                    GroupPurchasePaymentActivity.setPurchaseMode(GroupPurchasePaymentActivity.PurchaseMode.ATTEND);
                    Intent goPayment = new Intent(GroupPurchaseAttendGroupActivity.this, GroupPurchasePaymentActivity.class);
                    // The data goes in as an intent extra, so GroupPurchaseOrderInfo.Data must be
                    // Serializable or Parcelable.
                    goPayment.putExtra("ORDER_INFO", data);
                    startActivity(goPayment);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseAttendGroupActivity.this, e);
            }
        }, mToken, mOid, mInventoryId);
    }

    //获取库存
    private void getInventory() {
        GroupPurchase.getInventory(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("参团库存：" + s);
                GroupPurchaseInventory inventory = new Gson().fromJson(s, GroupPurchaseInventory.class);
                int code = inventory.getCode();
                if (200 == code) {
                    GroupPurchaseInventory.Data data = inventory.getData();
                    // The id is stored before attendNowOrder is called, because that request reads
                    // the field.
                    mInventoryId = data.getInventoryID();
                    attendNowOrder();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseAttendGroupActivity.this, e);
            }
        }, mColorId, mSpecificationsId);
    }

    //图标点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's back arrow closes the screen, and the super call still runs after
            // finish.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //分享
    @OnClick(R.id.iv_share)
    public void onShareClick() {
        // A null user code is treated as not logged in. Otherwise the share link includes the code
        // and the group id.
        String code = CachePreferences.getUserInfo().getCode();
        if (code == null) {
            Toast.makeText(this, "请先登陆！", Toast.LENGTH_SHORT).show();
        } else {
            // mAlonePrice and mContent stay null until the first group data has loaded.
            mAction.setData(mAlonePrice, mContent, null, "http://www.shop.example//api/grouppurchase/ck?code=" + code + "&orderId=" + mOid);
            mAction.open();
        }
    }
}
