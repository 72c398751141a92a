/*
 * Shows one group-purchase product, picked by the integer "PID" intent extra, and walks the user
 * from viewing it to an order. On each onStart and each pull-to-refresh, the lists are cleared and
 * the detail request runs again; its response fills the banner, the price and title texts, up to
 * six group-size buttons, the open-group list and the detail images. Tapping single or group
 * purchase opens a bottom popup and requests the colour and specification options. The buy button
 * then checks stock for the chosen pair and places the matching order, which opens the payment
 * screen. Later steps rely on fields set by earlier ones: mMode, mBuyNum, mPeopleNum, mNumId,
 * mPrice, mColorId, mSpecificationsId and mInventoryID.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.netease.nim.uikit.NimUIKit;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseDetail;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseInventory;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrder;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseAttendGroupPurchaseAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseChooseColorAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseChooseSpecificationsAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseImgDetailAdapter;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * Holds the whole view-to-order flow; the popup views, adapters and order fields below are shared
 * by the click handlers and the network callbacks.
 */
public class GroupPurchaseDetailActivity
        extends BaseActivity {
    @BindView(R.id.toolbar_detail_group_purchase)
    Toolbar toolbarDetailGroupPurchase;
    @BindView(R.id.refresh_layout_content_group_purchase)
    TwinklingRefreshLayout refreshLayoutContentGroupPurchase;
    @BindView(R.id.tv_group_purchase)
    TextView tvGroupPurchase;
    @BindView(R.id.tv_single_purchase)
    TextView tvSinglePurchase;
    @BindView(R.id.activity_group_purchase_detail)
    RelativeLayout activityGroupPurchaseDetail;
    @BindView(R.id.banner_goods_img)
    Banner bannerGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_remark)
    TextView tvGoodsRemark;
    @BindView(R.id.rv_attend_group)
    RecyclerView rvAttendGroup;
    @BindView(R.id.rb_people_num_01)
    RadioButton rbPeopleNum01;
    @BindView(R.id.rb_people_num_02)
    RadioButton rbPeopleNum02;
    @BindView(R.id.rb_people_num_03)
    RadioButton rbPeopleNum03;
    @BindView(R.id.rb_people_num_04)
    RadioButton rbPeopleNum04;
    @BindView(R.id.rb_people_num_05)
    RadioButton rbPeopleNum05;
    @BindView(R.id.rb_people_num_06)
    RadioButton rbPeopleNum06;
    @BindView(R.id.rv_img_detail)
    RecyclerView rvImgDetail;
    /**
     * Shown only when the detail response has an empty publish-info list.
     */
    @BindView(R.id.txt_no_people)
    TextView nopeople;
    /**
     * Built once in initPopupWindow and reused for both single and group purchase; only the
     * quantity row's visibility and the loaded adapters differ between modes.
     */
    private PopupWindow mPopupWindow;
    private GroupPurchaseAttendGroupPurchaseAdapter mAttendGroupPurchaseAdapter;
    private GroupPurchaseImgDetailAdapter mImgDetailAdapter;
    /**
     * The three lists below keep the same object for the activity's life: setRecyclerView and
     * setBanner hand these objects over, and later code clears and refills them in place.
     */
    private List<GroupPurchaseDetail.Data.PublishInfo> mPublishInfos = new ArrayList<>();
    private List<String> mImgDetail = new ArrayList<>();
    private List<String> mBanners = new ArrayList<>();
    private String mTitle;
    private String mContent;
    private int mPid;
    private LayoutInflater inflater;
    /**
     * Set by onPurchaseClick and read in getInventory to choose which stock check and which order
     * request to run.
     */
    private Mode mMode;
    /**
     * The fields from here to tvSub are views inside the popup layout, found in initPopupWindow,
     * not bound by ButterKnife.
     */
    private TextView tvBuyNum;
    private SimpleDraweeView ivGoods;
    private TextView tvPrice;
    private TextView tvInventory;
    private RecyclerView rvChooseColor;
    private RecyclerView rvChooseSpecifications;
    private LinearLayout layoutSubOrAddBuyBum;
    private TextView tvSub;
    /**
     * Both adapters are created afresh each time an options request succeeds, and the buy button
     * reads their selected positions.
     */
    private GroupPurchaseChooseColorAdapter mChooseColorAdapter;
    private GroupPurchaseChooseSpecificationsAdapter mChooseSpecificationsAdapter;
    private List<GroupPurchaseOrder.Data.Color> mColors;
    private List<GroupPurchaseOrder.Data.Specifi> mSpecifications;
    /**
     * Zero until a group-size button is tapped; the group-purchase button refuses to open the
     * popup while it is still zero, and clearData does not reset it.
     */
    private int mPeopleNum;
    /**
     * Inventory record id returned by getInventory and sent with either order request.
     */
    int mInventoryID;
    /**
     * Unit price from the latest options response; mCurrentPrice is always mBuyNum times this
     * value.
     */
    private int mPrice;
    /**
     * Quantity for single purchase, reset to 1 each time the single-purchase popup opens.
     */
    private int mBuyNum;
    private int mCurrentPrice;
    /**
     * Stock count from the last inventory response, compared against mBuyNum or mPeopleNum.
     */
    int mInventory;
    /**
     * Id of the chosen group size, sent with groupOrder in place of a quantity.
     */
    private int mNumId;
    private int mColorId;
    private int mSpecificationsId;
    //    正在会话人的accid
    private String Accid;
    /**
     * These two fields are never assigned in this class.
     */
    private String nickname;
    private String toChatImgUrl;
    /**
     * Share helper created in init; onShareClick fills it and opens it.
     */
    private Action mAction;

    /**
     * The views must be bound before init runs, because initView and the popup setup touch the
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_detail);
        ButterKnife.bind(this);
//        初始化  状态栏 为暗色字体
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    /**
     * The product id is read once here, and every later request for this screen uses it; a missing
     * extra gives 0.
     */
    private void init() {
        mPid = getIntent().getIntExtra("PID", 0);
        inflater = getLayoutInflater();
        mAction = new Action(this);
        initView();
    }

    /**
     * Data is reloaded on every start, not only on create, so returning from payment or login
     * shows fresh detail. clearData runs first so the refilled lists do not hold duplicates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        clearData();
        requestGroupPurchaseDetailData();
    }

    /**
     * The adapters are made in setRecyclerView before onStart calls clearData, which needs them to
     * exist.
     */
    private void initView() {
        setToolBar();
        initPopupWindow();
        setRefreshLayout();
        setRecyclerView();
        tvGroupPurchase.setText("确认\n开团人数");
    }

    /**
     * Finds the popup's views and wires its quantity buttons and buy button once; the order of
     * later steps is options request, buy tap, inventory check, then order request.
     */
    private void initPopupWindow() {
        //        显示详细信息的menu
        View view = getLayoutInflater().inflate(R.layout.popup_spec_group_purchase, null);

        tvBuyNum = (TextView) view.findViewById(R.id.tv_buy_num);
        ivGoods = (SimpleDraweeView) view.findViewById(R.id.iv_goods);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvInventory = (TextView) view.findViewById(R.id.tv_inventory);
        rvChooseColor = (RecyclerView) view.findViewById(R.id.rv_choose_color);
        rvChooseSpecifications = (RecyclerView) view.findViewById(R.id.rv_choose_specifications);
        layoutSubOrAddBuyBum = (LinearLayout) view.findViewById(R.id.layout_sub_or_add_buy_num);
        tvSub = (TextView) view.findViewById(R.id.tv_sub);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        Button btnBuy = (Button) view.findViewById(R.id.btn_buy);

        // Each tap lowers the quantity by one and reprices the total, e.g. mPrice 50 going from 3
        // to 2 shows ￥100. The button is disabled on reaching 1, so the quantity cannot drop below
        // 1 through the UI.
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBuyNum--;
                tvBuyNum.setText(String.valueOf(mBuyNum));
                mCurrentPrice = mBuyNum * mPrice;
                String price = "￥" + mCurrentPrice;
                tvPrice.setText(price);
                if (mBuyNum == 1) {
                    tvSub.setEnabled(false);
                }
            }
        });
        // Re-enables the minus button, since any value above 1 may be lowered again, then raises
        // the quantity and recomputes the total the same way.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSub.setEnabled(true);
                mBuyNum++;
                tvBuyNum.setText(String.valueOf(mBuyNum));
                mCurrentPrice = mBuyNum * mPrice;
                String price = "￥" + mCurrentPrice;
                tvPrice.setText(price);
            }
        });
        rvChooseColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvChooseSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The last argument makes the popup focusable, and the transparent background drawable
        // lets it be dismissed by touching outside.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Undoes the dimming applied in showPopupWindow however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
