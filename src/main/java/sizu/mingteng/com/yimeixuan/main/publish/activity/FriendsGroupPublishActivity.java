/*
 * Lets a logged-in user write a friends-group post, pick up to nine photos from the gallery or
 * camera, and publish them. Picked photos go into mPhotos, which the grid adapter shares.
 * Publishing compresses the photos one at a time: a handler message compresses mPhotos[mPosition],
 * and the compress listener stores the result in mPhotoFiles and either posts the next message or,
 * once every photo is done, uploads. mPhotos, mPhotoFiles and mPosition are the shared state of
 * that loop, and each failure path resets them and dismisses the progress dialog.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.publish.FriendsGroupPublish;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FriendsGroupPublishActivity extends BaseActivity {
    /**
     * The request codes let the shared result callback tell a gallery selection from a camera
     * shot.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    @BindView(R.id.toolbar_friends_group_publish)
    Toolbar toolbarFriendsGroupPublish;
    @BindView(R.id.et_content_friends_group_publish)
    MaterialEditText etContentFriendsGroupPublish;
    @BindView(R.id.rv_uploading_img_friends_group_publish)
    RecyclerView rvUploadingImgFriendsGroupPublish;

    private PicWindow mPicWindow;
    private GroupTopicsReleaseAdapter mUploadImgAdapter;

    private List<PhotoInfo> mPhotos = new ArrayList<>();//所有图片的路径用集合存储
    private List<File> mPhotoFiles = new ArrayList<>();//所有压缩图片的路径用集合存储
    /**
     * Configured once in init() and reused for every photo, so each compression result reaches
     * compressListener.
     */
    private Luban luban;
    /**
     * Index in mPhotos of the next photo to compress; it is reset to 0 when the upload starts or
     * when a step fails.
     */
    private int mPosition;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_group_publish);

        ButterKnife.bind(this);

        //判断是否登录
        if (!isLogin()) {
            // The activity is not finished here, so setup still runs and this screen stays beneath
            // the login screen.
            startActivity(new Intent(this, LoginActivity.class));
        }

        init();
    }

    private void init() {
        // Third-gear compression is applied to each photo; the listener drives the
        // one-photo-at-a-time loop.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        setToolbar();
        // The picture window must exist before setRecyclerView(), because the adapter receives
        // mPicWindow when it is built.
        setPicWindow();
        setRecyclerView();
        setProgressDialog();
    }

    private void setRecyclerView() {
        // Three columns, so nine photos fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);

        rvUploadingImgFriendsGroupPublish.setNestedScrollingEnabled(false);
        rvUploadingImgFriendsGroupPublish.setLayoutManager(layoutManager);
        // The adapter gets the mPhotos list itself, so the result callback only has to notify it
        // after changing the list.
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        rvUploadingImgFriendsGroupPublish.setAdapter(mUploadImgAdapter);
    }

    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // The gallery allows up to nine photos and starts with the current mPhotos already
                // selected.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected((Collection) mPhotos)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                // The camera config has no selection limit or preview, since a single shot is
                // returned.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection) mPhotos)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, config, mOnHandlerResultCallback);
            }
        });
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Touching outside or pressing back does not close the dialog. Only the upload and
        // compress callbacks dismiss it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在发布，请稍等...");
    }

    /**
     * Has the public (View) signature that a layout's onClick attribute needs; nothing in this
     * class calls it.
     */
    public void onPublishClick(View view) {
        publish();
    }

    private boolean isCompleted(String content) {
        //判断内容是否为空
        if (content.length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private void publish() {
        // Every upload and compression outcome dismisses this dialog, because it cannot be
        // cancelled by the user.
        mProgressDialog.show();
        //如果没有选择图片或已经全部压缩完毕，将直接提交。否则先压缩图片，再提交
        if (mPhotos.size() == 0 || mPosition >= mPhotos.size()) {
            upLoad();
        } else {
            // Compression starts through the handler. For example, with three photos and mPosition
            // 0, the first message compresses mPhotos[0].
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 上传图片与数据
     */
    private void upLoad() {
        // The text is read at upload time, after compression, and is sent even when empty.
        String content = etContentFriendsGroupPublish.getText().toString();

        // The token mToken is inherited from BaseActivity; the callback handles both the server's
        // answer and transport errors.
        FriendsGroup.publish(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A code of 200 counts as success and shows the server's message in a dialog; any
                // other code only shows a toast.
                FriendsGroupPublish friendsGroupPublish = new Gson().fromJson(s, FriendsGroupPublish.class);
                int code = friendsGroupPublish.getCode();
                String msg = friendsGroupPublish.getMessage();
                if (code == 200) {
                    showInfoDialog(msg);
                } else {
                    Toast.makeText(FriendsGroupPublishActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // Clearing the compressed files and the index makes the next publish compress
                    // every photo again from the first.
                    mPhotoFiles.clear();
                    mPosition = 0;
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(FriendsGroupPublishActivity.this, e);
                mPhotoFiles.clear();
                mPosition = 0;
                mProgressDialog.dismiss();
            }
        }, mToken, mPhotoFiles, content);
    }

    /**
     * Confirming the dialog closes this screen, so a successful post returns the user to the
     * previous one.
     */
    private void showInfoDialog(String Msg) {
        new AlertDialog.Builder(FriendsGroupPublishActivity.this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message content is ignored; the photo to compress is chosen only by mPosition.
            File file = new File(mPhotos.get(mPosition).getPhotoPath());
            luban.load(file).launch();
        }
    };

    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //添加到另一个集合里
            mPhotoFiles.add(file);
            // Trace for three photos: after the first result the list holds 1 file and mPosition
            // becomes 1; after the second it holds 2 and mPosition is 2; the third makes 3, equal
            // to mPhotos.size(), so the upload starts.
            if (mPhotoFiles.size() == mPhotos.size()) {//最后一个压缩完成后才上传
                upLoad();
                // upLoad() returns before the server answers, so the index is reset while the
                // request is still running.
                mPosition = 0;
            } else {
                mPosition++;
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any files already compressed are discarded, so a retry begins again with the first
            // photo.
            mPhotoFiles.clear();
            mPosition = 0;
            mProgressDialog.dismiss();
            Toast.makeText(FriendsGroupPublishActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * One callback serves both pickers; the request code decides whether the list is replaced or
     * extended.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The gallery returns the full selection, seeded from mPhotos, so the list is replaced
            // for it; the camera returns only the new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            // A full refresh is needed, because the list may have been cleared and refilled.
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(FriendsGroupPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void setToolbar() {
        toolbarFriendsGroupPublish.setTitle("");
        // The title is blanked so the toolbar shows no label after it becomes the action bar.
        setSupportActionBar(toolbarFriendsGroupPublish);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setToolbar() closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
