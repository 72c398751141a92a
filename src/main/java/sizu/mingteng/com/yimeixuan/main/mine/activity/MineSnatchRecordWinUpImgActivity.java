/*
 * Lets a prize winner pick photos from the gallery or camera through a popup, shows them in a
 * three-column grid, and uploads them with typed text, the indianaId extra and the user's token.
 * onCreate must build the popup before the grid, because the adapter is constructed with
 * mPicWindow, and the grid before any photo result arrives, because the picker callback refreshes
 * mUploadImgAdapter. mPhotos is the single selection list that the pickers preselect, the callback
 * rewrites and the grid displays. On publish the list is turned into files and sent, and the page
 * closes only when the server answers with code 200.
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineSnatchRecordWinUpImgAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.Mine;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * 用户获奖上传晒图的页面
 */
public class MineSnatchRecordWinUpImgActivity extends AppCompatActivity {


    /**
     * Both pickers report to the same callback, so these codes tell it whether to replace the list
     * (gallery) or append to it (camera).
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_GALLERY = 0;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.up_img_context)
    EditText upImgContext;
    @BindView(R.id.up_img_rv)
    RecyclerView upImgRv;

    private MineSnatchRecordWinUpImgAdapter mUploadImgAdapter;
    /**
     * Must stay an ArrayList, since both picker configs cast it to ArrayList when passing it as
     * the preselected set.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    private List<File> mPhotoFiles = new ArrayList<>();
    private PicWindow mPicWindow;
    private int indianaId;//次期
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_snatch_record_win_up_img);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        setPicWindow();
        setRecyclerView();
        setProgressDialog();
        // Defaults to 0 when the launching intent carries no such extra, and that 0 is then sent
        // with the upload.
        indianaId = getIntent().getIntExtra("indianaId", 0);
        Log.e("晒单发布", "onCreate(): " + indianaId);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // The home item from this icon is handled in onOptionsItemSelected, which closes the page.
        myTb.setNavigationIcon(R.mipmap.black_back);  //设置导航图标
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 填充popwindow的数据以及设置点击事件
     */
    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Up to nine images, with the current mPhotos preselected so the returned list is
                // the full new selection; for example, keeping two of three photos returns two.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)//开启编辑功能
                        .setEnableCrop(true)//开启裁剪功能
                        .setEnableRotate(true)//开启旋转功能
                        .setCropSquare(true)//裁剪正方形
                        .setEnablePreview(true)//预览
                        .setMutiSelectMaxSize(9)
                        .setSelected((ArrayList<PhotoInfo>) mPhotos)  //添加过滤集合
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);

            }

            @Override
            public void toCamera() {
                // No selection limit or preview here, as the camera returns just the photo taken.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)//开启编辑功能
                        .setEnableCrop(true)//开启裁剪功能
                        .setEnableRotate(true)//开启旋转功能
                        .setCropSquare(true)//裁剪正方形
                        .setSelected((ArrayList<PhotoInfo>) mPhotos)  //添加过滤集合
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHandlerResultCallback);

            }
        });

    }

    private void setRecyclerView() {
        // Three cells per row, so nine photos fill three rows; auto-measure lets the grid size
        // itself to its rows inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        upImgRv.setNestedScrollingEnabled(false);
        upImgRv.setLayoutManager(gridLayoutManager);
        // The grid shows mPhotos and gets the popup so its cells can open the photo chooser.
        mUploadImgAdapter = new MineSnatchRecordWinUpImgAdapter(this, mPhotos, mPicWindow);
        upImgRv.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    /**
     * 发布
     */
    @OnClick(R.id.up_img_btn)
    public void onClick() {
        requestUpImg();

    }

    private void requestUpImg() {
        // The dialog is shown before the file list is built and is dismissed once the server
        // answers or the request fails.
        mProgressDialog.show();
        // 重新上传时不重复添加之前的文件
        mPhotoFiles.clear();
        // Each selected photo's path becomes one File in the same order, so three photos produce
        // three files.
        for (PhotoInfo p : mPhotos) {
            File file = new File(p.getPhotoPath());
            mPhotoFiles.add(file);
        }
        // Arguments after the callback are the file list, the typed text (possibly empty),
        // indianaId and the cached user's token.
        Mine.requestSnatchRecordWinUpImgData(MineSnatchRecordWinUpImgActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("晒单上传", "onSuccess(): " + s);
                // The reply is read as a code plus a message; nothing else in it is used.
                RegisterCodeInfo recordInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                // Only code 200 closes the page. The dialog is dismissed and the server message is
                // shown as a toast in every case.
                mProgressDialog.dismiss();
                if (recordInfo.getCode() == 200) {
                    finish();
                }
                Toast.makeText(MineSnatchRecordWinUpImgActivity.this, recordInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The page stays open, so publishing again rebuilds the file list from the current
            // photos and retries.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mProgressDialog.dismiss();
                Toast.makeText(MineSnatchRecordWinUpImgActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
                Log.e("晒单上传", "onError(): ");
            }
        }, mPhotoFiles, upImgContext.getText().toString(), indianaId, CachePreferences.getUserInfo().getToken());
    }

    /**
     * Runs for both pickers; the adapter is refreshed after each change because it does not
     * observe the list.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Clear first, then add, so the list always matches the latest result instead of
            // growing with each pick. The camera returns only the new photo, which is appended.
            if (reqeustCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(MineSnatchRecordWinUpImgActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
