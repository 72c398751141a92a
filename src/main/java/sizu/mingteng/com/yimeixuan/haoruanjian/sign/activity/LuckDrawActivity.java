/*
 * Runs a lucky-draw screen. On creation it loads the award list and broadcast lines, asking OkGo
 * for the cached copy first and then the network, and fills the panel, marquee, counter and centre
 * image from the result. The draw permission flag, the remaining count and the server message are
 * kept in fields. Pressing the action button while drawing is allowed and the panel is idle starts
 * the panel animation and requests a draw. About three seconds after a successful reply, a worker
 * thread finds the won award's index in the loaded list and asks the panel to stop there. When the
 * panel reports it has stopped, the result type becomes a Handler message that opens either a
 * no-prize popup or a prize popup. Only one popup is held at a time, in a shared field, and
 * touches on the activity are dropped while it shows.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.sunsky.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.DrawBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.LuckDrawListBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel.LuckyMonkeyPanelView;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel.RunningListener;
import sizu.mingteng.com.yimeixuan.main.news.activity.BannerNetActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class LuckDrawActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.iv_center_img)
    ImageView ivCenterImg;
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView lucky_panel;
    @BindView(R.id.txt_draw_count)
    TextView txtDrawCount;
    @BindView(R.id.upview1)
    MarqueeView marqueeView;
    /**
     * Award entries from the last successful list load. Their positions are the panel indices that
     * a draw result is matched against, so this list must be the same one passed to setImgs.
     */
    private List<LuckDrawListBean.DataBean.AwardDetailsBean> datalist = new ArrayList<>();
    /**
     * Remaining draws reported by the server. It is consulted only when isDraw is false: a count
     * above zero toasts message, and zero opens the type 0 popup.
     */
    private int drawCount;
    private PopupWindow popupWindow;
    /**
     * Server flag that gates every draw start, whether from the action button or from the continue
     * button in either popup.
     */
    private boolean isDraw;
    /**
     * Latest server message. It is toasted when drawing is not allowed but chances remain.
     */
    private String message;
    /**
     * Marquee pages built by setViewTwoLines, each page holding up to two broadcast lines.
     */
    private List<View> views1 = new ArrayList<>();
    /**
     * Response of the latest successful draw. The stop listener and the prize popup both read it,
     * so the worker thread sets it before telling the panel to stop.
     */
    private DrawBean databean;
    /**
     * Link opened by the tips button. It stays null until a list load succeeds.
     */
    private String weburl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luck_draw_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initview();
        // Runs after initview, so the running listener is attached before any draw can start.
        GetAwardList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marquee flips only while the screen is in the foreground; onPause stops it again.
        marqueeView.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        marqueeView.stopFlipping();
    }

    /**
     * Fetches the award list with the user's token. The cacheKey AWARD_CACHE and
     * FIRST_CACHE_THEN_REQUEST let a stored copy be delivered before the fresh network response.
     */
    private void GetAwardList() {

        OkGo.get("https://www.server.example//api/draw/getAwardList")//
                .tag(this)//
                .params("token", CachePreferences.getUserInfo().getToken())//
                .cacheKey("AWARD_CACHE")//
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LuckDrawListBean bean = new Gson().fromJson(s, LuckDrawListBean.class);
                        // Only code 200 changes state. Any other code, or an error, leaves the
                        // earlier values and views as they were.
                        if (bean.getCode() == 200) {
                            message = bean.getMessage();
                            weburl = bean.getData().getActivityKitUrl();
                            isDraw = bean.getData().isIsDraw();
                            drawCount = bean.getData().getDrawCount();
                            txtDrawCount.setText("(亲，您今日还剩余" + drawCount + "次抽奖机会哟!)");
                            // datalist and the panel images come from the same list, which keeps
                            // panel indices and datalist indices aligned.
                            datalist = bean.getData().getAwardDetails();
                            lucky_panel.setImgs(bean.getData().getAwardDetails());
                            // views1 is rebuilt first, so the marquee receives the pages for this
                            // response.
                            setViewTwoLines(bean.getData().getBroadcast());
                            marqueeView.setViews(views1);
                            GlideUtils.loadImageViewDiskCache(ivCenterImg.getContext(), HttpUrl.getImag_Url() + bean.getData().getImg(), ivCenterImg);

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });


    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.white_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Requests a draw result while the panel is already spinning, because callers start the game
     * first. A 200 reply updates the permission flag, the count and the message, then stops the
     * panel on the won award. Any other code, or a network error, calls ErrorStop and shows a
     * toast.
     */
    private void Draw() {
        OkGo.get("https://www.server.example//api/draw/draw")//
                .tag(this)//
                .params("token", CachePreferences.getUserInfo().getToken())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final DrawBean bean = new Gson().fromJson(s, DrawBean.class);
                        if (bean.getCode() == 200) {

                            message = bean.getMessage();
                            isDraw = bean.getData().isIsDraw();
                            drawCount = bean.getData().getDrawCount();
                            txtDrawCount.setText("(亲，您还拥有" + drawCount + "次抽奖机会哟!)");


                            // The sleep runs on a separate thread so the spin lasts at least 3000
                            // ms after the reply without blocking the callback thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                        // Matches awardDetailId against the returned awardId. For
                                        // example, with ids [5, 8, 12] and awardId 8, the panel
                                        // stops at index 1.
                                        for (int i = 0; i < datalist.size(); i++) {
                                            // databean is assigned before tryToStop, so the stop
                                            // listener sees this draw's result.
                                            databean = bean;
                                            if (datalist.get(i).getAwardDetailId() == bean.getData().getAwardId()) {
                                                lucky_panel.tryToStop(i);
                                                break;
                                            }
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {

                            // Stops the spin without a result when the server refuses the draw.
                            lucky_panel.ErrorStop();
                            Toast.makeText(LuckDrawActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        lucky_panel.ErrorStop();
                        Toast.makeText(LuckDrawActivity.this, "服务器异常！", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Registers the panel's running listener. On each state change, a worker thread waits 500 ms.
     * If the panel has stopped, it maps the draw type to a message code and posts it to uiHandler,
     * so the popup is built on the main thread.
     */
    private void initview() {
        lucky_panel.setRunningListener(new RunningListener() {
            @Override
            public void onRunning(final boolean isRunning) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Log.e("dd", "监听到的状态：" + isRunning);
                            if (!isRunning) {
                                Message msg = new Message();
                                // Type 0 maps to what 1, which opens the no-prize popup. Types 1
                                // to 3 map to codes 2 to 4, all of which handleMessage treats as a
                                // prize. Any other type leaves what at 0, which also opens the
                                // prize popup.
                                if (databean.getData().getType() == 0) {
                                    msg.what = 1;
                                } else if (databean.getData().getType() == 1) {
                                    msg.what = 2;
                                } else if (databean.getData().getType() == 2) {
                                    msg.what = 3;
                                } else if (databean.getData().getType() == 3) {
                                    msg.what = 4;
                                }

                                uiHandler.sendMessage(msg);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    @OnClick({R.id.iv_share, R.id.btn_action, R.id.iv_jinglang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                Toast.makeText(this, "去邀请人！", Toast.LENGTH_SHORT).show();

                break;
            // Decision order: if drawing is allowed, spin and request a draw; if it is not allowed
            // but chances remain, toast the server message; if none remain, open popup type 0.
            // Both popups' continue buttons repeat this same order.
            case R.id.btn_action:
                /**
                 *  点击进行抽奖
                 */
                if (isDraw == true) {
                    // Skipping while the panel is running keeps a second tap from sending another
                    // draw request.
                    if (!lucky_panel.isGameRunning()) {
                        // The animation starts before the request, so the spin covers the network
                        // wait.
                        lucky_panel.startGame();
                        Draw();
                    }


                } else if (drawCount > 0) {
                    Toast.makeText(LuckDrawActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    showPopupWindow(0);
                }


                break;
            case R.id.iv_jinglang:

                // 打开web页面
                Intent intent = new Intent(this, BannerNetActivity.class);
                intent.putExtra("title", "活动锦囊");

                // weburl is still null if the award list has not loaded yet.
                intent.putExtra("url", weburl);
                startActivity(intent);


                break;
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. Code 1 opens
     * the no-prize popup with its continue button, and every other code opens the prize popup.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after the activity has begun finishing open no popup.
            if (isFinishing()) return;
            if (msg.what == 1) {
                showPopupWindow(1);
            } else {

                AcceptPrize();
            }
        }
    };

    /**
     * 打开popupwindow
     */
    private void showPopupWindow(int type) {
        // Builds a fresh popup for the given type, shows it centred and dims the window to half
        // opacity. Every dismiss path in the popup restores alpha to 1.
        initPopupWindow(type);
        if (popupWindow != null) {
            popupWindow.showAtLocation(LayoutInflater.from(LuckDrawActivity.this).inflate(R.layout.luck_draw_activity, null), Gravity.CENTER, 0, 0);
        }
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * 初始化popupWindow
     */
    private void initPopupWindow(int type) {
        // 获取自定义布局文件的视图
        View popupView = LayoutInflater.from(LuckDrawActivity.this).inflate(R.layout.window_zhongjiang, null);

        // Each call replaces the popupWindow field, so the dismiss listeners and
        // dispatchTouchEvent always refer to the newest popup.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        /**
         * 获取内部控件
         */
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        ImageView jxcj = (ImageView) popupView.findViewById(R.id.iv_jxcj);
        ImageView mjhl = (ImageView) popupView.findViewById(R.id.iv_mjhl);
        // Type 0, meaning no chances are left, shows only the mjhl button. Any other type shows
        // only the continue button jxcj.
        if (type == 0) {
            jxcj.setVisibility(View.GONE);
            mjhl.setVisibility(View.VISIBLE);
        } else {
            jxcj.setVisibility(View.VISIBLE);
            mjhl.setVisibility(View.GONE);
        }
        // Continue button: closes the popup, then applies the action button's decision. If no
        // chances remain, it reopens this popup as type 0.
        jxcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDraw == true) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    if (!lucky_panel.isGameRunning()) {
                        lucky_panel.startGame();
                        Draw();
                    }

                } else {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    if (drawCount > 0) {
                        Toast.makeText(LuckDrawActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        showPopupWindow(0);
                    }


                }


            }
        });
        mjhl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        // These settings are applied after the constructor's focusable true, and they are the ones
        // in effect when the popup is shown.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha ranges from 0.0, fully transparent, to 1.0, opaque. It fades the whole activity
        // window: 0.5 while a popup shows, 1 once it closes.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    // popupwindow显示时拦截所有触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断popupwindow是否显示
        if (popupWindow != null && popupWindow.isShowing()) {
            // Returning false without calling super drops every touch meant for the activity while
            // a popup is showing, so nothing under the popup, such as the action button, can start
            // a draw.
            return false;
        }

        return super.dispatchTouchEvent(ev);

    }

    /**
     * Same show-and-dim sequence as showPopupWindow, but built from the prize layout.
     */
    private void AcceptPrize() {
        initAcceptPrize();
        if (popupWindow != null) {
            popupWindow.showAtLocation(LayoutInflater.from(LuckDrawActivity.this).inflate(R.layout.luck_draw_activity, null), Gravity.CENTER, 0, 0);
        }
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    private void initAcceptPrize() {
        // 获取自定义布局文件的视图
        View popupView = LayoutInflater.from(LuckDrawActivity.this).inflate(R.layout.window_prize, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        /**
         * 获取内部控件
         */
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        ImageView ljck = (ImageView) popupView.findViewById(R.id.iv_ljck);
        ImageView jxcj = (ImageView) popupView.findViewById(R.id.iv_jxcj);
        TextView name = (TextView) popupView.findViewById(R.id.txt_name);

        // Shows the prize name from the latest draw response held in databean.
        name.setText(databean.getData().getName());

        // Continue button: same decision as the action button. When no chances remain, it switches
        // to the type 0 popup.
        jxcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isDraw == true) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    if (!lucky_panel.isGameRunning()) {
                        lucky_panel.startGame();
                        Draw();
                    }

                } else {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                    if (drawCount > 0) {
                        Toast.makeText(LuckDrawActivity.this, message, Toast.LENGTH_SHORT).show();
                    } else {
                        showPopupWindow(0);
                    }


                }


            }
        });
        // View-prizes button: restores the window, closes the popup and opens ListPrizes.
        ljck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
                startActivity(new Intent(LuckDrawActivity.this, ListPrizes.class));


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Packs broadcast lines two to a marquee page. For example, [a, b, c] gives pages (a, b) and
     * (c, a), and an empty list gives no pages.
     */
    private void setViewTwoLines(List<String> data) {
        // Cleared so that each load replaces the pages instead of adding to them.
        views1.clear();
        for (int i = 0; i < data.size(); i += 2) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(LuckDrawActivity.this).inflate(R.layout.item_sign_message, null);
            TextView tv1 = (TextView) view.findViewById(R.id.name);
            TextView tv2 = (TextView) view.findViewById(R.id.name1);

            tv1.setText("" + data.get(i));
            // 条数为奇数时，最后一行的第二条回到第一条
            if (data.size() > i + 1) {
                tv2.setText("" + data.get(i + 1));
            } else {
                tv2.setText("" + data.get(0));
            }
            views1.add(view);
        }
    }


}
