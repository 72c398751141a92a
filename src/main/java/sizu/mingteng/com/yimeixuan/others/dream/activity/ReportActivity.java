/*
 * Collects a report form (name, ID number, reason and photos) and uploads it to one of two report
 * endpoints, chosen by the "activityName" extra. Photos come from a gallery or camera opened
 * through the popup window. Each result passes through mOnHandlerResultCallback, which rebuilds
 * mPhotos, refreshes the grid adapter that shares that list, and starts one compression per photo.
 * Compression callbacks fill mPhotoFiles and count down mPendingCompressions, and the submit
 * button refuses to send until that count reaches zero. onCreate must build the popup window
 * before the grid, because the adapter receives it.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.dream.network.DreamNetWork;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReportActivity extends AppCompatActivity {
    /**
     * Photo selection shown in the grid. The adapter is given this same list, so changing it and
     * then calling notifyDataSetChanged updates the grid.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Compressed files sent with the report. They are added in the order the compressions finish,
     * which need not match the order of mPhotos.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    /**
     * Raised on each picker result. Each compression callback compares its captured value against
     * this one, so results from an earlier selection are dropped.
     */
    private int mCompressGeneration;
    /**
     * Number of compressions in the current generation that have not finished. Success and failure
     * both count it down, and submission waits until it reaches zero.
     */
    private int mPendingCompressions;
    private PicWindow mPicWindow;
    private GroupTopicsReleaseAdapter mUploadImgAdapter;
    /**
     * The two request codes tell the shared result callback whether to replace the selection
     * (gallery) or append to it (camera).
     */
    private static final int REQUEST_CODE_GALLERY = 0;

    private static final int REQUEST_CODE_CAMERA = 1;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.report_name)
    EditText reportName;
    @BindView(R.id.report_idNum)
    EditText reportIdNum;
    @BindView(R.id.report_content)
    EditText reportContent;
    @BindView(R.id.report_rv)
    RecyclerView reportRv;
    /**
     * Target item id read from the "id" extra, 0 when the extra is absent.
     */
    private int id;
    /**
     * Chooses the endpoint in onClick; only "Dream" and "Taste" lead to a request.
     */
    private String activityName;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        id = getIntent().getIntExtra("id", 0);
        activityName = getIntent().getStringExtra("activityName");
        // Order matters here: setRecyclerView passes mPicWindow to the adapter, so the window must
        // exist first.
        setPicWindow();
        setRecyclerView();
        setProgressDialog();

    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick(R.id.report_btn)
    public void onClick() {
        String name = reportName.getText().toString();
        String idNumber = reportIdNum.getText().toString();
        String reason = reportContent.getText().toString();
        // While photos are still compressing, mPhotoFiles is incomplete, so the click only shows a
        // notice and sends nothing. Example: three photos picked with one finished leaves a count
        // of 2, so the upload is refused.
        if (mPendingCompressions > 0) {
            Toast.makeText(ReportActivity.this, "图片正在处理，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request is sent; each callback below dismisses it.
        mProgressDialog.show();
        if (activityName.equals("Dream")) {
            DreamNetWork.DreamReport(ReportActivity.this, CachePreferences.getUserInfo().getToken(), id, name, idNumber, reason, mPhotoFiles, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("项目举报", "onSuccess(): " + s);
                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                    // Code 200 closes the screen. Any other code shows the server's message and
                    // keeps the form open so the user can try again.
                    if (info.getCode() == 200) {
                        Toast.makeText(ReportActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(ReportActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On failure the form keeps what was entered, and only the dialog is closed.
                    super.onError(call, response, e);
                    Toast.makeText(ReportActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    mProgressDialog.dismiss();
                }
            });

        } else if (activityName.equals("Taste")) {
            // Same request and reply handling as the Dream branch, sent to the Taste endpoint.
            DreamNetWork.TasteReport(ReportActivity.this, CachePreferences.getUserInfo().getToken(), id, name, idNumber, reason, mPhotoFiles, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("项目举报1", "onSuccess(): " + s);
                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                    if (info.getCode() == 200) {
                        Toast.makeText(ReportActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(ReportActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    Toast.makeText(ReportActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    mProgressDialog.dismiss();
                }
            });
        }
    }
    /**
     * Gallery and camera results both land here. The gallery's result replaces the whole selection;
     * the camera's holds only the new photo, which is appended. The compressed files are made again
     * for all photos. The gallery receives mPhotos through setSelected, so earlier picks stay checked.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // A gallery result holds the full selection, so the old list is dropped first. A
            // camera result is appended to the existing list instead.
            if (reqeustCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            // Compressed files are rebuilt from scratch for every photo, so files from earlier
            // rounds are discarded.
            mPhotoFiles.clear();
            mPhotos.addAll(resultList);
            mCompressGeneration++;
            final int generation = mCompressGeneration;
            // Example: two photos already kept plus one camera shot give a pending count of 3, one
            // for each compression started below.
            mPendingCompressions = mPhotos.size();
            // The grid refreshes at once with the original photos while compression runs behind
            // it.
            mUploadImgAdapter.notifyDataSetChanged();
            for (PhotoInfo p : mPhotos) {
                File file = new File(p.getPhotoPath());
                Luban.get(getApplicationContext())
                        .load(file)
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Keep the compressed file for upload
                                Log.e("压缩图片", "onSuccess(): " + file.length());
                                // A late callback from a superseded selection returns here without
                                // touching the files or the count.
                                if (generation != mCompressGeneration) {
                                    return;
                                }
                                mPhotoFiles.add(file);
                                mPendingCompressions--;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression still counts down, so submission is not
                                // held back; the upload then carries no file for that photo.
                                if (generation == mCompressGeneration) {
                                    mPendingCompressions--;
                                }
                            }
                        }).launch();

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure leaves the selection and the files unchanged.
            Toast.makeText(ReportActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

        }
    };

    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            //从相册选取照片
            @Override
            public void toGallery() {
                // The gallery allows at most nine selections, with editing, rotation and square
                // cropping on. Because the gallery result replaces mPhotos, this path never leaves
                // more than nine photos.
                cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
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

            //拍摄照片
            @Override
            public void toCamera() {
                // The camera config sets no selection limit, and its result is appended, so
                // repeated camera shots can push mPhotos past nine.
                cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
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

    private void setRecyclerView() {
        // Three columns. Auto-measure sizes the grid to its content, and nested scrolling is off
        // so the grid moves with the surrounding page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        reportRv.setNestedScrollingEnabled(false);
        reportRv.setLayoutManager(gridLayoutManager);
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        reportRv.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);

        // Touching outside the dialog does not close it while an upload runs.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }
}
