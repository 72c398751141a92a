/*
 * Lists users that match a search text passed in the "info" extra, loads them page by page and
 * opens a user's profile when a row is tapped. onCreate binds views, sets up the toolbar and the
 * adapter, then loads page 1. Pull-to-refresh resets pageNum to 1 and load-more increments it.
 * Both go through phoneToAccid, whose load_type says whether to replace or append the results.
 * Tapping a row calls query, which fetches the user from the NIM user cache and opens
 * UserProfileActivity only if the user exists.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.bean.AddFriendBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Group;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.wyim.contact.activity.UserProfileActivity;

public class AddFriendsActivity extends AppCompatActivity implements  RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener   {
    @BindView(R.id.addfriends_recyclerview)
    EasyRecyclerView recyclerview;
    private RecyclerArrayAdapter<AddFriendBean.DataBean.ListBean> adapter;
    private Context context;
    /**
     * Search text from the launching intent. It is sent with every page request.
     */
    private String Info;
    /**
     * Page most recently requested. onLoadMore increments it before the request, and failed
     * load-more requests undo the increment.
     */
    private int pageNum=1;

    @BindView(R.id.meirong_zhuanjia_toolbar)
    Toolbar meirongZhuanjiaToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_friends_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        Info = getIntent().getStringExtra("info");
         initTB();

        initRecyclerView();
        // initRecyclerView must run first, because phoneToAccid's callbacks write into adapter.
        phoneToAccid("Refresh");
    }

    private void initTB(){
        meirongZhuanjiaToolbar.setTitle("");
        setSupportActionBar(meirongZhuanjiaToolbar);
        meirongZhuanjiaToolbar.setNavigationIcon(R.mipmap.black_back);
        meirongZhuanjiaToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddFriendsActivity.this.finish();
            }
        });
    }
    /**
     * load_type is "Refresh" or "LoadMore". With any other value, code 200 and code 500 responses
     * change nothing.
     */
    private void phoneToAccid(final String load_type) {

        Log.e("dd","我搜的内容"+Info);
        Group.phoneToAccid(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                AddFriendBean addFriendBean = new Gson().fromJson(s, AddFriendBean.class);
                // Code 200 carries a page of results, 500 means this page has none, and any other
                // code is treated as an error.
                if (addFriendBean.getCode()==200){

                    if (load_type.equals("Refresh")) {
                        // Refresh clears the list before adding, so it ends up showing page 1
                        // only.
                        adapter.clear();
                        adapter.addAll(addFriendBean.getData().getList());



                    } else if (load_type.equals("LoadMore")) {
                        adapter.addAll(addFriendBean.getData().getList());

                    }


                }else if (addFriendBean.getCode()==500){
                    if (load_type.equals("Refresh")) {
                        // On refresh, 500 means the search found nothing, so the empty view is
                        // shown. On load-more, it means the previous page was the last one.
                        recyclerview.showEmpty();
                    } else if (load_type.equals("LoadMore")) {
                        adapter.stopMore();
                        adapter.setNoMore(R.layout.view_nomore);
                    }
                }else {
                    // Undoing the increment lets a retry ask for the same page: if page 3 fails,
                    // pageNum goes back to 2 and the next load-more asks for 3 again.
                    if (load_type.equals("LoadMore")) pageNum -= 1;
                    adapter.setError(R.layout.view_error);
                    recyclerview.showError();
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures get the same rollback, and they also stop the load-more footer.
                if (load_type.equals("LoadMore")) pageNum -= 1;
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                recyclerview.showError();
            }
        }, CachePreferences.getUserInfo().getToken(), Info,pageNum);


    }
    private void query(String accid) {
        // The progress dialog cannot be cancelled. Each of the three callbacks dismisses it before
        // doing anything else.
        DialogMaker.showProgressDialog(this, null, false);
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accid, new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo user) {
                DialogMaker.dismissProgressDialog();
                // A null user from the remote lookup shows a user-not-exist dialog instead of
                // opening the profile.
                if (user == null) {
                    EasyAlertDialogHelper.showOneButtonDiolag(AddFriendsActivity.this, R.string.user_not_exsit,
                            R.string.user_tips, R.string.ok, false, null);
                } else {
                    UserProfileActivity.start(AddFriendsActivity.this, accid);
                }
            }

            @Override
            public void onFailed(int code) {

                DialogMaker.dismissProgressDialog();
                // Code 408 is reported as the network being unavailable. Other codes are shown as
                // they are.
                if (code == 408) {
                    Toast.makeText(AddFriendsActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddFriendsActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(AddFriendsActivity.this, "on exception:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        adapter = new RecyclerArrayAdapter<AddFriendBean.DataBean.ListBean>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AddFriendViewHolder(parent);
            }
        };
        recyclerview.setAdapterWithProgress(adapter);
        // setMore registers this activity as the load-more listener, so reaching the end of the
        // list calls onLoadMore. setNoMore sets the footer used once there is nothing more to
        // load.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerview.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped item's accid is the account id passed to query.
                query(adapter.getItem(position).getAccid());
            }
        });

    }


    @Override
    public void onLoadMore() {
        pageNum += 1;

        phoneToAccid("LoadMore");
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes the refresh fetch the first page.
        pageNum = 1;

        phoneToAccid("Refresh");
    }
}
