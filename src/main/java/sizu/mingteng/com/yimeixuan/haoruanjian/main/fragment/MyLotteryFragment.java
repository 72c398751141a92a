/*
 * Shows a paged list of the user's lottery wins loaded from a server, with pull-to-refresh and
 * load-more. onCreateView reads the status argument and builds the views and adapter in initview,
 * then requests page 1. onRefresh resets page to 1, and onLoadMoreRequested advances page while it
 * is below totalPage. Both go through requestMyWinning, whose type string decides whether the
 * response replaces or extends datalist. Tapping a child view of an entry whose isSun is 0 stores
 * its paId in pId and opens an image picker with request code 1000. onActivityResult then hands
 * pId and the picked file path to TrialReportActivity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.OntrialDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TrialReportActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.MyLotteryAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MyLotteryBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * Serves as both the adapter's load-more listener and the swipe layout's refresh listener, so both
 * gestures drive the same page counter and request method.
 */
public class MyLotteryFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private MyLotteryAdapter madapter;

    /**
     * 1-based page sent with each request. Load-more increments it before requesting, and a failed
     * load-more decrements it, so it again names the last page whose items are shown.
     */
    private int page=1;
    private int status;
    /**
     * Holds the paId of the tapped entry across the image-picker round trip, because
     * onActivityResult reads only the file path from the result intent.
     */
    private int pId;
    private Context context;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so a load-more
     * before then goes straight to loadMoreEnd.
     */
    private int totalPage;
    private View notDataView;
    private View errorView;
    /**
     * Backing list handed to the adapter. The callbacks mutate it in place and then notify the
     * adapter, which relies on holding this same list object.
     */
    private List<MyLotteryBean.DataBean.ListBean> datalist=new ArrayList<>();

    /**
     * Puts status into the arguments so it survives fragment recreation; onCreateView reads it
     * back under the same key.
     */
    public static MyLotteryFragment getInstance(int status) {
        MyLotteryFragment sf = new MyLotteryFragment();
        Bundle b=new Bundle();
        b.putInt("status",status);
        sf.setArguments(b);
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_lottery, null);
        ButterKnife.bind(this, view);
        context=getActivity();
        // Assumes the fragment was built through getInstance; otherwise getArguments returns null
        // and this line fails.
        status =getArguments().getInt("status");
        initview();
        // A recreated view can reuse this fragment instance after page has advanced, so page is
        // reset before the first request.
        page=1;
        requestMyWinning("refresh");
        return view;
    }

    private void initview() {
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted rather than called directly, so the refresh indicator is switched on after the
        // view has been laid out.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });
        //没有数据的时候显示的View
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        // 为notDataView对象设置点击事件
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //加载错误的时候提醒用户
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        // 为errorView 添加点击事件
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // The load-more listener is bound to this RecyclerView, so the adapter can request the
        // next page as the user scrolls to the end.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        madapter=new MyLotteryAdapter(R.layout.item_my_lottery,datalist);
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(madapter);
        madapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only entries with isSun equal to 0 react to child clicks; taps on other entries
                // are ignored.
                MyLotteryBean.DataBean.ListBean listBean =   madapter.getData().get(position);
                if(listBean.getIsSun()==0){
                    pId=  madapter.getItem(position).getPaId();
                    PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                    option.titleResId = R.string.choice_fenmian;
                    option.crop = true;
                    option.multiSelect = false;
                    // Fixed crop size of 750 by 444 pixels, a width-to-height ratio of about 1.69
                    // to 1.
                    option.cropOutputImageWidth = 750;
                    option.cropOutputImageHeight = 444;
                    // Request code 1000 is the value onActivityResult checks before it opens the
                    // report screen.
                    PickImageHelper.pickImage(getActivity(), 1000, option);
                }



            }
        });
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the item body opens the details screen for the entry's
                // probationActivityId, passed under the key mPid.
                Intent intent=new Intent(getActivity(), OntrialDetailsActivity.class);
                intent.putExtra("mPid",  madapter.getItem(position).getProbationActivityId());
                startActivity(intent);


            }
        });


    }



    /**
     * Also reached from clicks on the empty and error views, so tapping either one reloads from
     * page 1.
     */
    @Override
    public void onRefresh() {
        page=1;
        requestMyWinning("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3, load-more moves page from 1 to 2 and then from 2 to 3; at
        // page 3 the adapter is told loading has ended. The refresh spinner is cleared so both
        // indicators never show together.
        if (page<totalPage){
            page++;
            swipelayout.setRefreshing(false);
            requestMyWinning("load");
        }else {
            madapter.loadMoreEnd(false);
        }

    }

    /**
     * A type of "refresh" replaces datalist, and any other value appends to it. Code 200 fills the
     * list, and code 500 counts as no more data (empty view on refresh, loadMoreEnd otherwise).
     * Other codes and network errors show errorView on refresh or call loadMoreFail when loading
     * more.
     */
    private void requestMyWinning(final String type) {
        // Sets the loading layout as the empty view, which is visible only while the adapter has
        // no items. It is replaced by notDataView or errorView when a refresh fails.
        madapter.setEmptyView(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        // Tagged with this fragment so that onDestroyView can cancel the request.
        OkGo.<String>get("https://www.shopapp.example/api/probation/myWinning")
                .tag(this)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {

                        MyLotteryBean info = new Gson().fromJson(json, MyLotteryBean.class);
                        if (info.getCode() == 200) {

                            totalPage = info.getData().getTotalPage();

                            if (type.equals("refresh")) {
                                datalist.clear();
                                datalist.addAll(info.getData().getList());
                                madapter.notifyDataSetChanged();
                                swipelayout.setRefreshing(false);
                                // Re-enables load-more, since an earlier loadMoreEnd may have
                                // stopped it.
                                madapter.setEnableLoadMore(true);

                            } else {
                                // Adapter positions include header rows, so the insert position
                                // adds the header count. For example, with 10 items and no
                                // headers, the new rows start at position 10.
                                int start = datalist.size() + madapter.getHeaderLayoutCount();
                                List<MyLotteryBean.DataBean.ListBean> more = info.getData().getList();
                                datalist.addAll(more);
                                madapter.notifyItemRangeInserted(start, more.size());
                                madapter.loadMoreComplete();
                            }

                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                madapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                madapter.loadMoreEnd(false);

                            }
                        } else {
                            if (type.equals("refresh")) {
                                madapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);

                            } else {
                                // Rolls page back so that the next load-more asks for the same
                                // page again. For example, a failed request for page 3 leaves page
                                // at 2, and the retry requests 3.
                                page--;
                                madapter.loadMoreFail();

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (type.equals("refresh")) {
                            madapter.setEmptyView(errorView);
                            swipelayout.setRefreshing(false);
                        } else {
                            page--;
                            madapter.loadMoreFail();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests tagged with this fragment, so their callbacks do not update
        // views that have already been torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("dd","Fragment ==== resultCode:"+resultCode);
        Activity activity = getActivity();


        // Continues only for a successful result with request code 1000 and a non-empty file_path;
        // the report screen then receives that path together with the stored pId.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                Log.e("dd","进来了吗？");
                String path  = data.getStringExtra("file_path");
                if (path != null && !path.isEmpty()) {
                    Intent intent = new Intent(context, TrialReportActivity.class);
                    intent.putExtra("pId",pId);
                    intent.putExtra("FmImg",path);
                    startActivity(intent);
                }
            }
        }

    }
}
