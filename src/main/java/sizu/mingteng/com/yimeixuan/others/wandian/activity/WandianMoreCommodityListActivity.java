/*
 * Shows the products for one menu entry. It reads menuId and menuName from the starting Intent,
 * shows the name as the title and puts a WandianP2Fragment for that id into the frame layout.
 * Loading is then forced on the fragment 300 ms later.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianP2Fragment;

public class WandianMoreCommodityListActivity extends AppCompatActivity {

    @BindView(R.id.wandian_menu_title)
    TextView title;
    @BindView(R.id.wandian_framelayout)
    FrameLayout framelayout;
    @BindView(R.id.wandian_more_result_toolbar)
    Toolbar toolbar;
    private String menuName;
    private int menuId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_more);
        ButterKnife.bind(this);
        // If the caller omits these extras, menuId defaults to 0 and menuName is null.
        menuId = getIntent().getIntExtra("menuId", 0);
        menuName = getIntent().getStringExtra("menuName");
        initView();

    }

    public void initView() {

        Log.e("WandianMoreActivity: ",menuName);
        title.setText(menuName);
        final WandianP2Fragment fragment = WandianP2Fragment.getInstance(menuId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.wandian_framelayout, fragment);
        // commit only schedules the transaction, so the fragment is not yet attached when initView
        // continues. The Handler posts forceLoad to the main looper 300 ms later.
        transaction.commit();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.forceLoad();
            }
        },300);
        // This logs the visibility hint as it reads right after the commit, before the delayed
        // load runs.
        Log.e("WandianCommodity ", "" + fragment.getUserVisibleHint());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
