/*
 * Shows the user's collected items in two tabs, each backed by a fragment inside a ViewPager
 * driven by a SlidingTabLayout. onCreate binds the views, sets the status bar mode, and configures
 * the toolbar so its back icon finishes the activity. It then builds the fragments and attaches
 * them to the tabs.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.NewsCollectionFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.WandianCollectionFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineCollectionActivity extends AppCompatActivity {
    @BindView(R.id.collection_tb)
    Toolbar collectionTb;
    @BindView(R.id.collection_tablayout)
    SlidingTabLayout collectionTablayout;
    @BindView(R.id.collection_viewpager)
    ViewPager collectionViewpager;
    /**
     * Filled once in initview. Its order must match mTitles because tabs and pages are paired by
     * index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"万店潮品", "每焦头条"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initview();

    }

    private void initTB() {
        collectionTb.setTitle("");
        setSupportActionBar(collectionTb);
        collectionTb.setNavigationIcon(R.mipmap.black_back);
        collectionTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initview() {
        WandianCollectionFragment wandianFragment = new WandianCollectionFragment();
        NewsCollectionFragment newsFragment = new NewsCollectionFragment();
        mFragments.add(wandianFragment);
        mFragments.add(newsFragment);
        // mTitles and mFragments are matched by position, so both must have the same length and
        // order.
        collectionTablayout.setViewPager(collectionViewpager,mTitles,this,mFragments);//ViewPager绑定
        // Index 0 is WandianCollectionFragment, the first one added.
        collectionViewpager.setCurrentItem(0);//默认显示第一个fragment
    }
}
