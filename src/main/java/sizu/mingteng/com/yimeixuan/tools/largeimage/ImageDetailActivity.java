/*
 * Full-screen image viewer. launch puts the image list and start index into the Intent, and
 * onCreate hands those extras to an ImageDetailFragment as its arguments. The fragment calls
 * onApplyBackground with the current image's URL, and the activity shows it in the background
 * view.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 看大图：ImageDetailFragment 翻看图片，背景显示当前那张
 */
@BindContentView(R.layout.activity_image_detail)
public class ImageDetailActivity extends BaseActivity implements ApplyBackgroundCallback {
    SampleImageView backgroundImageView;
    View contentView;

    /**
     * @param loadingImageOptionsKey 加载中显示的图片设置，null 为不显示
     */
    public static void launch(Activity activity, ArrayList<Image> images, String loadingImageOptionsKey, int defaultPosition) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra(ImageDetailFragment.PARAM_REQUIRED_IMAGES, images);
        intent.putExtra(ImageDetailFragment.PARAM_OPTIONAL_INT_DEFAULT_POSITION, defaultPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment with
        // its arguments, so adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            ImageDetailFragment fragment = new ImageDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_onlyFragment_content, fragment).commit();
        }
    }

    @Override
    public void onApplyBackground(String imageUri) {
        backgroundImageView.displayImage(imageUri);
    }
}
