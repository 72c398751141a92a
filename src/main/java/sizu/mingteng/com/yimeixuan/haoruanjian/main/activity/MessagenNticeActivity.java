/*
 * Lists message categories from the server in an EasyRecyclerView with pull-to-refresh. Page 1 is
 * reloaded every time the activity starts, so coming back from a category screen refreshes the
 * list. getSellerData replaces or appends adapter items according to its load_type string and
 * switches the recycler to its empty or error view according to the response code. Tapping a row
 * opens MeijiaoNoticeActivity for type 9 and SystemMsgActivity for every other type. Two toolbar
 * actions clear all messages after a confirm dialog or mark all as read; on success both reload by
 * calling onStart directly. Every request is tagged with the activity so onDestroy can cancel it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.MsgViewHolder;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MsgInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.WholeReadInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class MessagenNticeActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.msg_recyclerview)
    EasyRecyclerView msgRecyclerview;
    private View view;
    /**
     * Page number sent with each list request; it is set to 1 before every refresh.
     */
    private int pageNum = 1;
    /**
     * Created and assigned in initRecyclerView, which onCreate runs before onStart issues the
     * first request that uses it.
     */
    private RecyclerArrayAdapter<MsgInfo.DataBean> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_ntice);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initRecyclerView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first launch and on every return to this screen, so the list is rebuilt
        // from page 1 each time.
        pageNum = 1;
        getSellerData("Refresh");
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request tagged with this activity, so the callbacks do not act on
        // views after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    //获取数据
    private void getSellerData(final String load_type) {
        // Tagged with the activity so onDestroy can cancel it. The token and current page are sent
        // as query parameters.
        OkGo.<String>get("https://www.app.example//api/systemMessage/indexList")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        MsgInfo msgInfo = new Gson().fromJson(s, MsgInfo.class);
                        // Code 200 carries the list, code 500 means no data, and any other code
                        // shows the error view.
                        if (msgInfo.getCode() == 200) {
                            // "Refresh" clears before adding, so only the fresh page remains.
                            // "LoadMore" appends. Any other string leaves the list unchanged.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(msgInfo.getData());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(msgInfo.getData());
                            }
                        } else if (msgInfo.getCode() == 500) {
                            // No data during a refresh shows the empty view. During a load-more it
                            // stops the footer loader and shows the no-more footer.
                            if (load_type.equals("Refresh")) {
                                msgRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            adapter.setError(R.layout.view_error);
                            msgRecyclerview.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // Stops any load-more in progress before switching to the error layout, so
                        // a failed request ends in the error view on either path.
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        msgRecyclerview.showError();
                    }
                });
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgRecyclerview.setLayoutManager(layoutManager);
        // The adapter is created inline and stored in the field in the same expression;
        // setAdapterWithProgress shows a progress view until data arrives.
        msgRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<MsgInfo.DataBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MsgViewHolder(parent);
            }
        });

        // Registers the footer layout that is shown once no more items can be loaded.
        adapter.setNoMore(R.layout.view_nomore);
        // Pull-to-refresh calls this activity's onRefresh, which resets pageNum and reloads with
        // "Refresh".
        msgRecyclerview.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The row's type travels as the "type" extra in both branches.
                // MeijiaoNoticeActivity sends that value with its own list requests.
                if (adapter.getItem(position).getType() == 9) {
                    Intent intent = new Intent(MessagenNticeActivity.this, MeijiaoNoticeActivity.class);
                    intent.putExtra("type", adapter.getItem(position).getType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MessagenNticeActivity.this, SystemMsgActivity.class);
                    intent.putExtra("type", adapter.getItem(position).getType());
                    startActivity(intent);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getSellerData("Refresh");
    }

    /**
     * One handler for the two toolbar actions, dispatched by the clicked view's id.
     */
    @OnClick({R.id.txt_mark_as_read, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing asks for confirmation first; the cancel button only dismisses the
                // dialog.
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText("是否确认清空消息列表？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sweetAlertDialog) {
                                // The clear-all request sends only the token and is tagged with
                                // the activity so onDestroy can cancel it.
                                OkGo.<String>get("https://www.app.example//api/systemMessage/wholeDelete")
                                        .tag(MessagenNticeActivity.this)
                                        .params("token", CachePreferences.getUserInfo().getToken())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                                WholeReadInfo info = new Gson().fromJson(s, WholeReadInfo.class);
                                                // On success the list is reloaded through onStart,
                                                // which resets pageNum to 1. The dialog is dismissed
                                                // on every outcome, and a failure shows a toast with
                                                // the server message or a network-failure text.
                                                if (info.getCode() == 200) {
                                                    MessagenNticeActivity.this.onStart();
                                                    sweetAlertDialog.dismiss();
                                                } else {
                                                    sweetAlertDialog.dismiss();
                                                    ToastUtils.showMessage(getApplicationContext(), info.getMessage());
                                                }

                                            }

                                            @Override
                                            public void onError(Call call, okhttp3.Response response, Exception e) {
                                                super.onError(call, response, e);
                                                sweetAlertDialog.dismiss();
                                                ToastUtils.showMessage(getApplicationContext(), "网络请求失败");
                                            }
                                        });
                            }
                        })
                        .show();
                break;
            case R.id.txt_mark_as_read:
                // Marking all as read needs no confirmation. Success shows a dialog with the
                // server message and reloads the list through onStart; a failure shows an error
                // dialog.
                OkGo.<String>get("https://www.app.example//api/systemMessage/wholeRead")
                        .tag(this)
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, okhttp3.Response response) {
                                WholeReadInfo info = new Gson().fromJson(s, WholeReadInfo.class);
                                if (info.getCode() == 200) {
                                    FengSweetDialog.showSuccess(MessagenNticeActivity.this, info.getMessage());
                                    MessagenNticeActivity.this.onStart();
                                } else {
                                    FengSweetDialog.showError(MessagenNticeActivity.this, info.getMessage());
                                }

                            }

                            @Override
                            public void onError(Call call, okhttp3.Response response, Exception e) {
                                super.onError(call, response, e);
                                FengSweetDialog.showError(MessagenNticeActivity.this, "网络请求失败");
                            }
                        });
                break;
        }
    }

}
