/*
 * Second step of a fresh-trial application, where the user writes some text, picks photos and
 * uploads them together with the pId this screen was started with. onCreate binds the views, adds
 * the activity to FinishActivity.activityList, builds the photo picker window and then the grid of
 * chosen photos, and reads the pId extra. The picker opens the gallery or the camera, and one
 * shared result callback updates mPhotos, which is the same list the grid adapter shows. The
 * upload button turns each photo path into a File and calls MineNetWork.requestTasteApply2. On
 * code 200 it stores the returned pId in the static newpId and opens the third step.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineSnatchRecordWinUpImgAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ApplyFresh2Info;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

public class MineFreshSaleApplyFreshTwoActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.up_img_context)
    EditText upImgContext;
    @BindView(R.id.up_img_rv)
    RecyclerView upImgRv;
    /**
     * Taken from the "pId" intent extra, and 0 when the extra is missing; it is sent with every
     * upload.
     */
    private int pId;
    /**
     * Set from each successful upload response; being static, it keeps the last value after this
     * activity is gone.
     */
    public static int newpId;
    private ProgressDialog mProgressDialog;
    private PicWindow mPicWindow;
    /**
     * These request codes let the one shared result callback tell gallery results from camera
     * results.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * The adapter is handed this very list object, so it must only be changed in place and never
     * reassigned.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Rebuilt from mPhotos at each upload.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    private MineSnatchRecordWinUpImgAdapter mUploadImgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_sale_apply_fresh_two);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        //把当前Activity放到栈内
        FinishActivity.activityList.add(this);
        initTB();
        two.setSelected(true);
        // Must run before setRecyclerView, because the adapter is given mPicWindow and would
        // otherwise receive null.
        setPicWindow();
        setRecyclerView();
        setProgressDialog();
        Intent intent = getIntent();
        // Read after the UI is set up, which is fine because pId is used only when the upload
        // button is pressed.
        pId = intent.getIntExtra("pId",0);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        //让返回键的图标显示出来
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                // Finishes on the toolbar back icon, then still falls through to the superclass
                // handler.
                finish();

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Allows up to 9 photos and preselects the current ones, so the gallery reopens
                // with the earlier picks and its result replaces the whole set.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                // The camera config sets no multi-select limit, and each capture is appended to
                // the existing photos.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, config, mOnHandlerResultCallback);
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The result replaces the whole selection. clear() plus addAll() keeps the list object
            // the adapter holds. The camera returns only the new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker library's error text as it is, and leaves the current selection
            // unchanged.
            Toast.makeText(MineFreshSaleApplyFreshTwoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void setRecyclerView() {
        // Three columns. Auto-measure, together with nested scrolling turned off, lets the grid
        // take the height of its content.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        upImgRv.setNestedScrollingEnabled(false);
        upImgRv.setLayoutManager(layoutManager);
        // The adapter shares mPhotos and the picker window, which it can open itself.
        mUploadImgAdapter = new MineSnatchRecordWinUpImgAdapter(this, mPhotos, mPicWindow);
        upImgRv.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // The dialog stays up until code dismisses it, and both the success and error paths do so.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    @OnClick(R.id.up_img_btn)
    public void onClick() {

        // Shown before the request, and dismissed in every callback branch below.
        mProgressDialog.show();

        // Clearing first stops files from piling up when the button is pressed more than once. The
        // files keep the order of mPhotos, so 3 chosen photos give 3 files in the same order.
        mPhotoFiles.clear();
        for (PhotoInfo p : mPhotos) {
            File file = new File(p.getPhotoPath());
            mPhotoFiles.add(file);
        }

        // The request sends the cached user token, the typed text, pId and the photo files; the
        // callback runs once the server answers or the request fails.
        MineNetWork.requestTasteApply2(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("申请尝鲜2", "onSuccess(): " + s);
                ApplyFresh2Info applyFresh2Info = new Gson().fromJson(s,ApplyFresh2Info.class);
                // Only code 200 counts as success, and any other code shows the server's message.
                if (applyFresh2Info.getCode() == 200){
                    mProgressDialog.dismiss();
                    // The new pId is stored before the next screen starts. This activity stays in
                    // the back stack.
                    newpId = applyFresh2Info.getData().getPId();
                    startActivity(new Intent(MineFreshSaleApplyFreshTwoActivity.this,MineFreshSaleApplyFreshThreeActivity.class));
                }else{
                    mProgressDialog.dismiss();
                    Toast.makeText(MineFreshSaleApplyFreshTwoActivity.this, applyFresh2Info.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mProgressDialog.dismiss();
                // A network or parse-level failure shows a generic retry toast, and the picked
                // photos are kept so the user can press again.
                Toast.makeText(MineFreshSaleApplyFreshTwoActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
            }

        }, CachePreferences.getUserInfo().getToken(), upImgContext.getText().toString(), pId, mPhotoFiles);
    }

    @Override
    protected void onDestroy() {
        // Matches the add in onCreate so the shared list does not keep a destroyed activity.
        FinishActivity.activityList.remove(this);
        super.onDestroy();
    }

}
