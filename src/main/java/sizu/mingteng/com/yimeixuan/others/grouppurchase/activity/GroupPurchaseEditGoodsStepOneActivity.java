/*
 * Loads an existing group-purchase product by the "PID" extra, fills the form, downloads its
 * product and detail images one at a time, and lets the user add more pictures from gallery or
 * camera before saving. Downloads chain through urlHandler and detailUrlHandler: each successful
 * fetch posts the next message, so requests never overlap within a list. On submit, handler
 * compresses only the newly picked images with Luban, product images first and detail images
 * second, then editGoodsStepOne posts the form and opens step two. Downloaded images are kept in
 * the "already set" lists so the upload file lists can be reset to them after a failed or rejected
 * submit.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseEditGoodsStepOne;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenus;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseGoodsTypeAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseUploadImgAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GroupPurchaseEditGoodsStepOneActivity extends BaseActivity {

    @BindView(R.id.toolbar_edit_goods_group_purchase)
    Toolbar toolbarEditGoodsGroupPurchase;
    @BindView(R.id.rv_edit_goods_img_group_purchase)
    RecyclerView rvEditGoodsImgGroupPurchase;
    @BindView(R.id.rv_edit_goods_type_group_purchase)
    RecyclerView rvEditGoodsTypeGroupPurchase;
    @BindView(R.id.et_goods_name)
    MaterialEditText etGoodsName;
    @BindView(R.id.et_edit_goods_info_group_purchase)
    MaterialEditText etEditGoodsInfoGroupPurchase;
    @BindView(R.id.et_single_price)
    MaterialEditText etSinglePrice;
    @BindView(R.id.et_edit_goods_remark_purchase)
    MaterialEditText etEditGoodsRemarkPurchase;
    @BindView(R.id.rv_edit_goods_img_detail_group_purchase)
    RecyclerView rvEditGoodsImgDetailGroupPurchase;

    /**
     * Both picker windows reuse these request codes; each window passes its own result callback,
     * so the codes only tell gallery from camera.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    private static final int REQUEST_CODE_CAMERA = 1;

    private PicWindow mImgPicWindow;
    private GroupPurchaseUploadImgAdapter mUploadImgAdapter;
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    private GroupPurchaseGoodsTypeAdapter mTypesAdapter;
    private ProgressDialog mProgressDialog;
    private List<String> mImgs;
    private List<String> mImgsDetail;
    private Luban luban;
    /**
     * Message "what" values for handler: COMPRESS_IMG runs the product stage, COMPRESS_IMG_DETAIL
     * runs the detail stage.
     */
    private static final int COMPRESS_IMG = 0;
    /**
     * Index into mPhotos of the next image to compress; it starts at mAlreadySetPhotos.size()
     * because downloaded images occupy the front of the list.
     */
    private int mImgPosition;
    private List<File> mPhotoFiles = new ArrayList<>();

    /**
     * Images downloaded from the server, mirrored by PhotoInfo and File; they are never compressed
     * again and seed mPhotoFiles on every reset.
     */
    private List<PhotoInfo> mAlreadySetPhotos = new ArrayList<>();
    private List<File> mAlreadySetPhotoFiles = new ArrayList<>();

    private List<PhotoInfo> mPhotosDetail = new ArrayList<>();
    private List<File> mPhotoFilesDetail = new ArrayList<>();
    private List<PhotoInfo> mAlreadySetPhotosDetail = new ArrayList<>();
    private List<File> mAlreadySetPhotoFilesDetail = new ArrayList<>();
    private int mImgDetailPosition;
    private static final  int COMPRESS_IMG_DETAIL = 1;
    private PicWindow mImgDetailPicWindow;
    private GroupPurchaseUploadImgAdapter mUploadImgDetailAdapter;
    /**
     * Next download index for the product images; urlHandler increments it once per issued
     * request.
     */
    private int mPos;
    /**
     * Product id from the intent; sent with every request and replaced by the id returned from a
     * successful edit.
     */
    private int mPid;
    private List<GroupPurchaseMenus.Data> mTypes = new ArrayList<>();
    private int mDetailPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_edit_goods_step_one);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    /**
     * initUploadImgData must run first so luban exists before any compression, and initView must
     * run before the request because its callback writes into the adapters and form fields.
     */
    private void init() {
        mToken = CachePreferences.getUserInfo().getToken();
        mPid = getIntent().getIntExtra("PID", 0);
        initUploadImgData();
        initView();
        requestEditInfoStepOne();
    }

    private void initView() {
        setToolbar();
        // The picker windows are built before setRecyclerView because both upload adapters receive
        // them in their constructors.
        setImgPicWindow();
        setImgDetailPicWindow();
        setRecyclerView();
        setProgressDialog();
    }

    private void setRecyclerView() {
        // Goods types are laid out four per row; auto-measure lets the grid size itself inside a
        // non-scrolling parent.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);

        rvEditGoodsTypeGroupPurchase.setNestedScrollingEnabled(false);
        rvEditGoodsTypeGroupPurchase.setLayoutManager(layoutManager);
        // The adapter shares mTypes, so requestGoodsType only has to append to that list and
        // notify.
        mTypesAdapter = new GroupPurchaseGoodsTypeAdapter(mTypes);
        rvEditGoodsTypeGroupPurchase.setAdapter(mTypesAdapter);

        rvEditGoodsImgGroupPurchase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both upload adapters share the photo lists that the gallery callbacks and downloads
        // mutate, which is why those paths call notifyDataSetChanged.
        mUploadImgAdapter = new GroupPurchaseUploadImgAdapter(this, mPhotos, mImgPicWindow);
        rvEditGoodsImgGroupPurchase.setAdapter(mUploadImgAdapter);

        rvEditGoodsImgDetailGroupPurchase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUploadImgDetailAdapter = new GroupPurchaseUploadImgAdapter(this, mPhotosDetail, mImgDetailPicWindow);
        rvEditGoodsImgDetailGroupPurchase.setAdapter(mUploadImgDetailAdapter);
    }

    @OnClick(R.id.btn_complete)
    public void onClick() {
        LogUtils.e("编辑产品mAlreadySetPhotosDetail："+mAlreadySetPhotosDetail.size());
        LogUtils.e("编辑产品mAlreadySetPhotos："+mAlreadySetPhotos.size());
        mProgressDialog.show();
        // Counts the pictures picked in this session. For example, 3 downloaded images and 5
        // entries in mPhotos give 2 new images, and compression starts at index 3.
        int photoSize = mPhotos.size() - mAlreadySetPhotos.size();
        int photoDetailSize = mPhotosDetail.size() - mAlreadySetPhotosDetail.size();
        if (photoSize > 0 || photoDetailSize > 0){
            mImgPosition = mAlreadySetPhotos.size();
            mImgDetailPosition = mAlreadySetPhotosDetail.size();
            Toast.makeText(this, "执行压缩", Toast.LENGTH_SHORT).show();
            // Starts the compression chain at the product stage; handler skips straight to the
            // detail stage when there are no new product images.
            handler.sendEmptyMessage(COMPRESS_IMG);
        }else if (photoSize == 0 && photoDetailSize ==0){
            Toast.makeText(this, "直接请求编辑", Toast.LENGTH_SHORT).show();
            // With nothing new to compress, the file lists already hold exactly the downloaded
            // files, so the edit can be sent at once.
            editGoodsStepOne();
        }else{
            mProgressDialog.dismiss();
            Toast.makeText(this, "产品图片和图片详情不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过url获取文件 直接编辑
     */
    private void requestEditInfoStepOne() {
        GroupPurchase.requestEditInfoStepOne(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only code 200 is acted on; any other code leaves the form empty and shows
                // nothing.
                GroupPurchaseEditGoodsStepOne editGoodsStepOne = new Gson().fromJson(s, GroupPurchaseEditGoodsStepOne.class);
                int code = editGoodsStepOne.getCode();
                if (200 == code) {
                    GroupPurchaseEditGoodsStepOne.Data data = editGoodsStepOne.getData();
                    String goodsName = data.getTitle();
                    String goodsType = data.getMenu().getName();
                    // The current type name reaches the adapter before requestGoodsType fills the
                    // list, so it is known when the menu items are bound.
                    mTypesAdapter.setGoodsType(goodsType);
                    String content = data.getContent();
                    String price = String.valueOf(data.getPrice());
                    String remarks = data.getRemarks();
                    mImgs = data.getListImg();
                    mImgsDetail = data.getListDetailsImg();
                    int imgSize = mImgs.size();
                    int imgDetailSize = mImgsDetail.size();

                    etGoodsName.setText(goodsName);
                    etEditGoodsInfoGroupPurchase.setText(content);
                    etSinglePrice.setText(price);
                    etEditGoodsRemarkPurchase.setText(remarks);

                    // The message "what" carries the total image count; each handler compares it
                    // with its own position, so a count of 0 downloads nothing. Both lists
                    // download at the same time, each in its own chain.
                    detailUrlHandler.sendEmptyMessage(imgDetailSize);
                    urlHandler.sendEmptyMessage(imgSize);
                    requestGoodsType();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseEditGoodsStepOneActivity.this, e);
            }
        }, mPid);

    }


    /**
     * 通过Url获取文件 详情多张图片
     */
    private Handler detailUrlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // num is the total to fetch. With num 3, messages arrive at mDetailPos 0, 1 and 2,
            // each starting one download; the fourth sees 3 < 3 as false and stops.
            int num = msg.what;
            if (mDetailPos < num) {
                requestFile(mImgsDetail, mDetailPos, num, mAlreadySetPhotosDetail,
                        mPhotosDetail, mPhotoFilesDetail, mAlreadySetPhotoFilesDetail, mUploadImgDetailAdapter, this);
                // Incremented right after the request is issued, so the follow-up message posted
                // from the download callback already sees the next index.
                mDetailPos++;
            }
        }
    };

    /**
     * 通过Url获取文件 产品多张图片
     */
    private Handler urlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int num = msg.what;
            if (mPos < num) {
                requestFile(mImgs, mPos, num, mAlreadySetPhotos, mPhotos, mPhotoFiles,
                        mAlreadySetPhotoFiles, mUploadImgAdapter, this);
                mPos++;
            }
        }
    };

    /**
     * Downloads urls[pos] and, on HTTP 200, records the file in the display list, the downloaded
     * list and both file lists, then posts num to next to fetch the following image. On a non-200
     * code or an error nothing is posted, so the remaining images of that list are not fetched.
     */
    private void requestFile(List<String> urls, int pos, int num, List<PhotoInfo> alreadySetPhotos,
                             List<PhotoInfo> photos, List<File> photoFiles, List<File>
                                     alreadySetPhotoFiles, GroupPurchaseUploadImgAdapter adapter, Handler next) {
        GroupPurchase.requestFile(this, plusUrl(urls.get(pos)), new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                int code = response.code();
                if (200 == code) {
                    PhotoInfo p = new PhotoInfo();
                    // String.valueOf on a File yields its path, which the adapter and later
                    // compression read back.
                    p.setPhotoPath(String.valueOf(file));
                    photos.add(p);
                    adapter.notifyDataSetChanged();
                    // The same PhotoInfo goes into both lists, keeping downloaded entries at the
                    // same indices in photos and alreadySetPhotos.
                    alreadySetPhotos.add(p);
                    photoFiles.add(file);
                    alreadySetPhotoFiles.add(file);
                    next.sendEmptyMessage(num);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseEditGoodsStepOneActivity.this, e);
            }
        }, mPid);
    }

    private void requestGoodsType() {
        GroupPurchase.requestMenusData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseMenus menus = new Gson().fromJson(s, GroupPurchaseMenus.class);
                if (menus.getCode() == 200){
                    List<GroupPurchaseMenus.Data> datas = menus.getData();
                    // Entries are appended to mTypes; the adapter's selected position later
                    // indexes this same list in editGoodsStepOne.
                    mTypes.addAll(datas);
                    mTypesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast
                        (GroupPurchaseEditGoodsStepOneActivity.this, e);
            }
        });
    }

    private void editGoodsStepOne() {
        // A negative position means no goods type is selected.
        int position = mTypesAdapter.getSelectedPosition();
        if (position < 0){
            // Each failure path calls initUploadImgData so the next tap compresses the new
            // pictures again from the downloaded baseline instead of stacking duplicates onto the
            // file lists.
            initUploadImgData();
            Toast.makeText(this, "请选择产品种类！", Toast.LENGTH_SHORT).show();
            mProgressDialog.dismiss();
        }else{
            int menuId = mTypes.get(position).getMenuId();
            String name = etGoodsName.getText().toString();
            String content = etEditGoodsInfoGroupPurchase.getText().toString();
            String remark = etEditGoodsRemarkPurchase.getText().toString();
            String p = etSinglePrice.getText().toString();
            // An empty price stays 0, which isComplete rejects. Text such as "12.5" or
            // "3000000000" (beyond int range) makes parseInt throw, landing in the catch below.
            int price = 0;
            try {
                if (!p.isEmpty()){
                    price = Integer.parseInt(p);
                }
                // By this point the file lists hold the downloaded files followed by the freshly
                // compressed ones.
                if (isComplete(name, content, remark, price, mPhotoFiles, mPhotoFilesDetail)) {
                    GroupPurchase.editGoodsStepOne(this, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mProgressDialog.dismiss();
                            RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                            if (rm.getCode() == 200){
                                RequestMessage.Data data = rm.getData();
                                // The id returned by the server is the one passed to step two.
                                mPid = data.getPId();
                                Intent goStepTwo = new Intent(GroupPurchaseEditGoodsStepOneActivity.this,
                                        GroupPurchaseEditGoodsStepTwoActivity.class);
                                goStepTwo.putExtra("PID", mPid);
                                startActivity(goStepTwo);
                            }
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            initUploadImgData();
                            OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseEditGoodsStepOneActivity.this, e);
                            mProgressDialog.dismiss();
                        }
                    }, mToken, mPid, name, menuId, content, remark, price, mPhotoFiles, mPhotoFilesDetail);
                } else {
                    initUploadImgData();
                    Toast.makeText(this, "上传失败，请检查信息并重新上传！", Toast.LENGTH_SHORT).show();
                    mProgressDialog.dismiss();
                }
            } catch (NumberFormatException e) {
                initUploadImgData();
                Toast.makeText(this, "单独购买价格超过最大值，请重新设置！", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
            }
        }
    }


    // 重置压缩器与待上传文件列表
    private void initUploadImgData() {
        // The compress listener is set back to the product listener here because handler switches
        // the shared Luban instance to the detail listener during the detail stage.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(imgCompressListener);
        mPhotoFiles.clear();
        mPhotoFilesDetail.clear();
        // Positions and file lists fall back to the downloaded baseline, discarding any compressed
        // files from an earlier attempt.
        mImgPosition = mAlreadySetPhotos.size();
        mImgDetailPosition = mAlreadySetPhotosDetail.size();
        mPhotoFiles.addAll(mAlreadySetPhotoFiles);
        mPhotoFilesDetail.addAll(mAlreadySetPhotoFilesDetail);
    }

    private void setPhotoInfosSize(List<PhotoInfo> photoInfos, int size) {
        for (int i = 0; i < size; i++) {
            photoInfos.add(null);
        }
    }

    private void setFilesSize(List<File> files, int size) {
        for (int i = 0; i < size; i++) {
            files.add(null);
        }
    }

    private String plusUrl(String url) {
        // Image paths from the edit-info response are joined onto the image base URL before
        // downloading.
        return HttpUrl.getImag_Url() + url;
    }

    private boolean isComplete(String name, String content, String remark, int price,
                               List<File> mPhotoFiles, List<File> mPhotoFilesDetail) {
        // Name, description and remark must all be non-empty, the price above 0, and both image
        // lists must hold at least one file.
        return !name.isEmpty() && !content.isEmpty() && !remark.isEmpty() && price > 0 &&
                !mPhotoFiles.isEmpty() && !mPhotoFilesDetail.isEmpty();
    }


    //**************************************加载图片**************************************
    @SuppressWarnings("deprecation")
    private GalleryFinal.OnHanlderResultCallback mImgOnHandlerResultCallback = new GalleryFinal.
            OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The list is rebuilt as downloaded images followed by the gallery result. The
            // compression handler relies on new picks starting at index mAlreadySetPhotos.size().
            // The camera returns only the new photo, which is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
                mPhotos.addAll(mAlreadySetPhotos);
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(GroupPurchaseEditGoodsStepOneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @SuppressWarnings("deprecation")
    private GalleryFinal.OnHanlderResultCallback mImgDetailOnHandlerResultCallback
            = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Same rebuild as the product callback, so new detail picks also start at
            // mAlreadySetPhotosDetail.size(), where mImgDetailPosition begins.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotosDetail.clear();
                mPhotosDetail.addAll(mAlreadySetPhotosDetail);
            }
            mPhotosDetail.addAll(resultList);
            mUploadImgDetailAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(GroupPurchaseEditGoodsStepOneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private OnCompressListener imgCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            mPhotoFiles.add(file);
            // True once every new product image is compressed. With 3 downloaded files and 5
            // photos, the second compression makes mPhotoFiles 5, so 5-3 equals 5-3 and the chain
            // moves to the detail stage; otherwise the index advances and the next image is
            // compressed.
            if (mPhotoFiles.size() - mAlreadySetPhotoFiles.size() == mPhotos.size() - mAlreadySetPhotoFiles.size()) {
                handler.sendEmptyMessage(COMPRESS_IMG_DETAIL);
            } else {
                mImgPosition++;
                handler.sendEmptyMessage(COMPRESS_IMG);
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    private OnCompressListener imgDetailCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            mPhotoFilesDetail.add(file);
            // Same completion test for detail images; when all are compressed, the edit request is
            // sent.
            if (mPhotoFilesDetail.size() - mAlreadySetPhotoFilesDetail.size() == mPhotosDetail.size()
                    - mAlreadySetPhotoFilesDetail.size()) {
                editGoodsStepOne();
            } else {
                mImgDetailPosition++;
                handler.sendEmptyMessage(COMPRESS_IMG_DETAIL);
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Compresses one image per message; the result arrives at whichever listener is set on
            // the shared luban, which then posts the next message.
            File file = null;
            switch (msg.what) {
                case COMPRESS_IMG:
                    int photoSize = mPhotos.size() - mAlreadySetPhotos.size();
                    // No new product images, so the chain moves straight to the detail stage
                    // without touching luban.
                    if (photoSize == 0 ){
                        sendEmptyMessage(COMPRESS_IMG_DETAIL);
                        return;
                    }
                    file = new File(mPhotos.get(mImgPosition).getPhotoPath());
                    break;
                case COMPRESS_IMG_DETAIL:
                    int photoSizeDetail = mPhotosDetail.size() - mAlreadySetPhotosDetail.size();
                    if (photoSizeDetail == 0 ){
                        editGoodsStepOne();
                        return;
                    }
                    // Switching the listener here routes this and later compressions to the detail
                    // listener until initUploadImgData resets it.
                    luban.setCompressListener(imgDetailCompressListener);
                    file = new File(mPhotosDetail.get(mImgDetailPosition).getPhotoPath());
                    break;
            }
            luban.load(file).launch();
        }
    };

    private void setImgPicWindow() {
        mImgPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                // Current photos are passed as the selection, so the gallery returns the full pick
                // list, which the callback places after the downloaded images.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(1000)
                        .setSelected(mPhotos)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mImgOnHandlerResultCallback);
            }
            @Override
            public void toCamera() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected(mPhotos)
                        .build();
                // The camera result holds only the new shot, which the callback appends.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mImgOnHandlerResultCallback);
            }
        });
    }

    private void setImgDetailPicWindow() {
        mImgDetailPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(1000)
                        .setSelected(mPhotosDetail)
                        .build();
                // Same gallery settings as the product window, but bound to mPhotosDetail and the
                // detail callback.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mImgDetailOnHandlerResultCallback);
            }

            @Override
            public void toCamera() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected(mPhotosDetail)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mImgDetailOnHandlerResultCallback);
            }
        });
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // The dialog stays up until a branch of editGoodsStepOne or its request callback dismisses
        // it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private void setToolbar() {
        toolbarEditGoodsGroupPurchase.setTitle("");
        setSupportActionBar(toolbarEditGoodsGroupPurchase);
        toolbarEditGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the navigation arrow installed in setToolbar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
