/*
 * Shows one user's social profile page: a paged list of that user's topic posts under a header
 * with followed users, commodities, a like count and the latest evaluation, plus actions on each
 * post. onViewCreated calls initView to build the header, adapters and listeners, then
 * DataRequest("refresh") loads page 1 and fills both header and list; onLoadMoreRequested advances
 * page and calls DataRequest("load"), which only appends posts. Taps on a post's child views
 * dispatch to follow, like, share, gift, delete or a pop-up menu, and delete or shield actions
 * that succeed call onRefresh to reload from page 1. A gift sent elsewhere comes back as an
 * RfGiftEvent, applied to the post whose index was saved in OnItemPosition. The profile fields
 * written by each successful response are later read by the header and reward-button click
 * handlers.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ArticleDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.HisFriendsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.CommodyAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.FollowAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.TopicAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfGiftEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterTopicBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.others.seller.activity.PayEarnestActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.ReportPyqActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailAllCommentsActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * The fragment is its own item-click, child-click and load-more listener; initView registers it
 * for all three on the main adapter.
 */
public class TopicFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.seller_detail_money)
    ImageView sellerDetailMoney;

    /**
     * Page number last requested from the server; starts at 1, is raised before a load-more
     * request and is lowered again when that request fails, so the next load asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Total page count from the latest successful response; onLoadMoreRequested compares page
     * against it to decide whether more posts exist.
     */
    private int totalPage;
    private TopicAdapter adapter;
    private FollowAdapter folladapter;
    private CommodyAdapter commodyadapter;
    private View errorView, notDataView;
    /**
     * Initially empty lists handed to the three adapters in initView; later content arrives
     * through replaceData and addData on the adapters.
     */
    private List<TwitterTopicBean.DataBean.TopicPageBean.ListBean> datalist = new ArrayList<>();
    private List<TwitterTopicBean.DataBean.FollowUserBean.FollowUserListBean> folllist = new ArrayList<>();
    private List<TwitterTopicBean.DataBean.CommoditysBean.CommodityListBean> commditylist = new ArrayList<>();
    private Context context;
    /**
     * Profile owner's id from the "id" argument, or -1 when none was given, in which case requests
     * and the follow-list screen use the logged-in user's id from CachePreferences.
     */
    private int userId;
    private TextView FollowNum, LikeNum, Jubao, Pingbi, Dongtai;
    private RelativeLayout MyFollow;
    private PopupWindow utilpopupWindow;
    private RecyclerView Rv_follow, Rv_commodity;
    private LinearLayout follow,
            commedity,
            pingjia;
    /**
     * Profile values written by each successful response and read later by the reward button and
     * the evaluation click handler, so they hold whatever the most recent response carried.
     */
    private String username;
    private String experience;
    private String skill;
    private boolean isOwn;
    private int mId;
    /**
     * Data index of the post whose gift button was tapped last; onEvent uses it to know which
     * post's gift count to raise.
     */
    private int OnItemPosition;

    /**
     * The id is stored under the key "id", which onCreateView reads back with -1 as the default.
     */
    public static TopicFragment newInstance(int userId) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps the fragment from being registered with EventBus twice, which EventBus
        // rejects with an exception; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_twitter, container, false);
        // context and userId must be set here, before onViewCreated runs initView and DataRequest,
        // since both read them.
        context = getActivity();
        userId = getArguments().getInt("id", -1);
        // Binding fills recyclerView and sellerDetailMoney and wires the reward click; initView
        // depends on recyclerView already being bound.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run before the request, because the response callback writes into header
        // views and adapters that initView creates.
        initView();
        // Resetting page makes a recreated view start again from the first page instead of the
        // page reached before.
        page = 1;
        DataRequest("refresh");

    }

    /**
     * Delivered on the main thread, so views can be touched directly. Adds one to the gift count
     * of the post at OnItemPosition and refreshes its row one position lower, because the header
     * view sits at adapter position 0; for example a gift sent from data index 3 refreshes adapter
     * row 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RfGiftEvent event) {
        adapter.getData().get(OnItemPosition).setGiftCount(adapter.getData().get(OnItemPosition).getGiftCount() + 1);
        adapter.notifyItemChanged(OnItemPosition + 1);
    }

    /**
     * type "refresh" replaces the list and redraws the header; any other value (this class passes
     * only "load") appends the returned posts. The request is tagged with the fragment so
     * onDestroyView can cancel it.
     */
    private void DataRequest(final String type) {
        OkGo.get("https://www.appserver.example//api/social/personalTopicPage")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId", userId == -1 ? CachePreferences.getUserInfo().getUserid() : userId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterTopicBean info = new Gson().fromJson(s, TwitterTopicBean.class);
                        // Code 200 carries data; 500 is handled below as "no posts"; every other
                        // code counts as a failure.
                        if (info.getCode() == 200) {
                            username = info.getData().getPersonalM().getUserName();
                            experience = info.getData().getPersonalM().getExperience();
                            skill = info.getData().getPersonalM().getSkill();
                            mId = info.getData().getPersonalM().getUserId();
                            isOwn = info.getData().isOwn();

                            // The like count is rewritten on every successful response, load-more
                            // pages included, while the other header parts change only on refresh.
                            LikeNum.setText(info.getData().getCommoditys().getLikeCount() + "人喜欢");
                            totalPage = info.getData().getTopicPage().getTotalPage();
                            // Each returned post gets the page-level own flag and an item type
                            // equal to its topicType before reaching the adapter, so rows are
                            // drawn per post kind and with owner-only controls.
                            if (info.getData().getTopicPage().getList().size() > 0) {
                                for (int i = 0; i < info.getData().getTopicPage().getList().size(); i++) {
                                    if (info.getData().isOwn()) {
                                        info.getData().getTopicPage().getList().get(i).setOwn(true);
                                    } else {
                                        info.getData().getTopicPage().getList().get(i).setOwn(false);
                                    }
                                    info.getData().getTopicPage().getList().get(i).setItemType(info.getData().getTopicPage().getList().get(i).getTopicType());
                                }
                            }
                            // On refresh, the followed-users and commodity sections are each
                            // hidden when their list is empty and shown otherwise.
                            if (type.equals("refresh")) {
                                if (info.getData().getFollowUser().getFollowUserList().size() == 0) {
                                    follow.setVisibility(View.GONE);
                                } else {
                                    follow.setVisibility(View.VISIBLE);
                                }
                                if (info.getData().getCommoditys().getCommodityList().size() == 0) {
                                    commedity.setVisibility(View.GONE);
                                } else {
                                    commedity.setVisibility(View.VISIBLE);
                                }
                                // The reward button appears only when userType is 1 and the page
                                // does not belong to the viewer.
                                if (info.getData().getUserType() == 1 && !info.getData().isOwn()) {
                                    sellerDetailMoney.setVisibility(View.VISIBLE);
                                } else {
                                    sellerDetailMoney.setVisibility(View.GONE);
                                }
                                // A null evaluation hides the evaluation section; otherwise its
                                // avatar, name, text and time fill the header views created in
                                // initView.
                                if (info.getData().getEvaluate() == null) {
                                    pingjia.setVisibility(View.GONE);
                                } else {
                                    pingjia.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url() + info.getData().getEvaluate().getUserImg(), headimg);
                                    name.setText(info.getData().getEvaluate().getUserName());
                                    txt_info.setText(info.getData().getEvaluate().getContent());
                                    time.setText(info.getData().getEvaluate().getTime());
                                }
                                adapter.replaceData(info.getData().getTopicPage().getList());
                                folladapter.replaceData(info.getData().getFollowUser().getFollowUserList());
                                commodyadapter.replaceData(info.getData().getCommoditys().getCommodityList());
                                // Re-enables load-more, which onRefresh switches off while a
                                // reload is in flight.
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Appending and marking the load complete lets the adapter trigger
                                // the next load-more when the user reaches the end again.
                                adapter.addData(info.getData().getTopicPage().getList());
                                adapter.loadMoreComplete();
                            }

                        } else if (info.getCode() == 500) {
                            // A 500 on refresh clears the list and shows notDataView; on load-more
                            // it only completes loading, leaving page at the number just
                            // requested.
                            if (type.equals("refresh")) {
                                adapter.replaceData(new ArrayList<TwitterTopicBean.DataBean.TopicPageBean.ListBean>());
                                adapter.setEmptyView(notDataView);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Failure on refresh shows errorView. On load-more, page is stepped
                            // back, so after a failed request for page 3 it holds 2 again and the
                            // retry asks for 3.
                            if (type.equals("refresh")) {
                                adapter.setEmptyView(errorView);
                            } else {
                                page--;
                                adapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or transport error is handled the same way as an unexpected
                        // response code.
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
     * Header views for the latest evaluation, found in initView and filled by DataRequest.
     */
    private TextView name;
    private TextView txt_info;
    private TextView time;
    private CircleImageView headimg;

    /**
     * Builds the header from topic_head_view, the empty and error views, the two horizontal header
     * lists and the main post list, then attaches all click listeners. It must run before the
     * first DataRequest.
     */
    private void initView() {
        View headview = LayoutInflater.from(context).inflate(R.layout.topic_head_view, null);
        Rv_follow = (RecyclerView) headview.findViewById(R.id.rv_follow);
        Rv_commodity = (RecyclerView) headview.findViewById(R.id.rv_commodity);
        follow = (LinearLayout) headview.findViewById(R.id.ll_follow);
        commedity = (LinearLayout) headview.findViewById(R.id.ll_commdity);
        pingjia = (LinearLayout) headview.findViewById(R.id.ll_pingjia);
        headimg = (CircleImageView) headview.findViewById(R.id.iv_headimg);
        name = (TextView) headview.findViewById(R.id.txt_name);
        txt_info = (TextView) headview.findViewById(R.id.txt_info);
        time = (TextView) headview.findViewById(R.id.txt_time);
        MyFollow = (RelativeLayout) headview.findViewById(R.id.rl_my_follow);
        FollowNum = (TextView) headview.findViewById(R.id.txt_follow_num);
        LikeNum = (TextView) headview.findViewById(R.id.txt_like_num);
        // The recycler's parent supplies layout parameters while attachToRoot is false, so the
        // view is only inflated here and shown later through setEmptyView.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        // Tapping the empty or error view reissues a refresh request.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataRequest("refresh");
            }
        });

        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataRequest("refresh");
            }
        });
        // Each horizontal list gets its own LinearLayoutManager, since a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        Rv_follow.setLayoutManager(linearLayoutManager);
        folladapter = new FollowAdapter(R.layout.item_follow, folllist);
        Rv_follow.setAdapter(folladapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        Rv_commodity.setLayoutManager(linearLayoutManager1);
        commodyadapter = new CommodyAdapter(R.layout.item_commdity, commditylist);
        Rv_commodity.setAdapter(commodyadapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicAdapter(context, datalist);
        // Load-more is tied to recyclerView, so scrolling to its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Adding the header shifts every post one adapter position down, which is why row updates
        // elsewhere use position + 1 while data lookups use position.
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // The friends screen receives the same user id that DataRequest sends, falling back to the
        // logged-in user when userId is -1.
        MyFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HisFriendsActivity.class);
                intent.putExtra("userId", userId == -1 ? CachePreferences.getUserInfo().getUserid() : userId);
                startActivity(intent);
            }
        });

        // The comments screen is keyed by mId, the user id from the most recent successful
        // response.
        pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SellerDetailAllCommentsActivity.class);
                intent.putExtra("CommentsmId", mId);

                startActivity(intent);
            }
        });

        // A tap on a followed user opens that user's home screen by their id.
        folladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                intent.putExtra("userId", folladapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
        // A tap on a commodity opens its detail screen with fromType set to 1.
        commodyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", commodyadapter.getData().get(position).getCommodityId());
                intent.putExtra("fromType", 1);
                context.startActivity(intent);
            }
        });
    }


    /**
     * position is an index into the adapter's data, header excluded; the switch picks the action
     * by the id of the tapped child view.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txt_guanzhu:
                Follow(adapter.getData().get(position).getUserId(), position);
                break;
            case R.id.txt_share:
                // The share link is formed by prefixing a fixed site address to the post's
                // relative url; title, content and image come from the same sharing data.
                Action share = new Action(getActivity());
                share.setData(adapter.getData().get(position).getSharing().getTitle(),
                        adapter.getData().get(position).getSharing().getContent(), adapter.getData().get(position).getSharing().getImg(),
                        "http://www.appserver.example/" + adapter.getData().get(position).getSharing().getUrl());
                share.open();
                break;
            case R.id.txt_zan:
                TopicLike(adapter.getData().get(position).getSocialTopicId(), position);
                break;
            case R.id.txt_gift:
                // The index is saved before GiftActivity opens, so the RfGiftEvent that comes back
                // later can be applied to this post.
                OnItemPosition = position;
                Intent intent1 = new Intent(context, GiftActivity.class);
                intent1.putExtra("TID", adapter.getData().get(position).getSocialTopicId());
                intent1.putExtra("index", position);
                startActivity(intent1);
                break;
            case R.id.iv_cha:
                // A new pop-up is built for this post's topic and author each time, then shown
                // below the tapped view.
                initPopWindow(adapter.getData().get(position).getSocialTopicId(), adapter.getData().get(position).getUserId(), position);
                utilpopupWindow.showAsDropDown(view);
                break;
            case R.id.iv_delet:
                Delet(adapter.getData().get(position).getSocialTopicId());
                break;
        }
    }

    /**
     * Deletes a post on the server; a 200 reloads the whole list from page 1, and the server
     * message is shown as a toast whatever the code.
     */
    private void Delet(int socialTopicId) {
        OkGo.get("https://www.appserver.example//api/social/deleteSociaTopic")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("socialTopicId", socialTopicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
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

    /**
     * Builds the pop-up menu with three actions: hide this topic, report it, or block its author.
     * A background drawable is set together with outside-touchable so that a tap outside the
     * window dismisses it.
     */
    public void initPopWindow(final int socialTopicId, final int userId, final int position) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pyq_details_gengduo, null);

        utilpopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);      //获取焦点
        utilpopupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
        utilpopupWindow.setOutsideTouchable(true); //设置允许在外点击消失
        Jubao = (TextView) popView.findViewById(R.id.txt_jubao);
        Pingbi = (TextView) popView.findViewById(R.id.txt_pingbi);
        Dongtai = (TextView) popView.findViewById(R.id.txt_pingbi_dongtai);
        Dongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server to hide this topic; the menu closes once a response arrives, and
                // a 200 reloads the list.
                OkGo.get("https://www.appserver.example//api/social/shieldTopic")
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

        // Reporting closes the menu and opens the report screen for this topic id.
        Jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilpopupWindow.dismiss();
                Intent intent = new Intent(context, ReportPyqActivity.class);
                intent.putExtra("socialTopicId", socialTopicId);
                startActivity(intent);
            }
        });
        // Blocking the author closes the menu at once, sends the request, and reloads the list on
        // a 200 so the author's posts can drop out.
        Pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utilpopupWindow.dismiss();
                OkGo.get("https://www.appserver.example//api/social/shieldUser")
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
     * Turns load-more off before reloading so no page request runs during the refresh; DataRequest
     * turns it back on after a successful refresh.
     */
    private void onRefresh() {
        adapter.setEnableLoadMore(false);
        page = 1;
        DataRequest("refresh");
    }

    /**
     * The server's boolean data is the new follow state, which is written to the tapped post
     * before its row (position + 1 because of the header) is redrawn. A non-200 code shows the
     * server message; a network error shows nothing.
     */
    private void Follow(int followUserId, final int position) {
        OkGo.get("https://www.appserver.example//api/social/follow")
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
                    }
                });
    }

    /**
     * The server's boolean data tells whether the post is now liked: true adds one to the count,
     * false subtracts one. An update that would go below zero is dropped, so a count of 0 with
     * data false stays 0 and the like flag is left as it was. The server message is shown after
     * any response.
     */
    private void TopicLike(int socialTopicId, final int position) {
        OkGo.get("https://www.appserver.example//api/social/sociaTopicLike")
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
                        Toast.makeText(context, praise.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * More pages remain while page is below totalPage; with page 2 of 2 the adapter is told
     * loading has ended, and false keeps its end-of-list view visible.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page < totalPage) {
            page++;
            DataRequest("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }


    /**
     * Posts whose topicType is 2 open the article details screen; every other type opens the post
     * details screen, both keyed by socialTopicId.
     */
    @Override
    public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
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

    @Override
    public void onDestroyView() {
        // Cancels requests tagged with this fragment, which are the DataRequest calls, so their
        // callbacks do not write into views that are gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.seller_detail_money) //点击打赏
    public void onViewClicked() {
        Intent intent = new Intent(context, PayEarnestActivity.class);
        intent.putExtra("depositname", username);
        intent.putExtra("depositexperience", experience);
        intent.putExtra("depositskill", skill);
        intent.putExtra("maiId", mId);
        startActivity(intent);
    }
}
