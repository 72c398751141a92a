/*
 * A full-screen Dialog holds a ViewPager whose adapter builds each page on demand and removes it
 * in destroyItem; the placeholder is a new drawable from the ConstantState of the thumbnail at the
 * same index, or none when there is no such thumbnail or drawable.
 */
package cn.yzapp.imageviewerlib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Working replacement of the ImageViewer library, written from its callers: opens the image URLs
 * full screen in a pager at the given position. Each page shows the tapped thumbnail's picture
 * while Glide loads the URL, zooms (through the PhotoView replacement), and a tap closes the viewer.
 */
public class ImageViewer {
    public void open(Context context, final List<ImageView> imageViews, final List<String> urls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                PhotoViewAttacher attacher = new PhotoViewAttacher(page);
                attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        dialog.dismiss();
                    }
                });
                Drawable thumb = position < imageViews.size() && imageViews.get(position) != null
                        ? imageViews.get(position).getDrawable() : null;
                Drawable.ConstantState state = thumb == null ? null : thumb.getConstantState();
                Glide.with(container.getContext()).load(urls.get(position))
                        .placeholder(state == null ? null : state.newDrawable()).dontAnimate().into(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
