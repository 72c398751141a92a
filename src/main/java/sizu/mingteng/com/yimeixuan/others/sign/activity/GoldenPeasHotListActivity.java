/*
 * Shows a paged ranking of users by peas count. The first three entries of page 1 fill a podium of
 * head image, name, peas and age, and every later entry goes into a RecyclerView. onCreate binds
 * the views, then init sets up the toolbar, refresh layout and list before it requests page 1
 * through Sign.requestGoldenPeasHotListData. The response callback shares mCurrentPage, mTotalPage
 * and mGoldenPeas with the refresh and load-more handlers. Tapping a podium head opens
 * TwitterHomeActivity for the user id saved when that slot was filled.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.sign.GoldenPeasHotList;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Sign;
import sizu.mingteng.com.yimeixuan.others.sign.adapter.GoldenPeasHotListRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class GoldenPeasHotListActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_golden_peas_hot_list)
    Toolbar toolBarGoldenPeasHotList;
    @BindView(R.id.rv_rank_golden_peas_hot_list)
    RecyclerView rvRankGoldenPeasHotList;
    @BindView(R.id.refresh_layout_golden_peas_hot_list)
    TwinklingRefreshLayout refreshLayoutGoldenPeasHotList;
    @BindView(R.id.iv_head_top_1)
    SimpleDraweeView ivHeadTop1;
    @BindView(R.id.tv_name_top_1)
    TextView tvNameTop1;
    @BindView(R.id.tv_peas_top_1)
    TextView tvPeasTop1;
    @BindView(R.id.tv_age_top_1)
    TextView tvAgeTop1;
    @BindView(R.id.iv_head_top_2)
    SimpleDraweeView ivHeadTop2;
    @BindView(R.id.tv_name_top_2)
    TextView tvNameTop2;
    @BindView(R.id.tv_peas_top_2)
    TextView tvPeasTop2;
    @BindView(R.id.tv_age_top_2)
    TextView tvAgeTop2;
    @BindView(R.id.iv_head_top_3)
    SimpleDraweeView ivHeadTop3;
    @BindView(R.id.tv_name_top_3)
    TextView tvNameTop3;
    @BindView(R.id.tv_peas_top_3)
    TextView tvPeasTop3;
    @BindView(R.id.tv_age_top_3)
    TextView tvAgeTop3;

    /**
     * Set to this activity in onCreate; passed to the adapter and used for the podium click
     * intent.
     */
    private Context context;
    /**
     * 1-based page to request; initData sets it to 1, load-more raises it, and a failed request
     * above page 1 lowers it.
     */
    private int mCurrentPage;
    /**
     * Page count from the latest successful response; it stays 0 until one arrives, so a load-more
     * before then computes 2 <= 0 as false and only shows the toast.
     */
    private int mTotalPage;
    private GoldenPeasHotListRecyclerViewAdapter mGoldenPeasHotListAdapter;
    /**
     * Adapter data: entries after the first three of page 1, plus all entries of later pages. It
     * is only cleared and filled in place, never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<GoldenPeasHotList.DataBean.ListBean> mGoldenPeas = new ArrayList<>();
    /**
     * Formatted peas text for the podium slot being filled; setTopData writes it and reads it
     * right after.
     */
    private String Peas;
    /**
     * User ids for podium slots 1 to 3, written when page 1 fills each slot and read by
     * onViewClicked; they stay 0 until then.
     */
    private int userId1;
    private int userId2;
    private int userId3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_peas_hot_list);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        // Runs after ButterKnife.bind so the bound views exist when the toolbar, refresh layout
        // and list are set up.
        init();

    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        setToolbar();
        setRefreshLayout();
        setRankGoldenPeasHotListRecyclerView();

    }

    private void initData() {
        // Resetting to 1 makes the response handler clear the list and refill the podium instead
        // of appending.
        mCurrentPage = 1;
        requestGoldenPeasHotListData();

    }

    private void setRefreshLayout() {
        refreshLayoutGoldenPeasHotList.setHeaderView(new SinaRefreshView(this));
        refreshLayoutGoldenPeasHotList.setBottomView(new LoadingView(this));
        refreshLayoutGoldenPeasHotList.setAutoLoadMore(true);

        refreshLayoutGoldenPeasHotList.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is emptied when the new page 1 arrives. The podium views are
                // simply overwritten by the new page 1.
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the check, and only a failed request lowers it again, so repeated attempts
                // past the end keep raising it until a refresh resets it. With mTotalPage 3, pages
                // 2 and 3 are requested, and the attempt for page 4 shows the toast.
                mCurrentPage++;
                if (mCurrentPage <= mTotalPage) {
                    requestGoldenPeasHotListData();
                } else {
                    refreshLayout.finishLoadmore();
                    Toast.makeText(GoldenPeasHotListActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setRankGoldenPeasHotListRecyclerView() {
        rvRankGoldenPeasHotList.setLayoutManager(new LinearLayoutManager(this));
        rvRankGoldenPeasHotList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is built once over mGoldenPeas; later pages change that list and then notify
        // the adapter.
        mGoldenPeasHotListAdapter = new GoldenPeasHotListRecyclerViewAdapter(context, mGoldenPeas);
        rvRankGoldenPeasHotList.setAdapter(mGoldenPeasHotListAdapter);
    }

    private void requestGoldenPeasHotListData() {
        // The page sent is mCurrentPage as read now, but the callback reads the field again when
        // the response arrives and chooses between clear and append by its value at that time.
        Sign.requestGoldenPeasHotListData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only code 200 changes the data and 612 opens LoginActivity. Any other code
                // changes nothing, but it still ends the refresh and load-more animations below.
                GoldenPeasHotList goldenPeasHotList = new Gson().fromJson(s, GoldenPeasHotList.class);
                int code = goldenPeasHotList.getCode();
                if (code == 200) {
                    GoldenPeasHotList.DataBean data = goldenPeasHotList.getData();
                    List<GoldenPeasHotList.DataBean.ListBean> list = data.getList();
                    // Taken from every successful page so the load-more check always compares
                    // against the latest count.
                    mTotalPage = data.getTotalPage();
                    // Page 1 clears the list before filling it. With 10 entries, 3 go to the
                    // podium and 7 to the list; with 2 entries only podium slots 1 and 2 are
                    // written.
                    if (mCurrentPage == 1) {
                        mGoldenPeas.clear();

                        // the first three entries fill the podium, the rest go to the list
                        for (int i = 0; i < list.size(); i++) {
                            switch (i) {
                                case 0:
                                    userId1 = list.get(0).getUserId();
                                    setTopData(list.get(i), ivHeadTop1, tvNameTop1, tvPeasTop1, tvAgeTop1);
                                    break;
                                case 1:
                                    userId2 = list.get(1).getUserId();

                                    setTopData(list.get(i), ivHeadTop2, tvNameTop2, tvPeasTop2, tvAgeTop2);
                                    break;
                                case 2:
                                    userId3 = list.get(2).getUserId();
                                    setTopData(list.get(i), ivHeadTop3, tvNameTop3, tvPeasTop3, tvAgeTop3);
                                    break;
                                default:
                                    mGoldenPeas.add(list.get(i));
                            }
                        }
                    }

                    else {
                        // Later pages are appended whole, and none of their entries reach the
                        // podium.
                        mGoldenPeas.addAll(list);
                    }

                    // Notified once, after the whole page has been applied.
                    mGoldenPeasHotListAdapter.notifyDataSetChanged();
                } else if (code == 612) {
                    startActivity(new Intent(GoldenPeasHotListActivity.this, LoginActivity.class));
                }

                // Both finish calls run on every outcome, so the animation stops whether a refresh
                // or a load-more started the request.
                refreshLayoutGoldenPeasHotList.finishRefreshing();
                refreshLayoutGoldenPeasHotList.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GoldenPeasHotListActivity.this, e);
                // Stepping back lets the next load-more retry the same page; a failed page 3 sets
                // the counter to 2, and the next load-more asks for 3 again. Page 1 is never
                // lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                refreshLayoutGoldenPeasHotList.finishRefreshing();
                refreshLayoutGoldenPeasHotList.finishLoadmore();
            }
        }, mCurrentPage);
    }


    private String plusImgUrl(String img) {
        // Base URL and image path are joined with no separator between them.
        return HttpUrl.getImag_Url() + img;
    }

    private void setTopData(GoldenPeasHotList.DataBean.ListBean data, SimpleDraweeView head, TextView name,
                            TextView peas, TextView age) {

        // Loads the head image through YasuoImage with 80 and 80 as its size arguments.
        YasuoImage.load(Uri.parse(plusImgUrl(data.getImg())), head, 80, 80);
        name.setText(data.getName());
        // Counts above 9999 are shown as the count divided by 10000 followed by 万; 9999 and below
        // are shown as they are.
        if (data.getPeas() > 9999) {
            Peas = String.valueOf(data.getPeas() / 10000) + "万";
        } else {
            Peas = "" + String.valueOf(data.getPeas());
        }

        peas.setText(Peas);
        age.setText(String.valueOf(data.getAge()));
        // Runs after the age text is set, and uses the age view's selected state to carry the sex.
        checkSex(data, age);

    }

    private void checkSex(GoldenPeasHotList.DataBean.ListBean lb, TextView tvAge) {
        // Comparing against the constant means a null sex takes the unselected branch instead of
        // throwing.
        if ("女".equals(lb.getSex())) {
            tvAge.setSelected(true);
        } else {
            tvAge.setSelected(false);
        }
    }

    private void setToolbar() {
        // The title is emptied before the toolbar becomes the support action bar, so no title text
        // is shown.
        toolBarGoldenPeasHotList.setTitle("");
        setSupportActionBar(toolBarGoldenPeasHotList);
        toolBarGoldenPeasHotList.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the toolbar as support action bar, its navigation icon reports android.R.id.home,
        // so the back icon closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each podium head sends the id saved for its slot; before page 1 has loaded, all three ids
     * are 0.
     */
    @OnClick({R.id.iv_head_top_2, R.id.iv_head_top_1, R.id.iv_head_top_3})
    public void onViewClicked(View view) {
        Intent intent = new Intent(context, TwitterHomeActivity.class);
        switch (view.getId()) {
            case R.id.iv_head_top_2:
                intent.putExtra("userId", userId2);
                break;
            case R.id.iv_head_top_1:
                intent.putExtra("userId", userId1);
                break;
            case R.id.iv_head_top_3:
                intent.putExtra("userId", userId3);
                break;

        }
        startActivity(intent);
    }
}
