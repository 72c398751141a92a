/*
 * Shows a paged list of comments for either a main item or a support entry, and lets the user post
 * a new comment. onCreate reads fId, sId and name from the intent. A nonzero fId routes loads and
 * posts to the item endpoints; otherwise sId goes to the support endpoints, and whether name
 * contains "TasteDetailActivity" picks the taste or the dream variant. Each successful load
 * appends reviews to the list the adapter renders, while the refresh layout drives page: refresh
 * resets it to 1 and clears the list, load-more increments it, and a failed load rolls it back. A
 * successful post clears the input and starts a refresh, so the list reloads from page 1.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.MoreCommentsAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.MoreCommentsInfo;
import sizu.mingteng.com.yimeixuan.others.dream.network.DreamNetWork;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MoreCommentsActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRefresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.mEditText)
    EditText mEditText;

    /**
     * Shown only while a comment post is in flight; the empty-input branch, both success branches
     * and onError each dismiss it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Passed to the adapter in initRV; the callbacks mutate this list and then call
     * notifyDataSetChanged, so it is mutated in place and never reassigned.
     */
    private List<MoreCommentsInfo.DataBean.ReviewBean> list = new ArrayList<>();
    private MoreCommentsAdapter adapter;
    /**
     * 1-based page sent with every load request; load-more increments it before the request and
     * onListLoadError undoes that when the request fails.
     */
    private int page = 1;
    /**
     * Intent extra, 0 when missing; any nonzero value selects the item endpoints and takes
     * priority over sId.
     */
    private int fId;
    /**
     * Used only when fId is 0, as the id for the support-list and support-comment endpoints.
     */
    private int sId;
    /**
     * Only substring checks are made on it ("TasteDetailActivity" and "DreamDetailActivity") to
     * choose between the taste and dream endpoints.
     */
    private String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comments);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        // Must run before any request so adapter and mRefresh are ready when the first callback
        // calls notifyDataSetChanged and the finish methods.
        initRV();
        // Built here so onClick can show it without creating a new dialog for each post.
        setProgressDialog();
        list.clear();
        fId = getIntent().getIntExtra("fId", 0);
        sId = getIntent().getIntExtra("sId", 0);
        activityName = getIntent().getStringExtra("name");

        Log.e("传过来的类名", "onCreate(): " + activityName + "---" + fId + "---" + sId);
        // Because fId is checked first, an intent that carries both ids always loads the item
        // comments, never the support comments.
        if (fId != 0) {
            requestData();
        } else {
            requestSupportData();
        }

    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在提交，请稍等...");
    }

    /**
     * Loads the current page of support-entry comments by sId: the taste endpoint if the name
     * contains "TasteDetailActivity", otherwise the dream endpoint. On code 200 the reviews are
     * appended; any other code shows the server message and leaves the list as it was.
     */
    private void requestSupportData() {
        if (activityName.contains("TasteDetailActivity")) {
            DreamNetWork.TasteSupPage(MoreCommentsActivity.this, sId, page, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    onListLoadError();
                }
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("尝鲜支持更多评论", "onSuccess(): " + s);
                    MoreCommentsInfo info = new Gson().fromJson(s, MoreCommentsInfo.class);
                    // Appends rather than replaces; a refresh has already cleared the list, so
                    // page 1 starts empty and later pages add to it.
                    if (info.getCode() == 200) {
                        list.addAll(info.getData().getReview());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    // Both finish calls are made because the callback cannot tell whether a
                    // pull-to-refresh or a load-more started the request.
                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();

                }
            });
        } else {
            DreamNetWork.DreamSupPage(MoreCommentsActivity.this, sId, page, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    onListLoadError();
                }
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("梦想支持更多评论", "onSuccess(): " + s);
                    MoreCommentsInfo info = new Gson().fromJson(s, MoreCommentsInfo.class);
                    if (info.getCode() == 200) {
                        list.addAll(info.getData().getReview());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                }
            });
        }
    }

    /**
     * Loads the current page of item comments by fId. A name containing "TasteDetailActivity" uses
     * the taste endpoint, one containing "DreamDetailActivity" uses the dream endpoint, and a name
     * containing neither sends no request.
     */
    private void requestData() {
        if (activityName.contains("TasteDetailActivity")) {
            DreamNetWork.TasteTasteMorereview(MoreCommentsActivity.this, fId, page, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    onListLoadError();
                }
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("尝鲜更多评论", "onSuccess(): " + s);
                    MoreCommentsInfo info = new Gson().fromJson(s, MoreCommentsInfo.class);
                    if (info.getCode() == 200) {
                        list.addAll(info.getData().getReview());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                }
            });
        } else if (activityName.contains("DreamDetailActivity")) {
            DreamNetWork.DreamMorereview(MoreCommentsActivity.this, fId, page, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    onListLoadError();
                }
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("梦想更多评论", "onSuccess(): " + s);
                    MoreCommentsInfo info = new Gson().fromJson(s, MoreCommentsInfo.class);
                    // Unlike the other load callbacks, this one also requires non-null data; a 200
                    // response with null data goes to the toast branch instead of appending.
                    if (info.getCode() == 200 && info.getData() != null) {
                        list.addAll(info.getData().getReview());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }

                    mRefresh.finishRefreshing();
                    mRefresh.finishLoadmore();
                }
            });
        }
    }

    /**
     * Posts the typed text with the cached user token to one of four endpoints. The choice follows
     * the same fId-first, then taste-or-other rule as loading, except that a nonzero fId with any
     * non-taste name goes to the dream comment endpoint. A "DreamDetailActivity" match is not
     * required here.
     */
    @OnClick(R.id.mBtn)
    public void onClick() {
        // The dialog opens before validation, so the empty-input branch has to dismiss it again.
        mProgressDialog.show();
        String content = mEditText.getText().toString();
        // Only the exact empty string is rejected: an input of "  " does not equal "" and is sent
        // as the comment.
        if (content.equals("")) {
            mProgressDialog.dismiss();
            FengSweetDialog.showError(this, "内容不能为空");
        } else {
            if (fId != 0) {
                if (activityName.contains("TasteDetailActivity")) {
                    DreamNetWork.TasteComments(MoreCommentsActivity.this, fId, CachePreferences.getUserInfo().getToken(), content, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("尝鲜评论", "onSuccess(): " + s);
                            RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                            if (info.getCode() == 200) {
                                mProgressDialog.dismiss();
                                FengSweetDialog.showSuccess(MoreCommentsActivity.this, info.getMessage());
                                // startRefresh fires onRefresh, which resets page to 1, clears the
                                // list and reloads, so the new comment appears. The text is
                                // cleared only on success, so a rejected comment stays in the box
                                // for another try.
                                mRefresh.startRefresh();
                                mEditText.setText("");
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            Toast.makeText(MoreCommentsActivity.this, "服务器错误" + response, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    DreamNetWork.DreamComments(MoreCommentsActivity.this, fId, CachePreferences.getUserInfo().getToken(), content, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("梦想评论", "onSuccess(): " + s);
                            RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                            if (info.getCode() == 200) {
                                mProgressDialog.dismiss();
                                FengSweetDialog.showSuccess(MoreCommentsActivity.this, info.getMessage());
                                mRefresh.startRefresh();
                                mEditText.setText("");
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            Toast.makeText(MoreCommentsActivity.this, "服务器错误" + response, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else if (activityName.contains("TasteDetailActivity")) {
                DreamNetWork.TasteSupcomments(MoreCommentsActivity.this, sId, CachePreferences.getUserInfo().getToken(), content, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("尝鲜支持评论", "onSuccess(): " + s);
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (info.getCode() == 200) {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(MoreCommentsActivity.this, info.getMessage());
                            mRefresh.startRefresh();
                            mEditText.setText("");
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        Toast.makeText(MoreCommentsActivity.this, response + "", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                DreamNetWork.DreamSupcomments(MoreCommentsActivity.this, sId, CachePreferences.getUserInfo().getToken(), content, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("梦想支持评论", "onSuccess(): " + s);
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (info.getCode() == 200) {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(MoreCommentsActivity.this, info.getMessage());
                            mRefresh.startRefresh();
                            mEditText.setText("");
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(MoreCommentsActivity.this, info.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        Toast.makeText(MoreCommentsActivity.this, response + "", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Sets up the list and the refresh layout. The listener routes refresh and load-more through
     * the same fId-or-sId choice as onCreate.
     */
    private void initRV() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreCommentsAdapter(list);
        mRv.setAdapter(adapter);
        mRefresh.setHeaderView(new SinaRefreshView(this));
        mRefresh.setBottomView(new LoadingView(this));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page and list are reset before the request, so the reloaded first page replaces
                // the old content instead of adding to it. Notifying right away keeps the
                // RecyclerView in step with the emptied list.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                if (fId != 0) {
                    requestData();
                } else {
                    requestSupportData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after page 2 has loaded, load-more sets page to 3 and requests it; if
                // that request errors, onListLoadError returns page to 2 and the next load-more
                // asks for page 3 again.
                page += 1;
                if (fId != 0) {
                    requestData();
                } else {
                    requestSupportData();
                }
            }
        });
    }

    /**
     * Called from every load onError: stops both spinners and undoes the load-more increment. The
     * guard keeps page at 1 or more, so a failed refresh on page 1 leaves it at 1.
     */
    private void onListLoadError() {
        mRefresh.finishRefreshing();
        mRefresh.finishLoadmore();
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Clears the toolbar title, installs the toolbar as the action bar and makes its back icon
     * finish the activity.
     */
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
}
