/*
 * Runs a shop owner's commodity screen: a tab strip bound to a pager of fragments, and an icon
 * that toggles a six-row settings popup. The rows open other screens, an image upload dialog, or a
 * centered rename popup that dims the window. The image path goes from GalleryFinal's single-pick
 * callback into filePath, through Luban compression, and then to the upload in setBackShop. The
 * rename path sends the trimmed text through getChangeName. getMid fetches the shop id into mId at
 * start, and row 1 passes it on; the shouldOpen flag ties icon taps to popup dismissals.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ManagCouponsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity.InventoryManageActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.IntDataResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.OrderMangeFragPagerAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.view.UpLoadDialog;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * ButterKnife.bind in onCreate fills the annotated view fields, so initView must run after bind or
 * those fields are still null.
 */
public class CommodityManageActivity extends AppCompatActivity{
    @BindView(R.id.wandian_commodity_manage_tablayout)
    TabLayout tablayout;
    @BindView(R.id.wandian_commodity_manage_viewpager)
    ViewPager viewpager;
    @BindView(R.id.wandian_upload)
    ImageView upload;
    /**
     * Starting page index, read from the launching intent's "type" extra; 0 when the extra is
     * absent.
     */
    private int type;
    /**
     * Settings popup anchored under the upload icon; it is built on the first tap and reused after
     * that.
     */
    private PopupWindow popupWindow;
    /**
     * Rename popup; each call to showPopupWindowszdm replaces it with a new instance.
     */
    private PopupWindow popupWindowszdm;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private OrderMangeFragPagerAdapter pagerAdapter;
    @BindView(R.id.wandian_evaluate_toolbar)
    Toolbar toolbar;
    /**
     * Shop id from getMid. It stays 0 until a response with code 200 arrives, so a tap on row 1
     * before then passes 0.
     */
    private int mId;
    /**
     * True means the next tap on the upload icon shows the settings popup, false means it
     * dismisses it. It is flipped on every tap and set back to true whenever the popup is
     * dismissed.
     */
    private boolean shouldOpen=true;
    /**
     * Image dialog, created anew on each showDialog; the gallery callback only updates it while it
     * is showing.
     */
    private UpLoadDialog dialog;
    private ActivityUtils mActivityUtils;
    /**
     * Path of the last picked image. showDialog nulls it, so confirm needs a pick made in the
     * current dialog.
     */
    private String filePath;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_commodity_manage);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Selects the starting tab; setCurrentItem is zero-based, so for example type 1 opens the
        // second page.
        type=getIntent().getIntExtra("type",0);
        Log.e("dd", "接收到的值：" + type);
        mActivityUtils=new ActivityUtils(this);
        // ImageLoader is a process-wide singleton; showDialog configures it again before the
        // picker opens.
        initImageLoader(this);
        initView();
    }
    public void initView(){
        pagerAdapter=new OrderMangeFragPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The current item is set before the tabs are attached, so setupWithViewPager can pick the
        // matching tab from the pager.
        viewpager.setCurrentItem(type);
        tablayout.setupWithViewPager(viewpager);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts the shop id request once the views exist; nothing waits for the answer.
        getMid();
    }
    public void  initPopWindow(){
        //获取自定义布局文件的视图
        View popView = LayoutInflater.from(this).inflate(
                R.layout.wandian_pop_shop_setting, null);
        // 创建PopupWindow实例,宽高均为包裹内容
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                0xff0000));
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // A focusable popup takes touches and the back key, so a tap outside closes it instead of
        // reaching the screen behind.
        popupWindow.setFocusable(true);
        // Resets the toggle however the popup closes: by a row, an outside tap or onDestroy.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shouldOpen=true;
            }
        });
        textView1 = (TextView) popView.findViewById(R.id.wandian_pop_row1);
        textView2 = (TextView) popView.findViewById(R.id.wandian_pop_row2);
        textView3 = (TextView) popView.findViewById(R.id.wandian_pop_row3);
        textView4 = (TextView) popView.findViewById(R.id.wandian_pop_row4);
        textView5 = (TextView) popView.findViewById(R.id.wandian_pop_row5);
        textView6 = (TextView) popView.findViewById(R.id.wandian_pop_row6);
        // Each row closes the popup before acting; dismiss runs the listener above, which already
        // sets shouldOpen back to true.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("WandianCommodity: ", "text1");
                if (popupWindow.isShowing()) {
                    Log.e("WandianCommodity: ", "text1 false");
                    popupWindow.dismiss();
                }

                Intent intent = new Intent(CommodityManageActivity.this, WandianShopHomeActivity.class);
                intent.putExtra("mId", mId);
                startActivity(intent);
                shouldOpen=true;
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Intent intent=new Intent(CommodityManageActivity.this,WandianUpMenuChoseActivity.class);
                startActivity(intent);
                shouldOpen=true;
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showDialog();
                shouldOpen=true;
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Swaps the settings popup for the rename popup; the dismiss listener resets
                // shouldOpen.
                showPopupWindowszdm();
            }
        });
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                Intent intent=new Intent(CommodityManageActivity.this, ManagCouponsActivity.class);
                startActivity(intent);
            }
        });
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                Intent intent=new Intent(CommodityManageActivity.this, InventoryManageActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Builds the picker configuration, clears any earlier pick, and shows a new UpLoadDialog with
     * cancel, confirm and pick buttons wired up.
     */
    public void showDialog(){
        initImageLoader(this);
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Enables camera, preview, edit and rotate in the picker; the crop width is taken from the
        // screen width.
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setCropWidth(mActivityUtils.getScreenWidth())
                .setCropHeight(40)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setForceCropEdit(true)
                .setForceCrop(true)
                .setEnableCrop(false);
        FunctionConfig functionConfig=functionConfigBuilder.build();
        filePath=null;
        dialog=new UpLoadDialog(this);
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing until an image has been picked. filePath is cleared each
                // time the dialog opens.
                if(filePath!= null){
                    // Only a successfully compressed file is sent. onError shows a message and
                    // uploads nothing.
                    Luban.compress(CommodityManageActivity.this,new File(filePath))
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    setBackShop(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(CommodityManageActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });
        dialog.setUpLoadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker for one image. Request code 1000 is passed through to the
                // callback, which does not check it.
                GalleryFinal.openGallerySingle(1000, functionConfig, mOnHanlderResultCallback);
            }
        });
        dialog.show();
    }
    /**
     * Receives the gallery result. The first photo's path goes into filePath and, while the dialog
     * is showing, into its preview. A null or empty list changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                filePath=resultList.get(0).getPhotoPath();
                if(dialog.isShowing()){
                    dialog.onImgSelected(filePath);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error text is shown as it is.
            Toast.makeText(CommodityManageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Creates the rename popup again, centers it over the decor view and dims the window to half
     * opacity; its dismiss listener undoes the dimming.
     */
    public void showPopupWindowszdm(){
        initPopupWindowszdm();
        View rootview = getWindow().getDecorView();
        popupWindowszdm.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Sets the alpha of the whole activity window: 0.5f makes the screen behind the popup half
     * transparent, and 1.0f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    private void initPopupWindowszdm() {
        // 获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(this);
        // 这里需要传入 PopupWindow 的布局
        View popupView = inflater.inflate(R.layout.wandian_popup_szdm, null);
        int weight = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The fourth argument, true, makes the popup focusable, which the EditText needs to
        // receive the keyboard and text input.
        popupWindowszdm = new PopupWindow(popupView, weight, height, true);
        final EditText editText = (EditText) popupView.findViewById(R.id.edt_dian_ming);
        final Button btn = (Button) popupView.findViewById(R.id.btn_yes);
        popupView.setFocusable(true);
        // 设置按钮的点击事件
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so "  Shop  " becomes "Shop"; an empty result is still
                // sent.
                getChangeName(editText.getText().toString().trim());
            }
        });
        // 设置PopupWindow外部区域是否可触摸
        popupWindowszdm.setOutsideTouchable(true);
        popupWindowszdm.setBackgroundDrawable(new ColorDrawable(0xff0000));

        popupWindowszdm.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup closes.
                backgroundAlpha(1.0f);
            }
        });
    }
    /**
     * Sends the new name with the cached token. Only code 200 closes the popup; any other code
     * shows a failure toast and leaves the popup open for another try.
     */
    public  void getChangeName(String name){
        StringCallback callback=new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean=new Gson().fromJson(s,SimpleResultBean.class);
                if(bean.getCode()!=200){
                    Toast.makeText(CommodityManageActivity.this, "修改失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(CommodityManageActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                popupWindowszdm.dismiss();
            }
        };
        Wandian.getChangename(CachePreferences.getUserInfo().getToken(), name, callback);
    }
    /**
     * Fetches the shop id for the current token. Code 200 stores the data in mId; any other code
     * shows the server's message on the UI thread.
     */
    public void getMid() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                 final IntDataResultBean bean = new Gson().fromJson(s, IntDataResultBean.class);
                Log.e("WandianCommodity: ", s);
                if (bean.getCode() == 200) {
                    mId = bean.getData();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the message is null, the concatenation shows the text "null".
                            Toast.makeText(CommodityManageActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };
        Wandian.getMID(this, CachePreferences.getUserInfo().getToken(), callback);
    }
    /**
     * Uploads the compressed image as the shop background. Only code 200 gives feedback; other
     * codes stay silent.
     */
    public void setBackShop(File file){
        StringCallback callback=new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean=new Gson().fromJson(s,SimpleResultBean.class);
                if(bean.getCode()==200){
                    Toast.makeText(CommodityManageActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Wandian.setShopBackground(this,CachePreferences.getUserInfo().getToken(),file,callback);
    }
    /**
     * Builds the popup on first use, then shows the same instance below the upload icon each time.
     */
    public void showPopupWindow() {
        if (popupWindow == null) {
            initPopWindow();
        }
        popupWindow.showAsDropDown(upload);
    }
    /**
     * Shows the popup if it does not exist yet or shouldOpen is true, dismisses it otherwise, then
     * flips the flag.
     */
    @OnClick(R.id.wandian_upload)
    public void onClick() {
        if(popupWindow!=null&&shouldOpen==false){
            popupWindow.dismiss();
        }else {
            showPopupWindow();
        }
        shouldOpen=!shouldOpen;
    }
    /**
     * Configures the shared ImageLoader: thread priority 3 (NORM_PRIORITY 5 minus 2), one cached
     * size per image in memory, MD5-named disk files up to 52,428,800 bytes, newest requests
     * loaded first.
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb sd卡(本地)缓存的最大值
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        // 初始化ImageLoader
        ImageLoader.getInstance().init(config.build());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Dismissing here keeps the popups and the dialog from outliving their activity window.
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
            if(popupWindowszdm!=null){
                popupWindowszdm.dismiss();
            }
            if(dialog!=null){
                dialog.dismiss();
            }
    }
}
