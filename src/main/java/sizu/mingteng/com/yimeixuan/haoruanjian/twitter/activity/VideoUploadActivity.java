/*
 * Lets a user write a short post, attach a video by recording it or picking it from the gallery,
 * pick one category tag and optionally a location, then upload the video with the Alibaba VOD SDK
 * and publish the post with the resulting video id. The upload button checks the text, videoPath
 * and TypeId. Multi then picks a route: GetVideoAuth leads to SetMultiUploadPrame, while
 * GetSTSToken leads to SetUploadPrame. Both routes end in UpLoadTwitter. videoPath, Multi,
 * Duration and FmImg are set when a video is attached and read by the uploaders, and progress is
 * shared between the upload callbacks and the handler. A JSON draft on external storage is read in
 * initview and written or deleted when back is pressed.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dhc.gallery.GalleryHelper;
import com.github.yanjiabin.extendsringprogressbarlib.RingProgressBar;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.VideoTypeAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.STSTokenBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.UpLoadTwitterInfo;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.VideoAuthBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.VideoUploadBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class VideoUploadActivity extends AppCompatActivity {
    /**
     * Request code passed to the recorder and matched in onActivityResult; the gallery picker uses
     * the literal 12 instead.
     */
    private static final int REQUEST_RECORD = 2001;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_start_video)
    ImageView ivStartVideo;
    @BindView(R.id.edt_twitter)
    EditText edtTwitter;
    //草稿保存路径
    private String filePath = Environment.getExternalStorageDirectory().toString() + "/videoupload.json";
    /**
     * Held as a field only so ReadData's finally block can close it.
     */
    private FileInputStream fileInputStream;
    /**
     * Held as a field only so SaveData's finally block can close it.
     */
    private FileOutputStream fileOutputStream;
    @BindView(R.id.surfaceview)
    ImageView surfaceView;
    @BindView(R.id.type_flow_layout)
    FlowTagLayout typeFlowLayout;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    /**
     * Filled by requestTag and shown in typeFlowLayout; items are read back by index in the tag
     * select listener.
     */
    private VideoTypeAdapter<HelpCenterInfo.DataBean> videotypeAdapter;
    /**
     * Filter directory list for the recorder, with slot 0 left null; it stays null when the filter
     * folder is absent or empty.
     */
    private String[] eff_dirs;
    /**
     * Menu id of the selected category tag; 0 means nothing chosen and blocks the upload click.
     */
    private int TypeId;//分类
    /**
     * Set from the auth response on the Multi route, or from onUploadSucceed on the single-file
     * route, then sent to addTopic.
     */
    private String videoId;
    /**
     * Short-video client used only by SetUploadPrame; created in initview and paused, resumed and
     * released with the activity lifecycle.
     */
    private VODSVideoUploadClient vodsVideoUploadClient;
    //视频路径
    private String videoPath;
    // 分辨率
    private int resolutionMode = 3;
    // 视频比例
    private int ratioMode = 2;
    // 视频质量--SD 标清，HD 高清，FD 超清
    private VideoQuality videoQuality = VideoQuality.SD;
    //录制最小时长
    private int min = 2000;
    //录制最大时长
    private int max = 15 * 1000;
    // 关键帧间距
    private int gop = 5;
    //访问V视频的临时密钥
    private String accessKeyId = "";
    /**
     * accessKeyId, accessKeySecret, securityToken and expriedTime are filled together by
     * GetSTSToken and by the expiry refresh, and SetUploadPrame refuses to start if any of them is
     * empty.
     */
    private String accessKeySecret = "";
    private String securityToken = "";
    private String expriedTime = "";
    //凭证
    private String uploadAuth = "";
    //凭证地址
    private String uploadAddress = "";
    //是否是多文件
    private boolean Multi;
    /**
     * Last upload percentage, 0 to 100. Upload callbacks write it and handler reads it to move the
     * progress ring.
     */
    private long progress;
    //视频封面
    private String FmImg;
    //加载对话框
    private PopupWindow popupWindow;
    /**
     * Ring inside the popup; reassigned each time initPopupWindow builds a new popup, and written
     * only through handler.
     */
    private RingProgressBar progressBar;
    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    /**
     * City plus street from the last successful fix; stays null if no fix arrived and is sent as
     * the post's address.
     */
    private String City;
    //视频时长
    private int Duration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initview, because ReadData inside it writes to
        // edtTwitter, ivClean and the image views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_upload_activity);
        ButterKnife.bind(this);
        //设置状态栏亮色模式
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //设置MIUI状态栏亮色模式
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);
        // Toolbar first, then views and the restored draft, then the async category request whose
        // result lands in the adapter created by initview.
        initTB();
        initview();
        requestTag();
    }

    /**
     * The toolbar's back arrow finishes directly, so unlike the hardware back key it skips the
     * save-draft dialog.
     */
    private void initTB() {
        myTb.setTitle("");
        //把myTb当成ActionBar去设置
        setSupportActionBar(myTb);
        //设置ActionBar左边图标
        myTb.setNavigationIcon(R.mipmap.black_back);
        //点击事件
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoUploadActivity.this.finish();
            }
        });
    }


    /**
     * Restores the draft, configures location and the short-video upload client, wires the
     * single-choice tag layout and builds the filter list for the recorder.
     */
    private void initview() {

        // Runs first so a saved text and video reappear before anything else; if the draft file is
        // missing the exception is caught and nothing is restored.
        ReadData();
        //地图
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //单次定位最新结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        // init() is called once here; later pause, resume and release calls in the lifecycle
        // methods depend on it.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(this);
        vodsVideoUploadClient.init();
        // Created empty; rows arrive later through requestTag's onlyAddAll.
        videotypeAdapter = new VideoTypeAdapter(this);
        //单选
        typeFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        typeFlowLayout.setAdapter(videotypeAdapter);
        typeFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The loop leaves TypeId at the menu id of the last selected index; an empty
                // selection leaves TypeId at whatever it was before.
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        HelpCenterInfo.DataBean tag = (HelpCenterInfo.DataBean) parent.getAdapter().getItem(index);
                        TypeId = tag.getMenuId();
                    }
                }

            }
        });
        // 获得滤镜的资源数据
        String path = StorageUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + "AliyunDemo" +
                File.separator;
        // Filter folder under the app cache, at .../AliyunDemo/filter.
        File filter_file = new File(new File(path), "filter");
        String[] list = filter_file.list();
        // list() returns null when the folder does not exist, so no filter array is built in that
        // case.
        if (list != null && list.length != 0) {
            // One extra slot for the null entry; for example, entries a and b give [null,
            // .../filter/a, .../filter/b].
            eff_dirs = new String[list.length + 1];
            //第一个数据为null，为一个空的滤镜
            eff_dirs[0] = null;
            for (int i = 0; i < list.length; i++) {
                eff_dirs[i + 1] = filter_file.getPath() + "/" + list[i];
            }
        }
    }

    @OnClick({R.id.txt_address, R.id.txt_upload, R.id.iv_video, R.id.iv_xc, R.id.iv_clean, R.id.iv_start_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_address:
                // Location results arrive asynchronously in MyAMapLocationListener, which fills
                // City and the label.
                mLocationClient.startLocation();
                break;
            case R.id.txt_upload:
                //上传
                if (TextUtils.isEmpty(edtTwitter.getText().toString())) {
                    Toast.makeText(VideoUploadActivity.this, "分享点新鲜事!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(videoPath)) {
                    Toast.makeText(VideoUploadActivity.this, "添加一个视频吧!", Toast.LENGTH_SHORT).show();
                } else if (TypeId == 0) {
                    Toast.makeText(VideoUploadActivity.this, "请您选择一个分类吧!", Toast.LENGTH_SHORT).show();
                } else {
                    // Multi is true for cropped and gallery videos and false for raw recordings,
                    // so it picks the auth-based or the STS-based upload.
                    if (Multi) {
                        GetVideoAuth();
                    } else {
                        GetSTSToken();
                    }
                }
                break;
            case R.id.iv_video:
                Laqi();
                break;
            case R.id.iv_xc:
                //从相册选择视频
                GalleryHelper.with(this)
                        .type(3)//查找类型
                        .requestCode(12)
                        .isSingleVedio()
                        .execute();
                break;
            case R.id.iv_clean:
                // Clearing the path makes the next upload click fail the video check; the saved
                // cover file and the draft file are left as they are.
                videoPath = null;
                ivStartVideo.setVisibility(View.GONE);
                ivClean.setVisibility(View.GONE);
                surfaceView.setImageResource(R.color.touming);
                break;
            case R.id.iv_start_video:
                playVideo(videoPath);
                break;
            default:
                break;
        }
    }

    /**
     * Category tags are added only when the response code is 200; other codes and network errors
     * leave the tag list empty, so TypeId stays 0.
     */
    private void requestTag() {
        OkGo.<String>get("https://app.example//api/menu/level")
                .tag(this)
                .params("level", 31)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (info.getCode() == 200) {
                            // Appends to the adapter, so a repeated call would add the tags again.
                            videotypeAdapter.onlyAddAll(info.getData());
                        }
                    }
                });
    }

    /**
     * 录制视频
     */
    private void Laqi() {
        //参数配置/构建录制参数
        AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
                //视频分辨率
                .setResolutionMode(resolutionMode)
                //视频比例
                .setRatioMode(ratioMode)
                //录制模式
                .setRecordMode(2)
                //滤镜
                .setFilterList(eff_dirs)
                //美颜磨皮0-100
                .setBeautyLevel(80)
                //美颜开关
                .setBeautyStatus(true)
                //设置前置后置摄像头
                .setCameraType(CameraType.FRONT)
                //闪光灯
                .setFlashType(FlashType.ON)
                //设置是否需要手动裁剪
                .setNeedClip(true)
                //最大录制时长
                .setMaxDuration(max)
                //最小录制时长
                .setMinDuration(min)
                //视频质量
                .setVideoQuality(videoQuality)
                //关键帧间距
                .setGop(gop)
                .build();
        //启动录制界面
        AliyunVideoRecorder.startRecordForResult(VideoUploadActivity.this, REQUEST_RECORD, recordParam);
    }

    /**
     * The MIME subtype comes from the file extension, case-insensitive: "/x/Clip.MOV" gives
     * "video/mov"; any other extension leaves the type as just "video/".
     */
    private void playVideo(String videoPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String strend = "";
        if (videoPath.toLowerCase().endsWith(".mp4")) {
            strend = "mp4";
        } else if (videoPath.toLowerCase().endsWith(".3gp")) {
            strend = "3gp";
        } else if (videoPath.toLowerCase().endsWith(".mov")) {
            strend = "mov";
        } else if (videoPath.toLowerCase().endsWith(".wmv")) {
            strend = "wmv";
        }
        intent.setDataAndType(Uri.parse(videoPath), "video/" + strend);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing result_type defaults to 0, which matches no case, so nothing is
                // changed.
                int resultType = data.getIntExtra("result_type", 0);
                switch (resultType) {
                    // Branch that reads crop_path: marks the video for the Multi route and
                    // measures its duration in milliseconds for the server-side length check.
                    case 4001:
                        //裁剪地址
                        Multi = true;
                        videoPath = data.getStringExtra("crop_path");
                        MediaMetadataRetriever cropMmr = new MediaMetadataRetriever();
                        try {
                            cropMmr.setDataSource(videoPath);
                            Duration = Integer.parseInt(cropMmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } finally {
                            try {
                                cropMmr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ShowVideo(videoPath);

                        break;
                    // Branch that reads output_path: marks the video for the STS route; Duration
                    // is not measured here, because only the Multi route compares it with a limit.
                    case 4002:
                        //录制地址
                        Multi = false;
                        videoPath = data.getStringExtra("output_path");
                        ShowVideo(videoPath);
                        ivClean.setVisibility(View.VISIBLE);

                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("dd", "用户取消裁剪");
            }
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {

            // Gallery result: the picked video path arrives as the "VIDEOS" string extra and also
            // takes the Multi route.
            if (data.getStringExtra("VIDEOS") != null) {
                Multi = true;
                videoPath = data.getStringExtra("VIDEOS");
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(videoPath);//设置数据源，多媒体文件的local path或者URL

                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsed after release; the duration string is in milliseconds, e.g. "12500" for
                // 12.5 s.
                Duration = Integer.parseInt(duration);
                Log.e("dd", "视频时长duration：" + duration);
                ShowVideo(videoPath);
                ivClean.setVisibility(View.VISIBLE);
            }
        }
        // Forwarded for every request code, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Two thumbnails are built from the same video: the first is saved as the JPEG cover whose
     * name goes into FmImg, the second is shown in the preview.
     */
    private void ShowVideo(String local_video_url) {
        ivStartVideo.setVisibility(View.VISIBLE);
        saveBitmap(getVideoThumbnail(local_video_url, 350, 200, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
        surfaceView.setImageBitmap(getVideoThumbnail(local_video_url, 350, 200, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
    }

    /**
     * The back key is consumed so the save-draft dialog always decides whether to leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancel deletes any saved draft and leaves; confirm writes the current text and video as the
     * draft and leaves. Both buttons finish the activity.
     */
    private void ShowDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("您还未发布，是否保存？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        deleteFile();
                        sDialog.dismiss();
                        VideoUploadActivity.this.finish();
                    }

                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        SaveData();
                        VideoUploadActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * Writes one object whose "videojson" value is itself a Gson JSON string of text, videoPath
     * and Multi, so ReadData must parse it in two steps.
     */
    private void SaveData() {

        try {
            fileOutputStream = new FileOutputStream(filePath);
            JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));
            jsonWriter.beginObject();
            String textinfo = "" + edtTwitter.getText().toString();
            VideoUploadBean videoUploadBean = new VideoUploadBean(textinfo, videoPath, Multi);
            String jsonString = new Gson().toJson(videoUploadBean);
            jsonWriter.name("videojson").value(jsonString);
            System.out.println("JSON数据写入完毕！");
            // Closing the writer also closes fileOutputStream; the second close in finally then
            // only catches any exception.
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads the draft written by SaveData and refills the text, videoPath, preview and clear
     * button.
     */
    private void ReadData() {
        System.out.println("开始读取JSON数据");
        try {
            fileInputStream = new FileInputStream(filePath);
            JsonReader jsonReader = new JsonReader(new InputStreamReader(fileInputStream, "UTF-8"));
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("videojson")) {
                    // The value is a JSON string holding a serialized VideoUploadBean, so it is
                    // parsed again with Gson.
                    VideoUploadBean info = new Gson().fromJson(jsonReader.nextString(), VideoUploadBean.class);
                    edtTwitter.setText(info.getInfo());
                    videoPath = info.getVideoPath();
                    // Restoring the preview calls saveBitmap again, so each restore writes a new
                    // cover file and updates FmImg.
                    ShowVideo(videoPath);
                    ivClean.setVisibility(View.VISIBLE);

                }

            }
            jsonReader.endObject();
            jsonReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the draft file if present; does nothing when no draft was saved.
     */
    public void deleteFile() {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Grabs a frame with createVideoThumbnail, then center-crops and scales it to width by height
     * (350 by 200 from ShowVideo); OPTIONS_RECYCLE_INPUT recycles the first bitmap.
     */
    private Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * 获取视频上传凭证
     */
    private void GetVideoAuth() {
        showPopupWindow();
        OkGo.<String>get("https://app.example//api/aliyun/video/getVideoAuth")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("fileName", getFileName(videoPath))
                .params("title", "精彩视频")
                .params("tag", "搞笑")
                .params("description", "视频说明：这个视频有点精彩")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        VideoAuthBean info = new Gson().fromJson(s, VideoAuthBean.class);
                        if (info.getCode() == 200) {
                            // The limit arrives in seconds and Duration is in milliseconds: a
                            // limit of "15" gives 15000, so a 16000 ms clip is rejected and a
                            // 15000 ms clip passes.
                            if (Duration > Integer.parseInt(info.getData().getListVideoUploadDuration()) * 1000) {
                                backgroundAlpha(1);
                                popupWindow.dismiss();//弹出窗体消失
                                Toast.makeText(VideoUploadActivity.this, "您上传的视频长度大于我们的要求！", Toast.LENGTH_SHORT).show();
                            } else {
                                uploadAuth = info.getData().getUploadAuth();
                                uploadAddress = info.getData().getUploadAddress();
                                videoId = info.getData().getVideoId();
                                // uploadAuth, uploadAddress and videoId must be stored before this
                                // call, because the uploader's callbacks and UpLoadTwitter read
                                // them.
                                SetMultiUploadPrame();
                            }
                        } else {
                            backgroundAlpha(1);
                            popupWindow.dismiss();//弹出窗体消失
                            Toast.makeText(VideoUploadActivity.this, "视频上传授权失败！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Network failure only restores the window and closes the popup, with no
                    // toast.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        backgroundAlpha(1);
                        popupWindow.dismiss();//弹出窗体消失
                    }
                });
    }

    /**
     * 获取视频上传token ---单文件上传
     */
    private void GetSTSToken() {
        showPopupWindow();
        OkGo.<String>get("https://app.example/api/aliyun/video/getSTSToken")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        STSTokenBean info = new Gson().fromJson(s, STSTokenBean.class);
                        if (info.getCode() == 200) {
                            accessKeyId = info.getData().getAccessKey();
                            accessKeySecret = info.getData().getAccessSecret();
                            securityToken = info.getData().getSecurityToken();
                            expriedTime = info.getData().getExpriedTime();
                            SetUploadPrame();
                        } else {
                            backgroundAlpha(1);
                            popupWindow.dismiss();//弹出窗体消失
                            Toast.makeText(VideoUploadActivity.this, "视频上传授权失败！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        backgroundAlpha(1);
                        popupWindow.dismiss();//弹出窗体消失
                    }
                });

    }

    /**
     * 多文件上传
     */
    private void SetMultiUploadPrame() {
        VODUploadClient uploader = new VODUploadClientImpl(this);
        VODUploadCallback callback = new VODUploadCallback() {
            //视频上传结束信息
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                //上传成功回调
                Log.e("dd", "列表上传：------" + info.getVodInfo().getTitle());
                // Publishes the post with the videoId obtained earlier from GetVideoAuth.
                UpLoadTwitter();

            }

            //视频上传失败信息
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Toast.makeText(VideoUploadActivity.this, "上传失败！", Toast.LENGTH_SHORT).show();
                backgroundAlpha(1);
                popupWindow.dismiss();//弹出窗体消失
            }

            //视频上传进度信息
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

                // Computed in long arithmetic before division: 3 MB of 12 MB gives 300/12 = 25.
                progress = 100 * uploadedSize / totalSize;
                // Updates go through handler so the ring is set on the main thread rather than in
                // the SDK callback.
                handler.sendEmptyMessage(0);
            }

            //凭证过期
            @Override
            public void onUploadTokenExpired() {
                //重新设置上传凭证
                uploader.resumeWithAuth(uploadAuth);
            }

            @Override
            public void onUploadRetry(String s, String s1) {

            }

            @Override
            public void onUploadRetryResume() {

            }

            // Each started file receives the auth and address saved by GetVideoAuth.
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                //这里设置视频上传的参数---通过服务器获取的
                uploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
            }
        };
        //添加待上传文件
        uploader.addFile(videoPath, getVodInfo());
        uploader.init(callback);
        uploader.start();
    }

    /**
     * 单文件上传
     */
    private void SetUploadPrame() {
        //凭证AK判断
        if (StringUtil.isEmpty(accessKeyId)) {
            Toast.makeText(this, "The specified parameter accessKeyId cannot be null", Toast.LENGTH_LONG).show();
            backgroundAlpha(1);
            popupWindow.dismiss();//弹出窗体消失
        } else if (StringUtil.isEmpty(accessKeySecret)) {
            Toast.makeText(this, "The specified parameter \"accessKeySecret\" cannot be null", Toast.LENGTH_LONG).show();
            backgroundAlpha(1);
            popupWindow.dismiss();//弹出窗体消失
        } else if (StringUtil.isEmpty(securityToken)) {
            Toast.makeText(this, "The specified parameter \"securityToken\" cannot be null", Toast.LENGTH_LONG).show();
            backgroundAlpha(1);
            popupWindow.dismiss();//弹出窗体消失
        } else if (StringUtil.isEmpty(expriedTime)) {
            Toast.makeText(this, "The specified parameter \"expriedTime\" cannot be null", Toast.LENGTH_LONG).show();
            backgroundAlpha(1);
            popupWindow.dismiss();//弹出窗体消失
        } else if (!new File(videoPath).exists()) {
            Toast.makeText(this, "The specified parameter \"videoPath\" file not exists", Toast.LENGTH_LONG).show();
            backgroundAlpha(1);
            popupWindow.dismiss();//弹出窗体消失
        } else {

            //设置网络访问
            VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()

                    .setMaxRetryCount(2)
                    .setConnectionTimeout(15 * 1000)
                    .setSocketTimeout(15 * 1000)
                    .build();

            //设置上传标题、描述等视频信息
            SvideoInfo svideoInfo = new SvideoInfo();
            // Title is the bare file name, for example "clip.mp4" for ".../clip.mp4".
            svideoInfo.setTitle(new File(videoPath).getName());
            svideoInfo.setDesc("");
            // 分类Id
            svideoInfo.setCateId(1);
            //设置刚才上传的凭证和视频信息
            VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                    .setImagePath(Environment.getExternalStorageDirectory() + "/videio_image/" + FmImg)
                    .setVideoPath(videoPath)
                    .setAccessKeyId(accessKeyId)
                    .setAccessKeySecret(accessKeySecret)
                    .setSecurityToken(securityToken)
                    .setExpriedTime(expriedTime)
                    .setIsTranscode(true)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(vodHttpClientConfig)
                    .build();
            //上传
            vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {

                @Override
                public void onUploadSucceed(String voId, String imageUrl) {
                    // The id returned by the upload replaces any earlier value and is what
                    // UpLoadTwitter sends.
                    videoId = voId;
                    Log.e("dd", "上传成功——videoId:" + videoId + "   封面imageUrl：" + imageUrl);
                    // 发布推文
                    UpLoadTwitter();
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    Log.e("dd", "上传失败——code：" + code + "   失败message：" + message);
                    backgroundAlpha(1);
                    popupWindow.dismiss();//弹出窗体消失

                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {
                    // The percentage is logged and shown on the ring: 5 MB of 20 MB gives 25.
                    Log.e("dd", "onUploadProgress" + (100 * uploadedSize) / totalSize);
                    // Same percentage as the log line; handler copies it onto the ring.
                    progress = 100 * uploadedSize / totalSize;
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onSTSTokenExpried() {
                    // A new token is requested the same way as in GetSTSToken and then passed to
                    // the refresh.
                    Log.e("dd", "onSTSTokenExpried");
                    // STS 需要重新刷新
                    OkGo.<String>get("https://app.example/api/aliyun/video/getSTSToken")
                            .tag(VideoUploadActivity.this)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .params("type", 1)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    STSTokenBean info = new Gson().fromJson(s, STSTokenBean.class);
                                    if (info.getCode() == 200) {
                                        accessKeyId = info.getData().getAccessKey();
                                        accessKeySecret = info.getData().getAccessSecret();
                                        securityToken = info.getData().getSecurityToken();
                                        expriedTime = info.getData().getExpriedTime();
                                    }
                                    // Refresh is called even when the code is not 200, in which
                                    // case the previous values are passed again.
                                    vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On network failure the previous credentials are passed to
                                    // the refresh.
                                    vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                                }
                            });
                }

                @Override
                public void onUploadRetry(String code, String message) {
                    Log.e("dd", "onUploadRetrycode" + code + "message" + message);
                }

                @Override
                public void onUploadRetryResume() {
                    Log.e("dd", "onUploadRetryResume");
                }

            });

        }
    }

    /**
     * Created on the main thread, so messages are handled there. It reads whatever progress holds
     * when the message runs, which may already be a later value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressBar.setProgress((int) progress);
        }
    };

    // 从路径中取文件名
    public String getFileName(String pathandname) {
        // Takes the text after the last slash: "/sdcard/a/clip.mp4" gives "clip.mp4", "clip.mp4"
        // gives null and "/sdcard/a/" gives "".
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1, pathandname.length());

        } else {
            return null;
        }

    }

    /******************** 多文件上传  start ***********************************/
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(getFileName(videoPath));
        vodInfo.setDesc("视频说明：这个视频有点精彩");
        vodInfo.setCateId(1);
        vodInfo.setIsProcess(true);
        vodInfo.setCoverUrl(FmImg);
        vodInfo.setIsShowWaterMark(false);
        List<String> tags = new ArrayList<>();
        tags.add("");
        vodInfo.setTags(tags);
        // setIsShowWaterMark is called twice; this later call with true is the value that stays.
        vodInfo.setIsShowWaterMark(true);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /******************** 多文件上传  end ***********************************/

    public void saveBitmap(Bitmap bitmap) {
        File file;
        File appDir = new File(Environment.getExternalStorageDirectory(), "videio_image");
        if (!appDir.exists()) {
            // mkdir creates only this last folder level; failures are not checked here.
            appDir.mkdir();
        }
        // The name (current milliseconds plus ".jpg") is stored in FmImg before writing, so FmImg
        // names the file even if the write then fails.
        String fileName = FmImg = System.currentTimeMillis() + ".jpg";
        file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an upload paused by onPause; applies only to the short-video client.
        vodsVideoUploadClient.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vodsVideoUploadClient.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload client, then stops and destroys location updates started from the
        // address tap.
        vodsVideoUploadClient.release();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }


    /**
     * 这个PopUp显示上传进度
     */
    private void showPopupWindow() {
        initPopupWindow();
        //居中显示
        if (popupWindow != null) {
            popupWindow.showAtLocation(
                    LayoutInflater.from(VideoUploadActivity.this).inflate(R.layout.
                            video_upload_activity, null), Gravity.CENTER, 0, 0);
        }
        backgroundAlpha(0.5f);//此方法用于设置屏幕半透明

    }

    /**
     * Full-screen popup built with focus on, which is then turned off just after construction;
     * touches outside it are also turned off.
     */
    private void initPopupWindow() {
        View popupView = LayoutInflater.from(VideoUploadActivity.this).inflate(R.layout.window_upload_progress, null);
        //这里宽，高指的是PopupWindow的大小，MATCH_PARENT表示全屏
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        progressBar = (RingProgressBar) popupView.findViewById(R.id.progress_bar_2);//进度圈

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);//点击Window外的区域不响应
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF0000));

    }


    /*设置屏幕背景半透明*/
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 如果弹窗显示，拦截屏幕触摸
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the progress popup is showing, touches are not passed to the activity's views, so
        // nothing can be tapped during an upload.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 上传推文
     */
    private void UpLoadTwitter() {
        OkGo.<String>post("https://app.example//api/social/addTopic")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("menuId", TypeId)
                .params("type", 3)
                .params("content", edtTwitter.getText().toString())
                .params("videoId", videoId)
                .params("address", City)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UpLoadTwitterInfo info = new Gson().fromJson(s, UpLoadTwitterInfo.class);
                        backgroundAlpha(1);
                        popupWindow.dismiss();//弹出窗体消失
                        if (info.getCode() == 200) {
                            VideoUploadActivity.this.finish();
                        }
                        Toast.makeText(VideoUploadActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        backgroundAlpha(1);
                        popupWindow.dismiss();//弹出窗体消失
                        Toast.makeText(VideoUploadActivity.this, "服务器异常！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*************
     * AMapLocationListener 定位监听
     ******************/

    private class MyAMapLocationListener implements AMapLocationListener {

        /**
         * Runs for each fix after startLocation. An error code of 0 is success and City becomes
         * city joined to street with no separator; a failed fix updates the label but keeps the
         * previous City.
         */
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    Log.e("位置：", amapLocation.getAddress());
                    City = amapLocation.getCity() + amapLocation.getStreet();
                    txtAddress.setText(City);

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    txtAddress.setText("定位失败！");

                }
            }
        }
    }
}
