/*
 * Lets a user attach photos and text to a trial product and submit them as a show-order post. A
 * picker window feeds gallery or camera results into mPhotos. The grid adapter is built over that
 * same list and told to refresh after each change. Product id, name and introduction come from the
 * launching Intent, and the token from cached user info, during onCreate. The publish button turns
 * each photo path into a File and sends everything through TrailCenter.showOrder, with a progress
 * dialog that is dismissed on the empty-selection, success and error paths.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrder;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.adapter.TrailCenterShowOrderUploadImgAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

// 试用中心页面，晒单页面（上传晒单素材，填写内容，进行上传操作）
public class TrailCenterShowOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_show_order_trail_center)
    Toolbar toolbarShowOrderTrailCenter;
    @BindView(R.id.et_show_order_content)
    MaterialEditText etShowOrderContent;
    @BindView(R.id.rv_uploading_img)
    RecyclerView rvUploadingImg;

    /**
     * Request codes tell the shared result callback which picker answered; only the gallery code
     * triggers the clear before adding results.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;
    private TrailCenterShowOrderUploadImgAdapter mUploadImgAdapter;
    private PicWindow mPicWindow;
    /**
     * Picked photos, passed both to the adapter constructor and to each picker as its
     * preselection.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Rebuilt from mPhotos at the start of every publish, so it reflects only the current
     * selection.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    /**
     * Stays 0 when the Intent carries no "PID" extra.
     */
    private int mPid; // 试用商品的id
    private String mName; // 试用商品的名称
    private String mIntroduce; // 试用商品的简介
    private ProgressDialog mProgressDialog;

    //图片添加后刷新adapter
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Clearing first keeps a re-pick from duplicating photos already shown. The camera
            // returns only the new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure is only shown as a toast, and mPhotos is left as it was.
            Toast.makeText(TrailCenterShowOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_show_order);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Binding has to come before initView, because every set* call there touches the bound
        // toolbar or RecyclerView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // setPicWindow must run before setRecyclerView, because the adapter is constructed with
        // mPicWindow and would otherwise receive null.
        setToolbar();
        setPicWindow();
        setRecyclerView();
        setProgressDialog();
    }

    /**
     * 初始化PicWindow
     */
    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Gallery mode allows up to 9 photos with square cropping and passes the current
                // mPhotos as preselected, which is why the success callback replaces rather than
                // appends gallery results.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected((Collection) mPhotos)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                // Camera mode sets no selection limit and no preview, unlike the gallery
                // configuration.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection) mPhotos)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHandlerResultCallback);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mToken = CachePreferences.getUserInfo().getToken();
        Intent intent = getIntent();
        // Missing extras give 0 for the id and null for the name and introduction, and these go to
        // the upload unchanged.
        mPid = intent.getIntExtra("PID", 0);
        mName = intent.getStringExtra("NAME");
        mIntroduce = intent.getStringExtra("INTRODUCE");
    }

    /**
     * 设置上传图片的展示RecyclerView
     */
    private void setRecyclerView() {
        // Three columns; auto-measure and disabled nested scrolling make the grid size itself to
        // its content instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvUploadingImg.setNestedScrollingEnabled(false);
        rvUploadingImg.setLayoutManager(gridLayoutManager);
        mUploadImgAdapter = new TrailCenterShowOrderUploadImgAdapter(this, mPhotos, mPicWindow);
        rvUploadingImg.setAdapter(mUploadImgAdapter);
    }

    /**
     * 设置标题栏
     */
    private void setToolbar() {
        toolbarShowOrderTrailCenter.setTitle("");
        setSupportActionBar(toolbarShowOrderTrailCenter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 初始化进度框
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    /**
     * 晒单
     */
    private void showOrder() {
        // The dialog is shown before validation, so the empty-selection branch has to dismiss it
        // again.
        mProgressDialog.show();
        // 获取到上传图片的路径
        mPhotoFiles.clear();
        for (PhotoInfo photo : mPhotos) {
            mPhotoFiles.add(new File(photo.getPhotoPath()));
        }
        String content = etShowOrderContent.getText().toString();
        // The text content is not checked; only an empty photo list stops the upload.
        if (mPhotoFiles.size() == 0) {
            mProgressDialog.dismiss();
            Toast.makeText(TrailCenterShowOrderActivity.this, "请选择晒单图片！", Toast.LENGTH_SHORT).show();
        } else {
            // Argument order must match TrailCenter.showOrder: token, product id, name,
            // introduction, text, then the photo files.
            TrailCenter.showOrder(this, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    TrailCenterShowOrder showOrder = new Gson().fromJson(s, TrailCenterShowOrder.class);
                    String msg = showOrder.getMessage();
                    // Only code 200 closes the page. Any other code keeps the form and the
                    // selection so the user can retry. The server message is shown in both cases.
                    if (showOrder.getCode() == 200) {
                        finish();
                    }

                    mProgressDialog.dismiss();

                    Toast.makeText(TrailCenterShowOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A network error also leaves the form and the selected photos intact for
                    // another attempt.
                    OkGoExceptionCheck.checkExceptionShowToast(TrailCenterShowOrderActivity.this, e);
                    mProgressDialog.dismiss();
                }
            }, mToken, mPid, mName, mIntroduce, content, mPhotoFiles);
        }
    }

    /**
     * Each click on the publish button starts a fresh upload of the current selection.
     */
    @OnClick(R.id.btn_publish)
    public void onClick() {
        showOrder();
    }

    //NavigationIcon监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow closes the page without submitting anything.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
