/*
 * Shows a paged news list for one category, which getInstance passes in as "status" through the
 * arguments. A refresh, on first view or on swipe, resets page to 1 and replaces the adapter's
 * list. Reaching the list bottom raises page and appends the new items instead. Both go through
 * initdata, which sets each item's itemType from its style before the items reach the adapter.
 * maxId and minId come from the first and last ids of the latest refresh and are sent with every
 * request. Tapping an item marks it viewed, then opens an atlas screen, an article screen or an ad
 * target, depending on the item's fields.
 */
package sizu.mingteng.com.yimeixuan.main.news.fragment;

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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsAtlasActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsDetailsActivity;
import sizu.mingteng.com.yimeixuan.main.news.adapter.NewsPageAdapter;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsPageBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

/**
 * 新闻列表
 */

public class NewsFragment extends Fragment implements MyPullUpListView.MyPullUpListViewCallBack {
    @BindView(R.id.lv_news)
    MyPullUpListView listview;//加载控件
    @BindView(R.id.ll_pro)
    LinearLayout llPro;//加载圈
    @BindView(R.id.ll_load)
    LinearLayout llLoad;//加载失败的布局
    @BindView(R.id.news_swipe)
    SwipeRefreshLayout newsSwipe;//刷新


    private Context context;//上下文文件
    private NewsPageAdapter adapter;//适配器
    /**
     * Page number sent with each request; reset to 1 on refresh, raised by scrollBottomState and
     * lowered again when that load fails.
     */
    private int page = 1;//当前页面
    /**
     * Id of the first item of the last non-empty refresh; 0 until one succeeds, and sent with
     * every request, load-more included.
     */
    private int maxId;//最大值Id
    /**
     * Id of the last item of the last non-empty refresh, kept in step with maxId.
     */
    private int minId;//最小Id
    /**
     * Category read from the "status" argument and sent as the "type" request parameter.
     */
    private int status;//数据类型

    /**
     * Stores the category in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreateView reads it back under the same "status" key.
     */
    public static NewsFragment getInstance(int type) {
        NewsFragment sf = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        sf.setArguments(bundle);
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_fragment, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // getArguments() is non-null only when the fragment was built through getInstance; a
        // fragment created any other way fails here.
        status = getArguments().getInt("status");
        initView();
        // The fields outlive a recreated view while the fragment instance is kept, so the first
        // load of each new view must be forced back to page 1.
        page = 1;
        initdata("Refresh");
        return view;
    }

