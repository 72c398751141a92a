/*
 * Lets the user write a group topic, pick up to nine photos, and post them. The picker callback
 * fills mPhotos, which the grid adapter shares. A click on the release view runs
 * requestTopicsRelease(), which builds files from mPhotos, compresses all of them in one Luban
 * call, and then posts the text and compressed files with OkGo. On a 200 reply it posts a
 * RefreshMessage on the EventBus and closes the screen; every other outcome only dismisses the
 * dialog and may show a toast.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

public class GroupTopicsReleaseActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.friendlook_topics_content)
    EditText friendlookTopicsContent;
    @BindView(R.id.friendlook_topics_imgUp)
    RecyclerView friendlookTopicsImgUp;
    /**
     * The adapter holds this same list, so the picker callback only notifies it after changing the
     * list.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    /**
     * Rebuilt from mPhotos on each release, so repeated taps do not add duplicate files.
     */
    private List<File> mPhotoFiles = new ArrayList<>();
    private PicWindow mPicWindow;
    private GroupTopicsReleaseAdapter mUploadImgAdapter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_topics_release);
        ButterKnife.bind(this);

        initTB();
        setPicWindow();
        setRecyclerView();
        setProgressDialog();
    }

    /**
     * Bound by the view binding to the release view through a debouncing listener.
     */
    @OnClick(R.id.friendlook_topics_release)
    public void onClick() {
        requestTopicsRelease();
    }

    private void requestTopicsRelease() {
        // The dialog is still cancelable with the back key, because setProgressDialog() only
        // blocks outside touches.
        mProgressDialog.show();

        mPhotoFiles.clear();

        for (PhotoInfo p : mPhotos) {
            File file = new File(p.getPhotoPath());
            mPhotoFiles.add(file);
        }

        // All files are compressed in one call, and onSuccess receives the whole list of
        // compressed outputs.
        Luban.compress(this, mPhotoFiles)
                .putGear(Luban.THIRD_GEAR)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // Sends the token from CachePreferences, the compressed files under file,
                        // the text as context, an empty title and type 0. The tag is the anonymous
                        // listener, because this inside it refers to that object.
                        OkGo.post("https://www.appserver.example/api/lock/add")
                                .tag(this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .addFileParams("file", fileList)
                                .params("context", friendlookTopicsContent.getText().toString())
                                .params("title", "")
                                .params("type", 0)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // The raw server reply is logged at error level under a
                                        // fixed tag.
                                        Log.e("话题发布", s);
                                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                        // Only code 200 counts as success; other codes keep the
                                        // screen open so the user can retry.
                                        if (info.getCode() == 200) {
                                            mProgressDialog.dismiss();
                                            // Prefixing an empty string turns a null message into
                                            // the text null instead of passing null to makeText.
                                            Toast.makeText(GroupTopicsReleaseActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                                            //通知发表话题成功，刷新话题列表
                                            EventBus.getDefault().post(new RefreshMessage());
                                            finish();
                                        } else {
                                            Toast.makeText(GroupTopicsReleaseActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                                            mProgressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // The StringCallback default error handling still runs
                                        // before the dialog is dismissed.
                                        super.onError(call, response, e);
                                        mProgressDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        // A compression failure cancels the whole post; no upload is attempted.
                        Toast.makeText(GroupTopicsReleaseActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Blanks the title, installs the toolbar as the action bar, and shows the up arrow that
     * onOptionsItemSelected turns into finish().
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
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

    private void setRecyclerView() {
        // Three columns, so nine photos fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);

        friendlookTopicsImgUp.setNestedScrollingEnabled(false);
        friendlookTopicsImgUp.setLayoutManager(layoutManager);
        // The adapter needs mPicWindow, which is why onCreate() calls setPicWindow() before this
        // method.
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        friendlookTopicsImgUp.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Only outside touches are blocked; the back key can still close the dialog while work
        // continues.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The gallery returns the full selection, so mPhotos is replaced for it; the camera
            // returns only the new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            // A full refresh is needed, because the list may have been cleared and refilled.
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(GroupTopicsReleaseActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
