/*
 * Shows a paged list of one user's video posts, with the user id taken from the arguments and the
 * logged-in user used when it is -1. A refresh replaces the rows and load-more appends pages while
 * page is below totalPage. Response code 500 counts as no data, and any other non-200 code counts
 * as a failure. Child views like a post, open a gift screen or delete a post, and a successful
 * delete reloads from page 1. Page requests are tagged with the fragment, and onDestroyView
 * cancels them before it releases the ButterKnife bindings.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.VideoAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterVideoBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * Acts as its own adapter listener for row taps, child-view taps and load-more requests.
 */
public class VideoFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private VideoAdapter adapter;
    private Context context;
    /**
     * Next page to request; DataRequest never resets it, and only onRefresh sets it back to 1.
     */
    private int page = 1;
    private int totalPage;
    private List<TwitterVideoBean.DataBean.TopicVideoPageBean.ListBean> datalist = new ArrayList<>();
    private View notDataView;
    private View errorView;
    /**
     * -1 means "the logged-in user"; DataRequest replaces it with the cached user id.
     */
    private int userId;//用户id
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    public static VideoFragment newInstance(int id) {
        VideoFragment newFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_twitter, container, false);
        context = getActivity();
        // With no "id" argument the default -1 applies, so the list shows the logged-in user's
        // videos.
        userId = getArguments().getInt("id", -1);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the page requests tagged with this fragment before the bound views are released.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because the request callbacks use the adapter and both empty
        // views.
        initView();
        DataRequest("refresh");
    }

    private void initView() {
        // Inflated against the RecyclerView's parent without attaching; it appears only when
        // setEmptyView installs it after a 500 response on refresh.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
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
        adapter = new VideoAdapter(context, R.layout.item_video, datalist);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Sends whatever page currently holds; "refresh" replaces the rows and any other type appends
     * them.
     */
    private void DataRequest(final String type) {
        OkGo.<String>get("https://www.service.example//api/social/personalVideoPage")//
                .tag(this)//
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId", userId == -1 ? CachePreferences.getUserInfo().getUserid() : userId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterVideoBean info = new Gson().fromJson(s, TwitterVideoBean.class);
                        if (info.getCode() == 200) {
                            // The page count sits one level deeper here, under topicVideoPage.
                            totalPage = info.getData().getTopicVideoPage().getTotalPage();
                            if (type.equals("refresh")) {
                                adapter.replaceData(info.getData().getTopicVideoPage().getList());
                                // Turns load-more back on; this pairs with onRefresh, which turns
                                // it off before reloading.
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(info.getData().getTopicVideoPage().getList());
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
                                // Example: if loading page 3 fails, page goes back to 2, so the
                                // next load-more request asks for page 3 again.
                                page--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shows the error view for refresh failures and the failure footer for load failures.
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
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // Branches on the tapped child's id: like, open the gift screen, or delete the post in
        // that row.
        switch (view.getId()) {
            case R.id.txt_zan:
                TopicLike(adapter.getData().get(position).getSocialTopicId(), position);//点赞
                break;
            case R.id.txt_gift:
                // GiftActivity receives the topic id under "TID" and the row index under "index".
                Intent intent1 = new Intent(context, GiftActivity.class);
                intent1.putExtra("TID", adapter.getData().get(position).getSocialTopicId());
                intent1.putExtra("index", position);
                startActivity(intent1);

                break;
            case R.id.iv_delet:
                Delet(adapter.getData().get(position).getSocialTopicId());

                break;
        }
    }


    /**
     * 删除动态
     */
    private void Delet(int socialTopicId) {
        // On a 200 response the whole list reloads through onRefresh instead of dropping one row;
        // appending "" hands makeText a String even when the message is null.
        OkGo.<String>get("https://www.service.example//api/social/deleteSociaTopic")//
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("socialTopicId", socialTopicId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                        if (info.getCode() == 200) {
                            onRefresh();
                        }
                        Toast.makeText(context, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }


    //点赞
    private void TopicLike(int socialTopicId, final int position) {
        // A 200 response always adds one and marks the row liked, e.g. a count of 4 becomes 5;
        // getItem(position) reads the same row as getData().get(position).
        OkGo.<String>get("https://www.service.example//api/social/sociaTopicLike")//
                .params("socialTopicId", socialTopicId)//
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TrailCenterShowOrderPraise info = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        if (info.getCode() == 200) {
                            Log.e("dd", "点赞的是：" + position);
                            int praiseCount = adapter.getItem(position).getLikeCount() + 1;
                            adapter.getData().get(position).setLikeCount(praiseCount);
                            adapter.getData().get(position).setIsLike(true);
                            adapter.notifyItemChanged(position);
                        }
                        // The server message is shown for any code; only a 200 response changes
                        // the row.
                        Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure leaves the row unchanged and shows a fixed
                        // network-error toast.
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });

    }

    /**
     * Turns load-more off before page returns to 1, so no append starts during the reload; a
     * successful refresh turns it back on.
     */
    private void onRefresh() {
        adapter.setEnableLoadMore(false);
        page = 1;
        DataRequest("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, the first two calls ask for pages 2 and 3, and the next call shows the
        // end-of-list footer instead of sending a request.
        if (page < totalPage) {
            page++;
            DataRequest("load");

        } else {
            adapter.loadMoreEnd(false);

        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // Only posts whose topicType is not 2 open the details screen; a tap on a type 2 row does
        // nothing.
        if (adapter.getData().get(position).getTopicType() != 2) {
            Intent intent = new Intent(context, TwitterDetailsActivity.class);
            intent.putExtra("socialTopicId", adapter.getData().get(position).getSocialTopicId());
            startActivity(intent);
        }

    }

}
