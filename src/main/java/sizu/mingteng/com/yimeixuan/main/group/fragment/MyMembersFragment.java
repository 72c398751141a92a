/*
 * Shows a pull-to-refresh, paged list of members, with the "type" argument choosing level-one (0)
 * or level-two (1) data; any other value loads nothing. onCreateView binds the views, builds the
 * adapter, reads type, then requests page 1. onRefresh and onLoadMore set the shared action field
 * and adjust a per-type page counter before sending a request. The response callbacks read action
 * to decide whether to replace or append rows, so action must be set before each request goes out.
 */
package sizu.mingteng.com.yimeixuan.main.group.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.MemberBean;
import sizu.mingteng.com.yimeixuan.main.group.adapter.MembersViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Group;

/**
 * Serves as both the adapter's load-more listener and the list's refresh listener, so a swipe and
 * a scroll to the end both lead into the request methods below.
 */
public class MyMembersFragment extends Fragment
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.my_members_recyclerview)
    EasyRecyclerView recyclerview;
    private RecyclerArrayAdapter<MemberBean.DataBean.ListBean> adapter;
    /**
     * Page counter for level-one requests: it starts at 1, is reset to 1 on refresh, is
     * incremented before each load-more and is decremented again if that request fails.
     */
    private int onepageCount = 1;
    private int type;
    /**
     * Same page bookkeeping as onepageCount, for level-two requests.
     */
    private int twopageCount = 1;
    /**
     * Last operation started, REFRESH or LOADMORE, and read by the callbacks when a response
     * arrives. Its default of 0 equals REFRESH, so the first load from onCreateView clears the
     * list and then fills it.
     */
    private int action;

    private final int REFRESH = 0;
    private final int LOADMORE = 1;

    /**
     * Stores type in the arguments bundle, where onCreateView reads it back; an instance created
     * without this factory has no arguments and keeps type 0.
     */
    public static MyMembersFragment getInstance(int type) {
        MyMembersFragment fragment = new MyMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_members, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        Bundle bundle = getArguments();

        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 0) {
            getOneData(1);
        } else if (type == 1) {
            getTwoData(1);
        }
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        // Each row holder gets the fragment's type when it is created. onCreateView sets type
        // after this adapter exists but before any rows can arrive, so holders see the loaded
        // value.
        adapter = new RecyclerArrayAdapter<MemberBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MembersViewHolder(parent, MyMembersFragment.this.type);
            }
        };
        recyclerview.setAdapterWithProgress(adapter);
        // Registers this fragment for load-more and sets the footer layouts for the loading and
        // end-of-list states.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerview.setRefreshListener(this);
    }

    private void getOneData(int page) {
        Group.requestLevelOneData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("MyMembersActivity: ", s);
                MemberBean bean = new Gson().fromJson(s, MemberBean.class);
                // Code 200 carries a page of rows and code 500 is treated as no data; any other
                // code leaves the list unchanged.
                switch (bean.getCode()) {
                    case 200:
                        // On refresh the list is cleared first, so page 1 replaces the old rows;
                        // on load-more the rows are appended after the existing ones.
                        if (action == REFRESH) {
                            adapter.clear();
                            adapter.addAll(bean.getData().getList());
                        } else if (action == LOADMORE) {
                            adapter.addAll(bean.getData().getList());
                        }
                        break;
                    case 500:
                        // With no data, a refresh shows the empty view, while a load-more stops
                        // the footer and shows the end-of-list layout.
                        if (action == REFRESH) {
                            recyclerview.showEmpty();
                        } else if (action == LOADMORE) {
                            adapter.stopMore();
                            adapter.setNoMore(R.layout.view_nomore);
                        }
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Stepping the counter back makes the next load-more ask for the same page again.
                // For example, if page 3 fails the counter returns to 2, and the retry increments
                // it to 3.
                if (action == LOADMORE) {
                    onepageCount--;
                }
                // Any failure, whether refresh or load-more, stops the footer and switches the
                // list to its error view.
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                recyclerview.showError();
            }
        }, CachePreferences.getUserInfo().getToken(), page);


    }

    private void getTwoData(int page) {
        Group.requestLevelTwoData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("MyMembersFragment: ", s);
                MemberBean bean = new Gson().fromJson(s, MemberBean.class);
                // Level-two responses take the same code branches as in getOneData.
                switch (bean.getCode()) {
                    case 200:
                        if (action == REFRESH) {
                            adapter.clear();
                            adapter.addAll(bean.getData().getList());
                        } else if (action == LOADMORE) {
                            adapter.addAll(bean.getData().getList());
                        }
                        break;
                    case 500:
                        if (action == REFRESH) {
                            recyclerview.showEmpty();
                        } else if (action == LOADMORE) {
                            adapter.stopMore();
                            adapter.setNoMore(R.layout.view_nomore);
                        }
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment made in onLoadMore, so the failed page is requested again
                // next time.
                if (action == LOADMORE) {
                    twopageCount--;
                }
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                recyclerview.showError();
            }
        }, CachePreferences.getUserInfo().getToken(), page);

    }

    @Override
    public void onRefresh() {
        // Set before requesting, so the callback replaces rows rather than appending them.
        action = REFRESH;
        if (type == 0) {
            onepageCount = 1;
            getOneData(onepageCount);
        } else if (type == 1) {
            twopageCount = 1;
            getTwoData(onepageCount);

        }
    }

    @Override
    public void onLoadMore() {
        // Set before requesting, so the callback appends the new page.
        action = LOADMORE;
        if (type == 0) {
            // The counter advances before the call; after the initial page 1, the first load-more
            // requests page 2.
            onepageCount++;
            getOneData(onepageCount);
        } else if (type == 1) {
            twopageCount++;
            getTwoData(twopageCount);
        }
    }
}
