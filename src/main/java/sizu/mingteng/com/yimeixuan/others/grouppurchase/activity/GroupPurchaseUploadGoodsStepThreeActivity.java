/*
 * Shows the colour and specification entries for one group-purchase product, identified by the
 * integer "PID" extra, and submits that product when the complete button is pressed. onCreate
 * binds the views, then init reads the user token and pid before initView builds the toolbar and
 * list, so the adapter and both requests see the same pid. getColorAndSpecifications appends to
 * the shared mStepThrees list that the adapter was built with, then tells the adapter to redraw.
 * The complete button sends token and pid through GroupPurchase.refer and, on code 200, opens the
 * management screen; failures in either request go to OkGoExceptionCheck for a toast.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseStepThree;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseStepThreeAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseUploadGoodsStepThreeActivity extends BaseActivity {

    @BindView(R.id.toolbar_upload_goods_group_purchase)
    Toolbar toolbarUploadGoodsGroupPurchase;
    @BindView(R.id.rv_edit_goods_step_three)
    RecyclerView rvEditGoodsStepThree;

    /**
     * Product id from the "PID" intent extra, 0 when the extra is absent; it is passed to the
     * adapter and to both requests.
     */
    private int mPid;
    private GroupPurchaseStepThreeAdapter mGroupPurchaseStepThreeAdapter;
    /**
     * Created at field initialisation so it already exists when setRecyclerView passes it to the
     * adapter; the fetch adds to this same instance rather than assigning a new list.
     */
    List<GroupPurchaseStepThree.Data> mStepThrees = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_upload_goods_step_three);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // init must follow ButterKnife.bind, because initView uses the bound toolbar and
        // RecyclerView.
        init();
    }

    private void init() {
        mToken = CachePreferences.getUserInfo().getToken();
        mPid = getIntent().getIntExtra("PID", 0);
        initView();
        // The fetch starts only after setRecyclerView has created the adapter, since the success
        // callback calls notifyDataSetChanged on it.
        getColorAndSpecifications();
    }

    private void initView() {
        setToolBar();
        setRecyclerView();
    }

    private void setRecyclerView() {
        rvEditGoodsStepThree.setLayoutManager(new LinearLayoutManager(this));
        mGroupPurchaseStepThreeAdapter = new GroupPurchaseStepThreeAdapter(this,mPid,mStepThrees);
        rvEditGoodsStepThree.setAdapter(mGroupPurchaseStepThreeAdapter);
    }

    private void getColorAndSpecifications() {
        GroupPurchase.getColorAndSpecifications(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseStepThree groupPurchaseStepThree = new Gson().fromJson(s,GroupPurchaseStepThree.class);
                int code = groupPurchaseStepThree.getCode();
                // Only code 200 adds rows; any other code leaves the list unchanged and shows
                // nothing.
                if (200 == code){
                    List<GroupPurchaseStepThree.Data>datas = groupPurchaseStepThree.getData();
                    // Rows are appended to whatever the list already holds; init runs this fetch
                    // once per activity creation.
                    mStepThrees.addAll(datas);
                    mGroupPurchaseStepThreeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepThreeActivity.this,e);
            }
        },mPid);
    }

    /**
     * On code 200 the management screen is started without finishing this one; any other code
     * gives no visible result.
     */
    @OnClick(R.id.btn_complete)
    public void onClick() {
        GroupPurchase.refer(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RequestMessage requestMessage = new Gson().fromJson(s,RequestMessage.class);
                int code = requestMessage.getCode();
                if (200 == code){
                    startActivity(new Intent(GroupPurchaseUploadGoodsStepThreeActivity.this,GroupPurchaseManagementActivity.class));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepThreeActivity.this,e);
            }
        },mToken,mPid);
    }

    private void setToolBar() {
        // The title is cleared before the toolbar becomes the action bar, so no default label
        // appears beside the back icon.
        toolbarUploadGoodsGroupPurchase.setTitle("");
        setSupportActionBar(toolbarUploadGoodsGroupPurchase);
        toolbarUploadGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once the toolbar is the support action bar, taps on its navigation icon arrive with the
        // android.R.id.home id, so this closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
