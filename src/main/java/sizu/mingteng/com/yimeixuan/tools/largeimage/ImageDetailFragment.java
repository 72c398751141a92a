/*
 * Pager of zoomable images with the image list as a required argument and the start position as an
 * optional one. Each page loads the raw-quality URL and finishes the activity on tap. Each page
 * selection updates the current-index label. If the host activity implements
 * ApplyBackgroundCallback, it also receives that image's regular URL. The count label is set once,
 * from the list size.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import sizu.mingteng.com.yimeixuan.R;

/**
 * 大图翻页：每页一张可缩放的图，点一下关闭；显示 第几张/共几张，翻到一张时把它交给页面作背景
 */
public class ImageDetailFragment extends Fragment {
    public static final String PARAM_REQUIRED_IMAGES = "PARAM_REQUIRED_IMAGES";
    public static final String PARAM_OPTIONAL_INT_DEFAULT_POSITION = "PARAM_OPTIONAL_INT_DEFAULT_POSITION";

    ViewPager viewPager;
    TextView currentItemTextView;
    TextView countTextView;
    private Unbinder unbinder;
    private ArrayList<Image> images;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read before the adapter is set, because getCount and instantiateItem both use this list.
        images = (ArrayList<Image>) getArguments().getSerializable(PARAM_REQUIRED_IMAGES);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        countTextView.setText(String.valueOf(images.size()));
        int position = getArguments().getInt(PARAM_OPTIONAL_INT_DEFAULT_POSITION, 0);
        viewPager.setCurrentItem(position);
        // Called directly because the listener may not fire for the starting page:
        // setCurrentItem(0) on a fresh pager is no change. Example: default position 2 shows label
        // 3 and the third image's background.
        showPosition(position);
        return view;
    }

    private void showPosition(int position) {
        // The label is 1-based, so position 0 shows 1.
        currentItemTextView.setText(String.valueOf(position + 1));
        if (getActivity() instanceof ApplyBackgroundCallback) {
            ((ApplyBackgroundCallback) getActivity()).onApplyBackground(images.get(position).regularUrl);
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page view itself, as instantiateItem returns it, so an
            // identity check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SampleImageView imageView = new SampleImageView(container.getContext());
            imageView.setZoomEnabled(true);
            imageView.displayImage(images.get(position).rawQualityUrl);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The dropped page's view is removed; if the page comes back, instantiateItem builds
            // and loads a new view.
            container.removeView((View) object);
        }
    }
}
