/*
 * Shows a paged list of comments for one social topic, fetched over HTTP with OkGo and parsed with
 * Gson, with the topic id taken from the fragment arguments. A refresh resets page to 1 and
 * replaces the adapter rows. The adapter's load-more callback raises page and appends rows while
 * page is below totalPage. Tapping a row stores its position in OnItemPosition and opens a reply
 * screen; a later PlRlEvent adjusts the like count of that stored row, so the tap must come first.
 * The fragment stays subscribed to EventBus from onCreate to onDestroy, and any RfPlEvent reloads
 * the list.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.PlRlEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ReplyActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.PingLunAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PLListBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PlFgEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfPlEvent;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;

/**
 * Acts as its own adapter listener for row taps, child-view taps and load-more requests.
 */
public class PinglunFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private PingLunAdapter adapter;
    /**
     * The page number sent with the next request: it starts at 1, a refresh resets it, a load
     * raises it first, and a failed load lowers it again.
     */
    private int page=1;
    /**
     * totalPage is updated from every successful response and limits load-more; orderType is only
     * ever read, so every request sends 0.
     */
    private int totalPage,orderType;
    /**
     * Adapter position of the last tapped row; onItemClick sets it and the PlRlEvent handler reads
     * it.
     */
    private int OnItemPosition;
    private int socialTopicId;//动态Id
    /**
     * Starting list handed to the adapter; after that every row access goes through
     * adapter.getData().
     */
    private List<PLListBean.DataBean.ListBean> datalist = new ArrayList<>();
    private Context context;
    /**
     * Both views are inflated once in initView and set as the adapter's empty view after a
     * refresh; tapping either one starts a new refresh.
     */
    private View notDataView;
    private View errorView;


    /**
     * Stores the id under "socialTopicId", which onCreateView reads back with a default of 0.
     */
    public static PinglunFragment newInstance(int id) {

        PinglunFragment newFragment = new PinglunFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("socialTopicId", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Delivered on the main thread whatever thread posts it, so the adapter can be changed
     * directly; every RfPlEvent reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RfPlEvent event) {
        DataRequest("refresh");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroy, and the isRegistered check
        // stops a second register call for the same instance.
        super.onCreate(savedInstanceState);
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twitter_pinglun, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Falls back to 0 when the argument is absent, and that 0 is then sent as the topic id.
        socialTopicId = getArguments().getInt("socialTopicId", 0);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first because the request callbacks use the adapter and both empty
        // views.
        initView();
        DataRequest("refresh");
    }

    /**
     * Toggles the like state of the row at OnItemPosition: isZan true adds one and false subtracts
     * one, e.g. a count of 4 becomes 5 or 3; the flag is copied and only that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlRlEvent event) {
        if (event.isZan()) {
            adapter.getData().get(OnItemPosition).setLikeCount(adapter.getData().get(OnItemPosition).getLikeCount() + 1);
        } else {
            adapter.getData().get(OnItemPosition).setLikeCount(adapter.getData().get(OnItemPosition).getLikeCount() - 1);
        }
        adapter.getData().get(OnItemPosition).setIsLike(event.isZan());
        adapter.notifyItemChanged(OnItemPosition);
    }

    private void initView() {
        // Inflated against the RecyclerView's parent without attaching, so its layout params fit
        // that parent but it appears only once setEmptyView installs it.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_pl_empty, (ViewGroup) recyclerView.getParent(), false);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PingLunAdapter(R.layout.item_twitetr_pinglun_list, datalist);
        // Ties load-more to this RecyclerView so onLoadMoreRequested runs when the list is
        // scrolled to its footer.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * type "refresh" resets page to 1 and replaces rows; any other value (the code passes "load")
     * sends the page that onLoadMoreRequested already chose and appends the result.
     */
    private void DataRequest(final String type) {
        if (type.equals("refresh"))
            page = 1;
        OkGo.<String>get("https://www.service.example//api/social/sociaTopicCommentPage")//
                .tag(this)//
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("socialTopicId", socialTopicId)
                .params("orderType", orderType)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response code decides the branch: 200 is data, 500 is no data, and
                        // any other code is a failure.
                        PLListBean info = new Gson().fromJson(s, PLListBean.class);
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getList());
                                // Turns load-more back on after a replace, so a list whose footer
                                // had reached the end can page again.
                                adapter.setEnableLoadMore(true);

                            } else {
                                adapter.addData(info.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            // A 500 code is handled as "nothing more": a refresh shows
                            // notDataView, and a load closes its footer without lowering page.
                            if (type.equals("refresh"))
                                adapter.setEmptyView(notDataView);
                            else
                                adapter.loadMoreComplete();
                        } else {
                            if (type.equals("refresh"))
                                adapter.setEmptyView(errorView);
                            else {
                                // Example: if page 3 fails, page goes back to 2, and the retry
                                // footer's next onLoadMoreRequested asks for page 3 again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures show the error view on a refresh; a failed load keeps its
                        // page so a retry requests it again.
                        if (type.equals("refresh"))
                            adapter.setEmptyView(errorView);
                        else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so events keep arriving while the view is destroyed
        // and rebuilt.
        super.onDestroy();
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }


    /**
     * With totalPage 3, the first two calls ask for pages 2 and 3, and the next call shows the
     * end-of-list footer instead of sending a request.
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

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_headimg://跳转个人主页
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                intent.putExtra("userId", adapter.getData().get(position).getUserId());
                startActivity(intent);
                break;
            case R.id.txt_pl:
                EventBus.getDefault().post(new PlFgEvent(adapter.getData().get(position).getSocialTopicCommentId(), adapter.getData().get(position).getUserId()));
                break;
            case R.id.txt_zan_num:
                Zan(adapter.getData().get(position).getSocialTopicCommentId(), position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter mbaseQuickAdapter, View view, int position) {
        // Stored before the screen opens so that a PlRlEvent arriving afterwards updates this row.
        OnItemPosition = position;
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("socialTopicCommentId", adapter.getData().get(position).getSocialTopicCommentId());
        // plNum is the number of rows loaded so far, not a server-side total.
        intent.putExtra("plNum", adapter.getData().size());

        startActivity(intent);

    }

    //点赞
    private void Zan(int socialTopicCommentId, final int position) {
        // The server toggles the like, and its boolean data gives the new state: true adds one and
        // false subtracts one, e.g. a count of 7 with data false becomes 6; position is the row
        // index captured at tap time.
        OkGo.<String>get("https://www.service.example//api/social/commentLike")//
                .tag(this)
                .params("socialTopicCommentId", socialTopicCommentId)//
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise info = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (info.getCode() == 200) {
                            int praiseCount;
                            if (info.isData())
                                praiseCount = adapter.getData().get(position).getLikeCount() + 1;
                            else
                                praiseCount = adapter.getData().get(position).getLikeCount() - 1;
                            adapter.getData().get(position).setLikeCount(praiseCount);
                            adapter.getData().get(position).setIsLike(info.isData());
                            adapter.notifyItemChanged(position);
                        }
                        // The server message is shown whatever the code is; only a 200 response
                        // changes the row.
                        Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure leaves the row unchanged and shows a fixed
                        // network-error toast.
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
