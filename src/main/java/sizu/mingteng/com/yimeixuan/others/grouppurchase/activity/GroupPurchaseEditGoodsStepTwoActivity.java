/*
 * Shows the second goods-editing step, with views bound for specifications, colors and
 * group-purchase prices, and opens the third step when the next button is tapped. onCreate binds
 * the views, adjusts the status bar and sets up the toolbar, whose back icon closes this step.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseEditGoodsStepTwoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_edit_goods_group_purchase)
    Toolbar toolbarEditGoodsGroupPurchase;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.tv_add_specifications)
    TextView tvAddSpecifications;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.tv_add_color)
    TextView tvAddColor;
    @BindView(R.id.rv_group_purchase_price)
    RecyclerView rvGroupPurchasePrice;
    @BindView(R.id.tv_add_group_purchase_price)
    TextView tvAddGroupPurchasePrice;
    @BindView(R.id.tv_tip_upload)
    TextView tvTipUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_edit_goods_step_two);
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

    /**
     * The Intent carries no extras, so step three starts with nothing from this screen's lists.
     */
    @OnClick(R.id.btn_next_step)
    public void onClick() {
        startActivity(new Intent(this, GroupPurchaseEditGoodsStepThreeActivity.class));
    }

    /**
     * Setting the toolbar as the support action bar is what routes its navigation icon to
     * onOptionsItemSelected.
     */
    private void setToolbar() {
        toolbarEditGoodsGroupPurchase.setTitle("");
        setSupportActionBar(toolbarEditGoodsGroupPurchase);
        toolbarEditGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here, and all other items pass straight to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
