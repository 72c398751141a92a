/*
 * Hosts a four-tab pager of specialist lists under a toolbar, plus an icon menu that is shown only
 * for one user level. The popup menu either opens the user's home page after a server check, opens
 * topic publishing, or picks a cropped image. A picked image's path goes from onActivityResult
 * into the path field, then through a handler message into compression, then into updateFenMian,
 * which uploads it. The progress dialog stays up across these steps, so setProgressDialog must run
 * in onCreate before any image result arrives.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.main.home.fragment.BeautySpecialistFragment1;
import sizu.mingteng.com.yimeixuan.main.publish.activity.GroupTopicsReleaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.publish.FriendsGroupPublish;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.IntDataResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BeautySpecialistActivity extends AppCompatActivity {

    @BindView(R.id.meirong_zhuanjia_toolbar)
    Toolbar Toolbar;
    @BindView(R.id.meirong_zhuanjia_tablayout)
    SlidingTabLayout Tablayout;
    @BindView(R.id.meirong_zhuanjia_viewpager)
    ViewPager Viewpager;
    @BindView(R.id.iv_maishou_zhuye)
    ImageView ivMaishouZhuye;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, matched by position to the four fragments built in initview.
     */
    private final String[] mTitles = {"全部", "服务星级", "服务数量", "浏览数量"};

    private PopupWindow popupWindow;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private static final int AVATAR_TIME_OUT = 30 * 1000;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Path of the picked image; it is written in onActivityResult before the handler message that
     * reads it is sent.
     */
    private String path = "";
    private ProgressDialog mProgressDialog;
    private Luban luban;
    /**
     * Bound to the looper of the thread that constructs the activity. handleMessage ignores the
     * message contents and compresses whatever file path holds at that moment.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            File file = new File(path);
            luban.load(file).launch();
        }
    };
    /**
     * A successful compression uploads the compressed file as the cover; a failed one dismisses the
     * progress dialog and shows a toast.
     */
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            updateFenMian(file);
        }

        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            Toast.makeText(BeautySpecialistActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meirongzhuanjia);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        initTB();
        setProgressDialog();
        initview();

    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Touches outside the dialog don't close it; the compression and upload callbacks dismiss
        // it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在修改，请稍等...");
        // The compressor reports through compressListener, so each launch ends in either
        // updateFenMian or the error toast.
        luban = Luban.get(this).putGear(Luban.THIRD_GEAR).setCompressListener(compressListener);
    }

    private void initview() {

        // The menu icon appears only for the MeiDao level, so users at other levels can't reach
        // the popup actions.
        if (LevelType.levelType == LevelType.MeiDao) {
            ivMaishouZhuye.setVisibility(View.VISIBLE);
        } else {
            ivMaishouZhuye.setVisibility(View.GONE);
        }
        // The four fragments differ only by the index 0 to 3 passed to getInstance, in the same
        // order as mTitles.
        BeautySpecialistFragment1 Fragment1 = BeautySpecialistFragment1.getInstance(0);
        BeautySpecialistFragment1 Fragment2 = BeautySpecialistFragment1.getInstance(1);
        BeautySpecialistFragment1 Fragment3 = BeautySpecialistFragment1.getInstance(2);
        BeautySpecialistFragment1 Fragment4 = BeautySpecialistFragment1.getInstance(3);
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        mFragments.add(Fragment3);
        mFragments.add(Fragment4);
        Tablayout.setViewPager(Viewpager, mTitles, this, mFragments);
        Viewpager.setCurrentItem(0);
    }

    private void initTB() {
        Toolbar.setTitle("");
        setSupportActionBar(Toolbar);
        Toolbar.setNavigationIcon(R.mipmap.black_back);
        Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @OnClick(R.id.iv_maishou_zhuye)
    public void onViewClicked() {
        showPopupWindow();
    }

    public void showPopupWindow() {
        // The popup is built on first use and then reused, so its listeners are attached only
        // once.
        if (popupWindow == null) {
            initPopWindow();
        }

        popupWindow.showAsDropDown(ivMaishouZhuye);
    }

    public void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.maishou_zhuye, null);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        // This color has zero alpha, which gives a fully transparent background behind the popup
        // content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        // A touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);

        textView1 = (TextView) popView.findViewById(R.id.my_zhuye);
        textView2 = (TextView) popView.findViewById(R.id.fabu_huati);
        textView3 = (TextView) popView.findViewById(R.id.xiugai_fengmian);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap opens the home screen only on code 200, and the intent carries the
                // cached user's id; other codes do nothing.
                Wandian.getMID(this, CachePreferences.getUserInfo().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        IntDataResultBean info = new Gson().fromJson(s, IntDataResultBean.class);
                        if (info.getCode() == 200) {

                            info.getData();
                            Intent intent = new Intent(BeautySpecialistActivity.this, TwitterHomeActivity.class);
                            intent.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                            startActivity(intent);

                        }
                    }
                });


            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeautySpecialistActivity.this, GroupTopicsReleaseActivity.class);
                startActivity(intent);
            }
        });
        // Picks one image cropped to 720 by 720 pixels; the result returns to onActivityResult
        // under PICK_AVATAR_REQUEST.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改封面
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.set_head_image;
                option.crop = true;
                option.multiSelect = false;
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 720;
                PickImageHelper.pickImage(BeautySpecialistActivity.this, PICK_AVATAR_REQUEST, option);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_AVATAR_REQUEST:
                    path = data.getStringExtra("file_path");
                    // Shown before compression starts, and dismissed by a compression error or by
                    // updateFenMian's success or error callback.
                    mProgressDialog.show();
                    if (path != "") {
                        // Compression starts from the handler, on a later pass of the looper after
                        // the dialog is shown.
                        handler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    }


    /**
     * Uploads the compressed file with the cached token. On code 200 a dialog shows the server
     * message and closes the activity once confirmed; any other code shows the message as a toast.
     * The progress dialog is dismissed on every outcome.
     */
    private void updateFenMian(File file) {
        Home.setIndexMai(BeautySpecialistActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FriendsGroupPublish friendsGroupPublish = new Gson().fromJson(s, FriendsGroupPublish.class);
                int code = friendsGroupPublish.getCode();
                String msg = friendsGroupPublish.getMessage();
                if (code == 200) {
                    showInfoDialog(msg);
                } else {
                    Toast.makeText(BeautySpecialistActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

                OkGoExceptionCheck.checkExceptionShowToast(BeautySpecialistActivity.this, e);
                mProgressDialog.dismiss();
            }
        }, CachePreferences.getUserInfo().getToken(), file);
    }

    private void showInfoDialog(String Msg) {
        new AlertDialog.Builder(this).setTitle(Msg).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        }).create().show();
    }
}
