/*
 * Pages through full-size images, one page per URL, where each page can be zoomed, closes the
 * activity on a tap and offers on a long press to save the picture to an album folder on external
 * storage. The constructor copies both URL lists and removes the null placeholder that a
 * four-image grid puts at index 2. getCount follows the small-image list while each page also
 * reads the big-image list at the same position, so both lists must be equally long. Pages are
 * created on demand in instantiateItem and removed in destroyItem, and saved files are handed to
 * the media scanner.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter.pager_adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.SavaImageDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageControl;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImgPagerAdapter extends PagerAdapter {

    private List<String> mSmallImgUrlList;
    private List<String> mBigImgUrlList;
    private String rootPath;
    private Activity mActivity;
    private List<View> viewList = new ArrayList<>();

    public ShowBigImgPagerAdapter(Activity activity, List<String> smallImgUrlList, List<String> bigImgUrlList) {
        // Copies are taken, so removing the placeholder below never changes the caller's lists and
        // later changes to them do not affect the pages.
        mSmallImgUrlList = new ArrayList<>();
        mBigImgUrlList = new ArrayList<>();
        mActivity = activity;
        mSmallImgUrlList.clear();
        mBigImgUrlList.clear();
        mSmallImgUrlList.addAll(smallImgUrlList);
        mBigImgUrlList.addAll(bigImgUrlList);

        // A five-item list with null at index 2, such as [a,b,null,c,d], becomes [a,b,c,d]; a
        // five-item list without that null stays as it is.
        if (mSmallImgUrlList.size() == 5 && mSmallImgUrlList.get(2) == null) { //去掉四图布局时插入的null占位
            mSmallImgUrlList.remove(2);
        }

        if (mBigImgUrlList.size() == 5 && mBigImgUrlList.get(2) == null) {
            mBigImgUrlList.remove(2);
        }

        // Falls back to a fixed sdcard path when external storage is not mounted.
        rootPath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";

        // saveImg creates this album folder on first use if it does not exist.
        rootPath = rootPath + "/美蕉相册";
        screenW = activity.getResources().getDisplayMetrics().widthPixels;
        screenH = activity.getResources().getDisplayMetrics().heightPixels;

    }


    @Override
    public int getCount() {
        // The page count comes from the small-image list alone.
        return mSmallImgUrlList == null ? 0 : mSmallImgUrlList.size();
    }

    private int screenW;
    private int screenH;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_show_big_img, null);
        final ImageControl imageView = (ImageControl) view.findViewById(R.id.img);

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                //重新设置imgae的大小
                float s = (float) screenW / imageInfo.getWidth();
                int h = (int) (imageInfo.getHeight() * s + 0.5f);
                if (h > screenH) {
                    h = screenH;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = h;
                layoutParams.width = screenW;
                imageView.setLayoutParams(layoutParams);
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
            }
        };
        final Uri lowUri = Uri.parse(HttpUrl.getImag_Url() + mSmallImgUrlList.get(position));
        final Uri highUri = Uri.parse(HttpUrl.getImag_Url() + mBigImgUrlList.get(position));

        ImageUtils.loadImage(mActivity,imageView,HttpUrl.getImag_Url() + mBigImgUrlList.get(position));
        // Picasso loads the full-size image, scaled by fit() to the view's measured size, shows a
        // default banner drawable if loading fails and skips the fade-in.
        Picasso.with(mActivity)
                .load(highUri)
                .fit()//展开处理
                .error(R.drawable.morenbanner)//加载失败的图标
                .noFade()
                .into(imageView);
        // The attacher adds pinch and double-tap zoom to the image view; a single tap closes the
        // hosting activity.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mActivity.finish();
            }
        });
        attacher
                .setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // Confirming the dialog saves the view's drawing cache, which is the
                        // picture as displayed rather than the downloaded file. The file name is
                        // the big URL with each '/' replaced by 'a', so "up/pic/x.jpg" becomes
                        // "upapicax.jpg".
                        SavaImageDialog dialog = new SavaImageDialog(container.getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageView.setDrawingCacheEnabled(true);
                                saveImg(imageView.getDrawingCache(), mBigImgUrlList.get(position).replace('/', 'a').toString(), "");
                            }
                        });
                        dialog.show();
                        return false;
                    }
                });
        // Zoom stops at twice the fitted size. Letting the parent intercept at the edges lets the
        // pager swipe to the next page once a zoomed image is scrolled to its border.
        attacher.setMaximumScale(2.0f);
        attacher.setAllowParentInterceptOnEdge(true);
        attacher.update();

        // The page must be added to the container before it is returned, as PagerAdapter requires.
        container.addView(view);
        return view;
    }

    //保存图片至内存卡
    private void saveImg(Bitmap bm, String fileName, String path) {
        File foder = new File(rootPath);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        BufferedOutputStream bos = null;
        File myCaptureFile = new File(rootPath, fileName);
        Log.e("ShowBigImgPager: ", rootPath + fileName);
        // An existing file with the same name is kept, not overwritten, and the scanner broadcast
        // below still runs for it.
        if (!myCaptureFile.exists()) {
            try {
                myCaptureFile.createNewFile();
                bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));

                // Writes a JPEG at quality 100 into the buffered stream.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
                bos.close();

            } catch (IOException e) {
                // On a write failure the partly written file is deleted and a toast is shown, and
                // the method returns before the scanner broadcast.
                e.printStackTrace();
                myCaptureFile.delete();
                Toast.makeText(mActivity, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        // Asks the media scanner to index the saved file so that it appears in gallery apps.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(myCaptureFile)));
    }


    private void showDialog() {

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((View) object);
    }
}
