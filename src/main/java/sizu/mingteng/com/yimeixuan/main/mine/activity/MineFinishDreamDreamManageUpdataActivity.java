/*
 * A screen for writing a text post with photos and uploading it against the id passed in the
 * intent as "pId". onCreate builds the photo picker popup before the grid, because the grid's
 * adapter is given that popup. Gallery and camera results both go to one callback, which updates
 * the shared mPhotos list that the grid adapter shows. On submit, non-empty text turns each photo
 * path into a File and sends the token, files, pId and text through MineNetWork. The progress
 * dialog stays up until the server replies.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.FinishDreamDreamManageUpdataAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

// 发布动态界面
public class MineFinishDreamDreamManageUpdataActivity extends AppCompatActivity {

    /**
     * The request codes tell the shared result callback which picker answered: a gallery result
     * replaces the list, and a camera result is added to it.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_GALLERY = 0;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.updata_et)
    EditText updataEt;
    @BindView(R.id.updata_rv)
    RecyclerView updataRv;

    private FinishDreamDreamManageUpdataAdapter mUploadImgAdapter;
    private PicWindow mPicWindow;
    /**
     * This single list is shared by the grid adapter and passed to GalleryFinal as the
     * pre-selected photos, so it is only ever changed in place.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Rebuilt from mPhotos on every submit, so it always matches the current selection.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * Read from the intent; it is 0 when the extra is missing, and it is sent unchanged with the
     * upload.
     */
    private int pId;
    /**
     * One callback instance serves both openGalleryMuti and openCamera, and requestCode is the
     * only thing that tells them apart.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Clear and refill the same list instance. The adapter holds this list, so assigning a
            // new list would leave the grid showing the old photos. The camera returns only the
            // new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's own error text is shown, and mPhotos is left as it was.
            Toast.makeText(MineFinishDreamDreamManageUpdataActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_finish_dream_dream_manage_updata);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //修改安卓状态栏
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Sets up the toolbar as the action bar, so the back arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        initTB();

        // The extra key must match the one the launching screen uses, or the upload goes out with
        // 0.
        pId = getIntent().getIntExtra("pId",0);

        // This must run before setRecyclerView, which passes mPicWindow to the adapter; in the
        // other order the adapter would get null.
        setPicWindow();

        setRecyclerView();

        // The dialog must exist before the first submit, since initRequestData calls show() on it
        // straight away.
        setProgressDialog();

    }


    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.updata_btn)
    public void onClick() {

        String content = updataEt.getText().toString();
        // Only a truly empty field is rejected; text of just spaces passes and is uploaded.
        if (content.equals("")){
            Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
        }else {
            initRequestData(content);
        }
    }

    private void initRequestData(String content) {
        // Shown before the request is sent; both onSuccess and onError dismiss it.
        mProgressDialog.show();
        // Clearing first keeps a resubmit after an error from sending each photo twice; with three
        // photos picked, the list holds exactly three files each time.
        mPhotoFiles.clear();
        for (PhotoInfo p : mPhotos) {
            File file = new File(p.getPhotoPath());
            mPhotoFiles.add(file);
        }
        // The arguments after the callback are token, files, pId and content, in that order.
        MineNetWork.requestDreamAddUpdate(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("发布更新", "onSuccess(): " + s);
                // The reply is read as a code and a message; only code 200 counts as success.
                RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                // The dialog is always dismissed; the screen is closed only on code 200. The server
                // message is shown as a toast in every case.
                mProgressDialog.dismiss();
                if (registerCodeInfo.getCode() == 200) {
                    finish();
                }
                Toast.makeText(MineFinishDreamDreamManageUpdataActivity.this, registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // No body reaches this path, so a fixed failure toast is shown and the screen
                // stays open for another try.
                super.onError(call, response, e);
                mProgressDialog.dismiss();
                Toast.makeText(MineFinishDreamDreamManageUpdataActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        }, CachePreferences.getUserInfo().getToken(), mPhotoFiles, pId, content);
    }

    //点击上传图片
    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Gallery mode allows editing, square cropping, rotation, preview and up to nine
                // picks, and it starts with mPhotos already selected; the raw Collection cast lets
                // the PhotoInfo list be passed.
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
                // Camera mode has the same edit, square crop and rotate options but no preview or
                // limit, and its one new photo is added on top of the current list.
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

    private void setRecyclerView() {
        // Three photos per row, so for example seven photos fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Auto-measure and nested scrolling turned off let the grid measure itself to its full
        // content height instead of scrolling on its own.
        layoutManager.setAutoMeasureEnabled(true);
        updataRv.setNestedScrollingEnabled(false);
        updataRv.setLayoutManager(layoutManager);
        // The adapter receives the same mPhotos instance, so notifyDataSetChanged in the callback
        // is enough to redraw it, and it receives the popup it can open.
        mUploadImgAdapter = new FinishDreamDreamManageUpdataAdapter(this, mPhotos, mPicWindow);
        updataRv.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(MineFinishDreamDreamManageUpdataActivity.this);
        // Touching outside cannot close the dialog while the upload runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");

    }

}
