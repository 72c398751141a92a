/*
 * Shows the user's personal-center screen and sends each tile to another screen. onCreateView
 * binds the views and keeps the host activity as context. On every onStart the fragment asks for
 * the unread system-message count. When a non-empty token is cached, it also fetches the profile,
 * and setData turns that into the header images, order badge, level, identity and balance texts.
 * setData also stores the user type in CachePreferences and in the static LevelType fields, which
 * onViewClicked later reads to gate product management. All requests are tagged with this
 * fragment, so onDestroyView can cancel them together.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.NimUIKit;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.MessagenNticeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CannaActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CommissionActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ElectVolumeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MiniCommissionActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MyCoupon;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MySetActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.HisFriendsActivity;
import sizu.mingteng.com.yimeixuan.main.group.activity.MyMembersActivity;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.main.mine.activity.FeedBackActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineAccountListActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineCollectionActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFinishDreamActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineHelpCenterActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineJiXiangDouActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineOrderGoldLightActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineOrderTasteActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineTwoMaShareActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineDataInfo;
import sizu.mingteng.com.yimeixuan.model.bean.msg.NotReadSystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseMyOrderActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUserOrderListActivity;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

/**
 * 我的界面
 */

public class MyFragment extends Fragment {
    /**
     * Host activity, captured in onCreateView and used for toasts, intents and login launches, so
     * it is only set once the view has been created.
     */
    private Context context;
    @BindView(R.id.txt_order_count)
    TextView txtOrderCount;//总订单数
    @BindView(R.id.tv_not_read_system_msg_num)
    TextView MsgNum;//消息数量
    @BindView(R.id.txt_lv)
    TextView mLv;//等级
    @BindView(R.id.txt_sf_type)
    TextView mType;//身份
    @BindView(R.id.txt_jixiangdou_num)
    TextView mJixiangdouNum;//吉祥豆数量
    @BindView(R.id.txt_meijiaobi_num)
    TextView mMeijiaobiNum;//美缴币
    /**
     * Besides being displayed, this text is read back and passed as the "money" extra when the
     * commission tile is tapped.
     */
    @BindView(R.id.txt_yongjin_num)
    TextView mYongjinNum;//佣金
    /**
     * Mini commission value written by setData; its current text is forwarded as the "money" extra
     * to the mini commission screen.
     */
    @BindView(R.id.txt_mini_commision_num)
    TextView mMiniYongjinNum;
    @BindView(R.id.txt_dianzijuan_num)
    TextView mDianzijuan;
    /**
     * Level and identity row; onStart hides it when logged out, and setData shows it again after a
     * successful profile load.
     */
    @BindView(R.id.ll_lv)
    LinearLayout llLv;
    @BindView(R.id.iv_headimg)
    CircleImageView Headimg;
    @BindView(R.id.txt_nike_ame)
    TextView NikeName;
    @BindView(R.id.iv_my_bg)
    ImageView ivMyBg;
    @BindView(R.id.iv_qiandao)
    ImageView mQiandao;
    /**
     * Helper built on this fragment, used to start activities by class when no extras are needed.
     */
    private ActivityUtils activityUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so inflation gives the root view no layout params from a container;
        // the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.personal_center_fragment, null);
        // Binding must happen before any annotated field is used, including by the requests
        // started in onStart.
        ButterKnife.bind(this, view);
        context = getActivity();
        activityUtils = new ActivityUtils(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before the login check, so the unread count is requested whether or not the profile
        // is fetched; requestSystemNotReadNum itself returns early only on a null token.
        requestSystemNotReadNum();
        // A null or empty token counts as logged out: the header is reset to placeholders and no
        // profile request is sent. Because this runs in onStart, returning from the login screen
        // evaluates it again.
        if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
            NikeName.setText("未登录");
            llLv.setVisibility(View.GONE);
            Headimg.setImageResource(R.drawable.morenbanner);
        } else {
            requestMineData();
        }
    }


    /**
     * 发送请求我的数据
     */
    private void requestMineData() {
        // The cache mode and the fixed "MineFragment" key let OkGo read a stored copy before going
        // to the network. The tag ties the call to this fragment for cancellation in
        // onDestroyView.
        OkGo.<String>get("https://api.example//api/user/getUser/v2?token=" + CachePreferences.getUserInfo().getToken())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("MineFragment")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String string, Call call, Response response) {
                        setData(string);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failure only reaches the base callback, so the screen keeps whatever
                        // it last showed.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Parses the profile JSON and fills the screen. Code 200 means success. Any other code clears
     * the data held in CachePreferences and shows the server's message as a toast.
     */
    private void setData(String string) {
        MineDataInfo mineDataInfo = new Gson().fromJson(string, MineDataInfo.class);
        if (mineDataInfo.getCode() == 200) {
            // The user type is saved under "userType" and also in static LevelType fields.
            // onViewClicked reads LevelType.levelType to refuse product management to type 0.
            CachePreferences.setIntData("userType", mineDataInfo.getData().getUser().getType());
            LevelType.levelType=mineDataInfo.getData().getUser().getType();
            LevelType.JiXiangDou=mineDataInfo.getData().getUser().getPeas();
            // The server sends relative image paths, so the image base URL is prefixed; Glide
            // shows the placeholder drawable if a load fails.
            String headimgUrl = HttpUrl.getImag_Url()+mineDataInfo.getData().getUser().getImageUrl();
            String myBg = HttpUrl.getImag_Url()+mineDataInfo.getData().getUser().getBackground();
            Glide.with(Headimg.getContext()).load(headimgUrl).error(R.drawable.morenbanner).crossFade().into(Headimg);
            Glide.with(ivMyBg.getContext()).load(myBg).error(R.drawable.morenbanner).crossFade().into(ivMyBg);
            // Order badge: a count of 0 hides it, 1 to 99 shows the number, and 100 or more shows
            // "99+". For example, 42 shows "42" and 150 shows "99+". A negative count matches no
            // branch and leaves the badge unchanged.
            if (mineDataInfo.getData().getOrderCount() == 0) {
                txtOrderCount.setVisibility(View.GONE);
            } else if (mineDataInfo.getData().getOrderCount() > 0 && mineDataInfo.getData().getOrderCount() < 100) {
                txtOrderCount.setVisibility(View.VISIBLE);
                txtOrderCount.setText("" + mineDataInfo.getData().getOrderCount());
            } else if (mineDataInfo.getData().getOrderCount() > 99) {
                txtOrderCount.setVisibility(View.VISIBLE);
                txtOrderCount.setText("99+");
            }
            // Concatenating with "" turns each value into text, and a null object value prints as
            // "null" instead of throwing.
            NikeName.setText("" + mineDataInfo.getData().getUser().getNickname());
            // For example, level 3 is shown as "LV3".
            mLv.setText("LV" + mineDataInfo.getData().getUser().getLevel());
            mType.setText("" + mineDataInfo.getData().getTypeString());
            // Shown again here because onStart hides this row while logged out.
            llLv.setVisibility(View.VISIBLE);
            mDianzijuan.setText("" + mineDataInfo.getData().getUser().getPayedCommission());
            mJixiangdouNum.setText("" + mineDataInfo.getData().getUser().getPeas());
            mMeijiaobiNum.setText("" + mineDataInfo.getData().getUser().getCurrency());
            mYongjinNum.setText("" + mineDataInfo.getData().getUser().getCommissionBalance());
            mMiniYongjinNum.setText(""+mineDataInfo.getData().getMiniCommission());
        } else {
            CachePreferences.clearAllData();
            Toast.makeText(context, mineDataInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Single handler for all listed tiles. Most branches check the cached token first and send a
     * logged-out user to login instead of the target. Two checks appear: TextUtils.isEmpty treats
     * null and empty tokens as logged out and calls LoginActivity.start, while the == null form
     * reacts only to null and opens LoginActivity through activityUtils.
     */
    @OnClick({R.id.ll_mini_commission,R.id.iv_headimg, R.id.rl_my_xinyuan, R.id.rl_my_guanzhu, R.id.ll_dianzijuan
            , R.id.ll_jixiangdou, R.id.ll_meijiaobi, R.id.ll_yongjin, R.id.rl_shoucang, R.id.rl_chanpin, R.id.rl_chengyuan, R.id.rl_bangzhu,
            R.id.rl_yijian, R.id.rl_kefu, R.id.rl_system_msg, R.id.iv_qiandao, R.id.iv_erweima, R.id.iv_shezhi_center,
            R.id.txt_account_list, R.id.txt_my_coupon, R.id.wandian_dingdan, R.id.xinyuan_dingdan, R.id.changxian_dingdan, R.id.kaituan_dingdan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar acts only when logged out, by opening login; a tap while logged in does
            // nothing.
            case R.id.iv_headimg:
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                }
                break;  //头像
            case R.id.ll_dianzijuan:
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    activityUtils.startActivity(ElectVolumeActivity.class);
                }
                break; //电子券
            case R.id.ll_mini_commission:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(context, MiniCommissionActivity.class);
                    // Passes the displayed CharSequence, not a parsed number, so the target gets
                    // whatever setData last wrote, or the layout's default text.
                    intent.putExtra("money", mMiniYongjinNum.getText());
                    startActivity(intent);
                }
                break;//小电商佣金
            case R.id.ll_jixiangdou:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineJiXiangDouActivity.class);
                }
                break; //吉祥豆
            case R.id.ll_meijiaobi:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(CannaActivity.class);
                }
                break; //美缴币
            case R.id.ll_yongjin:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(context, CommissionActivity.class);
                    intent.putExtra("money", mYongjinNum.getText());
                    startActivity(intent);
                }
                break; //佣金
            case R.id.rl_chengyuan://我的成员
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent1 = new Intent(context, MyMembersActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_chanpin:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    // A type of 0, set by setData through LevelType, gets an error dialog instead
                    // of the product management screen.
                    if (LevelType.levelType==0){
                        FengSweetDialog.showError(context, "权限不够，请注册会员身份");
                    }else {
                        activityUtils.startActivity(MineProductManageActivity.class);
                    }
                }
                break; //我的产品
            case R.id.rl_my_guanzhu:
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent hisActivity = new Intent(context, HisFriendsActivity.class);
                    // Opens the followed list for the current user's own id, taken from the cached
                    // user info.
                    hisActivity.putExtra("userId", CachePreferences.getUserInfo().getUserid());
                    startActivity(hisActivity);
                }
                break; //我的关注
            case R.id.rl_shoucang:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineCollectionActivity.class);
                }
                break; //我的收藏
            case R.id.rl_my_xinyuan:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineFinishDreamActivity.class);
                }
                break; //我的心愿
            case R.id.rl_bangzhu:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineHelpCenterActivity.class);
                }
                break; //帮助中心
            case R.id.rl_yijian:
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent2 = new Intent(context, FeedBackActivity.class);
                    startActivity(intent2);
                }
                break; //意见反馈
            case R.id.rl_kefu:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    LoginActivity.start(context, true);
                } else {
                    // Opens a NIM peer-to-peer chat with the fixed account id given here.
                    NimUIKit.startP2PSession(context, "accid_1");
                }
                break; //客服
            case R.id.rl_system_msg://系统消息
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent innyuan = new Intent(context, MessagenNticeActivity.class);
                    startActivity(innyuan);
                }
                break;
            case R.id.iv_qiandao://签到
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    return;
                } else {
                    Intent qiandao = new Intent(context, SignTwoActivity.class);
                    startActivity(qiandao);
                }
                break;
            case R.id.iv_erweima:
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent = new Intent(context, MineTwoMaShareActivity.class);
                    startActivity(intent);
                }
                break;//二维码
            case R.id.iv_shezhi_center://设置中心
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    Intent intent = new Intent(context, MySetActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.txt_account_list://进入账户列表
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineAccountListActivity.class);
                }
                break;
            case R.id.txt_my_coupon://我的优惠券
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MyCoupon.class);
                }
                break;
            case R.id.wandian_dingdan://玩店订单
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    activityUtils.startActivity(WandianUserOrderListActivity.class);
                }
                break;
            case R.id.xinyuan_dingdan://心愿订单
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    activityUtils.startActivity(MineOrderGoldLightActivity.class);
                }
                break;
            case R.id.changxian_dingdan://畅想列表
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    activityUtils.startActivity(MineOrderTasteActivity.class);
                }
                break;
            case R.id.kaituan_dingdan://开团订单
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else {
                    activityUtils.startActivity(GroupPurchaseMyOrderActivity.class);
                }
                break;
        }
    }


    /**
     * 获取未读消息数量
     */

    private void requestSystemNotReadNum() {
        // Sends the unread system-message request for the cached token; only a null token skips
        // it.
        String token = CachePreferences.getUserInfo().getToken();
        if (token == null) return;
        SystemMsg.requestNotReadSystemMsgNum(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                NotReadSystemMsgBean bean = new Gson().fromJson(s, NotReadSystemMsgBean.class);
                // PreferenceManager keeps the larger of the server and local counts, so this can
                // raise the local value but never lower it. For example, server 5 with local 3
                // stores 5, while server 2 with local 4 keeps 4.
                int remoteNum = bean.getData();
                int sysNum = PreferenceManager.getInstance().getUnReadSysMessage();
                //如果远程推送来的消息数目小于服务器的,则更改为服务器的
                if (remoteNum > sysNum) {
                    PreferenceManager.getInstance().putUnReadSysMessage(remoteNum);
                }
                // The badge follows the server count, not the stored one. For example, 5 shows
                // "5", while 0 makes it INVISIBLE, so it still takes up its space.
                if (remoteNum > 0) {
                    MsgNum.setText(String.valueOf(remoteNum));
                    MsgNum.setVisibility(View.VISIBLE);
                } else {
                    MsgNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Request failures become a toast through the shared exception checker.
                OkGoExceptionCheck.checkExceptionShowToast(context, e);
            }
        }, token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment, so their callbacks do not run
        // against views from a destroyed layout.
        OkGo.getInstance().cancelTag(this);
    }
}