    /**
     * 初始布局
     */
    private void initView() {
        listview.initBottomView();
        listview.setMyPullUpListViewCallBack(this);

//        设置刷新按钮的颜色和刷新事件
        newsSwipe.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        newsSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and replaces the list rather than appending
                // to it.
                page = 1;
                initdata("Refresh");
            }
        });
        adapter = new NewsPageAdapter(context, R.layout.item_new_one, R.layout.item_new_three, R.layout.item_new_two);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops any running refresh indicator before another screen is opened.
                newsSwipe.setRefreshing(false);
                int bannerId = adapter.getList().get(position).getBannerById();
                String weburl = adapter.getList().get(position).getUrl();
                int type = adapter.getList().get(position).getType();
                // Flags the tapped item as viewed and redraws the list so the adapter can render
                // the changed flag.
                adapter.getList().get(position).setView(true);
                adapter.notifyDataSetChanged();
                // A bannerId of 0 marks an ordinary news item; any other value hands the item's
                // type, bannerId and url to AdSkipperUtil.
                if (bannerId == 0) {
                    if (adapter.getList().get(position).getContentType() == 3) {//图集文章
                        // Content type 3 opens the atlas screen at index 0 with the item's
                        // thumbnail and content lists; the casts require both lists to be
                        // ArrayList instances at runtime, otherwise a ClassCastException is
                        // thrown.
                        NewsAtlasActivity.startActivity(context, (ArrayList<String>)
                                        adapter.getList().get(position).getThumbnail_pic_s(),
                                (ArrayList<String>) adapter.getList().get(position).getContents(), 0,
                                adapter.getList().get(position).getId());
                    } else {
                        // Any other content goes to the detail screen, which receives both the
                        // numeric id and the uniquekey string.
                        Intent intent = new Intent(context, NewsDetailsActivity.class);
                        intent.putExtra("jhnbId", adapter.getList().get(position).getId());//新闻的Id
                        intent.putExtra("uniquekey", adapter.getList().get(position).getUniquekey());//新闻的唯一标示
                        startActivity(intent);
                    }
                } else {
                    AdSkipperUtil.startActivity(context, type, bannerId, weburl);
                }
            }
        });
    }

    /**
     * 请求网络
     */
    private void initdata(final String type) {
        // type is "Refresh" or "OnLoade"; it decides between replacing and appending on success,
        // and how failures are shown. The request is tagged with this fragment so onDestroyView
        // can cancel it.
        OkGo.get("https://www.app-server.example//api/juhenews/listPage2").tag(this)
                .params("type", status)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("maxId", maxId)
                .params("minId", minId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsPageBean info = new Gson().fromJson(s, NewsPageBean.class);
                        // Visibility changes only on a non-empty page; an empty 200 response
                        // leaves the loading and failure views as they were.
                        if (info.getCode() == 200) {
                            if (info.getData().getList().size() > 0) {
                                llLoad.setVisibility(View.GONE);
                                llPro.setVisibility(View.GONE);
                            }
//                            根据样式设置条目类型
                            if (info.getData().getList().size() > 0) {
                                for (int i = 0; i < info.getData().getList().size(); i++) {
                                    // Maps the server style to the adapter's item type: style 1
                                    // becomes 2, style 2 becomes 0 and style 3 becomes 1. Any
                                    // other style leaves itemType unchanged.
                                    switch (info.getData().getList().get(i).getStyle()) {
                                        case 1:
                                            info.getData().getList().get(i).setItemType(2);
                                            break;
                                        case 2:
                                            info.getData().getList().get(i).setItemType(0);
                                            break;
                                        case 3:
                                            info.getData().getList().get(i).setItemType(1);
                                            break;
                                    }
                                }
                            }
                            if (type.equals("Refresh")) {
                                adapter.setList(info.getData().getList());
                                newsSwipe.setRefreshing(false);
                                // The id window is updated only from non-empty pages, so an empty
                                // refresh keeps the previous maxId and minId.
                                if (info.getData().getList().size() > 0) {
                                    maxId = info.getData().getList().get(0).getId();
                                    minId = info.getData().getList().get(info.getData().getList().size() - 1).getId();
                                }

                            } else {
                                // Load-more appends the items without touching maxId or minId.
                                adapter.addList(info.getData().getList());
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("OnLoade")) {
                                listview.changeText(false);
                            } else {
                                adapter.notifyDataSetChanged();
                                newsSwipe.setRefreshing(false);
                                llLoad.setVisibility(View.VISIBLE);
                                llPro.setVisibility(View.GONE);
                            }
                        } else {
                            // Any other code only stops the refresh spinner; the list and page
                            // stay unchanged.
                            newsSwipe.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (type.equals("OnLoade")) {
                            // Undoes the increment made in scrollBottomState so the next scroll
                            // asks for the same page again. Failing on page 3 sets page back to 2,
                            // and the next bottom reach requests 3 again.
                            page--;
                        }
                        llLoad.setVisibility(View.VISIBLE);
                        llPro.setVisibility(View.GONE);
                        newsSwipe.setRefreshing(false);
                        listview.changeText(false);
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void scrollBottomState() {
        // Raised before the request so initdata sends the next page number; onError lowers it
        // again on failure.
        page++;
        initdata("OnLoade");
    }

    @Override
    public void onDestroyView() {
        // Cancels every in-flight request tagged with this fragment before the view and its bound
        // widgets go away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
