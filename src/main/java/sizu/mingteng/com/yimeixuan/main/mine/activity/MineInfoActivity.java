/*
 * Shows the signed-in user's profile and lets them change the avatar, address, password or
 * nickname, or log out. On create it sends the cached token to the user endpoint and fills the
 * bound views from the reply. An avatar change runs in steps: the picker result gives a file path,
 * a handler message starts Luban compression, and the compress listener passes the smaller file to
 * changeHeadImg for upload. Nickname changes come back through onActivityResult as request 1001
 * with result 1002. setProgressDialog must run before any avatar pick, because the upload steps
 * use both the dialog and the compressor it builds.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChangeHeadImg;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineInfoActivity extends AppCompatActivity {
    @BindView(R.id.mine_info_toolbar)
    Toolbar mineInfoToolbar;
    @BindView(R.id.mine_info_setImg)
    CircleImageView mineInfoSetImg;
    @BindView(R.id.mine_info_MJid)
    TextView mineInfoMJid;
    @BindView(R.id.mine_info_level)
    ImageView mineInfoLevel;
    @BindView(R.id.mine_info_address)
    TextView mineInfoAddress;
    @BindView(R.id.mine_info_code)
    TextView mineInfoCode;
    @BindView(R.id.mine_identity)
    TextView mineIdentity;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.txt_version)
    TextView txtVersion;

    // request code
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Empty until an avatar pick returns; onActivityResult sets it and the handler reads it when
     * it builds the file to compress.
     */
    private String path = "";
    private String idImgPath1;
    private ProgressDialog mProgressDialog;
    private Luban luban;


    /**
     * Compression is posted as a message rather than called inline, so it starts after
     * onActivityResult has returned. The message carries nothing: only the stored path is used.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            File file = new File(path);
            luban.load(file).launch();
        }
    };

    /**
     * Luban reports the result here. On success the upload in changeHeadImg later dismisses the
     * progress dialog. On error the dialog is dismissed at once and a failure toast is shown.
     */
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            changeHeadImg(file);
        }

        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            Toast.makeText(MineInfoActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);

        ButterKnife.bind(this);
        initToolbar();
        getIntent();
        // Must run before any avatar result arrives: it creates mProgressDialog and luban, which
        // onActivityResult, the handler and the compress listener all use.
        setProgressDialog();
        getMineInfoData();
    }

    /**
     * Reads versionName for this package and prefixes it with a string resource. Any exception
     * from the lookup returns a fallback string instead, so the version label always gets some
     * text.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return getString(R.string.version_name) + version;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.can_not_find_version_name);
        }
    }

    /**
     * Posts the cached token. Code 200 fills the views and copies the user type into the cached
     * user info. Code 612 shows the server message, clears every cached value and opens the login
     * screen. Any other code, or a network error, leaves the views as they were.
     */
    private void getMineInfoData() {
        OkGo.<String>post("https://www.app.example//api/user/getUser/v2")
                .params("token", CachePreferences.getUserInfo().getToken())
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MineInfo mineInfo = new Gson().fromJson(s, MineInfo.class);
                if (mineInfo.getCode() == 200) {
                    setMineInfoData(mineInfo);
                    Log.e("dd", "Type" + mineInfo.getData().getType());
                    CachePreferences.getUserInfo().setType(mineInfo.getData().getType());
                    Log.e("dd", "Type" + CachePreferences.getUserInfo().getType());
                } else if (mineInfo.getCode() == 612) {
                    Toast.makeText(MineInfoActivity.this, mineInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    CachePreferences.clearAllData();
                    startActivity(new Intent(MineInfoActivity.this, LoginActivity.class));
                }

            }
        });
    }

    /**
     * The identity label shows the response's message rather than a data field. Id, address and
     * code are joined with "" so they become text. A null nickname keeps whatever text the layout
     * already had. The avatar URL is the image base URL followed by the relative image path from
     * the reply.
     */
    private void setMineInfoData(MineInfo mineInfo) {
        mineInfoMJid.setText(mineInfo.getData().getId() + "");
        ImageUtils.setLevelImg(mineInfo.getData().getLevel(), mineInfoLevel);
        mineIdentity.setText(mineInfo.getMessage());
        mineInfoAddress.setText(mineInfo.getData().getAddress() + "");
        mineInfoCode.setText(mineInfo.getData().getCode() + "");
        String userName = mineInfo.getData().getNickname();
        if (userName != null) {
            mTvNickname.setText(userName);
        }
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + mineInfo.getData().getImageUrl(), mineInfoSetImg);
    }


    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在修改，请稍等...");
        // THIRD_GEAR picks Luban's compression level. The listener is attached once here, so each
        // later load().launch() reports to compressListener.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
    }

    private void initToolbar() {
        mineInfoToolbar.setTitle("");
        setSupportActionBar(mineInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtVersion.setText(getVersion());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A single handler serves all five bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.mine_info_setImg, R.id.mine_info_address, R.id.mine_info_out, R.id.mine_info_modify_password, R.id.container_nickname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_info_setImg:
                // head image
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.set_head_image;
                option.crop = true;
                option.multiSelect = false;
                // The crop step returns a 720x720 image, so the avatar is square before it is
                // compressed.
                option.cropOutputImageWidth = 720;
                option.cropOutputImageHeight = 720;
                PickImageHelper.pickImage(MineInfoActivity.this, PICK_AVATAR_REQUEST, option);
                break;
            case R.id.mine_info_address:
                startActivity(new Intent(this, ChoseAddressActivity.class));
                break;
            case R.id.mine_info_out:
                showLogoutDialog("你确定要退出登录吗？");
                break;
            case R.id.mine_info_modify_password:
                startActivity(new Intent(MineInfoActivity.this, MineModifyPasswordActivity.class));
                break;
            case R.id.container_nickname:
                Intent intent = new Intent(MineInfoActivity.this, ChangeNickNameActivity.class);
                // 1001 is matched in onActivityResult together with the nickname screen's custom
                // result code 1002.
                startActivityForResult(intent, 1001);
                break;
        }
    }


    /**
     * Shows the compressed local file in the avatar view right away, then uploads it as the "file"
     * param with the token. The progress dialog is dismissed in both callbacks. The local preview
     * stays even when the server code is not 200 or the request fails; only the toast tells the
     * two apart.
     */
    private void changeHeadImg(File file) {
        Log.e("dd", file + "");
        ImageLoader.getInstance().displayImage("file:/" + file, mineInfoSetImg);
        OkGo.<String>post("https://www.app.example//api/changeHeadImg")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("MineInfoActivity", "onSuccess(): " + s);
                        mProgressDialog.dismiss();
                        ChangeHeadImg changeHeadImg = new Gson().fromJson(s, ChangeHeadImg.class);
                        Toast.makeText(MineInfoActivity.this, changeHeadImg.getCode() == 200 ? "设置成功" : "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        Toast.makeText(MineInfoActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The nickname screen reports with result code 1002, not RESULT_OK, so its case must be
        // handled here before the early return. For example, request 1001 with result 1002 and a
        // "nickname" extra updates the label; every other non-OK result is ignored.
        if (resultCode != RESULT_OK) {
            if (requestCode == 1001 && resultCode == 1002) {
                if (data != null) {
                    String nick = data.getStringExtra("nickname");
                    if (nick != null) {
                        mTvNickname.setText(nick);
                    }
                }
            }
            return;
        }
        if (requestCode == PICK_AVATAR_REQUEST) {
            // The picker returns the path in the "file_path" extra. A missing or empty path skips
            // the upload and never shows the dialog.
            path = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path)) {
                mProgressDialog.show();
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * On confirm, the logout request is sent, userToken is cleared and the activity finishes
     * without waiting for a reply. The IM logout runs only if that request succeeds. Cancel only
     * closes the dialog.
     */
    private void showLogoutDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                     /*退出登录*/
                        OkGo.<String>post("https://www.app.example//api/login/out")
                                .tag(this)
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("退出登录", "onSuccess(): " + s);
                                        NIMClient.getService(AuthService.class).logout();
                                    }
                                });
                        // This runs right after the request is queued. The token param was already
                        // read when the request was built.
                        CachePreferences.setData("userToken", null);

                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();

    }
}
