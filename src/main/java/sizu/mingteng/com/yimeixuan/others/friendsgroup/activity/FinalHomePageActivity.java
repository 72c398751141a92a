/*
 * Shows one user's profile page: a header with avatar, name, level, signature, view count and
 * background image, above a paged list of that user's posts. onCreate reads the user id and an
 * is-me flag from the intent, sets up the toolbar, the progress dialog with its Luban compressor,
 * and the list with its header, then requests page 1. Refresh and load-more adjust the shared page
 * counter and call the same request, whose mode string decides whether rows are replaced or
 * appended. For the own profile, the header lets the user edit the signature through a popup, or
 * pick a background that goes picker, onActivityResult, handler, compression, upload. Delete
 * events from the event bus remove list rows, and a confirm dialog can block the user.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.AlterPersonalSignMsg;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter.HomepageHolder;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.DeleteSSEvent;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.FinalHomePageBean;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//个人主页   修改个人签名 修改背景墙

public class FinalHomePageActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * List of posts with one header view added ahead of the data rows.
     */
    @BindView(R.id.homepage_recyclerview)
    EasyRecyclerView recyclerview;
    @BindView(R.id.toolbar_news)
    Toolbar toolbarNews;
    /**
     * Data rows only; the header is added separately and is not part of this list's indices.
     */
    private RecyclerArrayAdapter<FinalHomePageBean.DataBean.TopicPageBean.ListBean> adapter;
    /**
     * Picked background file path, set in onActivityResult; it is read by the handler for
     * compression and again after a successful upload to show the local file.
     */
    private String path = "";
    /**
     * 1-based page sent with each request: onRefresh resets it to 1, onLoadMore increments it
     * first, and a failed load-more rolls it back.
     */
    private int page = 1;
    private View headview;


    /**
     * From the "type" extra; enables header editing and is passed to every row holder.
     */
    private boolean isMe;
    /**
     * The header views below are looked up in onBindView, so they stay null until the header has
     * been bound, and setUserInfo depends on them.
     */
    private TextView name;
    private CircleImageView head_img;
    private ImageView leve;
    private TextView sign;
    private TextView seeNum;
    private ImageView bg_img;
    /**
     * Recreated on every popup show by initPopupWindowspcs.
     */
    private PopupWindow window;
    /**
     * Request code handed to the picker and matched in onActivityResult.
     */
    private static final int PICK_AVATAR_REQUEST = 14;


    /**
     * Built in setProgressDialog; it reports results to compressListener.
     */
    private Luban luban;
    /**
     * From the "id" extra, defaulting to 0; sent with both the profile request and the block
     * request.
     */
    private int mUserId;
    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_homepage_activity);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // The guard avoids a second registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before setToolbar, which uses the bound toolbar.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mUserId = intent.getIntExtra("id", 0);
        isMe = intent.getBooleanExtra("type", false);

        setToolbar();

        // Also creates the compressor, so it has to run before any picker result arrives.
        setProgressDialog();

        initRecyclerView();


        // First load uses page 1 and replaces the list contents.
        requestMyPersonalDetailData("Refresh");

    }


    /**
     * Delivered on the main thread because it changes the adapter. The event's position is reduced
     * by one before it is used as a data index, matching the single header, so a value of 3
     * removes data index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteSSEvent event) {
        Log.e("dd", "**********--------" + event.getPop());
        adapter.remove(event.getPop() - 1);
        adapter.notifyDataSetChanged();
    }


    /**
     * Besides the dialog, this configures the compressor at THIRD_GEAR with compressListener as
     * its callback.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
        luban = Luban.get(this).putGear(Luban.THIRD_GEAR).setCompressListener(compressListener);
    }

    /**
     * The title is blanked and the back arrow simply finishes the activity.
     */
    private void setToolbar() {
        toolbarNews.setTitle("");
        setSupportActionBar(toolbarNews);
        toolbarNews.setNavigationIcon(R.mipmap.black_back);
        toolbarNews.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows a progress view until data or an empty/error state replaces it.
        recyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<FinalHomePageBean.DataBean.TopicPageBean.ListBean>(this) {


            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row uses the same holder type and is told whether this is the own profile.
                return new HomepageHolder(isMe, FinalHomePageActivity.this, parent);
            }

        });
        // Registers this activity as the load-more listener, with footers for loading and no-more.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerview.setRefreshListener(this);

        // The header view is inflated once in onCreateView, while onBindView re-runs the lookups,
        // so the fields track the current header view.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                headview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.final_homepage_headview, null);

                return headview;
            }

            @Override
            public void onBindView(View headerView) {

                bg_img = (ImageView) headerView.findViewById(R.id.bg_img);
                head_img = (CircleImageView) headerView.findViewById(R.id.iv_user_head);
                name = (TextView) headerView.findViewById(R.id.tv_nick_name);
                leve = (ImageView) headerView.findViewById(R.id.iv_level);
                sign = (TextView) headerView.findViewById(R.id.tv_personal_sign);
                seeNum = (TextView) headerView.findViewById(R.id.txt_liulan_liang);

                // Edit handlers are attached only on the own profile; other profiles get a
                // read-only header.
                if (isMe) {
                    //设置个签
                    sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopupWindowspcs();
                        }
                    });
                    //设置背景墙
                    bg_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The picker crops to a 750 by 360 output and returns under
                            // PICK_AVATAR_REQUEST.
                            PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                            option.titleResId = R.string.up_load_cover_image;
                            option.crop = true;
                            option.multiSelect = true;
                            option.cropOutputImageWidth = 750;
                            option.cropOutputImageHeight = 360;
                            PickImageHelper.pickImage(FinalHomePageActivity.this, PICK_AVATAR_REQUEST, option);

                        }
                    });
                }

            }

        });
    }

    /**
     * load_type is "Refresh" or "LoadMore"; any other value updates the header but leaves the list
     * untouched on success.
     */
    private void requestMyPersonalDetailData(final String load_type) {


        // Sends the token, the viewed user id and the current page.
        FriendsGroup.requestPersonalDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FinalHomePageBean bean = new Gson().fromJson(s, FinalHomePageBean.class);
                // On code 200 the header is always refreshed, then the list is replaced on refresh
                // or appended on load-more.
                if (bean.getCode() == 200) {


                    //用户数据   头部
                    setUserInfo(bean.getData().getUser());
                    //动态列表数据    主体
                    if (load_type.equals("Refresh")) {
                        adapter.clear();
                        adapter.addAll(bean.getData().getTopicPage().getList());
                    } else if (load_type.equals("LoadMore")) {
                        adapter.addAll(bean.getData().getTopicPage().getList());
                    }


                } else if (bean.getCode() == 500) {
                    if (load_type.equals("Refresh")) {
                        recyclerview.showEmpty();
                    } else if (load_type.equals("LoadMore")) {
                        adapter.stopMore();
                        adapter.setNoMore(R.layout.view_nomore);
                    }
                } else {
                    // Any other code shows the error view.
                    adapter.setError(R.layout.view_error);
                    recyclerview.showError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(FinalHomePageActivity.this, e);
                if (load_type.equals("LoadMore")) {
                    // Rolling back makes the next load-more ask for the same page again: failing
                    // on page 3 sets it to 2, and the next onLoadMore requests 3.
                    page--;
                }
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                recyclerview.showError();
            }
        }, CachePreferences.getUserInfo().getToken(), mUserId, page);

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestMyPersonalDetailData("Refresh");

    }

    @Override
    public void onLoadMore() {
        page++;
        requestMyPersonalDetailData("LoadMore");
    }


    /**
     * Reused one-element list for the avatar browser; it is filled, passed and emptied within a
     * single click.
     */
    private ArrayList<String> headimg = new ArrayList<>();

    /**
     * Fills the header from the response user; image paths are prefixed with the image base URL.
     * The avatar shows getImg, while a click opens getImgz in the browser at index 0.
     */
    private void setUserInfo(final FinalHomePageBean.DataBean.UserBean user) {


        String personalSign = user.getAutograph();

        // Concatenation with an empty string turns the count into text.
        seeNum.setText(user.getViewCount() + "");

        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + user.getImg(), head_img, ImageLoadUtil.getOptions2());
        //点击大图
        head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headimg.add(user.getImgz());
                ImageBrowseActivity.startActivity(head_img.getContext(), headimg, 0);
                headimg.clear();
            }
        });
        name.setText(user.getName());
        ImageUtils.setLevelImg(user.getUserLevel(), leve);
        sign.setText(personalSign);
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + user.getBackground(), bg_img, ImageLoadUtil.getOptions2());


    }

    /**
     * Pairs with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //************************************************我的个签************************************************
    public void showPopupWindowspcs() {
        // 一个自定义的布局，作为显示的内容
        initPopupWindowspcs();
        // Centred on the decor view; the window behind is dimmed to half opacity until dismissal.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);

    }

    /**
     * Sets the alpha (0.0 to 1.0) of the whole activity window, not just the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Popup confirm button and signature input, reassigned each time the popup is built.
     */
    Button QR;
    EditText XG;

    /**
     * Builds a fresh popup each call; the focusable flag lets the EditText take keyboard input.
     */
    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_modify_sign, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        XG = (EditText) popupView.findViewById(R.id.edt_xiugai_qm);
        QR = (Button) popupView.findViewById(R.id.btn_qd);
        QR.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Text is captured at click time and shown in the header only if the server
                // accepts it.
                final String content = XG.getText().toString();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the request.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                FriendsGroup.alterPersonalSign(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        AlterPersonalSignMsg alterPersonalSignMsg = new Gson().fromJson(s, AlterPersonalSignMsg.class);
                        int code = alterPersonalSignMsg.getCode();
                        // Dismissing on any response also restores the window alpha through the
                        // dismiss listener.
                        window.dismiss();
                        if (code == 200) {
                            sign.setText(content);
                            Toast.makeText(FinalHomePageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FinalHomePageActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                        // An empty signature shows the placeholder prompt instead of blank text.
                        if (sign.getText().length() == 0) {
                            sign.setText("点击设置签名");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the popup closes and the old signature stays.
                        OkGoExceptionCheck.checkExceptionShowToast(FinalHomePageActivity.this, e);
                        window.dismiss();
                    }
                }, CachePreferences.getUserInfo().getToken(), content);


            }
        });

        // 设置好参数之后再show
        popupView.setFocusable(true); // 设置内容视图可获得焦点
        // Lets a touch outside the popup dismiss it.
        window.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        window.setBackgroundDrawable(new ColorDrawable(0xff0000)); // 要为popWindow设置一个背景才有效
        // Undoes the dimming from showPopupWindowspcs however the popup closes.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    //***************************************背景图上传逻辑
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {

            // The picker returns the chosen file under "file_path"; the dialog stays up until
            // compression fails or the upload answers.
            path = data.getStringExtra("file_path");
            mProgressDialog.show();
            if (path != "") {
                // Compression is started through the handler rather than directly from here.
                handler.sendEmptyMessage(0);
            }

        }
    }

    /**
     * Created during construction on the main thread, so it runs there; it ignores the message and
     * compresses whatever path holds.
     */
    private Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            luban.load(new File(path)).launch();
        }
    };

    private OnCompressListener compressListener = new OnCompressListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(final File file) {
            // 压缩成功后调用，上传压缩后的图片文件
            uploadBackImg(file);

        }

        @Override
        public void onError(Throwable e) {
            // Compression failure closes the dialog and reports the failure.
            mProgressDialog.dismiss();
            Toast.makeText(FinalHomePageActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
        }
    };

    private void uploadBackImg(File file) {
        // Uploads as multipart form fields: the token and the file.
        if (file != null && file.exists()) {
            OkGo.<String>post("https://www.app-server.example//api/lock/setBackground")
                    .tag(this)
                    .params("token", CachePreferences.getUserInfo().getToken())
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The dialog closes before the result is checked, so it ends on both
                            // outcomes.
                            mProgressDialog.dismiss();
                            if (new Gson().fromJson(s, PingBiBean.class).getCode() != 200) {
                                Toast.makeText(FinalHomePageActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(FinalHomePageActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                            // After success the header shows the picked local file at path, not
                            // the compressed copy or a server URL.
                            ImageLoader.getInstance().displayImage("file://" + path,bg_img,ImageLoadUtil.getOptions2());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Network errors only close the dialog, with no toast.
                            mProgressDialog.dismiss();
                        }
                    });
        }
    }
    //****************************************************************************加入屏蔽


    @OnClick(R.id.txt_jiaru_pingbi)
    public void onViewClicked() {

        // Asks for confirmation first; cancel only closes the dialog.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText("是否确认屏蔽该用户？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        // Sends the token and the viewed user's id.
                        OkGo.<String>get("https://www.app-server.example//api/social/shieldUser")
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .params("userId", mUserId)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                        sDialog.dismiss();
                                        // On code 200 it opens TwitterActivity; for every response
                                        // the server message is toasted, shown as "null" if
                                        // absent.
                                        if (info.getCode() == 200) {
                                            startActivity(new Intent(FinalHomePageActivity.this, TwitterActivity.class));
                                        }
                                        Toast.makeText(FinalHomePageActivity.this, info.getMessage()+"",Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        // Network failure closes the dialog and shows a generic
                                        // network message.
                                        sDialog.dismiss();
                                        ToastUtils.showMessage(FinalHomePageActivity.this, "网络异常");
                                    }
                                });
                    }
                }).show();
    }
}
