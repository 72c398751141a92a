/*
 * Screen for composing and publishing an article made of a title, a cover image and a list of
 * image items with captions, plus a category tag and an optional location. A picked image goes
 * through the cropping picker, then onActivityResult, then Luban compression, and finally
 * compressListener, where the shared field type decides whether the file becomes the cover or a
 * new list item inserted after clickItem. Publishing checks the form, fills the parallel lists
 * infos, path, urls and filePathList with the cover at index 0, and uploads the files one at a
 * time through ossUpload. After the last upload it posts the topic, and every result ends in
 * mHandler. The back key offers to save a JSON draft, which ReadData reloads when the screen is
 * created.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.TrialReportAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.UpTrialReportBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.VideoTypeAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.UpArticleBean;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 文章发布页
 */
public class ArticleUploadActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.trial_report_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * What values mHandler switches on: success dismisses the dialog and closes the screen,
     * failure only dismisses the dialog.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    //单选调用相册
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Local file paths waiting to be uploaded, cover first. ossUpload removes from the front as
     * each upload finishes, so this list is empty once every upload has completed.
     */
    private ArrayList<String> path = new ArrayList<>();
    private TrialReportAdapter adapter;
    private Luban luban;
    private List<UpTrialReportBean> datalist = new ArrayList<>();
    private EditText title;
    private RelativeLayout rl_add_item;
    private Button bianji;
    /**
     * 底部分类Tag
     */
    private FlowTagLayout commentTagFlowLayout;
    private VideoTypeAdapter<HelpCenterInfo.DataBean> videotypeAdapter;
    /**
     * Category id taken from the selected tag. Its default of 0 is what onViewClicked treats as
     * "no category chosen".
     */
    private int TypeId;
    private Context context;
    private ImageView fenmian;
    private ImageView midImg;
    private String mFmImgPath;
    private String mAddImgPath;
    private TextView address;
    /**
     * Index the new image item is inserted after. Both header buttons reset it to 0;
     * compressListener reads it when compression finishes.
     */
    private int clickItem;
    /**
     * Set by each picker launcher before the picker opens, and read again only when compression
     * finishes, so the choice of slot survives the round trip through the other activity.
     */
    private int type;//0封面图片 1中间图片
    private ProgressDialog mProgressDialog;
    private List<String> tag = new ArrayList<>();
    private List<String> infos = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    /**
     * Compressed cover file. It is non-null only after a cover compression has succeeded, and
     * publishing refuses to start while it is null.
     */
    private File fmfile;
    private List<String> filePathList = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;
    /**
     * City plus street from the last successful location fix. It stays null if no fix arrives, and
     * is sent as the address field.
     */
    private String City;
    /**
     * Draft file on external storage. SaveData writes it, ReadData reads it and deleteFile removes
     * it.
     */
    private String filePath = Environment.getExternalStorageDirectory().toString() + "/articleupload.json";//保存路径

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_upload_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        initTB();//初始化顶部
        // The progress dialog has to exist before initview runs, because a draft loaded there
        // starts a compression whose listener dismisses the dialog.
        setProgressDialog();
        initview();
        requestTag();
    }

    /**
     * 初始化TB
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleUploadActivity.this.finish();
            }
        });
        // Built here, before initview, because ReadData inside initview calls luban.load for a
        // saved cover. Every compression result goes to compressListener.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理，请稍等...");

    }

    private void initview() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Location runs only when the address text is tapped, and stops in onDestroy.
        mLocationOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mLocationOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mLocationOption.setMockEnable(false);//可选，设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        // setRecyclerView must run first: it inflates the header and footer that hold title,
        // adapter and commentTagFlowLayout, which ReadData and the tag setup below use.
        setRecyclerView();
        //读取草稿
        ReadData();
        videotypeAdapter = new VideoTypeAdapter<>(this);
        // In single-check mode at most one index is selected. The loop keeps the menu id of the
        // last index it sees, and an empty list leaves TypeId unchanged.
        commentTagFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        commentTagFlowLayout.setAdapter(videotypeAdapter);
        commentTagFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        HelpCenterInfo.DataBean item = (HelpCenterInfo.DataBean) parent.getAdapter().getItem(index);
                        TypeId = item.getMenuId();
                    }
                }
            }
        });
    }

    private void requestTag() {
        // Loads the category tags. Nothing happens if the response code is not 200, and TypeId
        // then stays 0, which blocks publishing.
        OkGo.get("https://www.app-host.example//api/menu/level")
                .tag(this)
                .params("level", 31)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (info.getCode() == 200) {
                            // 填充分类标签
                            videotypeAdapter.onlyAddAll(info.getData());
                        }
                    }
                });
    }

    private void setRecyclerView() {
        // The header holds the title, the cover preview and its button, and the header "add" row.
        // The footer holds the category tags and the location text. Both are wired to fields here
        // rather than through ButterKnife because they are inflated by hand.
        View headview = LayoutInflater.from(this).inflate(R.layout.article_upload_head, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.article_upload_foot, null);
        commentTagFlowLayout = (FlowTagLayout) footview.findViewById(R.id.comment_tag_flow_layout);
        fenmian = (ImageView) headview.findViewById(R.id.iv_fenmian_img);
        midImg = (ImageView) headview.findViewById(R.id.iv_img);
        title = (EditText) headview.findViewById(R.id.edt_title);
        rl_add_item = (RelativeLayout) headview.findViewById(R.id.rl_add_item);
        bianji = (Button) headview.findViewById(R.id.btn_bianji);
        address = (TextView) footview.findViewById(R.id.txt_address);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // datalist is the adapter's backing list, so the swaps and inserts done on datalist
        // elsewhere change what the adapter shows.
        adapter = new TrialReportAdapter(R.layout.item_trial_report, datalist);
        adapter.addHeaderView(headview);
        adapter.addFooterView(footview);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        // 通过 adapter.getData() 移除某项后刷新整个列表，保证各项位置同步更新
                        Log.e("dd", "当前点击的是position: " + position);
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_xia:
                        // Moves the item one place down by swapping it with its neighbour at
                        // position + 1. The full refresh rebinds every row so each button reports
                        // its new position.
                        Collections.swap(datalist, position, position + 1);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_shang:
                        // Moves the item one place up by swapping it with the entry at position -
                        // 1.
                        Collections.swap(datalist, position, position - 1);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_add_item:
                        // An item's add button inserts the next picked image directly after that
                        // item. Example: with 5 items and position 2, the compressed image lands
                        // at index 3.
                        type = 1;
                        clickItem = position;
                        PickImageHelper.PickImageOption option1 = new PickImageHelper.PickImageOption();
                        option1.titleResId = R.string.choice_img;
                        option1.crop = true;
                        option1.multiSelect = false;
                        option1.cropOutputImageWidth = 720;
                        option1.cropOutputImageHeight = 468;
                        PickImageHelper.pickImage(ArticleUploadActivity.this, PICK_AVATAR_REQUEST, option1);
                        break;
                }
            }
        });
        rl_add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header add button uses clickItem 0. With an empty list, 0 equals the size,
                // so the image is appended; otherwise it goes in at index 1.
                clickItem = 0;
                type = 1;
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.choice_img;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 468;
                PickImageHelper.pickImage(ArticleUploadActivity.this, PICK_AVATAR_REQUEST, option);
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0 routes the compressed result to the cover instead of the item list. The
                // crop size matches the item images.
                clickItem = 0;
                type = 0;
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.choice_img;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 468;
                PickImageHelper.pickImage(ArticleUploadActivity.this, PICK_AVATAR_REQUEST, option);
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for a new fix. The result reaches MyAMapLocationListener, which
                // updates City and this text.
                mLocationClient.startLocation();//启动定位
            }
        });
    }

    private OnCompressListener compressListener = new OnCompressListener() {

        @Override
        public void onStart() {
            // 压缩开始前调用
        }

        @Override
        public void onSuccess(File file) {
            // 压缩成功后调用，返回压缩后的图片文件
            switch (type) {
                // Cover case. The same compressed file is shown in both header image views, and
                // fmfile is what publishing uploads.
                case 0: {
                    fmfile = file;
                    ImageLoader.getInstance().displayImage("file:/" + file, fenmian);
                    ImageLoader.getInstance().displayImage("file:/" + file, midImg);
                    mProgressDialog.dismiss();
                    break;
                }
                case 1: {
                    UpTrialReportBean bean = new UpTrialReportBean();
                    bean.setImg(file);
                    // New items start with an empty caption. Captions are read back from
                    // getContent when publishing.
                    bean.setContent("");
                    // When clickItem equals the list size the image is appended. Otherwise it goes
                    // right after the clicked slot, for example clickItem 0 with 3 items gives
                    // index 1.
                    if (clickItem == adapter.getData().size()) {
                        datalist.add(bean);
                    } else {
                        datalist.add(clickItem + 1, bean);

                    }
                    adapter.notifyDataSetChanged();
                    mProgressDialog.dismiss();
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // 压缩过程出现问题时调用
            mProgressDialog.dismiss();
            // Compression failure leaves the list and cover unchanged, so the user can simply pick
            // again.
            Toast.makeText(context, "图片处理失败，请重新选择！", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so type and clickItem keep their
        // values until the next pick.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            mProgressDialog.show();
            if (type == 0) {
                // The uncompressed cover path is kept separately because SaveData stores it in the
                // draft, and ReadData compresses it again on reload.
                mFmImgPath = data.getStringExtra("file_path");
            }
            mAddImgPath = data.getStringExtra("file_path");
            // Compression runs asynchronously. The dialog shown above is dismissed in
            // compressListener whichever way it ends.
            luban.load(new File(mAddImgPath)).launch();
        }
    }

    @OnClick(R.id.btn_fabu)
    public void onViewClicked() {
        // The title must be at least 10 characters. After that the checks run in order: category,
        // at least 3 items, then cover, and only the first failing one is reported.
        if (!TextUtils.isEmpty(title.getText().toString()) && title.getText().toString().length() >= 10) {
            if (TypeId == 0) {
                Toast.makeText(this, "请您选择分类！", Toast.LENGTH_SHORT).show();
            } else if (adapter.getData().size() < 3) {
                Toast.makeText(this, "请您点击加号继续添加图文（至少3张图）！", Toast.LENGTH_SHORT).show();
            } else if (fmfile == null) {
                Toast.makeText(this, "请您选择封面图片！", Toast.LENGTH_SHORT).show();
            } else {
                mProgressDialog.show();
                // The lists are cleared so that a second attempt after a failed upload does not
                // keep entries from the first one.
                infos.clear();
                path.clear();
                filePathList.clear();
                urls.clear();
                // For each item in display order: its caption, its local file path, and one
                // generated server key stored in both filePathList and urls.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    infos.add(adapter.getData().get(i).getContent());
                    path.add(adapter.getData().get(i).getImg().getPath());
                    String name = getFileUrl(getFileName(adapter.getData().get(i).getImg().getPath()), "SocialTopic");
                    filePathList.add(name);
                    urls.add(name);
                }
                // Putting the cover at index 0 of all four lists keeps them aligned. Index 0 pairs
                // the title with the cover, and index i + 1 pairs item i's caption with its image.
                infos.add(0, title.getText().toString() + "");
                path.add(0, fmfile.getPath());
                String name = getFileUrl(getFileName(fmfile.getPath()), "SocialTopic");
                filePathList.add(0, name);
                urls.add(0, name);
                // filePathList is emptied by ossUpload as uploads finish, so urls keeps its own
                // copy of the keys for addImageTopic.
                uploadFiles(filePathList);
            }
        } else {
            Toast.makeText(this, "请您填写封面描述且大于10个字！", Toast.LENGTH_SHORT).show();
        }
    }

    // 根据本地文件名生成上传到服务器的文件路径（带文件夹和日期）
    public String getFileUrl(String fileName, String urlName) {
        // Builds a key of the form upload/SocialTopic/time_<yyyy_MM_dd>/<6 random
        // chars><millis>.<ext>. For "blob.jpg" the extension is "jpg". A name without a dot splits
        // into one part, so the whole name becomes the extension.
        String[] names = fileName.split("\\.");
        return new StringBuffer("upload")
                .append(File.separator)
                .append(urlName)
                .append(File.separator)
                .append("time_").append(new SimpleDateFormat("yyyy_MM_dd").format(System.currentTimeMillis()))
                .append(File.separator)
                .append(getCode(6))
                .append(System.currentTimeMillis())
                .append(".")
                .append(names[names.length - 1]).toString();
    }

    /**
     * Splitting on spaces yields 62 one-character tokens, the digits and both letter cases.
     */
    final static String ALPHANUMERIC_CHARS = "0 1 2 3 4 5 6 7 8 9 A B C D E F G H I J K L M N O P Q R S T U V W X Y Z a b c d e f g h i j k l m n o p q r s t u v w x y z";

    public String getCode(int nuber) {
        String zms[] = ALPHANUMERIC_CHARS.split(" ");
        int code;
        StringBuffer builder = new StringBuffer();
        for (int i = 0; i < nuber; i++) {
            // Math.random() is in [0, 1), so the index ranges over 0 to 61. A count of 0 returns
            // an empty string.
            code = (int) (Math.random() * zms.length);
            builder.append(zms[code]);
        }
        return builder.toString();
    }

    // 获取本地图片的名称 比如 可以获取出  blob.jpg
    public String getFileName(String pathandname) {
        // Example: "/sdcard/x/blob.jpg" gives "blob.jpg". A path with no "/" gives null.
        int start = pathandname.lastIndexOf("/");
        if (start != -1) {
            return pathandname.substring(start + 1, pathandname.length());
        } else {
            return null;
        }
    }

    // 将生成的文件路径传入，依次上传文件
    public void uploadFiles(List<String> urls) {
        // A null or empty key list starts no upload, so addImageTopic is never reached.
        if (urls != null && urls.size() != 0) {
            ossUpload(urls);
        }
    }

    /**
     * 上传文件
     */
    private void ossUpload(final List<String> objectKeyList) {

        // Uploads only path.get(0) with key 0. Each finished or skipped entry is removed from the
        // front of both lists before recursing, which keeps path and the key list aligned index by
        // index.
        if (path.size() > 0) {
            final String path2 = path.get(0);
            final String objectKey = objectKeyList.get(0);
            Log.e("dd", "生成的链接：" + objectKeyList.get(0));
            String bucket = HttpUrl.ossBucketName;

            // Empty paths are dropped together with their key, and the next entry is tried
            // straight away.
            if (TextUtils.isEmpty(path2)) {
                path.remove(0);
                objectKeyList.remove(0);
                ossUpload(objectKeyList);
            } else {
                // A missing file is skipped in the same way as an empty path.
                File file = new File(path2);
                if (file != null && file.exists()) {

                    // 构造上传请求
                    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path2);

                    // 异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    });

                    // Asynchronous upload. Success and failure are both reported back through the
                    // callbacks below.
                    MeiJiaoApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Removing the finished entry and then recursing starts the next
                            // upload. The size check runs after the recursion, so the topic is
                            // posted only when this success has consumed the last remaining path.
                            path.remove(0);
                            objectKeyList.remove(0);
                            ossUpload(objectKeyList);
                            if (path.size() == 0) {
                                addImageTopic();
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常。
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等。
                                clientExcepion.printStackTrace();
                                Log.e("dd", clientExcepion.getMessage());
                                // Failures are posted to mHandler, which was created on the main
                                // thread and dismisses the dialog there. The remaining paths stay
                                // queued and no further upload starts.
                                Message message = Message.obtain();
                                message.what = MSG_FAILURE;
                                mHandler.sendMessage(message);
                            }
                            if (serviceException != null) {
                                // 服务异常。
                                Message message = Message.obtain();
                                message.what = MSG_FAILURE;
                                mHandler.sendMessage(message);
                            }
                        }
                    });
                } else {
                    // Files missing on disk are dropped without uploading, keeping the two lists
                    // in step.
                    path.remove(0);
                    objectKeyList.remove(0);
                    ossUpload(objectKeyList);
                }
            }
        }
    }

    /**
     * 添加Topic
     */
    private void addImageTopic() {
        Log.e("dd", "大小：" + filePathList.size());
        // Sends title and captions as infos and the cover and item keys as urls, both in the order
        // built by onViewClicked. type is fixed to 2 and menuId comes from the selected tag.
        PostRequest post = OkGo.post("https://www.app-host.example//api/social/addTopic")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("menuId", TypeId)
                .params("type", 2)
                .params("address", City);
        post.addUrlParams("infos", infos);
        post.addUrlParams("urls", urls);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Any success response, whatever its body, triggers the refresh event and closes
                // the screen.
                EventBus.getDefault().post(new RefreshMessage());
                Message message = Message.obtain();
                message.what = MSG_SUCCESS;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Message message = Message.obtain();
                message.what = MSG_FAILURE;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Created while the activity is constructed, so messages are handled on the main thread's
     * looper. That lets upload and request callbacks touch the dialog and finish the activity.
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

            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always shows the save-draft dialog instead of closing directly. The toolbar
        // arrow finishes without asking.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 未发布之前点击返回弹框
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
                        // Choosing cancel discards any saved draft file before closing.
                        deleteFile();
                        sDialog.dismiss();
                        finish();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // Choosing confirm writes the current title, raw cover path and item list
                        // to the draft file, then closes.
                        SaveData();
                        finish();
                    }
                })
                .show();
    }


    /**
     * Kept as fields; SaveData's stream is closed through jsonWriter.close(), and ReadData's in
     * its finally block.
     */
    private FileOutputStream fileOutputStream;//文件输出流
    private FileInputStream fileInputStream;//文件输入流
    //保存草稿
    private void SaveData() {
        try {
            //打开保存文件，没有就会自己创建
            fileOutputStream = new FileOutputStream(filePath);
            //创建jsonWriter 将数据写入
            JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));

            jsonWriter.beginObject();

            UpArticleBean upArticleBean = new UpArticleBean(title.getText().toString(), mFmImgPath, adapter.getData());
            String jsonString = new Gson().toJson(upArticleBean);

            jsonWriter.name("articlejson").value(jsonString);
            jsonWriter.endObject();
            System.out.println("JSON数据写入完毕！");

            // Closing the writer flushes it and closes the underlying file stream. If an exception
            // is thrown earlier, this line is skipped and the error is only printed.
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //读取保存的草稿
    private void ReadData() {
        System.out.println("开始读取JSON数据");
        try {
            // When there is no draft file this throws, and the catch below just prints it, so the
            // form stays empty.
            fileInputStream = new FileInputStream(filePath);
            JsonReader jsonReader = new JsonReader(new InputStreamReader(fileInputStream, "UTF-8"));
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String tagName = jsonReader.nextName();
                // Names other than "articlejson" are neither read nor skipped.
                if (tagName.equals("articlejson")) {
                    UpArticleBean info = new Gson().fromJson(jsonReader.nextString(), UpArticleBean.class);
                    mFmImgPath = info.getmFmImgPath();
                    Log.e("dd","mFmImgPath:"+info.getmFmImgPath()+"Title:"+info.getTitle()+"大小："+info.getDatalist().size());
                    // The saved cover is compressed again. With type still 0, the result restores
                    // fmfile and both previews once the listener fires.
                    luban.load(new File(mFmImgPath)).launch();
                    title.setText(""+info.getTitle());
                    // The saved items replace the adapter's list. The compress and move handlers
                    // then work on whichever list the adapter now holds.
                    adapter.replaceData(info.getDatalist());
                    adapter.notifyDataSetChanged();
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
     * 删除草稿箱文件
     */
    public void deleteFile() {
        // A missing draft is not an error; the method does nothing.
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running location request and frees the client before the activity goes away.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
    /*
     * 定位信息回调类
     */
    private class MyAMapLocationListener implements AMapLocationListener{
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means the fix succeeded. The address text and City are set
                // only in that case. On failure the text shows an error message and City keeps its
                // previous value.
                if (aMapLocation.getErrorCode() == 0) {
                    Log.e("位置：",aMapLocation.getAddress());
                    // The city and street strings are joined with no separator. This value becomes
                    // the address sent with the topic.
                    City = aMapLocation.getCity()+ aMapLocation.getStreet();
                    address.setText(City);

                } else {
                    //定位失败:错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    address.setText("定位失败！");
                }
            }
        }
    }
}
