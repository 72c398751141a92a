/*
 * Collects a group-purchase product's type, name, description, remark, price and two picture sets,
 * compresses the pictures, uploads them and opens step two with the returned id. The types load
 * once from the server into a four-column grid. Each picture list is filled by a gallery-or-camera
 * popup. Tapping next runs a serial chain through the Handler and the two compression listeners:
 * every main picture is compressed one by one, then every detail picture, and the last detail
 * success calls upLoadGoodsStepOne. initUploadImgData resets the compressed lists, the positions
 * and the Luban listener, and runs in onStart and on every failed upload path so the next tap
 * restarts from the first picture.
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenus;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseGoodsTypeAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseUploadImgAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 此界面是团购商家上传商品信息界面
 *
 */
public class GroupPurchaseUploadGoodsStepOneActivity extends BaseActivity {

    /**
     * GalleryFinal request codes; the result callbacks compare against the gallery code to decide
     * between replacing the list and appending to it.
     */
    private static final int REQUEST_CODE_GALLERY = 0x0000;
    private static final int REQUEST_CODE_CAMERA = 0x0001;
    /**
     * Message.what values for the Handler; they share numbers with the request codes but are only
     * read by handleMessage, so the two sets never meet.
     */
    private static final int COMPRESS_IMG = 0x0000;
    private static final int COMPRESS_IMG_DETAIL = 0x0001;

    @BindView(R.id.toolbar_upload_goods_group_purchase)
    Toolbar toolbarUploadGoodsGroupPurchase;
    @BindView(R.id.et_goods_name)
    MaterialEditText etGoodsName;
    @BindView(R.id.rv_edit_goods_type_group_purchase)
    RecyclerView rvEditGoodsTypeGroupPurchase;
    @BindView(R.id.rv_edit_goods_img_group_purchase)
    RecyclerView rvEditGoodsImgGroupPurchase;
    @BindView(R.id.et_edit_goods_info_group_purchase)
    MaterialEditText etEditGoodsInfoGroupPurchase;
    @BindView(R.id.et_single_price)
    MaterialEditText etSinglePrice;
    @BindView(R.id.et_edit_goods_remark_purchase)
    MaterialEditText etEditGoodsRemarkPurchase;
    @BindView(R.id.rv_edit_goods_img_detail_group_purchase)
    RecyclerView rvEditGoodsImgDetailGroupPurchase;

    /**
     * mPhotos holds the chosen main pictures and mPhotoFiles their compressed files, gaining one
     * entry per compression success; the detail pair works the same way.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    private List<File> mPhotoFiles = new ArrayList<>();
    private List<PhotoInfo> mPhotosDetail = new ArrayList<>();
    private List<File> mPhotoFilesDetail = new ArrayList<>();
    /**
     * Filled once from the server; the grid's selected index picks the entry whose menuId is
     * uploaded.
     */
    private List<GroupPurchaseMenus.Data> mTypes = new ArrayList<>();

    private GroupPurchaseGoodsTypeAdapter mTypesAdapter;
    private GroupPurchaseUploadImgAdapter mUploadImgAdapter;
    private GroupPurchaseUploadImgAdapter mUploadImgDetailAdapter;

    /**
     * Rebuilt by initUploadImgData; its listener is swapped from the main to the detail listener
     * partway through each compression run.
     */
    private Luban luban;
    private PicWindow mImgPicWindow;
    private PicWindow mImgDetailPicWindow;
    private ProgressDialog mProgressDialog;

