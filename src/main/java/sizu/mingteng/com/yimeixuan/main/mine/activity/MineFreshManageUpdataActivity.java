/*
 * Collects a text and up to nine photos and uploads them through
 * MineNetWork.requestTasteAddUpdate. onCreate builds the picker window, then the photo grid, then
 * the progress dialog; the grid's adapter receives mPicWindow, so the picker must exist first.
 * Gallery and camera results arrive in mOnHandlerResultCallback and change mPhotos, the list the
 * grid adapter also shows. On submit, each photo path becomes a File in mPhotoFiles, and the
 * request carries the token, those files, tasteId and the text.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class MineFreshManageUpdataActivity extends AppCompatActivity {

    /**
     * Both request codes go through the same result callback, which uses them to tell a gallery
     * result from a camera result.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.updata_et)
    EditText updataEt;
    @BindView(R.id.updata_rv)
    RecyclerView updataRv;

    //上传图片数据集合
    private List<PhotoInfo> mPhotos = new ArrayList<>();

    /**
     * Passed to the grid adapter; its listener opens either the gallery or the camera.
     */
    private PicWindow mPicWindow;
    private FinishDreamDreamManageUpdataAdapter mUploadImgAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Rebuilt from mPhotos at each submit, in the same order.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    /**
     * Read from the "userId" extra, default 0, and sent as the tasteId argument of the upload.
     */
    private int tasteId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_finish_dream_dream_manage_updata);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        tasteId = getIntent().getIntExtra("userId", 0);

        setPicWindow();
        setRecyclerView();
        // The dialog must exist before the first click, because initRequestData calls show on it.
        setProgressDialog();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.updata_btn)
    public void onClick() {
        String content = updataEt.getText().toString();
        // Only the text is required; with no photos chosen the request goes out with an empty file
        // list.
        if (content.equals("")) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            initRequestData(content);
        }
    }

    private void initRequestData(String content) {
        mProgressDialog.show();
        // Clearing first keeps a retry after a failed upload from sending each file twice.
        mPhotoFiles.clear();
        for (PhotoInfo photo : mPhotos) {
            String photoPath = photo.getPhotoPath();
            File file = new File(photoPath);
            mPhotoFiles.add(file);
        }
        MineNetWork.requestTasteAddUpdate(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                RegisterCodeInfo registerCodeInfo = gson.fromJson(s, RegisterCodeInfo.class);
                // The dialog is dismissed on every reply, and the screen finishes on code 200.
                // The server message is shown in every case.
                mProgressDialog.dismiss();
                if (registerCodeInfo.getCode() == 200) {
                    finish();
                }
                Toast.makeText(MineFreshManageUpdataActivity.this, registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // After a failure the selection and text remain, so the user can submit again.
                mProgressDialog.dismiss();
                Toast.makeText(MineFreshManageUpdataActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }, CachePreferences.getUserInfo().getToken(), mPhotoFiles, tasteId, content);
    }

    /**
     * 设置照片获取方式
     */
    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // The gallery allows editing, square cropping, rotation, preview and up to 9
                // picks; the current mPhotos are passed as already selected, so the picker reopens
                // with them ticked.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                // 打开相册
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                // 配置功能
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                // 打开相机
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHandlerResultCallback);
            }
        });
    }

    /**
     * 设置 RecyclerView
     */
    private void setRecyclerView() {
        // Three columns: for example, 7 photos fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Auto-measure with nested scrolling turned off lets the grid take the full height of its
        // items instead of scrolling by itself.
        gridLayoutManager.setAutoMeasureEnabled(true);// 自动适配 wrap content
        updataRv.setNestedScrollingEnabled(false);
        updataRv.setLayoutManager(gridLayoutManager);
        // The adapter holds this same mPhotos list, so the callback's changes appear after
        // notifyDataSetChanged.
        mUploadImgAdapter = new FinishDreamDreamManageUpdataAdapter(this, mPhotos, mPicWindow);
        updataRv.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // A touch outside the dialog does not close it while the upload runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    /**
     * 相册结果返回结果回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The gallery result replaces the whole selection; the camera's new photo is added.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            // Example: with 2 photos held, a camera shot gives 3, while a gallery result of 4
            // photos leaves exactly 4.
            mPhotos.addAll(resultList);

            // A full refresh is used because the list may have been cleared and refilled in one
            // step.
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error text is shown, and the current selection is left as it was.
            Toast.makeText(MineFreshManageUpdataActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
