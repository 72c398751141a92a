/*
 * Lets the user write a topic, attach photos from the gallery or camera, and publish it. The
 * publish button shows a progress dialog and then takes one of two paths. When HttpUrl.IsOss is
 * "true" and photos are attached, createTopic registers the topic and gets a topicId plus one
 * object key per photo; ossUpload then sends the photos to OSS one after another, and submitTopic
 * confirms the topic. Otherwise requestTopicsRelease compresses the photos with Luban and posts
 * them with the text in one multipart request. mPhotos is shared with the grid adapter and filled
 * by the picker callback, and a successful publish posts RefreshMessage on EventBus and finishes
 * the activity.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.CreateTopicBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

public class FriendPublishActivity extends AppCompatActivity {

    @BindView(R.id.friendlook_topics_content)
    EditText friendlookTopicsContent;
    @BindView(R.id.friendlook_topics_imgUp)
    RecyclerView friendlookTopicsImgUp;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    private Context context;
    private PicWindow mPicWindow;
    private GroupTopicsReleaseAdapter mUploadImgAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * Photos picked so far. The same list object is given to GroupTopicsReleaseAdapter and to the
     * picker as its preselection, so it is changed in place and never replaced.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<PhotoInfo>();
    /**
     * Files built from mPhotos for the compress-and-post path; submitTopic also clears it.
     */
    private List<File> mPhotoFiles = new ArrayList<File>();//用于图片压缩
    /**
     * Local photo paths in mPhotos order, sent to the server by both createTopic and submitTopic;
     * ossUpload consumes a copy so this list stays intact.
     */
    private List<String> picFileNames = new ArrayList<>();//上传图片的地址

    /**
     * 图片请求码
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    /**
     * Camera results are appended to mPhotos, while gallery results replace it; see
     * mOnHandlerResultCallback.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Queue of local paths still to upload. ossUpload removes its head after each finished or
     * skipped file, and submitTopic runs once it is empty.
     */
    private List<String> FileNames = new ArrayList<>();
    /**
     * Message codes for mHandler: success dismisses the dialog and finishes the activity, while
     * failure only dismisses the dialog.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;

    private int number = 0;
    /**
     * Id returned by createTopic and sent back by submitTopic, so the confirmation refers to the
     * same topic.
     */
    private int topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_topics_release);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        initTB();
        setPicWindow();
        setRecyclerView();
        setProgressDialog();

    }

    @OnClick(R.id.friendlook_topics_release)
    public void onClick() {
        // Outside touches cannot close the dialog, so each branch below dismisses it from its own
        // callbacks.
        mProgressDialog.show();
        // The OSS path needs at least one photo; a topic without photos goes through
        // requestTopicsRelease even when OSS is on.
        if ("true".equals(HttpUrl.IsOss) && mPhotos.size() > 0) {
            createTopic();
        } else {
            requestTopicsRelease();
        }
    }

    /**
     * oss  上传 先请求接口 上传图片
     */
    private void createTopic() {
        // Rebuilt on every publish so a second attempt does not send paths left over from an
        // earlier one.
        picFileNames.clear();
        for (int i = 0; i < mPhotos.size(); i++) {
            picFileNames.add(mPhotos.get(i).getPhotoPath());
        }
        // Registers the topic with its text, an empty title and type 1, passing each local path as
        // a repeated picFileNames query parameter. The response carries the topicId and the object
        // keys used for the uploads.
        OkGo.post("https://www.app-server.example//api/lock/createTopic").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("context", friendlookTopicsContent.getText().toString())
                .params("title", "")
                .params("type", 1)
                .addUrlParams("picFileNames", picFileNames)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("创建话题", s);
                        final CreateTopicBean info = new Gson().fromJson(s, CreateTopicBean.class);
                        if (info.getCode() == 200) {
                            // The upload chain is started on a new thread; the results that end it
                            // reach the UI through mHandler messages.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    topicId = info.getData().getTopicId();
                                    // Copies picFileNames so ossUpload can consume the queue while
                                    // submitTopic still sends the full list.
                                    FileNames = new ArrayList<>(picFileNames);
                                    // Keys are paired with FileNames by index, so the server must
                                    // return one key per path in the same order: the first key
                                    // goes with the first selected photo.
                                    uploadFiles(info.getData().getFilePathList());
                                }
                            });
                            t.start();
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(FriendPublishActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        OkGoExceptionCheck.checkExceptionShowToast(FriendPublishActivity.this, e);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadFiles(List<String> objectKeyList) {
        // With no keys from the server nothing is uploaded and submitTopic is not reached.
        if (objectKeyList == null || objectKeyList.size() == 0) {
            return;
        }
        ossUpload(objectKeyList);
    }

    /**
     * Uploads the head of FileNames under the head key of objectKeyList and, on success, calls
     * itself for the next pair, so only one upload runs at a time. With three photos the queue
     * shrinks 3, 2, 1, 0, and submitTopic fires after the third upload. A blank path, or a path
     * whose file no longer exists, drops that pair and moves on without uploading.
     */
    private void ossUpload(final List<String> objectKeyList) {
        //  创建上传请求
        if (FileNames.size() > 0) {
            final String url = FileNames.get(0);
            final String objectKey = objectKeyList.get(0);
            if (TextUtils.isEmpty(url)) {
                FileNames.remove(0);
                objectKeyList.remove(0);
                ossUpload(objectKeyList);
            } else {
                File file = new File(url);
                PutObjectRequest put = null;
                if (file == null || !file.exists()) {
                    FileNames.remove(0);
                    objectKeyList.remove(0);
                    ossUpload(objectKeyList);
                } else {
                    // Builds the upload from the configured bucket, the key from the server and
                    // the local file path.
                    put = new PutObjectRequest(HttpUrl.ossBucketName, objectKey, url);

                    Log.e("dd", "ossBucketName:" + HttpUrl.ossBucketName);
                    Log.e("dd", "objectKey:" + objectKey);
                    Log.e("dd", "url:" + url);
                    // 文件上传进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        // Progress is ignored; the dialog keeps its fixed message throughout.
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize,
                                               long totalSize) {
                        }
                    });
                    // 异步上传文件到阿里云
                    MeiJiaoApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        // Both lists are trimmed before the recursive call so that call sees the
                        // next pair. The size check afterwards starts submitTopic when this was
                        // the last file.
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            FileNames.remove(0);
                            objectKeyList.remove(0);
                            ossUpload(objectKeyList);
                            if (FileNames.size() == 0) {
                                submitTopic();
                            }
                        }

                        // A failure ends the chain: the remaining photos are not uploaded and
                        // submitTopic is not called. Each non-null exception posts MSG_FAILURE,
                        // which only dismisses the dialog, so the user stays on the screen with
                        // the selection intact.
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (clientExcepion != null) {
                                // 客户端异常，例如网络异常等
                                clientExcepion.printStackTrace();
                                Log.e("dd", clientExcepion.getMessage());
                                Message message = Message.obtain();
                                message.what = MSG_FAILURE;
                                mHandler.sendMessage(message);
                            }
                            if (serviceException != null) {
                                // 服务端异常
                                Message message = Message.obtain();
                                message.what = MSG_FAILURE;
                                mHandler.sendMessage(message);
                                Log.e("ErrorCode", serviceException.getErrorCode());
                                Log.e("RequestId", serviceException.getRequestId());
                                Log.e("HostId", serviceException.getHostId());
                                Log.e("RawMessage", serviceException.getRawMessage());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Confirms the uploaded topic by sending topicId and the full path list again. Success posts
     * RefreshMessage, then MSG_SUCCESS, which closes the screen through mHandler.
     */
    private void submitTopic() {
        OkGo.post("https://www.app-server.example//api/lock/submitTopic").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("topicId", topicId)
                .addUrlParams("picFileNames", picFileNames)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (info.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshMessage());
                            Message message = Message.obtain();
                            message.what = MSG_SUCCESS;
                            mHandler.sendMessage(message);
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(FriendPublishActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("dd", "成功" + FileNames.size());
                        // Both working lists are cleared whatever the response code, while mPhotos
                        // and picFileNames keep their contents.
                        FileNames.clear();
                        mPhotoFiles.clear();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        OkGoExceptionCheck.checkExceptionShowToast(FriendPublishActivity.this, e);
                    }
                });
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage runs there even when messages come from upload callbacks.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    mProgressDialog.dismiss();
                    finish();
                    break;
                case MSG_FAILURE:
                    mProgressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 请求网络
     */
    private void requestTopicsRelease() {
// 如果没有选择图片，跳过图片压缩
        mPhotoFiles.clear();
        // Wraps each selected path in a File; the size check below then chooses between the
        // compressed request and the text-only request.
        for (PhotoInfo p : mPhotos) {
            File file = new File(p.getPhotoPath());
            mPhotoFiles.add(file);
        }
        if (mPhotoFiles.size() != 0) {
            //压缩图片并提交
            Luban.compress(this, mPhotoFiles)
                    .putGear(Luban.THIRD_GEAR)
                    .launch(new OnMultiCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        // Posts the compressed files, not the originals, as repeated "file" parts
                        // together with the text, an empty title and type 1.
                        @Override
                        public void onSuccess(List<File> fileList) {
                            // Inside this callback, this refers to the anonymous compress
                            // listener, so that listener, not the activity, is the request's tag.
                            OkGo.post("https://www.app-server.example/api/lock/add").tag(this)
                                    .params("token", CachePreferences.getUserInfo().getToken())
                                    .addFileParams("file", fileList)
                                    .params("context", friendlookTopicsContent.getText().toString())
                                    .params("title", "")
                                    .params("type", 1)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.e("发布评价", s);
                                            RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                            // On code 200 the dialog is closed, RefreshMessage is
                                            // posted and the screen finishes; the server's message
                                            // is shown as a toast in either case.
                                            if (info.getCode() == 200) {
                                                mProgressDialog.dismiss();
                                                EventBus.getDefault().post(new RefreshMessage());
                                                FriendPublishActivity.this.finish();
                                            }
                                            Toast.makeText(FriendPublishActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                                            mProgressDialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            super.onError(call, response, e);
                                            mProgressDialog.dismiss();
                                        }
                                    });
                        }

                        // A compression failure only dismisses the dialog; nothing is sent.
                        @Override
                        public void onError(Throwable e) {
                            mProgressDialog.dismiss();
                        }
                    });
        } else {//无图话题
            // Same form as the compressed path, but the file parameter gets the empty mPhotoFiles
            // list.
            OkGo.post("https://www.app-server.example/api/lock/add").tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .addFileParams("file", mPhotoFiles)
                    .params("context", friendlookTopicsContent.getText().toString())
                    .params("title", "")
                    .params("type", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("发布评价", s);
                            RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                            if (info.getCode() == 200) {
                                mProgressDialog.dismiss();
                                EventBus.getDefault().post(new RefreshMessage());
                                FriendPublishActivity.this.finish();
                            }
                            Toast.makeText(FriendPublishActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Clears the toolbar title and installs the toolbar as the action bar with a back icon;
     * onOptionsItemSelected finishes the activity on the home item.
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Gallery multi-selection is capped at nine and opens with the current mPhotos
                // preselected, so the result holds the whole new selection.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected(mPhotos)
                        .build();

                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, config, mOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                // The camera result is appended to mPhotos instead of replacing it, so earlier
                // gallery picks stay.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected(mPhotos)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, config, mOnHandlerResultCallback);
            }
        });
    }

    private void setRecyclerView() {
        // Three-column grid; nested scrolling is off and auto-measure is on, so the grid takes the
        // height of its content instead of scrolling by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        friendlookTopicsImgUp.setNestedScrollingEnabled(false);
        friendlookTopicsImgUp.setLayoutManager(layoutManager);
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        friendlookTopicsImgUp.setAdapter(mUploadImgAdapter);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Outside touches cannot close the dialog, so it stays up until a network or upload
        // callback dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }


    /**
     * Gallery results replace mPhotos because the picker opened with the current selection, while
     * camera results are appended. With two photos chosen, a camera shot makes three; reopening
     * the gallery and keeping four leaves four. The adapter holds the same list, so notifying it
     * is enough to redraw.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);

            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text to the user.
            Toast.makeText(FriendPublishActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
