/*
 * Lists users tied to a given user by a follow relationship, with pull-to-refresh, paging and a
 * follow button on each row. The type and userId arguments are sent unchanged with the follow-list
 * request, so the server decides which relationship the list shows. DataRequest either replaces
 * the adapter's data (refresh) or appends a page (load). onRefresh resets page to 1 and turns load
 * more off until a refresh succeeds. Tapping a row's avatar opens that user's home screen. Tapping
 * its follow button calls Follow, which writes the returned follow state into that row and redraws
 * the list.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.MyAttenAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.FollowBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.MyFollowBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class FriendFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    private View notDataView;
    private View errorView;

    /**
     * One-based number of the last page requested. It is raised before a load-more request,
     * lowered again when that request fails, and reset to 1 by onRefresh.
     */
    private int page=1;

    /**
     * Sent as the "type" request parameter; it is 0 when the argument is absent.
     */
    private int Type;

    private int userId;

    private List<MyFollowBean.DataBean.ListBean>datalist=new ArrayList<>();
    private Context context;
    private MyAttenAdapter adapter;
    /**
     * Page count from the latest successful response. Before the first response it is 0, so load
     * more ends at once.
     */
    private int totalPage;

    /**
     * Stores the list type and the user id under the "type" and "userId" keys, which onCreateView
     * reads back.
     */
    public static FriendFragment newInstance(int Type,int Id){
        FriendFragment fragment=new FriendFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",Type);
        bundle.putInt("userId",Id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        context=getActivity();
        // getArguments must be non-null here; both values fall back to 0 when their key is
        // missing.
        Type=getArguments().getInt("type",0);
        userId=getArguments().getInt("userId",0);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initView();
        DataRequest("refresh");
    }
    private void initView(){
        // Pulling down triggers onRefresh, which starts again from page 1.
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        notDataView= LayoutInflater.from(context).inflate(R.layout.view_empty,(ViewGroup) recyclerView.getParent(),false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        errorView=LayoutInflater.from(context).inflate(R.layout.view_error,(ViewGroup) recyclerView.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new MyAttenAdapter(R.layout.item_my_atten,datalist);
       adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }
    private void DataRequest(final String type){
        // The tag ties this request to the fragment, so it can be cancelled as a group.
        GetRequest request= OkGo.get("https://www.social-app.example//api/social/followList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("userId",userId)
                .params("type",Type)
                .params("page",page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MyFollowBean info=new Gson().fromJson(s,MyFollowBean.class);
                if (info.getCode()==200){
                    totalPage=info.getData().getTotalPage();
                    // The refresh branch stops the swipe spinner and re-enables the load more that
                    // onRefresh turned off.
                    if (type.equals("refresh")){
                        adapter.replaceData(info.getData().getList());
                        swipelayout.setRefreshing(false);
                       adapter.setEnableLoadMore(true);
                    }else {
                        adapter.addData(info.getData().getList());
                        adapter.loadMoreComplete();
                    }
                }else if (info.getCode()==500){
                    // On refresh, 500 shows the empty placeholder. On load more it only completes
                    // the footer, leaving page advanced.
                    if (type.equals("refresh")){
                        adapter.setEmptyView(notDataView);
                        swipelayout.setRefreshing(false);
                    }else {
                        adapter.loadMoreComplete();
                    }
                }else {
                    if (type.equals("refresh")){
                        adapter.setEmptyView(errorView);
                        swipelayout.setRefreshing(false);
                    }else {
                        // Undoes the page++ from onLoadMoreRequested so a retry asks for the same
                        // page. For example, a failed page 2 fetch leaves page at 1.
                        page--;
                        adapter.loadMoreFail();
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a failed refresh the spinner must still be stopped, or it keeps spinning.
                if (type.equals("refresh")){
                swipelayout.setRefreshing(false);
               adapter.setEmptyView(errorView);
                }else {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, load-more calls at page 1 and 2 fetch pages 2 and 3. At page 3 the
        // list is marked finished.
        if (page < totalPage) {
            page++;
            DataRequest("load");
        } else {
            adapter.loadMoreEnd(false);
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // Only the avatar and the follow button are handled; clicks on other child views are
        // ignored.
        switch (view.getId()){
            case R.id.iv_headimg:
                Intent intent=new Intent(context, TwitterHomeActivity.class);
                // The tapped row's user id is passed as the "userId" extra for the user home
                // screen.
                intent.putExtra("userId",adapter.getData().get(position).getUserId());
                startActivity(intent);
                break;
            case R.id.txt_quxiao_guanzhu:
                // position is passed along so the response can update that same row.
                Follow(adapter.getData().get(position).getUserId(),position);
                break;
        }

    }
    private void Follow(final int followUserId, final int position){

        // This request carries only the target user id and the token. It has no tag, so the
        // fragment cannot cancel it by tag.
        GetRequest request= OkGo.get("https://www.social-app.example//api/social/follow")
                .params("followUserId",followUserId)
                .params("token", CachePreferences.getUserInfo().getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FollowBean info=new Gson().fromJson(s,FollowBean.class);
                if (info.getCode()==200){
                    // The boolean data in the response becomes the row's follow state.
                    // notifyDataSetChanged then redraws every row so the button reflects it.
                    adapter.getData().get(position).setIsFollow(info.isData());
                    adapter.notifyDataSetChanged();
                }else {
                    // On a non-200 code, the server's message is shown and the row keeps its old
                    // state.
                    Toast.makeText(context,info.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure, only the base callback runs; the row is left unchanged and
                // no message is shown.
                super.onError(call, response, e);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Turning load more off first stops a load-more request from appending to data that the
        // refresh is about to replace. The 200 branch turns it back on.
        adapter.setEnableLoadMore(false);
        page=1;
        DataRequest("refresh");
    }
}
