/*
 * Second step of uploading group-purchase goods, for the product id received in the "PID" intent
 * extra. Three reusable dialogs let the user add colors (a name plus a picked, compressed
 * picture), specifications, and group-purchase price tiers. Each add is posted through
 * GroupPurchase, and when the reply code is 200 the matching list is fetched again and shown in
 * its RecyclerView. A picked picture goes through GalleryFinal, then Luban compression, into
 * mColorFile and the color dialog's preview. Back and toolbar home call deleteGoods, and the
 * next-step button opens step three only when the three lists pass their checks.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseColor;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchasePrice;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseSpecifications;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseColorAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchasePriceAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseSpecificationsAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GroupPurchaseUploadGoodsStepTwoActivity extends BaseActivity {

    /**
     * Request code passed to GalleryFinal.openGallerySingle; the result callback ignores it
     * because this screen opens only one kind of gallery request.
     */
    private static final int REQUEST_CODE_GALLERY = 0;
    @BindView(R.id.toolbar_upload_goods_group_purchase)
    Toolbar toolbarUploadGoodsGroupPurchase;
    @BindView(R.id.activity_group_purchase_goods_upload_step_two)
    RelativeLayout activityGroupPurchaseGoodsUploadStepTwo;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.rv_group_purchase_price)
    RecyclerView rvGroupPurchasePrice;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Set in init before initView runs, and used only by setUploadDialog to inflate the three
     * dialog layouts.
     */
    LayoutInflater mInflater;
    /**
     * The three lists that back the adapters are cleared and refilled in place by getColor,
     * getSpecifications and getGroupPurchasePrice. Assigning a new list instead would leave the
     * adapter holding the old reference.
     */
    private ArrayList<GroupPurchaseColor.Data> mColors = new ArrayList<>();
    private GroupPurchaseColorAdapter mGroupPurchaseColorAdapter;
    List<GroupPurchaseSpecifications.Data> mGroupPurchaseSpecifications = new ArrayList<>();
    private GroupPurchaseSpecificationsAdapter mGroupPurchaseSpecificationsAdapter;
    List<GroupPurchasePrice.Data> mGroupPurchasePrices = new ArrayList<>();
    private GroupPurchasePriceAdapter mGroupPurchasePriceAdapter;

    /**
     * Product id read from the "PID" extra, or 0 when the extra is absent. It is sent with every
     * add, get and delete call and passed on to step three.
     */
    private int mPid;

    //上传颜色的内容
    private EditText etEditColorName;

    //上传规格的内容
    private EditText etEditSpecifications;

    //上传团购价格的内容
    private EditText etEditGroupNum;
    private EditText etEditGroupPurchasePrice;

    private AlertDialog mUploadColorDialog;
    private AlertDialog mUploadSpecificationsDialog;
    private AlertDialog mUploadGroupPurchasePriceDialog;
    private ImageView ivEditColor;
    /**
     * Compressed picture for the color being added; null means no picture yet, which the upload
     * button checks. It is set by the compress listener and cleared after a successful color
     * upload.
     */
    private File mColorFile;
    private Button btnUploadColor;
    private Button btnUploadSpecifications;
    private Button btnUploadGroupPurchasePrice;

    /**
     * Built once in init with THIRD_GEAR and imgCompressListener, then reused for every picked
     * picture.
     */
    private Luban luban;
    /**
     * Receives Luban's result asynchronously; onStart and onError do nothing, so a failed
     * compression leaves mColorFile and the preview as they were.
     */
    private OnCompressListener imgCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            // The file is stored before decoding, so the upload check sees it even when reading it
            // for the preview fails.
            mColorFile = file;
            //从file文件中读取并解码Bitmap
            try {
                FileInputStream fis = new FileInputStream(mColorFile);
                // Decodes the whole compressed file into a Bitmap for the color dialog's preview
                // ImageView.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                ivEditColor.setImageBitmap(bitmap);
                fis.close();
            } catch (IOException e) {
                // An IOException from opening or closing the stream is only printed.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    };
    /**
     * Gallery result handler; the gallery is opened in single-select mode, so only the first
     * PhotoInfo is used.
     */
    private GalleryFinal.OnHanlderResultCallback mImgOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            PhotoInfo photoInfo = resultList.get(0);
            //将选中的图片转化为file
            File file = new File(photoInfo.getPhotoPath());
            //压缩file
            luban.load(file).launch();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the error message supplied by GalleryFinal.
            Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_upload_goods_step_two);
        ButterKnife.bind(this);
        // The inner StatusBarLightMode call's return value is passed as the second argument to the
        // outer call; the MIUI-specific light mode is then applied to the window.
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        init();
    }

    private void init() {
        // Token from the cached user info; it is sent with add and delete calls, while the get
        // calls send only mPid.
        mToken = CachePreferences.getUserInfo().getToken();
        mPid = getIntent().getIntExtra("PID", 0);
        mInflater = getLayoutInflater();
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(
                        imgCompressListener
                );
        // Runs after mInflater and luban are set, because the dialogs and the gallery flow depend
        // on them.
        initView();
    }

    private void initView() {
        setToolbar();
        setRecyclerView();
        setUploadDialog();
    }

    private void setRecyclerView() {
        // Colors and specifications scroll horizontally. Prices use a vertical list with nested
        // scrolling turned off.
        rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGroupPurchaseColorAdapter = new GroupPurchaseColorAdapter(this, mColors);
        rvColor.setAdapter(mGroupPurchaseColorAdapter);
        rvSpecifications.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGroupPurchaseSpecificationsAdapter = new GroupPurchaseSpecificationsAdapter(this,mGroupPurchaseSpecifications);
        rvSpecifications.setAdapter(mGroupPurchaseSpecificationsAdapter);
        rvGroupPurchasePrice.setLayoutManager(new LinearLayoutManager(this));
        rvGroupPurchasePrice.setNestedScrollingEnabled(false);
        mGroupPurchasePriceAdapter = new GroupPurchasePriceAdapter(this,mGroupPurchasePrices);
        rvGroupPurchasePrice.setAdapter(mGroupPurchasePriceAdapter);
    }

    /**
     * The dialogs are created once and reused on every open, so typed text and the preview persist
     * until a successful upload clears them. Views are inflated with a null parent and given to
     * the dialog.
     */
    private void setUploadDialog() {
        //将上传颜色的弹出框写入到dialog中，并关联起来
        mUploadColorDialog = new AlertDialog.Builder(this).create();
        mUploadColorDialog.setView(mInflater.inflate(R.layout.dialog_upload_color, null));

        //将上传规格的弹出框写进dialog中，并关联起来
        mUploadSpecificationsDialog = new AlertDialog.Builder(this).create();
        mUploadSpecificationsDialog.setView(mInflater.inflate(R.layout.dialog_upload_specifications, null));

        //将上传团购价格的弹出框写进dialog并关联起来
        mUploadGroupPurchasePriceDialog = new AlertDialog.Builder(this).create();
        mUploadGroupPurchasePriceDialog.setView(mInflater.inflate(R.layout.dialog_upload_group_purchase_price, null));
    }

    /**
     * Each time a dialog opens, its views are looked up after show() and the upload button's
     * listener is set again. setOnClickListener replaces the earlier listener, so repeated opens
     * do not stack handlers.
     */
    @OnClick({R.id.tv_add_color, R.id.tv_add_specifications, R.id.tv_add_group_purchase_price})
    public void onClick(View view) {
        switch (view.getId()) {
            //显示上传颜色dialog
            case R.id.tv_add_color:
                mUploadColorDialog.show();
                //上传颜色所需要的参数【颜色名称 图片】
                etEditColorName = (EditText) mUploadColorDialog.findViewById(R.id.et_edit_color_name);
                ivEditColor = (ImageView) mUploadColorDialog.findViewById(R.id.iv_edit_color);
                btnUploadColor = (Button) mUploadColorDialog.findViewById(R.id.btn_upload);
                //去图库
                ivEditColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toGallery();
                    }
                });
                //上传颜色操作
                btnUploadColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at click time, so whatever is in the field when upload is pressed
                        // is sent.
                        String colorName = etEditColorName.getText().toString();
                        // The picture is checked before the name; with neither given, only the
                        // picture toast appears.
                        if (null == mColorFile) {
                            Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, "请上传颜色图片！", Toast.LENGTH_SHORT).show();

                        } else if (colorName.isEmpty()) {
                            Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, "请填写颜色名称！", Toast.LENGTH_SHORT).show();
                        } else {
                            // Locks the button and dialog before sending. uploadCompleted unlocks
                            // them in onSuccess when the code is 200, and in onError.
                            isUploading(btnUploadColor, mUploadColorDialog);
                            addColor(colorName, mColorFile);
                        }
                    }
                });
                break;
            //显示上传规格的Dialog
            case R.id.tv_add_specifications:
                mUploadSpecificationsDialog.show();
                //上传规格所需要的内容[规格]
                etEditSpecifications = (EditText) mUploadSpecificationsDialog.findViewById(R.id.et_edit_specifications);
                btnUploadSpecifications = (Button) mUploadSpecificationsDialog.findViewById(R.id.btn_upload);
                //上传规格操作
                btnUploadSpecifications.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String specifications = etEditSpecifications.getText().toString();
                        // Only an empty field is rejected; text made of spaces is sent as it is.
                        if (specifications.isEmpty()) {
                            Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, "请填写规格！", Toast.LENGTH_SHORT).show();
                        } else {
                            isUploading(btnUploadSpecifications, mUploadSpecificationsDialog);
                            addSpecifications(specifications);
                        }
                    }
                });
                break;
            //显示上传团购价格的dialog
            case R.id.tv_add_group_purchase_price:
                // Caps the tiers at six, matching the exactly-six check in the next-step
                // onClick(). At six the dialog is not opened.
                if (mGroupPurchasePrices.size() == 6) {
                    Toast.makeText(this, "团购价格已达上限！", Toast.LENGTH_SHORT).show();
                    break;
                }
                mUploadGroupPurchasePriceDialog.show();
                //上传团购价格所需要的内容[组团人数 团购价格]
                etEditGroupNum = (EditText) mUploadGroupPurchasePriceDialog.findViewById(R.id.et_edit_group_num);
                etEditGroupPurchasePrice = (EditText) mUploadGroupPurchasePriceDialog.findViewById(R.id.et_edit_group_purchase_price);
                btnUploadGroupPurchasePrice = (Button) mUploadGroupPurchasePriceDialog.findViewById(R.id.btn_upload);
                //上传团购价格操作
                btnUploadGroupPurchasePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String groupNumberText = etEditGroupNum.getText().toString();
                        // An empty field sends 0. For example, an empty group number with price
                        // "25" calls addGroupPurchasePrice(0, 25).
                        int groupNum = 0;
                        String priceText = etEditGroupPurchasePrice.getText().toString();
                        int price = 0;

                        // Non-numeric text, or a number beyond int range such as "3000000000",
                        // throws NumberFormatException before isUploading. A toast is then shown,
                        // nothing is sent, and the button stays enabled.
                        try {
                            if(!groupNumberText.isEmpty()){
                                groupNum = Integer.parseInt(groupNumberText);
                            }
                            if(!priceText.isEmpty()){
                                price = Integer.parseInt(priceText);
                            }
                            isUploading(btnUploadGroupPurchasePrice, mUploadGroupPurchasePriceDialog);
                            addGroupPurchasePrice(groupNum, price);
                        }catch (NumberFormatException e){
                            Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this,"超过最大值，请重新设置！",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * dialog上传变更
     */
    private void isUploading(Button btn, AlertDialog dialog) {
        // Disables the button and makes the dialog non-cancelable while the request is in flight,
        // so back or an outside tap cannot dismiss it.
        btn.setText("正在上传...");
        btn.setEnabled(false);
        dialog.setCancelable(false);
    }

    /**
     * dialog变更完成
     */
    private void uploadCompleted(Button btn, AlertDialog dialog) {
        // Reverses isUploading: it restores the button text, re-enables the button and makes the
        // dialog cancelable again.
        btn.setText("确认上传");
        btn.setEnabled(true);
        dialog.setCancelable(true);
    }


    /**
     * @param colorName 颜色名称
     * @param file       颜色图片
     *                   <p>
     *                   上传颜色
     */
    private void addColor(String colorName, File file) {
        // On code 200 this refreshes the color list from the server, resets the preview to the add
        // icon, clears mColorFile and the name field, unlocks the dialog and dismisses it.
        GroupPurchase.addColor(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团产品上传颜色" + s);
                RequestMessage requestMessage = new Gson().fromJson(s, RequestMessage.class);
                if (requestMessage.getCode() == 200) {
                    getColor();
                    ivEditColor.setImageResource(R.mipmap.common_add);
                    mColorFile = null;
                    etEditColorName.setText("");
                    uploadCompleted(btnUploadColor, mUploadColorDialog);
                    mUploadColorDialog.dismiss();
                }
                String msg = requestMessage.getMessage();
                // The server's message toast is shown for every parsed response, whether the code
                // is 200 or not.
                Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("我要开团产品上传颜色异常：" + e);
                // The dialog is unlocked but stays open, so the user can retry with the same name
                // and picture.
                uploadCompleted(btnUploadColor, mUploadColorDialog);
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this, e);
            }
        }, mToken, mPid, colorName, file);
    }

    /**
     * @param specifications 规格
     *                       上传规格
     */
    private void addSpecifications(String specifications) {
        // Same flow as addColor: on code 200 it refreshes specifications, clears the field,
        // unlocks the dialog and dismisses it.
        GroupPurchase.addSpecifications(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团产品上传规格：" + s);
                RequestMessage requestMessage = new Gson().fromJson(s, RequestMessage.class);
                int code = requestMessage.getCode();
                if (200 == code) {
                    getSpecifications();
                    etEditSpecifications.setText("");
                    uploadCompleted(btnUploadSpecifications, mUploadSpecificationsDialog);
                    mUploadSpecificationsDialog.dismiss();
                }
                String msg = requestMessage.getMessage();
                Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("我要开团产品上传规格异常：" + e);
                uploadCompleted(btnUploadSpecifications, mUploadSpecificationsDialog);
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this, e);
            }
        }, mToken, mPid, specifications);
    }

    /**
     * @param groupNumber 组团数量
     * @param price       价格
     *                    <p>
     *                    上传团购价格
     */
    private void addGroupPurchasePrice(int groupNumber, int price) {
        // Same flow for a price tier: on code 200 it refreshes the tier list, which the six-tier
        // limit and the next-step check count, then clears both fields and dismisses the dialog.
        GroupPurchase.addGroupPurchasePrice(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团产品上传团购价格：" + s);
                RequestMessage requestMessage = new Gson().fromJson(s, RequestMessage.class);
                int code = requestMessage.getCode();
                if (200 == code) {
                    getGroupPurchasePrice();
                    etEditGroupNum.setText("");
                    etEditGroupPurchasePrice.setText("");
                    uploadCompleted(btnUploadGroupPurchasePrice, mUploadGroupPurchasePriceDialog);
                    mUploadGroupPurchasePriceDialog.dismiss();
                }
                String msg = requestMessage.getMessage();
                Toast.makeText(GroupPurchaseUploadGoodsStepTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("我要开团产品上传团购价格异常：" + e);
                uploadCompleted(btnUploadGroupPurchasePrice, mUploadGroupPurchasePriceDialog);
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this, e);
            }
        }, mToken, mPid, groupNumber, price);
    }

    /**
     * 获取颜色
     */
    private void getColor() {
        // Replaces mColors with the server's list for mPid and notifies the adapter; a code other
        // than 200 leaves the list unchanged. It is called only after a successful color upload.
        GroupPurchase.getColor(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团产品上传查询颜色：" + s);
                GroupPurchaseColor color = new Gson().fromJson(s, GroupPurchaseColor.class);
                int code = color.getCode();
                if (200 == code) {
                    List<GroupPurchaseColor.Data> colors = color.getData();
                    mColors.clear();
                    mColors.addAll(colors);
                    mGroupPurchaseColorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("我要开团产品上传查询颜色异常：" + e);
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this,e);
            }
        }, mPid);
    }

    /**
     * 获取规格
     */
    private void getSpecifications() {
        // Same refresh pattern for specifications; errors only show a toast and leave the list
        // unchanged.
        GroupPurchase.getSpecifications(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseSpecifications specification = new Gson().fromJson(s, GroupPurchaseSpecifications.class);
                int code = specification.getCode();
                if (200 == code) {
                    List<GroupPurchaseSpecifications.Data> specifications = specification.getData();
                    mGroupPurchaseSpecifications.clear();
                    mGroupPurchaseSpecifications.addAll(specifications);
                    mGroupPurchaseSpecificationsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this,e);
            }
        }, mPid);
    }

    /**
     * 获取团购价格
     */
    private void getGroupPurchasePrice() {
        // Same refresh pattern for price tiers. mGroupPurchasePrices.size() reflects the server's
        // list after each successful add.
        GroupPurchase.getGroupPurchasePrice(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchasePrice groupPurchasePrice = new Gson().fromJson(s, GroupPurchasePrice.class);
                int code = groupPurchasePrice.getCode();
                if (200 == code) {
                    List<GroupPurchasePrice.Data> datas = groupPurchasePrice.getData();
                    mGroupPurchasePrices.clear();
                    mGroupPurchasePrices.addAll(datas);
                    mGroupPurchasePriceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this,e);
            }
        }, mPid);
    }

    /**
     * Called on back and toolbar home. The activity finishes when the reply code is 200 or when
     * the request fails. A parsed reply with any other code leaves the screen open.
     */
    private void deleteGoods() {
        GroupPurchase.deleteGoods(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RequestMessage requestMessage = new Gson().fromJson(s, RequestMessage.class);
                if (requestMessage.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseUploadGoodsStepTwoActivity.this,e);
                finish();
            }
        }, mToken, mPid);
    }

    /**
     * 设置标题栏
     */
    private void setToolbar() {
        // An empty title leaves the toolbar without text; the back icon is set after
        // setSupportActionBar.
        toolbarUploadGoodsGroupPurchase.setTitle("");
        setSupportActionBar(toolbarUploadGoodsGroupPurchase);
        toolbarUploadGoodsGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicking the navigation icon of a support action bar arrives here as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            deleteGoods();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed is not called, so back closes the screen only through deleteGoods
     * calling finish().
     */
    @Override
    public void onBackPressed() {
        deleteGoods();
    }

    private void toGallery() {
        // Single-picture gallery with camera, editing, rotation, preview and square cropping
        // enabled; the result goes to mImgOnHandlerResultCallback.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mImgOnHandlerResultCallback);
    }

    @OnClick(R.id.btn_next_step)
    public void onClick() {
        // Checks run in order and stop at the first failure. For example, one color and no
        // specifications shows the specifications toast.
        if(mColors.isEmpty()){
            Toast.makeText(this,"请上传颜色！",Toast.LENGTH_SHORT).show();
            return;
        }
        if(mGroupPurchaseSpecifications.isEmpty()){
            Toast.makeText(this,"请上传规格！",Toast.LENGTH_SHORT).show();
            return;
        }
        // Exactly six tiers are required; with five, this toast is shown. The add button already
        // blocks more than six.
        if(mGroupPurchasePrices.size() != 6){
            Toast.makeText(this,"团购价格必须设置6个！",Toast.LENGTH_SHORT).show();
            return;
        }
        // This activity is not finished here, so it stays in the back stack under step three; only
        // mPid is passed on.
        Intent goStepThree = new Intent(this, GroupPurchaseUploadGoodsStepThreeActivity.class);
        goStepThree.putExtra("PID",mPid);
        startActivity(goStepThree);
    }
}
