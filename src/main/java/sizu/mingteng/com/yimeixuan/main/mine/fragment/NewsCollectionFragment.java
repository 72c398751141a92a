/*
 * Lists the user's saved news items in a ListView inside a pull-to-refresh layout. Pages come from
 * an OkGo GET that sends the cached token and the page number. The request is tagged with the
 * fragment, so onDestroyView cancels any request still pending. A type string travels with each
 * request: "onRefresh" replaces the adapter's rows, while anything else appends them. A row click
 * marks the row as viewed, then opens a news detail screen or an image atlas, or hands ad rows to
 * AdSkipperUtil.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.CollectionNewsAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.CollectionNewsBean;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsAtlasActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsDetailsActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;

public class NewsCollectionFragment extends Fragment {
    @BindView(R.id.collection_refresh)
    TwinklingRefreshLayout collectionRefresh;
    @BindView(R.id.lv_collection_news)
    ListView listview;
    private CollectionNewsAdapter adapter;
    /**
     * One-based page number for the next request. Load-more raises it, refresh sets it to 1, and
     * failures lower it without going below 1.
     */
    private int page = 1;
    /**
     * The hosting activity, saved in onCreateView and used for the adapter, the refresh header and
     * footer, toasts and intents.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_collection, container, false);
        ButterKnife.bind(this, view);
        // Must be set before initRV(), which passes it to the adapter and to the header and footer
        // views.
        context = getActivity();
        initRV();
        page = 1;
        // The first load is sent as "onRefresh", so its rows replace the adapter's contents rather
        // than adding to them.
        requestCollection("onRefresh");
        return view;
    }

    /**
     * The type argument is only passed on to loadCollection(), where it decides between replacing
     * and appending rows.
     */
    private void requestCollection(final String type) {
        // tag(this) matches the cancelTag(this) call in onDestroyView, which cancels this request
        // if it is still pending when the view is destroyed.
        OkGo.get("https://www.newsapi.example//api/juhenews/collectionList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadCollection(s, type);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load-more is undone, so the next load-more asks for the same
                        // page again.
                        if (page > 1) {
                            page--;
                        }

                        collectionRefresh.finishLoadmore();
                        collectionRefresh.finishRefreshing();
                    }
                });
    }

    private void loadCollection(String s, String type) {
        CollectionNewsBean collectionNewsBean = new Gson().fromJson(s, CollectionNewsBean.class);
        if (collectionNewsBean.getCode() == 200) {
            // A successful reply with no rows leaves the adapter as it is, so a refresh that
            // returns nothing keeps the rows already shown.
            if (collectionNewsBean.getData().getList().size() > 0) {
                for (int i = 0; i < collectionNewsBean.getData().getList().size(); i++) {
                    // The item type is chosen from the number of thumbnails. Exactly one gives
                    // type 0, and any other count, such as 0 or 3, gives type 1.
                    if (collectionNewsBean.getData().getList().get(i).getThumbnail_pic_s().size() == 1) {
                        collectionNewsBean.getData().getList().get(i).setItemType(0);
                    } else {
                        collectionNewsBean.getData().getList().get(i).setItemType(1);
                    }
                }
                // Only the exact string "onRefresh" replaces the rows. "onLoadMore" or any other
                // value appends them.
                if (type.equals("onRefresh")) {
                    adapter.setList(collectionNewsBean.getData().getList());
                } else {
                    adapter.addList(collectionNewsBean.getData().getList());
                }
            }
        } else {
            // Any code other than 200 steps back a raised page number and shows the server's
            // message.
            if (page > 1) {
                page--;
            }
            Toast.makeText(context, collectionNewsBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Both spinners are stopped on every parsed reply, whichever gesture started it.
        collectionRefresh.finishLoadmore();
        collectionRefresh.finishRefreshing();
    }

    private void initRV() {

        adapter = new CollectionNewsAdapter(context, R.layout.item_new_one, R.layout.item_new_three, R.layout.item_new_two);
        //设置适配器
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A bannerId of 0 marks an ordinary news row. Any other value sends the row's
                // type, bannerId and url to AdSkipperUtil.
                int bannerId = adapter.getList().get(position).getBannerById();
                String weburl = adapter.getList().get(position).getUrl();
                int type = adapter.getList().get(position).getType();
                // Flags the row as viewed and then redraws the list, so the row's changed state
                // shows before the next screen opens.
                adapter.getList().get(position).setView(true);
                adapter.notifyDataSetChanged();
                if (bannerId==0) {
                    // Content type 3 opens the atlas with the row's thumbnails and contents,
                    // starting at index 0. Any other content type opens the detail screen with the
                    // id and uniquekey.
                    if(adapter.getList().get(position).getContentType()!=3) {
                        Intent intent = new Intent(context, NewsDetailsActivity.class);
                        intent.putExtra("jhnbId", adapter.getList().get(position).getId());
                        intent.putExtra("uniquekey", adapter.getList().get(position).getUniquekey());
                        startActivity(intent);
                    }else{
                        NewsAtlasActivity.startActivity(context,(ArrayList) adapter.getList().get(position).getThumbnail_pic_s(), (ArrayList) adapter.getList().get(position).getContents(), 0, adapter.getList().get(position).getId());
                    }
                } else {
                    AdSkipperUtil.startActivity(context, type, bannerId, weburl);
                }
            }
        });

        collectionRefresh.setHeaderView(new SinaRefreshView(context));
        collectionRefresh.setBottomView(new LoadingView(context));
        collectionRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The rows are not cleared here. They are replaced only when a successful,
                // non-empty "onRefresh" reply reaches loadCollection().
                page = 1;
                requestCollection("onRefresh");

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request reads it, and "onLoadMore" makes the reply
                // append rows.
                page++;
                requestCollection("onLoadMore");

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any request tagged with this fragment, so no reply callback runs after the view
        // is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
