/*
 * Lists the gifts given on one topic, chosen by the topicId extra, in a paged list with
 * pull-to-refresh and load-more. Both actions go through GetGiftList with a load type of Refresh
 * or LoadMore. pageNum is set to 1 or raised by one before the call, and the response either
 * replaces or extends the adapter's rows. Code 500 means no data, which shows an empty view on
 * refresh and a no-more footer on load-more; other codes and network errors show the error view.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.GiftListViewHolder;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.GiftlistInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GivingGiftsListActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_gift)
    Toolbar toolbarGift;
    @BindView(R.id.giftlist_recyclerview)
    EasyRecyclerView giftlistRecyclerview;
    /**
     * Holds the gift rows; GiftListViewHolder builds the view for each row.
     */
    private RecyclerArrayAdapter<GiftlistInfo.DataBean.ListBean> adapter;
    private int topicId;
    /**
     * Page to request next: reset to 1 on refresh, raised before each load-more and lowered again
     * if that request fails.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);//此处为设置状态栏字体颜色为黑色
        Intent intent = getIntent();
        topicId = intent.getIntExtra("topicId", 0);
        setToolbar();
        initRecyclerView();
        // Starts from the first page before the initial load.
        pageNum = 1;
        GetGiftList("Refresh");


    }

    private void setToolbar() {
        toolbarGift.setTitle("");
        setSupportActionBar(toolbarGift);
        // The toolbar's own navigation icon and listener close the screen.
        toolbarGift.setNavigationIcon(R.mipmap.black_back);
        toolbarGift.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        giftlistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<GiftlistInfo.DataBean.ListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GiftListViewHolder(parent);
            }
        };
        // Shows a progress view until the adapter receives data.
        giftlistRecyclerview.setAdapterWithProgress(adapter);
        // When the list reaches its end footer, it calls this activity's onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        //设置整个界面的监听事件，如果下拉就会执行响应事件
        giftlistRecyclerview.setRefreshListener(this);
    }

    private void GetGiftList(final String load_type) {
        // The URL carries the page, the topic id and the current user's token.
        String url = "https://www.app-server.example//api/gift/giveList?page=" + pageNum + "&topicId=" + topicId +
                "&token=" + CachePreferences.getUserInfo().getToken();
        OkGo.get(url)
                .tag(this)
                .cacheKey("ImSellerDatacacheKey")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("SellerFragment", s);
                        GiftlistInfo giftlistInfo = new Gson().fromJson(s, GiftlistInfo.class);

                        if (giftlistInfo.getCode() == 200) {
                            // A refresh replaces all rows; a load-more appends to them.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(giftlistInfo.getData().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(giftlistInfo.getData().getList());
                            }

                        } else if (giftlistInfo.getCode() == 500) {
                            // On refresh, 500 shows the empty view; on load-more it stops paging
                            // and shows the no-more footer.
                            if (load_type.equals("Refresh")) {
                                giftlistRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // Any code other than 200 or 500 is shown as an error.
                            adapter.setError(R.layout.view_error);
                            giftlistRecyclerview.showError();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            // Undoing the increment from onLoadMore makes the next load-more retry
                            // the same page.
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        giftlistRecyclerview.showError();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 has loaded, this asks for page 2.
        pageNum++;
        GetGiftList("LoadMore");
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        GetGiftList("Refresh");
    }
}
