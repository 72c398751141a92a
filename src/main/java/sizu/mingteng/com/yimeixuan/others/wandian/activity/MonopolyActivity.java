/*
 * Screen that shows one WandianP3Fragment, created with Constants.TYPE_MONOPOLY_SINGLE, inside a
 * frame layout under a custom toolbar. onCreate binds the views, then initView creates and commits
 * the fragment and sets up the title bar, and only after that is the fragment asked to refresh.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.Constants;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianP3Fragment;

public class MonopolyActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.monopoly_toolbar)
    Toolbar toolbar;
    @BindView(R.id.monopoly_framelayout)
    FrameLayout framelayout;

    private WandianP3Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monopoly);
        ButterKnife.bind(this);
        initView();
        // This call must come after initView, because initView is what assigns fragment; calling
        // it any earlier would dereference null.
        fragment.forceToRefresh();
        getData();
    }

    private void initView() {
        //将fragment加载到页面
        fragment = WandianP3Fragment.getInstance(Constants.TYPE_MONOPOLY_SINGLE);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one. commit
        // only schedules the transaction, which runs later on the main thread.
        fragmentTransaction.replace(R.id.monopoly_framelayout, fragment);
        fragmentTransaction.commit();
        //初始化标题
        toolbar.setTitle("");
        tvTitle.setText("吉祥豆兑换专区");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        // The back arrow only closes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
    }
}
