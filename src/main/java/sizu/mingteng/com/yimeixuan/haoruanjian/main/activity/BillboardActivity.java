/*
 * Shows the winners of one trial activity, whose id arrives as the "id" extra, in a list under a
 * header with the trial's image, title, counts, end time and the shop's scores and stars. initdata
 * fetches one page: a "refresh" call fills the header and replaces the list, while any other type
 * appends rows. Paging runs on page and totalPage: pull-to-refresh resets page to 1, load-more
 * raises it while below totalPage, and a failed load-more lowers it again. Tapping the empty or
 * error view starts a refresh, and onDestroy cancels requests tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.BillboardAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.BillboardBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class BillboardActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    private ImageView Img;
    private CircleImageView ivShopImg;
    private TextView shopName;
    private Button btn_shop;
    private RatingBar mRatingBar;
    private TextView title;
    private TextView cyNum;
    private TextView winNum;
    private TextView time;
    private BillboardAdapter adapter;
    /**
     * The adapter holds this same list, so the refresh path can clear it directly before adding
     * the new rows.
     */
    private List<BillboardBean.DataBean.PageBean.ListBean> datalist=new ArrayList<>();
    /**
     * Sent with every request; 0 when the extra is missing.
     */
    private int probationActivityId;
    /**
     * page is the 1-based page last requested; totalPage comes from the latest successful reply
     * and stays 0 until one arrives, so a load-more before that ends the list.
     */
    private int page=1,totalPage;
    private View notDataView;
    private View errorView;
    /**
     * Set on each successful refresh from the shop in the reply and read by the go-to-shop button;
     * 0 before that.
     */
    private int shopId;
    private TextView likefs;
    private TextView taidufs;
    private TextView fahuofs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billboard_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        probationActivityId = getIntent().getIntExtra("id",0);
        initTB();
        initView();
        // The first load takes the refresh path so the header gets filled.
        initdata("refresh");
    }

    private void initdata(final String type) {
        // Tagging the request with this activity lets onDestroy cancel it.
        GetRequest params = OkGo.get("https://www.trialshop.example//api/probation/getWinning/v2")
                .tag(this)
                .params("probationActivityId", probationActivityId)
                .params("page", page);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BillboardBean info = new Gson().fromJson(s, BillboardBean.class);
                if (info.getCode() == 200) {
                    // totalPage is updated on every successful reply, refresh or load-more.
                    totalPage=info.getData().getPage().getTotalPage();
                    // Only a refresh fills the header and shop block; a load-more reply only
                    // appends rows.
                    if (type.equals("refresh")){
                        GlideUtils.loadImageViewDiskCache(Img.getContext(), HttpUrl.getImag_Url() + info.getData().getProbation().getImg(), Img);
                        shopId = info.getData().getShop().getMerchantInformationId();
                        title.setText("【"+info.getData().getProbation().getTag()+"】  " + info.getData().getProbation().getName());
                        cyNum.setText("参与总人数：" + info.getData().getProbation().getPeopleNumber());
                        winNum.setText(info.getData().getProbation().getWinningNumber()+"人");
                        time.setText("揭晓时间：" + info.getData().getProbation().getEndTime());
                        // Clearing and notifying before addData makes a refresh replace the old
                        // rows rather than append to them.
                        datalist.clear();
                        adapter.notifyDataSetChanged();
                        adapter.addData(info.getData().getPage().getList());

                        setData(info.getData().getShop());
                        swipelayout.setRefreshing(false);
                        // onRefresh turned load-more off while the refresh ran; only this success
                        // path turns it back on.
                        adapter.setEnableLoadMore(true);
                    }else{
                        adapter.addData(info.getData().getPage().getList());
                        adapter.loadMoreComplete();
                    }
                }  else if (info.getCode() == 500) {
                    if (type.equals("refresh")) {
                        adapter.setEmptyView(notDataView);
                        swipelayout.setRefreshing(false);
                    }else{
                        adapter.loadMoreComplete();
                    }
                } else {
                    if (type.equals("refresh")) {
                        adapter.setEmptyView(errorView);
                        swipelayout.setRefreshing(false);
                    }else{
                        page--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures take the same paths as an error code.
                if (type.equals("refresh")) {
                    swipelayout.setRefreshing(false);
                    adapter.setEmptyView(errorView);
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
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

    private void initView() {
        // Inflated without a parent and added to the adapter as a header below, so its views exist
        // before the first reply fills them.
        View headview = LayoutInflater.from(this).inflate(R.layout.billboard_headview, null);
        Img = (ImageView) headview.findViewById(R.id.iv_img);
        ivShopImg = (CircleImageView) headview.findViewById(R.id.iv_shop_img);
        shopName = (TextView) headview.findViewById(R.id.txt_shop_name);
        btn_shop = (Button) headview.findViewById(R.id.btn_go_shop);
        mRatingBar = (RatingBar) headview.findViewById(R.id.rating_bar);
        title = (TextView) headview.findViewById(R.id.txt_title);
        cyNum = (TextView) headview.findViewById(R.id.txt_cy_num);
        winNum = (TextView) headview.findViewById(R.id.txt_win_num);
        time = (TextView) headview.findViewById(R.id.txt_time);
        shopName = (TextView) headview.findViewById(R.id.txt_shop_name);
        likefs = (TextView) headview.findViewById(R.id.txt_xihuan_num);
        taidufs = (TextView) headview.findViewById(R.id.txt_taidu_num);
        fahuofs = (TextView) headview.findViewById(R.id.txt_fahuo_num);

        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        //adapter没有数据或请求出错时显示的视图，点击重新请求数据；
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillboardAdapter(R.layout.item_billboard, datalist);
        // Tying load-more to the RecyclerView makes reaching the end of the list call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillboardActivity.this, WandianShopHomeActivity.class);
                // Uses the shopId from the last successful refresh; 0 before one arrives.
                intent.putExtra("mId", shopId);
                startActivity(intent);
            }
        });
    }

    private void setData(BillboardBean.DataBean.ShopBean info) {
        Glide.with(ivShopImg.getContext()).
                load(HttpUrl.getImag_Url() + info.getShopImg()).
                error(R.drawable.morenbanner).
                crossFade().
                into(ivShopImg);
        // Concatenating with "" passes a String to setText, so a numeric value is shown as text
        // rather than taken as a resource id.
        shopName.setText("" + info.getShopName());
        likefs.setText("" + info.getShopLikeLevel());
        taidufs.setText("" + info.getShopServiceLevel());
        fahuofs.setText("" + info.getShopExpressLevel());
        mRatingBar.halfStar(false);
        // Star class 1, 2 or 3 selects the fill icon; any other value keeps the fill that was set
        // before.
        switch (info.getShopStarClass()) {
            case 1:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hx));
                break;
            case 2:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_lg));
                break;
            case 3:
                mRatingBar.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hg));
                break;
            default:
                break;
        }
        mRatingBar.setStar(info.getShopStarCount());
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while the refresh runs so paging does not advance from a page about
        // to be reset; a successful refresh turns it back on.
        adapter.setEnableLoadMore(false);
        page=1;
        initdata("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3, pages 2 and 3 are fetched in turn, then the next request ends
        // the list.
        if (page < totalPage) {
            page++;
            // Any refresh spinner is stopped while rows are being appended.
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling tagged requests keeps late replies from touching views of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
