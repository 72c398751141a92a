/*
 * Shows the gifts the user can give as a four-column grid, pages through them, and sends the
 * chosen gift. Pull-to-refresh calls initData and scrolling to the end calls requestGiftListData
 * directly. Both paths share the page counter and fill the mGifts list that the adapter also
 * holds. The balance label and mUserPeas are set from each successful list response. The give
 * button reads the adapter's selection and checks the price against mUserPeas before sending the
 * give request. After a successful give it lowers the local balance, posts an RfGiftEvent, and
 * closes the screen once the user confirms the success dialog.
 */
package sizu.mingteng.com.yimeixuan.others.gift.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.RfGiftEvent;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.GiveGiftBean;
import sizu.mingteng.com.yimeixuan.model.bean.gift.GiftList;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Gift;
import sizu.mingteng.com.yimeixuan.others.gift.adapter.GiftListAdapter;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GiftActivity extends BaseActivity {

    @BindView(R.id.toolbar_gift)
    Toolbar toolbarGift;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.refresh_layout_gift)
    TwinklingRefreshLayout refreshLayoutGift;
    @BindView(R.id.txt_jxd_ye)
    TextView txtJxdYe;

    private GiftListAdapter mGiftListAdapter;

    private List<GiftList.Data.DataList> mGifts = new ArrayList<>();
    /**
     * Read once from the "TID" intent extra, defaulting to 0 when absent, and sent with every give
     * request.
     */
    private int mTid;
    /**
     * The page number the next list request will ask for. It starts at 1 and moves forward only
     * after a code-200 response.
     */
    private int mCurrentPage;
    private int index;
    /**
     * This holds the balance from the latest successful list response, reduced by each successful
     * give since then. The give check compares against this value, not a freshly fetched one.
     */
    private int mUserPeas;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    private void init() {
        // The inherited mToken is read once here and passed with every list and give request.
        mToken = CachePreferences.getUserInfo().getToken();
        Intent intent = getIntent();
        mTid = intent.getIntExtra("TID", 0);
        index = intent.getIntExtra("index", 0);
        initView();
        initData();
    }

    private void setProgressDialog() {
        // Built once and reused for every give attempt. Touching outside it does not close it, so
        // it stays up until a branch of onClick or its callback dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在赠送，请稍等...");
    }

    private void initView() {
        setProgressDialog();
        setToolbar();
        setRefreshLayout();
        setRecyclerView();
    }

    private void setRefreshLayout() {
        refreshLayoutGift.setHeaderView(new SinaRefreshView(this));
        refreshLayoutGift.setBottomView(new LoadingView(this));
        // With auto load-more on, reaching the bottom of the grid fires onLoadMore without a pull,
        // which requests whatever page mCurrentPage currently holds.
        refreshLayoutGift.setAutoLoadMore(true);
        refreshLayoutGift.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestGiftListData();
            }
        });
    }

    /**
     * A full reload restarts at page 1. The list the adapter shares is cleared and the grid
     * notified only once the response arrives.
     */
    private void initData() {
        mCurrentPage = 1;
        requestGiftListData();
    }

    private void setRecyclerView() {
        rvGift.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter keeps this same list instance, so the clear and addAll in the list callback
        // change what it shows. notifyDataSetChanged is still needed to redraw the grid.
        mGiftListAdapter = new GiftListAdapter(mGifts);
        rvGift.setAdapter(mGiftListAdapter);
    }

    /**
     * The request uses mCurrentPage as it is when the call is made. For example, after page 1
     * loads the counter is 2, and load-more asks for page 2. If that fails or returns a code other
     * than 200, the counter stays at 2 and the next load-more retries page 2.
     */
    private void requestGiftListData() {
        Gift.requestGiftListData(this, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                GiftList giftList = new Gson().fromJson(body, GiftList.class);
                int code = giftList.getCode();
                // Any other code leaves the list, the balance and the page counter unchanged, but
                // the spinners below are still stopped.
                if (code == 200) {
                    GiftList.Data data = giftList.getData();
                    txtJxdYe.setText("我的吉祥豆：" + data.getUserPeas());
                    List<GiftList.Data.DataList> dataList = data.getList();
                    mUserPeas = data.getUserPeas();
                    // Only a page-1 response clears the list, so a refresh replaces the grid while
                    // later pages append to it.
                    if (mCurrentPage == 1) {
                        mGifts.clear();
                    }
                    mGifts.addAll(dataList);
                    mGiftListAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                }
                // Both indicators are stopped whichever gesture started the request, so the one
                // that is active always stops spinning.
                refreshLayoutGift.finishRefreshing();
                refreshLayoutGift.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GiftActivity.this, e);
                refreshLayoutGift.finishRefreshing();
                refreshLayoutGift.finishLoadmore();
            }
        }, mToken, mCurrentPage);
    }

    @OnClick(R.id.btn_give)
    public void onClick() {
        // The dialog is shown before any check, so every exit below, including the early local
        // rejections, has to dismiss it.
        mProgressDialog.show();
        int position = mGiftListAdapter.getSelectedPosition();
        // The adapter reports -1 when no cell is selected.
        if (position < 0) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "请选择一个礼物", Toast.LENGTH_SHORT).show();
        } else {
            final int needPeas = mGifts.get(position).getPeas();
            // The price is checked against the locally held balance without asking the server.
            // With a balance of 10, a gift costing 12 gives -2 and is refused here, while a gift
            // costing exactly 10 gives 0 and is sent.
            if (mUserPeas - needPeas < 0) {
                mProgressDialog.dismiss();
                Toast.makeText(this, "赠送失败，吉祥豆不足！", Toast.LENGTH_SHORT).show();
            } else {
                int mGiftId = mGifts.get(position).getGiftId();
                Gift.giveGift(this, new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        GiveGiftBean data = new Gson().fromJson(body, GiveGiftBean.class);
                        int code = data.getCode();
                        if (code == 200) {
                            mProgressDialog.dismiss();
                            // needPeas is final so this callback can capture it. Subtracting here
                            // keeps the label and the next local check in step without reloading
                            // the list.
                            mUserPeas -= needPeas;
                            txtJxdYe.setText("我的吉祥豆：" + mUserPeas);
                            // Posted on the default EventBus so that subscribers elsewhere can
                            // react to the gift.
                            EventBus.getDefault().post(new RfGiftEvent());
                            // The activity closes only when the user confirms this dialog, not as
                            // soon as the give succeeds.
                            FengSweetDialog.showSuccess(GiftActivity.this, "您已赠送成功！", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    finish();
                                }
                            });
                        } else if (code == 500) {
                            mProgressDialog.dismiss();
                            String msg = data.getMessage();
                            Toast.makeText(GiftActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showError(GiftActivity.this, "服务器异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        mProgressDialog.dismiss();
                        OkGoExceptionCheck.checkExceptionShowToast(GiftActivity.this, e);
                    }
                }, mToken, mTid, mGiftId);
            }
        }
    }

    private void setToolbar() {
        toolbarGift.setTitle("");
        setSupportActionBar(toolbarGift);
        toolbarGift.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon arrives as the home item and closes the screen. The call still
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
