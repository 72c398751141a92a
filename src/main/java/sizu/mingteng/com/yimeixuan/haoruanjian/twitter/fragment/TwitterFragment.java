/*
 * Shows a paged social feed in a pull-to-refresh list, with a horizontal strip of recommended
 * users added as the list's header row. initdata fetches one page from the index endpoint using
 * shared paging state (page, totalPage, maxId, updateCount, isRefresh, menuId, status), then
 * either replaces the list on "refresh" or appends to it on "load". onRefresh, Refresh and
 * onLoadMoreRequested set that state before they call it. Taps on a row or its child views open
 * detail, profile, gift, report or share screens, or send like, follow and shield requests whose
 * replies update the row in place. EventBus events change the counts of the row remembered in
 * OnItemPosition.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ArticleDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.SuggFollowActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.TtTopAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.TwitterAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PlNumEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfGiftEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfZanEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterBean;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.others.seller.activity.ReportPyqActivity;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class TwitterFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Current 1-based page number sent with each index request; onLoadMoreRequested raises it and
     * a failed load lowers it back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; onLoadMoreRequested compares page against it
     * to decide whether another page exists.
     */
    private int totalPage;
    private Context context;
    private TwitterAdapter adapter;
    /**
     * Sent as the menuId parameter on every index request; stays 0 until Refresh(int) sets it.
     */
    private int menuId;
    /**
     * Backing list handed to TwitterAdapter in initView; later updates go through replaceData and
     * addData.
     */
    private List<TwitterBean.DataBean.TopicPageBean.ListBean> datalist = new ArrayList<>();
    /**
     * Backing list for the recommended-user strip in the header.
     */
    private List<TwitterBean.DataBean.RecommendationUserBean> toplist = new ArrayList<>();
    /**
     * Feed type read from the "testType" argument and sent as indexType; a value of 0 also allows
     * the recommend popup to appear.
     */
    private int status;
    /**
     * Sent as updateCount; each swipe refresh adds one to it and Refresh(int) sets it back to 0.
     */
    private int updateCount;
    /**
     * Id of the first topic on the most recent page-1 response, sent back as maxId. For example,
     * if page 1 starts with topic 987, later requests send maxId=987 until Refresh(int) sets it
     * back to 0.
     */
    private int maxId;
    /**
     * Set to true only by onRefresh and never cleared in this class, so every request after the
     * first swipe sends isRefresh=true.
     */
    private boolean isRefresh;
    private View notDataView;
    private View errorView;
    private TtTopAdapter madapter;
    /**
     * Data index of the row last opened through onItemClick or the gift button; the EventBus
     * handlers update this row when the user returns from that screen.
     */
    private int OnItemPosition;
    private RecyclerView footRecyclerView;
    private PopupWindow gzWindow;
    private PopupWindow utilpopupWindow;
    private TextView Jubao;
    private TextView Pingbi;
    private TextView Dongtai;
    /**
     * Views injected by ButterKnife.bind in onCreateView; they are null before that call.
     */
    @BindView(R.id.txt_message_count)
    TextView txtMessageCount;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    /**
     * Stores indexType under the "testType" key; onCreateView reads it back into status, or uses 0
     * if the key is missing.
     */
    public static TwitterFragment newInstance(int indexType) {
        TwitterFragment blankFragment = new TwitterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("testType", indexType);
        blankFragment.setArguments(bundle);
        return blankFragment;
    }

    /**
     * Registers with EventBus once per instance; the isRegistered check stops a second register
     * call, which EventBus rejects for a subscriber that is already registered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, binds the annotated views, and caches the host activity as
        // context for the inflaters, intents and toasts used later.
        View view = inflater.inflate(R.layout.fragment_twitter, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        status = getArguments().getInt("testType", 0);
        return view;
    }

    /**
     * initView must run before initdata, because the request callbacks use adapter, madapter,
     * notDataView and errorView, which initView creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initdata("refresh");
    }

    /**
     * Any RefreshMessage reloads the feed from page 1 with the current maxId and updateCount, and
     * does not change isRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMessage event) {
        page = 1;
        initdata("refresh");
    }

    /**
     * Changes the like count of the row at OnItemPosition by one in the reported direction and
     * stores the new like state. The row is redrawn at OnItemPosition + 1 because the header view
     * takes adapter position 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RfZanEvent event) {
        if (event.isZan() == true) {
            adapter.getData().get(OnItemPosition).setLikeCount(adapter.getData().get(OnItemPosition).getLikeCount() + 1);
        } else {
            adapter.getData().get(OnItemPosition).setLikeCount(adapter.getData().get(OnItemPosition).getLikeCount() - 1);
        }
        adapter.getData().get(OnItemPosition).setIsLike(event.isZan());
        adapter.notifyItemChanged(OnItemPosition + 1);
    }
    /**
     * Adds one gift to the row at OnItemPosition, which the gift button or a row tap set before
     * GiftActivity or the detail screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RfGiftEvent event) {
        adapter.getData().get(OnItemPosition).setGiftCount(adapter.getData().get(OnItemPosition).getGiftCount() + 1);
        adapter.notifyItemChanged(OnItemPosition + 1);
    }
    /**
     * Adds one comment to the remembered row and redraws it, again shifted by one for the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlNumEvent event) {
        adapter.getData().get(OnItemPosition).setCommentCount(adapter.getData().get(OnItemPosition).getCommentCount() + 1);
        adapter.notifyItemChanged(OnItemPosition + 1);
    }

    /**
     * Requests one feed page. With type "refresh" the reply replaces the list and the header
     * strip; with any other value it is appended. The request is tagged with this fragment so
     * onDestroyView can cancel it.
     */
    private void initdata(final String type) {
        OkGo.<String>get("https://www.social-api.example//api/social/index")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .params("indexType", status)
                .params("updateCount", updateCount)
                .params("menuId", menuId)
                .params("maxId", maxId)
                .params("isRefresh", isRefresh)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Code 200 fills the list, 500 is treated as "nothing to show", and any
                        // other code is treated as an error.
                        TwitterBean info = new Gson().fromJson(s, TwitterBean.class);
                        if (info.getCode() == 200) {
                            // totalPage is kept from every 200 reply, including appended pages, so
                            // the load-more limit follows what the server last reported.
                            totalPage = info.getData().getTopicPage().getTotalPage();
                            // The follow-suggestion popup is built and shown only when the server
                            // asks for it and this instance has status 0.
                            if (info.getData().isRecommendUserPopup()==true&&status==0){
                                showGZWindow();
                                View v = LayoutInflater.from(context).inflate(R.layout.fragment_twitter, null);
                                gzWindow.showAtLocation(recyclerView, Gravity.CENTER, 0, 0);
                            }

                            // maxId is captured only on page 1 and only when the page has items,
                            // so an empty first page keeps the previous maxId.
                            if (info.getData().getTopicPage().getList().size() > 0) {
                                if (page == 1) {
                                    maxId = info.getData().getTopicPage().getList().get(0).getSocialTopicId();
                                }
                                // Copies each topic's topicType into its item type before the list
                                // is handed to the adapter.
                                for (int i = 0; i < info.getData().getTopicPage().getList().size(); i++) {
                                    info.getData().getTopicPage().getList().get(i).setItemType(info.getData().getTopicPage().getList().get(i).getTopicType());
                                }
                            }
                            // On refresh, the new-message banner is shown, both lists are
                            // replaced, the spinner stops, and load-more is switched back on after
                            // onRefresh or Refresh turned it off.
                            if (type.equals("refresh")) {
                                UpData(info.getData().getUpdateCount());
                                adapter.replaceData(info.getData().getTopicPage().getList());
                                madapter.replaceData(info.getData().getRecommendationUser());
                                swipelayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getTopicPage().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // For other codes, a failed load lowers page again so the next
                            // load-more asks for the same page. For example, a failure after page
                            // rose from 2 to 3 sets it back to 2.
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    // Handles a cached reply like onSuccess, but it does not set maxId, show the
                    // popup or show the banner, and a failed load does not lower page.
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        TwitterBean info = new Gson().fromJson(s, TwitterBean.class);
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTopicPage().getTotalPage();
                            if (info.getData().getTopicPage().getList().size() > 0) {
                                for (int i = 0; i < info.getData().getTopicPage().getList().size(); i++) {
                                    info.getData().getTopicPage().getList().get(i).setItemType(info.getData().getTopicPage().getList().get(i).getTopicType());
                                }
                            }
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getTopicPage().getList());
                                madapter.replaceData(info.getData().getRecommendationUser());
                                swipelayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getTopicPage().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    // Network or parse failures always stop the spinner. A refresh shows the error
                    // view; a load lowers page and marks the footer as failed so the user can
                    // retry.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipelayout.setRefreshing(false);
                        if (type.equals("refresh")) {
                            adapter.setEmptyView(errorView);
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Shows "N条新消息" for the updateCount the server returned. A background thread waits one second,
     * then posts message 1 to uiHandler, which hides the banner on its own thread.
     */
    private void UpData(int count) {
        txtMessageCount.setText(count + "条新消息");
        txtMessageCount.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    uiHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the fragment; handleMessage only acts on what == 1.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                txtMessageCount.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds the header strip and the main list. The header is added to TwitterAdapter, so each
     * data index i appears at adapter position i + 1, which is why the rest of the class passes
     * position + 1 to notifyItemChanged.
     */
    private void initView() {
        View headview = LayoutInflater.from(context).inflate(R.layout.sign_two_foot_view, null);
        footRecyclerView = (RecyclerView) headview.findViewById(R.id.rv_foot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        footRecyclerView.setLayoutManager(linearLayoutManager);
        madapter = new TtTopAdapter(R.layout.item_twitter_top, toplist);
        footRecyclerView.setAdapter(madapter);
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // The empty and error views are inflated against the list's parent so their layout params
        // resolve, without being attached. Tapping either one runs a full swipe refresh.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TwitterAdapter(context, datalist);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Tapping a recommended user opens that user's home screen; the position here indexes
        // madapter's own data, which has no header.
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                intent.putExtra("userId", madapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * A swipe refresh sets isRefresh, adds one to updateCount, keeps maxId and menuId, and turns
     * off load-more until the reply arrives so the two requests do not overlap.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        updateCount++;
        page = 1;
        initdata("refresh");
    }

    /**
     * Switches to another menu. This starts over with maxId 0 and updateCount 0 and reloads page
     * 1; isRefresh keeps whatever value it had.
     */
    public void Refresh(int menuId) {
        this.menuId = menuId;
        this.maxId = 0;
        updateCount=0;
        adapter.setEnableLoadMore(false);
        page = 1;
        initdata("refresh");
    }

    /**
     * For example, with totalPage 3, calls at page 1 and page 2 fetch pages 2 and 3. At page 3 the
     * footer shows its end state. The spinner is stopped so only one loading indicator shows.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page < totalPage) {
            page++;
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * Unregisters in onDestroy to match registration in onCreate, so events still arrive while the
     * view is torn down and rebuilt.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Here position is a data index, not counting the header. Topics of type 2 open the article
     * screen and all other types open the post screen. The index is saved so the like, gift and
     * comment events update this row.
     */
    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        OnItemPosition = position;
        if (adapter.getData().get(position).getTopicType() == 2) {
            Intent intent = new Intent(context, ArticleDetailsActivity.class);
            intent.putExtra("socialTopicId", adapter.getData().get(position).getSocialTopicId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, TwitterDetailsActivity.class);
            intent.putExtra("socialTopicId", adapter.getData().get(position).getSocialTopicId());
            startActivity(intent);
        }
    }

    /**
     * Handles taps on child views inside a row; position is the data index, and ids not listed
     * here are ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        switch (view.getId()) {
            // Builds a new popup for this row's topic and author and shows it under the tapped
            // icon; the popup is kept in utilpopupWindow so its callbacks can dismiss it.
            case R.id.iv_cha:
                Log.e("dd","iv_cha");
                initPopWindow(adapter.getData().get(position).getSocialTopicId(), adapter.getData().get(position).getUserId(),position);
                utilpopupWindow.showAsDropDown(view);
                break;
            case R.id.iv_headimg:
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                intent.putExtra("userId", adapter.getData().get(position).getUserId());
                startActivity(intent);
                break;
            // The share link is formed by adding the row's relative sharing URL to a fixed base
            // address.
            case R.id.txt_share:
                Action share = new Action(getActivity());
                share.setData(adapter.getData().get(position).getSharing().getTitle(),
                        adapter.getData().get(position).getSharing().getContent(),
                        adapter.getData().get(position).getSharing().getImg(),
                        "http://www.social-api.example/" + adapter.getData().get(position).getSharing().getUrl());
                share.open();
                break;
            // OnItemPosition is saved here as well, so the gift event after GiftActivity adds to
            // this row.
            case R.id.txt_gift:
                OnItemPosition = position;
                Intent intent1 = new Intent(context, GiftActivity.class);
                intent1.putExtra("TID", adapter.getData().get(position).getSocialTopicId());
                intent1.putExtra("index", position);
                startActivity(intent1);
                break;
            case R.id.txt_zan:
                TopicLike(adapter.getData().get(position).getSocialTopicId(), position);
                break;
            case R.id.txt_guanzhu:
                Follow(adapter.getData().get(position).getUserId(), position);
                break;
        }
    }

    /**
     * Each call replaces utilpopupWindow and the three option views. The option listeners use the
     * socialTopicId and userId passed in, not values read again from the adapter.
     */
    public void initPopWindow(final int socialTopicId, final int userId,final int position) {
        // 利用layoutInflater获得View
        View popView = LayoutInflater.from(context).inflate(R.layout.pyq_details_gengduo, null);
        utilpopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体可点击
        popView.setFocusable(true);
        // The transparent background drawable, together with setOutsideTouchable, lets a touch
        // outside the popup close it.
        utilpopupWindow.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        // 设置点击窗体外部可关闭
        utilpopupWindow.setOutsideTouchable(true);
        this.Jubao = (TextView) popView.findViewById(R.id.txt_jubao);
        this.Pingbi = (TextView) popView.findViewById(R.id.txt_pingbi);
        this.Dongtai = (TextView) popView.findViewById(R.id.txt_pingbi_dongtai);
        // Sends this topic to the shield-topic endpoint. On code 200 the feed refreshes, and the
        // server's message is shown as a toast whatever the code was.
        Dongtai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>get("https://www.social-api.example//api/social/shieldTopic")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("socialTopicId", socialTopicId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                utilpopupWindow.dismiss();
                                if (info.getCode() == 200) {
                                    onRefresh();
                                }
                                Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(context, "网络异常");
                            }
                        });
            }
        });
        // Closes the popup and opens the report screen for this topic.
        Jubao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                utilpopupWindow.dismiss();
                Intent intent = new Intent(context, ReportPyqActivity.class);
                intent.putExtra("socialTopicId", socialTopicId);
                startActivity(intent);
            }
        });
        // Sends the author's id to the shield-user endpoint. The popup is closed before the
        // request, and on code 200 the feed refreshes.
        Pingbi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                utilpopupWindow.dismiss();
                OkGo.<String>get("https://www.social-api.example//api/social/shieldUser")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("userId", userId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                utilpopupWindow.dismiss();
                                if (info.getCode() == 200) {
                                    onRefresh();
                                }
                                Toast.makeText(context, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                ToastUtils.showMessage(context, "网络异常");
                            }
                        });
            }
        });
    }
    /**
     * Asks the server to toggle following this user. The boolean data in the reply becomes the
     * row's follow state, and the row is redrawn at position + 1. Any code other than 200 shows
     * the server message.
     */
    private void Follow(int followUserId, final int position) {
        OkGo.<String>get("https://www.social-api.example//api/social/follow")
                .params("followUserId", followUserId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FollowBean info = new Gson().fromJson(s, FollowBean.class);
                        if (info.getCode() == 200) {
                            if (info.isData()) {
                                adapter.getItem(position).setIsFollow(true);
                                adapter.notifyItemChanged(position + 1);
                            } else {
                                adapter.getItem(position).setIsFollow(false);
                                adapter.notifyItemChanged(position + 1);
                            }
                        } else {
                            Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }

    /**
     * Asks the server to toggle the like. When data is true the count goes up by one, otherwise
     * down by one. For example, a count of 0 with data false gives -1, so the update is skipped
     * and both the count and the like state stay unchanged.
     */
    private void TopicLike(int socialTopicId, final int position) {
        OkGo.<String>get("https://www.social-api.example//api/social/sociaTopicLike")
                .params("socialTopicId", socialTopicId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise praise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (praise.getCode() == 200) {
                            Log.e("dd", "点赞的是：" + position);
                            int praiseCount;
                            if (praise.isData()) {
                                praiseCount = adapter.getItem(position).getLikeCount() + 1;
                            } else {
                                praiseCount = adapter.getItem(position).getLikeCount() - 1;
                            }
                            if (praiseCount >= 0) {
                                adapter.getData().get(position).setLikeCount(praiseCount);
                                adapter.getData().get(position).setIsLike(praise.isData());
                                adapter.notifyItemChanged(position + 1);
                            }
                        }
                        // The server message is shown after every parsed reply, including replies
                        // with codes other than 200.
                        Toast.makeText(context, praise.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }

    /**
     * Cancels only requests tagged with this fragment, which is the feed request from initdata;
     * the like, follow and shield requests are not tagged.
     */
    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
    /**
     * Builds the full-screen follow-suggestion popup. It is created focusable, so it takes key and
     * touch input. The follow icon opens the suggestion screen and then closes the popup, and the
     * close button only closes it.
     */
    private void showGZWindow() {
        // 利用layoutInflater获得View
        View popupView = LayoutInflater.from(context).inflate(R.layout.tuijian_gz, null);
        gzWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置popWindow弹出窗体可点击
        popupView.setFocusable(true);
        gzWindow.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        // 设置点击窗体外部可关闭
        gzWindow.setOutsideTouchable(true);
        ImageView gz = (ImageView) popupView.findViewById(R.id.iv_guanzhu);
        ImageView finish = (ImageView) popupView.findViewById(R.id.btn_finish);
        gz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SuggFollowActivity.class);
                startActivity(intent);
                gzWindow.dismiss();


            }
        });
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gzWindow.dismiss();
            }
        });

    }
}
