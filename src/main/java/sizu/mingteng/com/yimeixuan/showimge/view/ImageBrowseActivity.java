package sizu.mingteng.com.yimeixuan.showimge.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.showimge.adapter.ViewPageAdapter;
import sizu.mingteng.com.yimeixuan.showimge.presenter.ImageBrowsePresenter;
import sizu.mingteng.com.yimeixuan.tools.ViewPagerFixed;

/**
 * 全屏看图：左右翻页、缩放，点一下关闭，长按保存到手机；上方显示 第几张/共几张
 */
public class ImageBrowseActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ImageBrowseView {
    private ViewPagerFixed vp;
    private TextView hint;
    private ImageBrowsePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        vp = (ViewPagerFixed) findViewById(R.id.viewPager);
        hint = (TextView) findViewById(R.id.hint);
        presenter = new ImageBrowsePresenter(this);
        presenter.loadImage();
    }

    @Override
    public void setImageBrowse(List<String> images, int position) {
        if (images != null && images.size() != 0) {
            vp.setAdapter(new ViewPageAdapter(this, images));
            vp.setCurrentItem(position);
            vp.addOnPageChangeListener(this);
            hint.setText((position + 1) + "/" + images.size());
        }
    }

    @Override
    public void onPageSelected(int position) {
        presenter.setPosition(position);
        hint.setText((position + 1) + "/" + presenter.getImages().size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    public static void startActivity(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageBrowseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
