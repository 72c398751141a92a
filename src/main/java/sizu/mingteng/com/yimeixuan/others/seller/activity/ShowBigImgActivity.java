/*
 * Shows a set of images full screen in a swipeable pager, opened at a chosen image. onCreate hides
 * the status bar, inflates the layout and binds the pager, then reads a small-image URL list, a
 * big-image URL list and a start index from the launching intent. initView hands both lists to the
 * pager adapter and moves to the start index.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.pager_adapter.ShowBigImgPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.ViewPagerFixed;

public class ShowBigImgActivity extends AppCompatActivity {

    private List<String> mSmallImgUrlList;
    private List<String> mBigImgUrlList;
    private int initPosition;
    @BindView(R.id.viewpager)
    ViewPagerFixed mViewpager;
    private ShowBigImgPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is already full screen when the layout is first
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//去状态栏
        setContentView(R.layout.activity_show_big_img);
        ButterKnife.bind(this);
        // Either list is null if the launching intent lacks that extra; the value is passed to the
        // adapter unchecked.
        mSmallImgUrlList = getIntent().getStringArrayListExtra("SmallImgUrlList");
        mBigImgUrlList = getIntent().getStringArrayListExtra("BigImgUrlList");
        // With no "initPosition" extra the pager opens at the first image, index 0.
        initPosition = getIntent().getIntExtra("initPosition", 0);
        initView();
    }

    private void initView() {
        mPagerAdapter = new ShowBigImgPagerAdapter(this,mSmallImgUrlList,mBigImgUrlList);
        mViewpager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the pager has pages to select; an index of 2, for example,
        // opens on the third image.
        mViewpager.setCurrentItem(initPosition);
    }

}
