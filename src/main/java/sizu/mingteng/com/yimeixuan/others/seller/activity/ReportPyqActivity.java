/*
 * Collects a text report about a topic, plus photos picked from the gallery or taken with the
 * camera, and posts them in one multipart request. onCreate binds the views, then builds the
 * progress dialog, the PicWindow picker and a four-column photo grid. Picker results land in
 * mPhotos through one shared callback, and the grid's adapter is built on that same list. A submit
 * tap turns mPhotos into Filelist, checks the text and calls report(). report()'s callback always
 * dismisses the progress dialog and then shows a result, while onDestroy cancels any request still
 * tagged with the activity.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UploadCommentBean;
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

public class ReportPyqActivity extends AppCompatActivity {

    @BindView(R.id.topics_detail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_jubao_neirong)
    EditText edtJubaoNeirong;
    @BindView(R.id.jubao_recyclerview)
    RecyclerView jubaoRecyclerview;
    @BindView(R.id.btn_get)
    Button btnGet;
    private PicWindow mPicWindow;
    /**
     * Both codes go to GalleryFinal and come back as requestCode in mOnHandlerResultCallback,
     * which is how the callback tells the two sources apart.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * This same list goes to the grid adapter in setRecyclerView and to the picker as its
     * preselection, and the callback edits it in place before notifying the adapter.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Rebuilt from mPhotos on every submit tap and sent by report() as the "file" parts.
     */
    private List<File> Filelist = new ArrayList<>();
    /**
     * Read once in initview from the Intent extra of the same name, 0 when that extra is absent,
     * and sent unchanged as the socialTopicId form field.
     */
    private int socialTopicId;

    private GroupTopicsReleaseAdapter mUploadImgAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Both the gallery and the camera use this callback. The gallery is seeded with the current
     * mPhotos, so its result is the complete new selection; the camera's is only the new photo.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            // A full refresh rather than a ranged insert, because a gallery result can drop photos
            // as well as add them.
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ReportPyqActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pyq);
        // Must come before initToolbar and initview, which both use the @BindView fields this
        // fills.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initToolbar();
        initview();
    }

    /**
     * setCanceledOnTouchOutside(false) stops a stray tap outside the dialog from hiding it while
     * the upload is still running.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private void initview() {
        socialTopicId = getIntent().getIntExtra("socialTopicId", 0);
        setProgressDialog();
        // setPicWindow must run before setRecyclerView, because the adapter is built with
        // mPicWindow and would otherwise receive null.
        setPicWindow();
        setRecyclerView();
    }

    private void setPicWindow() {
        //添加图片对话弹窗
        mPicWindow = new PicWindow(ReportPyqActivity.this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                //选择图片
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(false)//是否开启编辑功能
                        .setEnableCrop(false)//是否开启剪切功能
                        .setEnableRotate(true)//是否开启旋转功能
                        .setCropSquare(false)//裁剪宽高比是否固定（1：1）
                        .setEnablePreview(true)//是否开启预览功能
                        .setMutiSelectMaxSize(9)//设置图片多选最大数量
                        .setSelected((Collection) mPhotos)//已选中的图片
                        .build();
                GalleryFinal.openGalleryMuti(
                        REQUEST_CODE_GALLERY,
                        config,
                        mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                //选择拍照
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(false)//是否开启编辑功能
                        .setEnableCrop(false)//是否开启剪切功能
                        .setEnableRotate(true)//是否开启旋转功能
                        .setCropSquare(false)//裁剪宽高比是否固定（1：1）
                        .setSelected((Collection) mPhotos)
                        .build();
                // The camera also gets mPhotos as its selection, but its result holds only the new
                // shot, which the callback appends; for example, three photos plus one shot gives
                // four.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, config, mOnHandlerResultCallback);
            }
        });

    }

    private void setRecyclerView() {
        // Four columns per row, so nine gallery photos fill two full rows and one photo on a third
        // row.
        jubaoRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        jubaoRecyclerview.setAdapter(mUploadImgAdapter);
    }

    private void initToolbar() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_get)
    public void onViewClicked() {
        // The dialog is shown before validation, so the empty-text branch below has to dismiss it
        // again.
        mProgressDialog.show();
        // Clearing first stops repeated taps from piling up files from earlier attempts.
        Filelist.clear();

        for( PhotoInfo p : mPhotos ){
            File file = new File(p.getPhotoPath());
            Filelist.add( file );
        }
        // Only an exactly empty text is rejected; text of only spaces passes and is sent as
        // content.
        if ("".equals(edtJubaoNeirong.getText().toString())) {
            Toast.makeText(ReportPyqActivity.this, "请写点什么吧！", Toast.LENGTH_SHORT).show();
            mProgressDialog.dismiss();
        } else {
            report();
        }
    }

    /**
     * Sends the user token, the typed content, socialTopicId and every file in Filelist, tagged
     * with this activity so onDestroy can cancel it.
     */
    private void report() {
        ((PostRequest) OkGo.post("https://www.app-server.example//api/social/topicReport")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("content", edtJubaoNeirong.getText().toString())
                .params("socialTopicId", socialTopicId))
                .addFileParams("file", Filelist)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        UploadCommentBean info = new Gson().fromJson(result, UploadCommentBean.class);
                        // A code of 200 in the parsed body means success, and both branches
                        // dismiss the progress dialog before showing the result dialog.
                        if (info.getCode() == 200) {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(ReportPyqActivity.this, info.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    // The activity closes only after the user confirms the success
                                    // dialog, not as soon as the response arrives.
                                    ReportPyqActivity.this.finish();
                                }
                            });
                        } else {
                            mProgressDialog.dismiss();
                            // On a non-200 code the activity stays open with the text and photos
                            // intact, so the user can tap submit again.
                            FengSweetDialog.showError(ReportPyqActivity.this, info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures also dismiss the dialog, so it never stays up after a
                        // failed upload.
                        mProgressDialog.dismiss();
                        Toast.makeText(ReportPyqActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a late response from touching this destroyed activity, and
        // dismissing the dialog avoids leaking its window.
        OkGo.getInstance().cancelTag(this);
        mProgressDialog.dismiss();
        super.onDestroy();
    }

}
