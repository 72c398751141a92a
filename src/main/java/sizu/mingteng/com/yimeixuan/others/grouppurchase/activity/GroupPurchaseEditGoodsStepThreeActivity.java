/*
 * Shows the third goods-editing step. onCreate inflates the layout, binds the toolbar and the step
 * list, adjusts the status bar and then sets up the toolbar through init and initView.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseEditGoodsStepThreeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_edit_goods_group_purchase)
    Toolbar toolbarEditGoodsGroupPurchase;
    @BindView(R.id.rv_edit_goods_step_three)
    RecyclerView rvEditGoodsStepThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_edit_goods_step_three);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);

        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        setToolbar();
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {

    }

    /**
     * An empty title hides the default label, and installing the toolbar as the action bar lets
     * its back icon reach onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar() {
        toolbarEditGoodsGroupPurchase.setTitle("");
        setSupportActionBar(toolbarEditGoodsGroupPurchase);
        toolbarEditGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    /**
     * The home item finishes this step, which returns to the screen beneath it, and the superclass
     * result is still returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