    private int mPid;
    /**
     * Index of the next picture to compress in mPhotos and mPhotosDetail.
     */
    private int mImgPosition;
    private int mImgDetailPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_upload_goods_step_one);
        ButterKnife.bind(this);
        /**设置状态栏亮色模式*/
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        /**MIUI系统的适配*/
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, including after returning from step two, so
        // a new tap compresses everything afresh instead of adding to files left over from the
        // previous run.
        initUploadImgData();
    }

    private void init() {
        // The token is read once here and sent with the upload.
        mToken = CachePreferences.getUserInfo().getToken();
        initView();
        requestGoodsType();
    }

    private void initView() {
        setToolbar();
        // The popups must exist before setRecyclerView, because the image adapters receive them;
        // reversing the order would hand the adapters null.
        setImgPicWindow();
        setImgDetailPicWindow();
        setRecyclerView();
        setProgressDialog();
    }

    //将RecyclerView改成GridLayout和LinearLayout
    private void setRecyclerView() {
        // Four columns; auto-measure and disabled nested scrolling let the grid size itself to all
        // its items inside the page's own scrolling layout.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setAutoMeasureEnabled(true);
        rvEditGoodsTypeGroupPurchase.setNestedScrollingEnabled(false);
        rvEditGoodsTypeGroupPurchase.setLayoutManager(layoutManager);
        mTypesAdapter = new GroupPurchaseGoodsTypeAdapter(mTypes);
        rvEditGoodsTypeGroupPurchase.setAdapter(mTypesAdapter);

        rvEditGoodsImgGroupPurchase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapters get the same lists that the picker callbacks change, and each change is
        // followed by notifyDataSetChanged.
        mUploadImgAdapter = new GroupPurchaseUploadImgAdapter(this, mPhotos, mImgPicWindow);
        rvEditGoodsImgGroupPurchase.setAdapter(mUploadImgAdapter);

        rvEditGoodsImgDetailGroupPurchase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mUploadImgDetailAdapter = new GroupPurchaseUploadImgAdapter(this, mPhotosDetail, mImgDetailPicWindow);
        rvEditGoodsImgDetailGroupPurchase.setAdapter(mUploadImgDetailAdapter);
    }

    @OnClick(R.id.btn_next_step)
    public void onClick() {
        // Shown before the check, so every branch that follows, including the ones at the end of
        // the compression chain, is responsible for dismissing it.
        mProgressDialog.show();
        if (mPhotos.size() > 0 && mPhotosDetail.size() > 0) {
            // Starts the chain with the main picture at mImgPosition, normally 0; nothing is
            // uploaded until the last detail picture has been compressed.
            handler.sendEmptyMessage(COMPRESS_IMG);
        } else {
            mProgressDialog.dismiss();
            Toast.makeText(this, "产品图片和图片详情不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestGoodsType() {
        GroupPurchase.requestMenusData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseMenus menus = new Gson().fromJson(s, GroupPurchaseMenus.class);
                // Only code 200 fills the grid; other codes are ignored and the grid stays empty.
                // Results are appended, which relies on this request running once from init.
                if (menus.getCode() == 200) {
                    List<GroupPurchaseMenus.Data> datas = menus.getData();
                    mTypes.addAll(datas);
                    mTypesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepOneActivity.this, e);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so each message compresses one
     * picture on that thread's turn. COMPRESS_IMG keeps whatever listener is set, which is the
     * main one after initUploadImgData; COMPRESS_IMG_DETAIL switches to the detail listener first
     * so results land in mPhotoFilesDetail.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            File file = null;
            switch (msg.what) {
                case COMPRESS_IMG:
                    file = new File(mPhotos.get(mImgPosition).getPhotoPath());
                    break;
                case COMPRESS_IMG_DETAIL:
                    luban.setCompressListener(imgDetailCompressListener);
                    file = new File(mPhotosDetail.get(mImgDetailPosition).getPhotoPath());
                    break;
            }
            luban.load(file).launch();
        }
    };

    private GalleryFinal.OnHanlderResultCallback mImgOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // The picker was preloaded with the current list through setSelected, so the result is
            // the whole new selection and replaces it. The camera returns only the new photo.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            mUploadImgAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(GroupPurchaseUploadGoodsStepOneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private GalleryFinal.OnHanlderResultCallback mImgDetailOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Same rule as the main callback: a gallery result replaces the detail list and a
            // camera photo is appended.
            if (requestCode == REQUEST_CODE_GALLERY) {
                mPhotosDetail.clear();
            }
            mPhotosDetail.addAll(resultList);
            mUploadImgDetailAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(GroupPurchaseUploadGoodsStepOneActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    //上传商品第一步信息
    private void upLoadGoodsStepOne() {
        // A negative position means no type has been selected in the grid.
        int position = mTypesAdapter.getSelectedPosition();
        if (position < 0) {
            // Resetting matters because the completion checks compare the compressed-list sizes
            // with the picture counts; stale files would make those sizes never match on the next
            // tap.
            initUploadImgData();
            Toast.makeText(this, "请选择产品种类！", Toast.LENGTH_SHORT).show();
            mProgressDialog.dismiss();
        } else {
            int menuId = mTypes.get(position).getMenuId();
            String name = etGoodsName.getText().toString();
            String content = etEditGoodsInfoGroupPurchase.getText().toString();
            String remark = etEditGoodsRemarkPurchase.getText().toString();
            String p = etSinglePrice.getText().toString();
            // An empty field leaves the price at 0, which isComplete rejects. Any text that
            // parseInt refuses, such as 3000000000 (above 2147483647) or 12.5, falls into the
            // catch below.
            int price = 0;
            try {
                if (!p.isEmpty()) {
                    price = Integer.parseInt(p);
                }
                if (isComplete(name, content, remark, price, mPhotoFiles, mPhotoFilesDetail)) {
                    GroupPurchase.uploadGoodsStepOne(this, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            mProgressDialog.dismiss();
                            RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                            if (rm.getCode() == 200) {
                                RequestMessage.Data data = rm.getData();
                                // The server's id is passed to step two under the extra key "PID".
                                mPid = data.getPId();
                                Intent goStepTwo = new Intent(GroupPurchaseUploadGoodsStepOneActivity.this, GroupPurchaseUploadGoodsStepTwoActivity.class);
                                goStepTwo.putExtra("PID", mPid);
                                startActivity(goStepTwo);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The compressed files are cleared here, so a retry compresses all
                            // pictures again.
                            initUploadImgData();
                            OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepOneActivity.this, e);
                            mProgressDialog.dismiss();
                        }
                    }, mToken, name, menuId, content, remark, price, mPhotoFiles, mPhotoFilesDetail);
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

    private void initUploadImgData() {
        // THIRD_GEAR selects Luban's compression level; setting imgCompressListener here is what
        // lets the COMPRESS_IMG case run without setting a listener.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(imgCompressListener);
        mPhotoFiles.clear();
        mPhotoFilesDetail.clear();
        mImgPosition = 0;
        mImgDetailPosition = 0;
    }

    private OnCompressListener imgCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            mPhotoFiles.add(file);
            // With three main pictures, the first two successes move the position to 1 and then 2;
            // the third brings the size to 3, equal to mPhotos.size(), and the detail pictures
            // start.
            if (mPhotoFiles.size() == mPhotos.size()) {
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
            // The last detail file completes the chain and starts the upload; earlier ones advance
            // mImgDetailPosition and queue the next picture.
            if (mPhotoFilesDetail.size() == mPhotosDetail.size()) {
                upLoadGoodsStepOne();
            } else {
                mImgDetailPosition++;
                handler.sendEmptyMessage(COMPRESS_IMG_DETAIL);
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Every text must be non-empty, the price at least 1, and both compressed lists must hold a
     * file. The list parameters hide the fields of the same name, but the caller passes those
     * fields.
     */
    private boolean isComplete(String name, String content, String remark, int price, List<File> mPhotoFiles, List<File> mPhotoFilesDetail) {
        return !name.isEmpty() &&
                !content.isEmpty() &&
                !remark.isEmpty() &&
                price > 0 && !mPhotoFiles.isEmpty() &&
                !mPhotoFilesDetail.isEmpty();
    }

    //设置图片的选择方式：相机、相册
    private void setImgPicWindow() {
        // The popup offers gallery or camera for the main pictures, and both are preloaded with
        // the current selection.
        mImgPicWindow = new PicWindow(this, new PicWindow.Listener() {
            @Override
            public void toGallery() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(1000)
                        .setSelected((Collection) mPhotos).build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mImgOnHandlerResultCallback);

            }

            @Override
            public void toCamera() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection) mPhotos).build();
                // The camera delivers only the new photo, which the callback appends.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mImgOnHandlerResultCallback);
            }
        });
    }

    private void setImgDetailPicWindow() {
        // Mirrors the main popup for the detail list, with its own callback so results go to
        // mPhotosDetail.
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
                        .setSelected((Collection) mPhotosDetail).build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mImgDetailOnHandlerResultCallback);

            }

            @Override
            public void toCamera() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setSelected((Collection) mPhotosDetail).build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mImgDetailOnHandlerResultCallback);
            }
        });
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // A tap outside does not close the dialog, so it stays up until an upload path dismisses
        // it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    //设置Toolbar
    private void setToolbar() {
        toolbarUploadGoodsGroupPurchase.setTitle("");
        // The title is cleared first so the toolbar shows no title text once it becomes the action
        // bar.
        setSupportActionBar(toolbarUploadGoodsGroupPurchase);
        // 设置返回按钮图标
        toolbarUploadGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击返回箭头退出当前Activity界面
        if (item.getItemId() == android.R.id.home) {
            // Ends the screen but still passes the item to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
