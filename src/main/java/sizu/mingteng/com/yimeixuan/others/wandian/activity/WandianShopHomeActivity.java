/*
 * Shows one shop's home page: a header with the shop's name, sales, images and star rating, a
 * horizontal strip of vouchers, and a two-column product grid. All three are filled from one paged
 * GET request keyed by the shop id from the "mId" extra. onCreate binds the views, builds both
 * lists in initView and then sends the first "refresh" request. Pull-to-refresh, the empty and
 * error views and the three sort tabs all call getDataFromNet with "refresh"; the grid's load-more
 * callback calls it with "load". The fields status, page and totalPage are shared between these
 * paths.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopHomePageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShopCardAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShopCommodityRcyAdapter;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

public class WandianShopHomeActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.txt_top_name)
    TextView txtTopName;
    @BindView(R.id.wandian_shop_home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.wandian_shop_score)
    RatingBar wandianShopScore;
    @BindView(R.id.txtx_sell_num)
    TextView txtxSellNum;
    @BindView(R.id.wandian_shop_img)
    CircleImageView wandianShopImg;
    @BindView(R.id.txt_qb)
    TextView txt_qb;
    @BindView(R.id.txt_wandian_jiage)
    TextView txt_jiage;
    @BindView(R.id.iv_shang)
    ImageView iv_shang;
    @BindView(R.id.iv_xia)
    ImageView iv_xia;
    @BindView(R.id.txt_xl)
    TextView txt_xl;
    @BindView(R.id.shop_card_gridview)
    RecyclerView shopCardGridview;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.scrollview)
    StickHeadScrollView mStickHeadScrollView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Initial backing list handed to the product adapter; later pages reach the grid through the
     * adapter's setNewData and addData calls, not through this field.
     */
    private List<WandianShopHomePageBean.DataBean.CommoditysBean.ListBean> datalist = new ArrayList<>();
    /**
     * Shared with the voucher adapter, so a refresh clears and refills this list in place and then
     * notifies that adapter.
     */
    private List<WandianShopHomePageBean.DataBean.CommodityVoucherShopsBean> cardlist = new ArrayList<>();
    private ShopCardAdapter mAdapter;
    private ShopCommodityRcyAdapter madapter;
    /**
     * Inflated once in initView and reused as the grid's empty view on each failed or empty
     * refresh; tapping either one triggers a refresh.
     */
    private View notDataView, errorView;
    private Context context;
    /**
     * Sent as the "status" query parameter. It starts at 3, the same value the rl_qb tab sets, and
     * each sort tab overwrites it before refetching.
     */
    private  int status = 3;
    private int page = 1;
    /**
     * Page count from the last successful reply; onLoadMoreRequested compares page against it to
     * decide whether another page exists.
     */
    private int totalPage;
    /**
     * Shop id sent with every request; 0 when the launching intent carries no "mId" extra.
     */
    private int mId;

    private int type = 0; //价格排序的切换状态

    @BindView(R.id.ll_paixu)
    LinearLayout llHeadview;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_shop_home);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        context = this;

        // Must be read before getDataFromNet, because the request sends it.
        mId = getIntent().getIntExtra("mId",0);
        initView();
        // initView must run first so that madapter, the empty and error views and the swipe layout
        // exist when the callbacks use them.
        getDataFromNet("refresh");
    }


    public void initView(){

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (mStickHeadScrollView != null) {
            mStickHeadScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view sits at the top, so
                // downward drags further down the page scroll the content instead of starting a
                // refresh.
                if (swipelayout != null) {
                    swipelayout.setEnabled(mStickHeadScrollView.getScrollY() == 0);
                }
            }
            });
        }
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted so the spinner is set after the layout has been attached; the first request's
        // callbacks turn it off.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        // Inflated against the list's parent with attach false, so the view gets matching layout
        // params without being added to that parent.
        notDataView =  getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Two columns for products; the voucher strip below uses its own horizontal manager.
        GridLayoutManager mgr = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(mgr);
        madapter = new ShopCommodityRcyAdapter(context, R.layout.wandian_column2_item, datalist);
        // Registers this activity as the load-more listener, so reaching the end of the grid calls
        // onLoadMoreRequested.
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopCardGridview.setLayoutManager(linearLayoutManager);
        mAdapter = new ShopCardAdapter(context,cardlist);
        shopCardGridview.setAdapter(mAdapter);

        madapter.setOnItemClickListener(this);

        // Gives focus to the sort header rather than the product list.
        llHeadview.setFocusable(true);
        llHeadview.setFocusableInTouchMode(true);
        llHeadview.requestFocus();
        mStickHeadScrollView.resetHeight(llHeadview, recyclerView);
    }


    /**
     * type is "refresh" to rebuild the page from page 1, or any other value to append the page
     * already stored in page. Every reply is routed by its JSON code: 200 fills the UI, 500 means
     * nothing to show, and any other code or a network error is treated as a failure.
     */
    public void getDataFromNet(final String type){
        if (type.equals("refresh")) {
            page = 1;
        }
        // Tagged with this activity; the token comes from the cached user info and is sent
        // together with mId, page and status.
        OkGo.get("https://www.mall.example//api/shop/index")
                .tag(this)
                .params("mId",mId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page",page)
                .params("status",status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        WandianShopHomePageBean info = new Gson().fromJson(body, WandianShopHomePageBean.class);
                        if(info.getCode() == 200){
                            // Taken from every successful reply, including appended pages, so the
                            // load-more limit follows the server.
                            totalPage = info.getData().getCommoditys().getTotalPage();
                            if(type.equals("refresh")){
                                txtTopName.setText(""+info.getData().getShop().getName());
                                txtxSellNum.setText("销量   "+info.getData().getShop().getTotal());
                                GlideUtils.loadImageViewDiskCache(ivTopBg.getContext(), HttpUrl.getImag_Url() + info.getData().getShop().getBackground(), ivTopBg);
                                GlideUtils.loadImageViewDiskCache(wandianShopImg.getContext(), HttpUrl.getImag_Url() + info.getData().getShop().getHeahImg(), wandianShopImg);
                                txtShopName.setText(""+info.getData().getShop().getName());
                                wandianShopScore.setStarCount(5);
                                wandianShopScore.halfStar(false);
                                // Star classes 1 to 3 pick the fill drawable; any other value
                                // keeps whatever drawable the rating bar already has.
                                switch (info.getData().getShop().getStarClass()){
                                    case 1:
                                        wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hx));
                                        break;
                                    case 2:
                                        wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_lg));
                                        break;
                                    case 3:
                                        wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hg));
                                        break;
                                }
                                wandianShopScore.setStar(info.getData().getShop().getStarCount());
                                // Vouchers are replaced only on refresh; load-more replies never
                                // touch this list.
                                cardlist.clear();
                                cardlist.addAll(info.getData().getCommodityVoucherShops());
                                mAdapter.notifyDataSetChanged();
                                // On refresh the grid's contents are replaced with page 1 rather
                                // than merged.
                                madapter.setNewData(info.getData().getCommoditys().getList());

                                swipelayout.setRefreshing(false);
                                // Re-enables load-more, which loadMoreEnd may have stopped after
                                // the last page of the previous sort.
                                madapter.setEnableLoadMore(true);
                            }else {
                                // The new page is inserted at item count minus one, then the
                                // load-more footer is released.
                                madapter.addData(madapter.getItemCount()-1,info.getData().getCommoditys().getList());
                                madapter.loadMoreComplete();
                            }
                        }else if(info.getCode() == 500){
                            if(type.equals("refresh")){
                                madapter.setNewData(null);
                                madapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            }else {
                                madapter.loadMoreComplete();
                            }

                        } else {
                            if(type.equals("refresh")){
                                madapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            }else {
                                // Undoes the increment made in onLoadMoreRequested, so a retry
                                // asks for the same page. For example, page goes 2 to 3, the
                                // request fails, page returns to 2, and the next request again
                                // sends 3.
                                page = page - 1;
                                madapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures take the same path as unexpected codes: the error view
                        // on refresh, page rollback and a failed footer on load.
                        if(type.equals("refresh")){
                            madapter.setEmptyView(errorView);
                            swipelayout.setRefreshing(false);
                        }else {
                            page = page - 1;
                            madapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.rl_qb, R.id.rl_jiage, R.id.rl_xl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_qb:
                status = 3;
                getDataFromNet("refresh");
                txt_qb.setTextColor(getResources().getColor(R.color.orangered));
                txt_jiage.setTextColor(getResources().getColor(R.color.gray));
                txt_xl.setTextColor(getResources().getColor(R.color.gray));
                iv_shang.setImageResource(R.drawable.shang_3x);
                iv_xia.setImageResource(R.drawable.xia_3x);
                break;
            case R.id.rl_jiage:
                // Repeated taps on the price tab alternate via type. From 0, status becomes 0 and
                // the up arrow is highlighted; the next tap sets status 1 and highlights the down
                // arrow; the third tap returns to status 0.
                switch (type){
                    case 0:
                        type = 1;
                        status = 0;
                        getDataFromNet("refresh");
                        txt_qb.setTextColor(getResources().getColor(R.color.gray));
                        txt_jiage.setTextColor(getResources().getColor(R.color.orangered));
                        txt_xl.setTextColor(getResources().getColor(R.color.gray));
                        iv_shang.setImageResource(R.drawable.dian_shang_3x);
                        iv_xia.setImageResource(R.drawable.xia_3x);
                        break;
                    case 1:
                        type = 0;
                        status = 1;
                        getDataFromNet("refresh");
                        txt_qb.setTextColor(getResources().getColor(R.color.gray));
                        txt_jiage.setTextColor(getResources().getColor(R.color.orangered));
                        txt_xl.setTextColor(getResources().getColor(R.color.gray));
                        iv_shang.setImageResource(R.drawable.shang_3x);
                        iv_xia.setImageResource(R.drawable.dian_xia_3x);
                        break;

                }
                break;
            case R.id.rl_xl:
                status = 2;
                getDataFromNet("refresh");
                txt_qb.setTextColor(getResources().getColor(R.color.gray));
                txt_jiage.setTextColor(getResources().getColor(R.color.gray));
                txt_xl.setTextColor(getResources().getColor(R.color.orangered));
                iv_shang.setImageResource(R.drawable.shang_3x);
                iv_xia.setImageResource(R.drawable.xia_3x);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDataFromNet("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        if (page < totalPage) {
            page = page + 1;
            // Stops any refresh spinner so that only the load-more footer shows progress.
            swipelayout.setRefreshing(false);
            getDataFromNet("load");
        } else {
            madapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(context,CommodityInfoActivity.class);
        intent.putExtra("commodityId",madapter.getData().get(position).getCId());
        context.startActivity(intent);
    }
}
