/*
 * Shows a screen with a back-arrow toolbar and four tappable rows, all wired through ButterKnife.
 * ButterKnife.bind must run before initTool, because initTool uses the bound toolbar and would hit
 * a null field otherwise. The back arrow finishes the activity. Clicks on any of the four rows
 * reach the single onViewClicked method, identified by view id.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;

public class StoreManageActivity extends AppCompatActivity {

    @BindView(R.id.product_manage_tb)
    Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_manage_activity);
        ButterKnife.bind(this);
        initTool();
    }

    private void initTool() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_yg_manage, R.id.ll_yj_manage, R.id.ll_sp_manage, R.id.ll_zp_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
