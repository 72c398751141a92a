/*
 * Loads images into ImageViews with Glide and picks member-level badges. Each loader starts a
 * Glide request from the given context, skips Glide's memory cache and stores only the transformed
 * result on disk, then differs in placeholder, error image, fixed size, crop and shape.
 * loadEqualProportionImage also resizes the view itself to fit the decoded image, and setLevelImg
 * maps a level number to a drawable without any network work.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import sizu.mingteng.com.yimeixuan.R;

public class ImageUtils {

    /**
     * Shows the morenbanner drawable while loading and fades the result in, sized to the view.
     */
    public static void loadImage(Context context, ImageView imageView, String img) {
        Glide.with(context)
                .load(img).placeholder(R.drawable.morenbanner)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Same as the three-argument form but decodes to w by h pixels instead of the view's measured
     * size.
     */
    public static void loadImage(Context context, ImageView imageView, String img, int w, int h) {
        Glide.with(context)
                .load(img).placeholder(R.drawable.morenbanner)
                .crossFade()
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Decodes to a length by length size and sets no placeholder or error image.
     */
    public static void loadImage(Context context, ImageView imageView, String img, int length) {
        Glide.with(context).load(img)
                .skipMemoryCache(true)  //禁用掉Glide的内存缓存功能
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .override(length, length)
                .into(imageView);
    }

    /**
     * Crops to fill the view and uses morenbanner both while loading and when loading fails.
     */
    public static void loadImageCenterCrop(Context context, ImageView imageView, String img) {
        Glide.with(context).load(img)
                .skipMemoryCache(true)  //禁用掉Glide的内存缓存功能
                .placeholder(R.drawable.morenbanner)
                .error(R.drawable.morenbanner)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Crops to a length by length square; unlike the three-argument form it sets neither
     * placeholder nor error image.
     */
    public static void loadImageCenterCrop(Context context, ImageView imageView, String img, int length) {
        Glide.with(context).load(img)
                .skipMemoryCache(true)  //禁用掉Glide的内存缓存功能
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .override(length, length)
                .centerCrop()
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String img, int length) {
        Glide.with(context)
                .load(img)
                .asBitmap()
                .centerCrop()
                .skipMemoryCache(true)  //禁用掉Glide的内存缓存功能
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .override(length, length)
                .into(new BitmapImageViewTarget(imageView) {
                    // asBitmap makes Glide hand over a Bitmap here; wrapping it as a circular
                    // RoundedBitmapDrawable clips the result to a circle, and because override and
                    // centerCrop already made it length by length, the circle fills the whole
                    // bitmap.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * Loads img and then sizes imageView so its longer side equals referenceLength and the other
     * side keeps the image's aspect ratio. The view's layout params must be
     * LinearLayout.LayoutParams, since the listener casts them.
     */
    public static void loadEqualProportionImage(Context context, ImageView imageView, String img, int referenceLength, final RecyclerView.Adapter adapter, final int position) {

        Glide.with(context)
                .load(img)
                .skipMemoryCache(true)  //禁用掉Glide的内存缓存功能
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's normal path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        Rect rect = resource.getBounds();
                        int bWidth = rect.right - rect.left;
                        int sWidth = resource.getIntrinsicWidth();
                        int bHeight = rect.bottom - rect.top;
                        int sHeight = resource.getIntrinsicHeight();

                        int resourceHeight = 0;
                        int resourceWidth = 0;
                        // With referenceLength 300, an 800 by 400 image takes this branch, the
                        // scale is 300/800 = 0.375 and the height becomes 150; a 400 by 800 image
                        // takes the else branch and becomes 150 by 300. A square image takes this
                        // branch. The int cast truncates, so 333 by 1000 at 300 gives width 99,
                        // not 99.9 rounded up.
                        if (sWidth >= sHeight) {

                            resourceWidth = referenceLength;
                            //得到比例
                            float sb = (float) referenceLength / (float) sWidth;
                            resourceHeight = (int) (sHeight * sb);
                        } else {
                            resourceHeight = referenceLength;
                            float sb = (float) referenceLength / (float) sHeight;
                            resourceWidth = (int) (sWidth * sb);
                        }


                        //根据算出的宽高，设置imageview的尺寸
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数
                        linearParams.height = resourceHeight;
                        linearParams.width = resourceWidth;

                        // Setting the params requests a new layout, so the view takes the computed
                        // size rather than its previous one.
                        imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件imageView

                        imageView.postInvalidate();

                        Log.e("ImageUtils: ", resourceWidth + "  " + resourceHeight);
                        Log.e("ImageUtils: ", sWidth + "  " + sHeight);

                        // Returning false lets Glide go on to put the drawable into the view;
                        // returning true would leave the view without it.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * Levels 0 to 24 each pick the matching levelN drawable; any other value leaves the image view
     * unchanged, as there is no default case.
     */
    public static void setLevelImg(int memberLevel, ImageView imageView) {
        switch (memberLevel) {

            case 0:
                imageView.setImageResource(R.drawable.level0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.level1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.level2);
                break;

            case 3:

                imageView.setImageResource(R.drawable.level3);
                break;
            case 4:

                imageView.setImageResource(R.drawable.level4);
                break;
            case 5:

                imageView.setImageResource(R.drawable.level5);
                break;
            case 6:

                imageView.setImageResource(R.drawable.level6);
                break;
            case 7:

                imageView.setImageResource(R.drawable.level7);
                break;
            case 8:

                imageView.setImageResource(R.drawable.level8);
                break;
            case 9:

                imageView.setImageResource(R.drawable.level9);
                break;
            case 10:

                imageView.setImageResource(R.drawable.level10);
                break;
            case 11:

                imageView.setImageResource(R.drawable.level11);
                break;
            case 12:

                imageView.setImageResource(R.drawable.level12);
                break;
            case 13:

                imageView.setImageResource(R.drawable.level13);
                break;
            case 14:

                imageView.setImageResource(R.drawable.level14);
                break;
            case 15:

                imageView.setImageResource(R.drawable.level15);
                break;
            case 16:

                imageView.setImageResource(R.drawable.level16);
                break;
            case 17:

                imageView.setImageResource(R.drawable.level17);
                break;
            case 18:

                imageView.setImageResource(R.drawable.level18);
                break;
            case 19:

                imageView.setImageResource(R.drawable.level19);
                break;
            case 20:

                imageView.setImageResource(R.drawable.level20);
                break;
            case 21:

                imageView.setImageResource(R.drawable.level21);
                break;
            case 22:

                imageView.setImageResource(R.drawable.level22);
                break;
            case 23:

                imageView.setImageResource(R.drawable.level23);
                break;
            case 24:

                imageView.setImageResource(R.drawable.level24);
                break;
        }

    }
}