//      购买按钮的点击事件
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin()) {
                    int colorSelectedPosition = mChooseColorAdapter.getSelectedPosition();
                    int specificationsSelectedPosition = mChooseSpecificationsAdapter.getSelectedPosition();
                    if (colorSelectedPosition != -1 && specificationsSelectedPosition != -1) {
                        // The selected positions index into the same lists that were given to the
                        // two adapters, turning list positions into the ids that getInventory
                        // sends.
                        mColorId = mColors.get(colorSelectedPosition).getColorID();
                        mSpecificationsId = mSpecifications.get(specificationsSelectedPosition).getSpecifiID();
                        getInventory();
                    }
                } else {
                    startActivity(new Intent(GroupPurchaseDetailActivity.this, LoginActivity.class));
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示 PopupWindows
     */
    private void showPopupWindow() {
        // Anchored at the bottom centre with no offset, then the activity window is dimmed to half
        // opacity.
        mPopupWindow.showAtLocation(inflater.inflate(R.layout.activity_group_purchase_detail, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置窗口的背景色
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the popup is shown and 1 after
        // it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void setToolBar() {
        // The title is blanked so the toolbar shows only the back icon, which
        // onOptionsItemSelected treats as home.
        toolbarDetailGroupPurchase.setTitle("");
        setSupportActionBar(toolbarDetailGroupPurchase);
        toolbarDetailGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    //    刷新的布局 初始化
    private void setRefreshLayout() {
        refreshLayoutContentGroupPurchase.setHeaderView(new SinaRefreshView(this));
        // A pull clears and reloads everything, the same as onStart; both callbacks of the detail
        // request end the refresh animation.
        refreshLayoutContentGroupPurchase.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                clearData();
                requestGroupPurchaseDetailData();
            }
        });
    }

    //    参与团购的recycler view
    private void setRecyclerView() {
        rvAttendGroup.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists so they scroll with the outer refresh
        // layout rather than on their own.
        rvAttendGroup.setNestedScrollingEnabled(false);
        rvAttendGroup.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAttendGroupPurchaseAdapter = new GroupPurchaseAttendGroupPurchaseAdapter(this, mPublishInfos);
        rvAttendGroup.setAdapter(mAttendGroupPurchaseAdapter);
        //        设置详情的recycler view
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvImgDetail.setLayoutManager(gridLayoutManager);
        rvImgDetail.setNestedScrollingEnabled(false);
        mImgDetailAdapter = new GroupPurchaseImgDetailAdapter(this, mImgDetail);
        rvImgDetail.setAdapter(mImgDetailAdapter);
    }

    //    清空数据
    private void clearData() {
        mPublishInfos.clear();
        mImgDetail.clear();
        mBanners.clear();
        mAttendGroupPurchaseAdapter.notifyDataSetChanged();
        mImgDetailAdapter.notifyDataSetChanged();
    }

    //    请求到网络数据，设置详情
    private void requestGroupPurchaseDetailData() {
        // The response is parsed with Gson and used only when the code is 200; any other code
        // leaves the screen empty after clearData, with no message shown.
        GroupPurchase.requestGroupPurchaseDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("onSuccess: ", s);
                GroupPurchaseDetail detail = new Gson().fromJson(s, GroupPurchaseDetail.class);
                if (detail.getCode() == 200) {
                    Log.e("onSuccess: ", s);
                    // Saves the chat account id so the chat button can open a session; it stays
                    // null until a detail response succeeds.
                    Accid = detail.getData().getAccid();
//                    设置数据，绑定 recycler view 显示界面
                    GroupPurchaseDetail.Data data = detail.getData();
                    // setGoodsInfo runs before the others and reads the first group-info entry.
                    setGoodsInfo(data);
                    setAttendInfo(data);
                    setPublishInfo(data);
                    setImgDetail(data);
                }
                // Runs whether or not the code was 200, so the pull-to-refresh header never stays
                // stuck.
                refreshLayoutContentGroupPurchase.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
                refreshLayoutContentGroupPurchase.finishRefreshing();
            }
        }, mPid);
    }

    //  设置发布详情
    private void setPublishInfo(GroupPurchaseDetail.Data data) {

        // Shows the empty-state text when there are no published groups and hides it otherwise,
        // since an earlier load may have shown it.
        if (data.getPublishInfo().size() == 0) {
            nopeople.setVisibility(View.VISIBLE);
        } else {
            nopeople.setVisibility(View.GONE);
        }
        List<GroupPurchaseDetail.Data.PublishInfo> publishInfos = data.getPublishInfo();
        // Appends to the list the adapter was given; this gives the right contents only because
        // clearData emptied it first.
        mPublishInfos.addAll(publishInfos);
        mAttendGroupPurchaseAdapter.notifyDataSetChanged();
    }

    //  设置商品相关信息
    private void setGoodsInfo(GroupPurchaseDetail.Data data) {
        // Only the first group-info entry is used; every one of its image paths gets the prefix
        // from plusUrl before going into the banner list.
        List<GroupPurchaseDetail.Data.GroupInfo> groupInfo = data.getGroupInfo();
        GroupPurchaseDetail.Data.GroupInfo info = groupInfo.get(0);
        List<String> imgs = info.getImgs();
        for (String img : imgs) {
//            遍历所有的图片链接，拼接并添加到 mBanners 显示
            mBanners.add(plusUrl(img));
        }
        String alonePrice = "￥" + info.getAlonePrice();
        String salesNum = "累计销量" + info.getSalesCount() + "件";
        mTitle = info.getTitle();
        mContent = info.getContent();
        String goodsRemark = info.getRemarks();
        // The single-purchase button shows the solo price above its label on two lines, e.g.
        // "￥88\n单独购买".
        String singlePurchase = alonePrice + "\n单独购买";

        setBanner();
        tvGoodsPrice.setText(alonePrice);
        tvSalesNum.setText(salesNum);
        tvGoodsRemark.setText(goodsRemark);
        tvGoodsTitle.setText(mTitle);
        tvSinglePurchase.setText(singlePurchase);
    }

    //    banner
    private void setBanner() {
        bannerGoodsImg.setImageLoader(new BannerImageLoader());
        bannerGoodsImg.setImages(mBanners);
        bannerGoodsImg.isAutoPlay(true);
        bannerGoodsImg.setDelayTime(2500);
        bannerGoodsImg.start();
    }

    //    参与成员信息
    private void setAttendInfo(GroupPurchaseDetail.Data data) {
        List<GroupPurchaseDetail.Data.AttendInfo> attendInfos = data.getAttendInfo();
        for (int i = 0; i < attendInfos.size(); i++) {
//            遍历一下 得到每一项参与团信息
            final GroupPurchaseDetail.Data.AttendInfo attendInfo = attendInfos.get(i);
//            得到每一个人数 字符串
            final String peopleNum = attendInfo.getNum() + "人";
            // The confirm button's text for this size, e.g. group price 99 and 3 people gives "￥99
            // 3人团\n确定付款". It is built once per option and captured by the listener.
            final String groupPrice = "￥" + attendInfo.getGroupPrice() + "       " + peopleNum + "团\n确定付款";
            switch (i) {
                case 0:
                    rbPeopleNum01.setText(peopleNum);
                    rbPeopleNum01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
//                            设置当前选定的人数/numId
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
                case 1:
                    rbPeopleNum02.setText(peopleNum);
                    rbPeopleNum02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
                case 2:
                    rbPeopleNum03.setText(peopleNum);
                    rbPeopleNum03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
                case 3:
                    rbPeopleNum04.setText(peopleNum);
                    rbPeopleNum04.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
                case 4:
                    rbPeopleNum05.setText(peopleNum);
                    rbPeopleNum05.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
                case 5:
                    rbPeopleNum06.setText(peopleNum);
                    rbPeopleNum06.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPeopleNum = attendInfo.getNum();
                            mNumId = attendInfo.getNumberId();
                            tvGroupPurchase.setText(groupPrice);
                        }
                    });
                    break;
            }

        }
    }

    //    图片详情
    public void setImgDetail(GroupPurchaseDetail.Data data) {
        List<String> detailInfos = data.getDetailsInfo();
        mImgDetail.addAll(detailInfos);
        mImgDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Prepends the image base from HttpUrl to a path from the response.
     */
    private String plusUrl(String url) {
        return HttpUrl.getImag_Url() + url;
    }

    /**
     * Handles the three bottom actions; each case returns, so only one branch runs per tap.
     */
    @OnClick({R.id.tv_group_purchase, R.id.tv_single_purchase, R.id.tv_chat})
    public void onPurchaseClick(View view) {
        switch (view.getId()) {
            case R.id.tv_single_purchase:
                // Single mode shows the quantity row, resets the quantity to 1 with minus
                // disabled, opens the popup, then loads options whose unit price fills the price
                // text.
                mMode = Mode.SINGLE;
                layoutSubOrAddBuyBum.setVisibility(View.VISIBLE);
                mBuyNum = 1;
                tvSub.setEnabled(false);
                tvBuyNum.setText("1");
                showPopupWindow();
                singlePurchase();
                return;
            case R.id.tv_group_purchase:
                mMode = Mode.GROUP;
                // The price is blanked to a bare currency sign until groupPurchase returns;
                // without a chosen size only a toast is shown and no request is made.
                tvPrice.setText("￥");
                if (mPeopleNum == 0) {
                    Toast.makeText(this, "请选择参团人数！", Toast.LENGTH_SHORT).show();
                } else {
                    // Group mode hides the quantity row, because the order uses the chosen group
                    // size instead of mBuyNum.
                    layoutSubOrAddBuyBum.setVisibility(View.GONE);
                    showPopupWindow();
                    groupPurchase();
                }
                return;
            case R.id.tv_chat:
                // A null token sends the user to login. When logged in, a session opens only if
                // the detail response has already supplied Accid; otherwise the tap does nothing.
                if (CachePreferences.getUserInfo().getToken() == null) {
                    startActivity(new Intent(GroupPurchaseDetailActivity.this, LoginActivity.class));
                } else {
                    if (Accid != null) {
                        NimUIKit.startP2PSession(GroupPurchaseDetailActivity.this, Accid);
                    }
                }
                return;
        }
    }

    //    获得单独购买信息
    private void singlePurchase() {
        GroupPurchase.singlePurchase(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseOrder order = new Gson().fromJson(s, GroupPurchaseOrder.class);
                int code = order.getCode();
                if (200 == code) {
                    GroupPurchaseOrder.Data data = order.getData();
                    mPrice = data.getPrice();
                    String price = "￥" + mPrice;
                    mColors = data.getColor();
                    mSpecifications = data.getSpecifi();
                    // The colour adapter gets the stock text, the specification list and the image
                    // view, and the specification adapter gets the colour list and the colour
                    // adapter. The colour adapter is then given the specification adapter, so each
                    // can reach the other before both are attached.
                    mChooseColorAdapter =
                            new GroupPurchaseChooseColorAdapter(GroupPurchaseDetailActivity.this, mColors, tvInventory, mSpecifications, ivGoods);
                    mChooseSpecificationsAdapter =
                            new GroupPurchaseChooseSpecificationsAdapter(GroupPurchaseDetailActivity.this, mSpecifications, tvInventory, mColors, mChooseColorAdapter);
                    mChooseColorAdapter.setChooseSpecificationsAdapter(mChooseSpecificationsAdapter);
                    tvPrice.setText(price);
                    rvChooseColor.setAdapter(mChooseColorAdapter);
                    rvChooseSpecifications.setAdapter(mChooseSpecificationsAdapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
            }
        }, mPid);
    }

    //    单独购买 第二次请求
    private void singleOrder() {
        GroupPurchase.singleOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseOrderInfo orderInfo = new Gson().fromJson(s, GroupPurchaseOrderInfo.class);
                int code = orderInfo.getCode();
                if (200 == code) {
                    GroupPurchaseOrderInfo.Data data = orderInfo.getData();
                    // The mode is set through a static setter before the screen starts, not
                    // through the intent.
                    GroupPurchasePaymentActivity.setPurchaseMode(GroupPurchasePaymentActivity.PurchaseMode.SINGLE);
                    Intent goPayment = new Intent(GroupPurchaseDetailActivity.this, GroupPurchasePaymentActivity.class);
//                    data 传给 payment 界面
                    goPayment.putExtra("ORDER_INFO", data);
                    startActivity(goPayment);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
            }
        }, mToken, mInventoryID, mBuyNum);
    }

    //    有确认人数的第二次请求
    private void groupOrder() {
        GroupPurchase.groupOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseOrderInfo orderInfo = new Gson().fromJson(s, GroupPurchaseOrderInfo.class);
                int code = orderInfo.getCode();
                if (200 == code) {
                    GroupPurchaseOrderInfo.Data data = orderInfo.getData();
                    GroupPurchasePaymentActivity.setPurchaseMode(GroupPurchasePaymentActivity.PurchaseMode.GROUP);
                    Intent goPayment = new Intent(GroupPurchaseDetailActivity.this, GroupPurchasePaymentActivity.class);
//                    data 传给 payment 界面
                    goPayment.putExtra("ORDER_INFO", data);
                    startActivity(goPayment);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
            }
        }, mToken, mInventoryID, mNumId);
    }

    //    团购信息
    private void groupPurchase() {
        GroupPurchase.groupPurchase(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团团购购买" + s);
                GroupPurchaseOrder order = new Gson().fromJson(s, GroupPurchaseOrder.class);
                int code = order.getCode();
                if (200 == code) {
                    GroupPurchaseOrder.Data data = order.getData();
                    mPrice = data.getPrice();
                    String price = "￥" + mPrice;
                    mColors = data.getColor();
                    mSpecifications = data.getSpecifi();
                    tvPrice.setText(price);
                    mChooseColorAdapter =
                            new GroupPurchaseChooseColorAdapter(GroupPurchaseDetailActivity.this, mColors, tvInventory, mSpecifications, ivGoods);
                    mChooseSpecificationsAdapter =
                            new GroupPurchaseChooseSpecificationsAdapter(GroupPurchaseDetailActivity.this, mSpecifications, tvInventory, mColors, mChooseColorAdapter);
                    mChooseColorAdapter.setChooseSpecificationsAdapter(mChooseSpecificationsAdapter);
                    rvChooseColor.setAdapter(mChooseColorAdapter);
                    rvChooseSpecifications.setAdapter(mChooseSpecificationsAdapter);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
            }
        }, mPid, mPeopleNum);
    }

    //  查询所选颜色和规格的库存
    private void getInventory() {
        GroupPurchase.getInventory(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseInventory inventory = new Gson().fromJson(s, GroupPurchaseInventory.class);
                int code = inventory.getCode();
                if (200 == code) {
                    GroupPurchaseInventory.Data data = inventory.getData();
                    mInventory = data.getInventory();
                    mInventoryID = data.getInventoryID();
                    if (mMode == Mode.SINGLE) {
                        if (mBuyNum > mInventory) {
                            Toast.makeText(GroupPurchaseDetailActivity.this, "库存不足，请重新选择商品参数或购买数量！", Toast.LENGTH_SHORT).show();
                        } else {
                            singleOrder();
                        }
                    } else {
                        if (mPeopleNum > mInventory) {
                            Toast.makeText(GroupPurchaseDetailActivity.this, "库存不足，请重新选择商品参数或组团人数！", Toast.LENGTH_SHORT).show();
                        } else {
                            groupOrder();
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseDetailActivity.this, e);
            }
        }, mColorId, mSpecificationsId);
    }

    /**
     * The share needs the user's code; a null code asks the user to log in. Otherwise the share
     * carries the resource title and content, no image, and a link holding that code and mPid.
     */
    @OnClick(R.id.tv_share)
    public void onShareClick() {
        String code = CachePreferences.getUserInfo().getCode();
        if (code == null) {
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            mAction.setData(getString(R.string.share_title), getString(R.string.share_content), null, "http://www.groupshop.example//api/grouppurchase/ck2?code=" + code + "&gId=" + mPid);
            mAction.open();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home and closes this screen; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Which purchase path the open popup belongs to; it stays null until one of the purchase
     * buttons is tapped.
     */
    private enum Mode {
        SINGLE, GROUP
    }
}
