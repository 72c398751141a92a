/*
 * Searches sellers by name or by region, chosen in a spinner, and shows paged results with
 * pull-to-refresh and load-more. A tap on the search text, a pull down and a pull up all go
 * through search(). search() reads the query and the spinner, then gives Seller.maiSearch a
 * callback that updates mList and pageCount. mList is the list handed to the adapter with setList.
 * A refresh replaces the results starting from page 1, and a load-more appends page pageCount + 1.
 * onClick and onDestroy cancel OkGo requests tagged with the activity.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerSeachBean;
import sizu.mingteng.com.yimeixuan.others.seller.Seller;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SearchAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.edit_serch)
    AutoCompleteTextView mEditSerch;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refreshlayout)
    TwinklingRefreshLayout mRefreshlayout;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.activity_search)
    LinearLayout mActivitySearch;
    private SearchAdapter mAdapter;
    /**
     * Action codes that each search() callback captures, to choose between replacing the list and
     * appending to it.
     */
    private final int REFRESH = 1;
    private final int LOADMORE = 2;
    /**
     * The last page loaded, set to 1 by any refresh outcome and raised only by a successful
     * load-more. For example, after one refresh and two load-mores it is 3 and the next pull asks
     * for page 4. A failed load-more leaves it unchanged, so the same page is asked for again.
     */
    private int pageCount;
    /**
     * The adapter gets this list through setList, so every change here is followed by an adapter
     * notification.
     */
    private List<SellerSeachBean.DataBean.ListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initView();
    }

    private void initView() {
        // Position 0 means name and position 1 means region, and search() maps that position to
        // the Seller search type.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_spinner,
                new String[]{"人名", "地区"});
        mSpinner.setAdapter(adapter);

        mAdapter = new SearchAdapter(this);
        mAdapter.setList(mList);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mRefreshlayout.setHeaderView(new SinaRefreshView(this));
        mRefreshlayout.setBottomView(new LoadingView(this));
        mRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                search(REFRESH, 1);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Before any search pageCount is 0, so a first pull-up asks for page 1 as a
                // load-more.
                search(LOADMORE, pageCount + 1);
            }
        });
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * With an empty query both loading indicators are stopped and no request is made; without
     * these calls a pull would keep spinning.
     */
    private void search(final int action, int page) {
        String searchKey = mEditSerch.getText().toString();
        if ("".equals(searchKey)) {
            mRefreshlayout.finishLoadmore();
            mRefreshlayout.finishRefreshing();
            return;
        }
        int type;
        if (mSpinner.getSelectedItemPosition() == 0) type = Seller.SEARCH_NAME;
        else type = Seller.SEARCH_REGION;
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.e("onSuccess: ", result);
                final SellerSeachBean bean = new Gson().fromJson(result, SellerSeachBean.class);
                if (bean.getCode() == 200) {
                    if (action == REFRESH) {
                        // The list is cleared and notified before the new page is added, so the
                        // adapter sees the removal and the insertion as separate steps. For
                        // example, 12 results give notifyItemRangeInserted(0, 12).
                        pageCount = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mList.addAll(bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(0, mList.size());
                        mRefreshlayout.finishRefreshing();
                    } else {
                        pageCount++;
                        // For example, with 10 rows shown and a page of 10, the insert covers
                        // positions 10 to 19.
                        int oldSize = mList.size();
                        mList.addAll(bean.getData().getList());
                        mAdapter.notifyItemRangeInserted(oldSize, mList.size() - oldSize);
                        mRefreshlayout.finishLoadmore();
                    }
                } else {
                    // A failed refresh empties the old results so they are not shown against the
                    // new query, while a failed load-more keeps what is already listed.
                    if (action == REFRESH) {
                        pageCount = 1;
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRefreshlayout.finishLoadmore();
                    mRefreshlayout.finishRefreshing();
                    // Appending "" turns a null message into the text "null" before it is passed
                    // to showMessage.
                    ToastUtils.showMessage(SearchActivity.this, bean.getMessage() + "");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Transport errors are handled like a non-200 code, but without a message to the
                // user.
                if (action == REFRESH) {
                    pageCount = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mRefreshlayout.finishLoadmore();
                mRefreshlayout.finishRefreshing();
            }
        };
        Seller.maiSearch(this, type, searchKey, page, callback);
    }

    @OnClick({R.id.tv_search})
    public void onClick() {
        // Cancelling first keeps a late page from an earlier query from mixing into the new
        // results.
        OkGo.getInstance().cancelTag(this);
        // a new search always starts from the first page
        search(REFRESH, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops in-flight searches so their callbacks don't update this destroyed activity's list.
        OkGo.getInstance().cancelTag(this);
    }
}
