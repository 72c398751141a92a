/*
 * Runs the personal settings screen: each tappable row opens another settings screen, opens the
 * image picker, shows an edit popup, or asks to confirm cache clearing or logout. Picked images
 * come back through onActivityResult, which stores the target in type and the file in path, shows
 * the progress dialog and messages handler. The handler starts the shared Luban compressor, and
 * its listener reads type to pick one of four upload methods. Each upload callback dismisses the
 * progress dialog and reports the server message. The store-name and signature popups dim the
 * window while shown and restore full opacity when dismissed, and every request takes its token
 * from CachePreferences.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMainEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChangeHeadImg;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.SuccessBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.util.DataCleanManager;
import sizu.mingteng.com.yimeixuan.main.mine.activity.ChangeNickNameActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineModifyPasswordActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineShenFenRegisterActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineTwoMaShareActivity;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.AlterPersonalSignMsg;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.publish.FriendsGroupPublish;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 设置界面
 */

public class MySetActivity extends AppCompatActivity {
    /**
     * Bound views are only usable after ButterKnife.bind runs in onCreate; touching them earlier
     * finds them null.
     */
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.iv_headimg)
    CircleImageView ivHeadimg;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    /**
     * Set to this activity in onCreate and used from dialog callbacks, where a bare this would
     * mean the listener instead.
     */
    private Context context;
    /**
     * One dialog shared by all four image uploads: onActivityResult shows it, and the upload
     * callbacks or the compressor's onError dismiss it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Built once in setProgressDialog and reused for every pick, so all compressions report to the
     * same compressListener.
     */
    private Luban luban;
    /**
     * File path of the latest picked image, copied from the picker's file_path extra in
     * onActivityResult and read by handler when compression starts.
     */
    private String path = "";
    /**
     * Signature popup, rebuilt from scratch by every showPopupWindow call.
     */
    private PopupWindow window;
    /**
     * Store-name popup, rebuilt from scratch by every showPopupWindowspcs call.
     */
    private PopupWindow popupWindowszdm;
    /**
     * Chooses the upload run after compression: 0 avatar, 1 moments background, 2 shop background,
     * 3 buyer cover. It is read only when compression finishes, so it holds the value set by the
     * most recent pick.
     */
    private int type = 0;
    /**
     * Created on the main thread with the no-argument constructor, so it runs on the main looper.
     * Any message, whatever its what value, compresses the file at path, so setProgressDialog must
     * already have built luban.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wraps the path stored by onActivityResult; the compressed result arrives later in
            // compressListener.onSuccess, not here.
            File file = new File(path);
            luban.load(file)
                    .launch();

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_set_activity);
        // Binding must come before any line below that reads a bound view, such as ivHeadimg or
        // txtVersion.
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        // Also builds luban, which handler needs; both must exist before a picker result can
        // arrive.
        setProgressDialog();
        // The avatar URL is the image base URL joined to the relative image path stored for the
        // user.
        GlideUtils.loadImageViewDiskCache(ivHeadimg.getContext(), HttpUrl.getImag_Url() + CachePreferences.getUserInfo().getImg(), ivHeadimg);
        // Joining with an empty string turns a null version into the text null instead of
        // throwing.
        txtVersion.setText("" + getVersion());
        txtNikeName.setText("" + CachePreferences.getUserInfo().getName());
        // Fills txtCache with the current total cache size at start-up.
        getCacheSize();
    }

    /**
     * Uses the toolbar as the action bar with an empty title and a back icon that closes this
     * screen.
     */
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

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在修改，请稍等...");
        // compressListener is a field initializer, so it already exists when onCreate reaches this
        // point. THIRD_GEAR selects Luban's compression level, and every compression triggered
        // through handler reports to this listener.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
    }

    /**
     * Receives the compressed file and routes it to an upload according to type.
     */
    private OnCompressListener compressListener = new OnCompressListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            // Example: a pick returned with request code 1002 set type to 2, so the compressed
            // file goes to setBackShop. A value outside 0 to 3 starts no upload and leaves the
            // progress dialog showing.
            switch (type) {
                case 0:
                    changeHeadImg(file);
                    break;
                case 1:
                    uploadBackImg(file);
                    break;
                case 2:

                    setBackShop(file);
                    break;
                case 3:
                /// 发布买手分面
                    uploadFenMian(file);
                    break;
            }
        }

        @Override
        public void onError(Throwable e) {
            // Compression failed, so nothing is uploaded; the dialog is closed here because no
            // upload callback will close it.
            mProgressDialog.dismiss();
            Toast.makeText(MySetActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Confirming sends the logout request asynchronously and does not wait for it: local token and
     * image are cleared, the main screen is notified and told to log out, and this screen finishes
     * at once.
     */
    private void showLogoutDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The token is read here, while the request is being built, before the
                        // lines further down clear it from CachePreferences.
                        OkGo.post("https://www.app.example//api/login/out")
                                .tag(this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("退出登录", "onSuccess(): " + s);
                                        /**
                                         * 网易sdk注销
                                         */
                                        NIMClient.getService(AuthService.class).logout();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        NIMClient.getService(AuthService.class).logout();
                                    }
                                });
                        // Clearing the stored token and image ends the local session even if the
                        // server request never completes.
                        CachePreferences.setData("userToken", null);
                        CachePreferences.setData("userImg", null);
                        // The event carries true, the same value the avatar upload posts after
                        // success.
                        EventBus.getDefault().post(new TwoMainEvent(true));
                        TwoMainActivity.logout(MySetActivity.this, true);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return this.getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            return this.getString(R.string.can_not_find_version_name);
        }
    }

    @BindView(R.id.txt_nike_name)
    TextView txtNikeName;
    private final static int PICK_AVATAR_REQUEST = 14;

    @OnClick({R.id.set_headimg, R.id.rl_exit, R.id.set_cache, R.id.set_pingfen, R.id.set_share, R.id.set_name, R.id.set_zhifubao, R.id.set_pwd, R.id.set_shenfen, R.id.set_address, R.id.set_pyq_bg, R.id.set_wandian_fenmian, R.id.set_wandian_name, R.id.set_maishou_fengmian, R.id.set_qianming})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.set_headimg:
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.set_head_image;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 750;
                option.cropOutputImageHeight = 750;
                PickImageHelper.pickImage(MySetActivity.this, 1000, option);
                break;
            case R.id.set_name:
                intent = new Intent(this, ChangeNickNameActivity.class);
                // This shares request code 1001 with the moments background picker.
                // onActivityResult tells the two apart by result code: RESULT_OK goes to the image
                // branch, and 1002 is read as a nickname result.
                startActivityForResult(intent, 1001);
                break;
            case R.id.set_zhifubao:
                startActivity(new Intent(this, AlipaySetActivity.class));
                break;
            case R.id.set_pwd:
                startActivity(new Intent(this, MineModifyPasswordActivity.class));
                break;
            case R.id.set_shenfen:
                startActivity(new Intent(this, MineShenFenRegisterActivity.class));
                break;
            case R.id.set_address:
                startActivity(new Intent(this, ChoseAddressActivity.class));
                break;
            case R.id.set_pyq_bg:
                PickImageHelper.PickImageOption option1 = new PickImageHelper.PickImageOption();
                option1.titleResId = R.string.set_head_image;
                option1.crop = true;
                option1.multiSelect = false;
                option1.cropOutputImageWidth = 750;
                option1.cropOutputImageHeight = 360;
                PickImageHelper.pickImage(MySetActivity.this, 1001, option1);
                break;
            case R.id.set_qianming:
                showPopupWindow();
                break;
            case R.id.set_wandian_fenmian:
                PickImageHelper.PickImageOption option2 = new PickImageHelper.PickImageOption();
                option2.titleResId = R.string.set_head_image;
                option2.crop = true;
                option2.multiSelect = false;
                option2.cropOutputImageWidth = 750;
                option2.cropOutputImageHeight = 350;
                PickImageHelper.pickImage(MySetActivity.this, 1002, option2);
                break;
            case R.id.set_wandian_name:
                showPopupWindowspcs();
                break;
            case R.id.set_maishou_fengmian:
                PickImageHelper.PickImageOption option3 = new PickImageHelper.PickImageOption();
                option3.titleResId = R.string.set_head_image;
                option3.crop = true;
                option3.multiSelect = false;
                option3.cropOutputImageWidth = 750;
                option3.cropOutputImageHeight = 750;
                PickImageHelper.pickImage(MySetActivity.this, 1003, option3);
                break;
            case R.id.set_share:
                Intent intent2 = new Intent(this, MineTwoMaShareActivity.class);
                startActivity(intent2);
                break;
            case R.id.set_pingfen:
                try {
                    // Asks an app-store app to open this package's page. If no activity can handle
                    // the market link, startActivity throws and the catch shows a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent _i = new Intent(Intent.ACTION_VIEW, uri);
                    _i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(_i);
                } catch (Exception e) {
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                break;

            case R.id.set_cache:
                // Clearing happens only after the user confirms in the dialog.
                showCacheDialog("你确定要清理缓存吗？");

                break;
            case R.id.rl_exit:
                showLogoutDialog("你确定要退出登录吗？");
                break;
        }

    }

    /**
     * On confirm it deletes all caches through DataCleanManager, then recomputes the size so the
     * label shows the new total.
     */
    private void showCacheDialog(String Msg) {
        new AlertDialog.Builder(MySetActivity.this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DataCleanManager.clearAllCache(context);
                        getCacheSize();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Any failure while measuring leaves the label unchanged and only prints the stack trace.
     */
    private void getCacheSize() {
        try {
            String cache = DataCleanManager.getTotalCacheSize(this);
            txtCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新用户头像
    private void changeHeadImg(File file) {
        // Shows the compressed file as a local preview right away, before the server has accepted
        // the upload.
        Log.e("dd", file + "");
        ImageLoader.getInstance().displayImage("file:/" + file, ivHeadimg);
        OkGo.post("https://www.app.example//api/changeHeadImg")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mProgressDialog.dismiss();
                        ChangeHeadImg mineInfo = new Gson().fromJson(s, ChangeHeadImg.class);
                        // Only code 200 saves the returned image path and notifies the main
                        // screen. The server message is shown for any code.
                        if (mineInfo.getCode() == 200) {
                            CachePreferences.setData("userImg", mineInfo.getData());
                            EventBus.getDefault().post(new TwoMainEvent(true));
                        }
                        Toast.makeText(MySetActivity.this, "" + mineInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        Toast.makeText(MySetActivity.this, "设置失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    type = 0;
                    path = data.getStringExtra("file_path");
                    mProgressDialog.show();
                    // Messaging handler instead of compressing here moves the work to a later pass
                    // of the main looper, after the dialog has been shown.
                    if (path != "") handler.sendEmptyMessage(0);
                    break;
                case 1001:
                    type = 1;
                    // 上传朋友圈背景图片
                    path = data.getStringExtra("file_path");
                    mProgressDialog.show();
                    if (path != "") handler.sendEmptyMessage(0);

                    break;
                case 1002:
                    type = 2;
                    //  上传店铺背景图片
                    path = data.getStringExtra("file_path");
                    mProgressDialog.show();
                    if (path != "") handler.sendEmptyMessage(0);

                    break;
                case 1003:
                    type = 3;
                    path = data.getStringExtra("file_path");
                    mProgressDialog.show();
                    if (path != "") handler.sendEmptyMessage(0);

                    break;
                default:
            }

        } else if (requestCode == 1001) {
            if (resultCode == 1002) {
                if (data != null) {
                    String nick = data.getStringExtra("nickname");
                    if (nick != null) {
                        txtNikeName.setText(nick);
                    }
                }
            }
        }
    }

    /**
     * 微店名称popwindow
     */
    public void showPopupWindowspcs() {
        MySetActivity.this.initPopupWindowspcs();
        popupWindowszdm.showAtLocation(LayoutInflater.from(MySetActivity.this).inflate(R.layout.wandian_activity_commodity_info, null), Gravity.CENTER, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    private void initPopupWindowspcs() {
        // Builds the store-name popup: full width, content height, focusable so the text field can
        // receive the keyboard.
        View popupWindow = LayoutInflater.from(MySetActivity.this).inflate(R.layout.wandian_popup_szdm, null);
        popupWindowszdm = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        final EditText editText = (EditText) popupWindow.findViewById(R.id.edt_dian_ming);
        Button btn = (Button) popupWindow.findViewById(R.id.btn_yes);
        popupWindow.setFocusable(true);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Leading and trailing spaces are trimmed before the name is sent.
                getChangeName(editText.getText().toString().trim());
            }
        });
        popupWindowszdm.setOutsideTouchable(true);
        popupWindowszdm.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        // Whichever way the popup closes, the window's full opacity is restored here.
        popupWindowszdm.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sends the new store name with the user's token. A reply code other than 200 keeps the popup
     * open so the name can be edited again; success or a network error closes it.
     */
    public void getChangeName(String name) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean.getCode() != 200) {
                    Toast.makeText(MySetActivity.this, "修改失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(MySetActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                popupWindowszdm.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                popupWindowszdm.dismiss();
                FengSweetDialog.showSuccess(MySetActivity.this, "服务器异常，修改失败！");
            }
        };
        Wandian.getChangename(CachePreferences.getUserInfo().getToken(), name, callback);
    }

    // 更改买手朋友圈背景图片
    private void uploadBackImg(File file) {
        if (file != null && file.exists()) {
            OkGo.post("https://www.app.example//api/lock/setBackground")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            SuccessBean info = new Gson().fromJson(s, SuccessBean.class);
                            // The dialog is dismissed for any parsed reply, and the server's
                            // message is shown whatever its code.
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(MySetActivity.this, "" + info.getMessage());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(MySetActivity.this, "服务器异常，修改失败！");
                        }
                    });
        }
    }

    //商铺背景图片选择

    public void setBackShop(File file) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                mProgressDialog.dismiss();
                FengSweetDialog.showSuccess(MySetActivity.this, "" + bean.getMessage());

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mProgressDialog.dismiss();
                FengSweetDialog.showSuccess(MySetActivity.this, "服务器异常，修改失败！");
            }
        };
        Wandian.setShopBackground(this, CachePreferences.getUserInfo().getToken(), file, callback);
    }


    //发布买手分面
    private void uploadFenMian(File file) {


        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FriendsGroupPublish friendsGroupPublish = new Gson().fromJson(s, FriendsGroupPublish.class);
                String msg = friendsGroupPublish.getMessage();
                mProgressDialog.dismiss();
                FengSweetDialog.showSuccess(MySetActivity.this, "" + msg);


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(MySetActivity.this, e);
                mProgressDialog.dismiss();
                FengSweetDialog.showSuccess(MySetActivity.this, "服务器异常，修改失败！");
            }
        };
        Home.setIndexMai(this, callback, CachePreferences.getUserInfo().getToken(), file);
    }

    /**
     * 修改签名popwindow
     */
    public void showPopupWindow() {
        MySetActivity.this.initPopupWindow();
        window.showAtLocation(LayoutInflater.from(MySetActivity.this).inflate(R.layout.final_homepage_activity, null), Gravity.CENTER, 0, 0);
        //设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while a popup is shown, 1 to restore it in
     * the dismiss listeners.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void initPopupWindow() {
        // Builds the signature popup with a slide animation style. The confirm button sends the
        // text as entered, with no trimming.
        View popupWindow = LayoutInflater.from(MySetActivity.this).inflate(R.layout.window_modify_sign, null);
        window = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        final EditText XG = (EditText) popupWindow.findViewById(R.id.edt_xiugai_qm);
        Button QR = (Button) popupWindow.findViewById(R.id.btn_qd);
        QR.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String content = XG.getText().toString();
                //隐藏当前Activity的键盘
                ((InputMethodManager) MySetActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


                // Either outcome closes the popup, so a failed edit must be typed again from a new
                // popup.
                StringCallback callback = new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AlterPersonalSignMsg alterPersonalSignMsg = new Gson().fromJson(s, AlterPersonalSignMsg.class);
                        window.dismiss();
                        FengSweetDialog.showSuccess(MySetActivity.this, "" + alterPersonalSignMsg.getMessage());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        OkGoExceptionCheck.checkExceptionShowToast(MySetActivity.this, e);
                        window.dismiss();
                        FengSweetDialog.showSuccess(MySetActivity.this, "服务器异常，修改失败！");
                    }
                };
                FriendsGroup.alterPersonalSign(this, callback, CachePreferences.getUserInfo().getToken(), content);
            }
        });

        popupWindow.setFocusable(true);
        // Outside touches dismiss the popup, and dismissal runs the listener below that restores
        // the window's opacity.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
