/*
 * Menu screen that opens the product-management screens allowed for the user's member level. Every
 * tap reads the static LevelType.levelType: a permitted level opens the target screen, level 0
 * gets a toast and is sent to member registration, and any other level gets a no-permission error
 * dialog. The in-store redeem entry opens without any level check.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity.GoStoreActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseManagementActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityManageActivity;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineProductManageActivity extends AppCompatActivity {


    @BindView(R.id.product_manage_tb)
    Toolbar productManageTb;
    /**
     * Helper built with this activity and used to start the target screens by class.
     */
    private ActivityUtils activityUtils = new ActivityUtils(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_product_manage);
        ButterKnife.bind(this);
        // Sets light status-bar mode through StatusBarUtil, plus its MIUI-specific variant.
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
    }

    private void initTB() {
        productManageTb.setTitle("");
        setSupportActionBar(productManageTb);
        // After setSupportActionBar, clicks on this icon reach onOptionsItemSelected as
        // android.R.id.home.
        productManageTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen; super still receives the event.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.my_product_taobao, R.id.my_product_store, R.id.my_product_shendeng, R.id.my_product_group, R.id.my_daodian_duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_product_taobao://店铺商品
                // Shop goods are open to the WanDian, MeiRong, MeiDao and DaiLi levels.
                if (LevelType.levelType == LevelType.WanDian || LevelType.levelType == LevelType.MeiRong || LevelType.levelType == LevelType.MeiDao || LevelType.levelType == LevelType.DaiLi) {
                    activityUtils.startActivity(CommodityManageActivity.class);
                } else if (LevelType.levelType == 0) {
                    Toast.makeText(this, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    activityUtils.startActivity(MineShenFenRegisterActivity.class);
                } else {
                    FengSweetDialog.showError(this, "您没有权限打开");
                }
                break;
            case R.id.my_product_store:
                // The seller home store is open to MeiDao, MeiRong and DaiLi; only MeiDao also
                // puts isSeller=true in the intent, and the others start it without that extra.
                if (LevelType.levelType == LevelType.MeiDao || LevelType.levelType == LevelType.MeiRong || LevelType.levelType == LevelType.DaiLi) {
                    Intent intent = new Intent(this, MineProductManageSellerHomeStoreActivity.class);
                    if (LevelType.levelType == LevelType.MeiDao) {
                        intent.putExtra("isSeller", true);
                    }
                    startActivity(intent);
                } else if (LevelType.levelType == 0) {
                    Toast.makeText(this, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    activityUtils.startActivity(MineShenFenRegisterActivity.class);
                } else {
                    FengSweetDialog.showError(this, "您没有权限打开");
                }
                break;
            case R.id.my_product_shendeng:
                // Only the ChangXian level may open MineFreshSaleActivity.
                if (LevelType.levelType == LevelType.ChangXian) {
                    activityUtils.startActivity(MineFreshSaleActivity.class);
                } else if (LevelType.levelType == 0) {
                    Toast.makeText(this, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    activityUtils.startActivity(MineShenFenRegisterActivity.class);
                } else {
                    FengSweetDialog.showError(this, "您没有权限打开");
                }
                break;
            case R.id.my_product_group://团购时代
                // Only the KaiTuan level may open group-purchase management.
                if (LevelType.levelType == LevelType.KaiTuan) {
                    activityUtils.startActivity(GroupPurchaseManagementActivity.class);
                } else if (LevelType.levelType == 0) {
                    Toast.makeText(this, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    activityUtils.startActivity(MineShenFenRegisterActivity.class);
                } else {
                    FengSweetDialog.showError(this, "您没有权限打开");
                }
                break;
            case R.id.my_daodian_duihuan:
                // No level check here: any user can open GoStoreActivity.
                activityUtils.startActivity(GoStoreActivity.class);
                break;
        }
    }
}
