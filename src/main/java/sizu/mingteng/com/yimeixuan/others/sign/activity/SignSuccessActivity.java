/*
 * Performs the daily sign-in and shows the result. onCreate sets up the toolbar and a five-column
 * gift grid. It then sends the user to login when the cached token is empty, or calls sign, which
 * passes the token to Sign.sign. On success, setSignData parses the JSON reply. Only when its code
 * is 200 does it show the server message, the day count, the selected state of up to seven day
 * labels, the first sign image and the gift list. Network errors become a toast through
 * OkGoExceptionCheck. The arrow buttons scroll the day strip, and the image opens
 * SignActInfoActivity.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.sign.SignSuccess;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Sign;
import sizu.mingteng.com.yimeixuan.others.sign.adapter.ContinueSignGiftAdapter;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SignSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_continue_sign_days)
    TextView tvContinueSignDays;
    @BindView(R.id.hs_continue_sign_days)
    HorizontalScrollView hsContinueSignDays;
    @BindView(R.id.rv_gift_sign)
    RecyclerView rvGiftSign;
    @BindView(R.id.tv_days_01)
    TextView tvDays01;
    @BindView(R.id.tv_days_02)
    TextView tvDays02;
    @BindView(R.id.tv_days_03)
    TextView tvDays03;
    @BindView(R.id.tv_days_04)
    TextView tvDays04;
    @BindView(R.id.tv_days_05)
    TextView tvDays05;
    @BindView(R.id.tv_days_06)
    TextView tvDays06;
    @BindView(R.id.tv_days_07)
    TextView tvDays07;
    @BindView(R.id.tool_bar_sign)
    Toolbar toolBarSign;
    @BindView(R.id.iv_qiandao_img)
    ImageView ivQiandaoImg;

    /**
     * Status value for a day that has been signed. Any other value counts as not signed.
     */
    private static final int ALREADY_SIGN = 1;//1 表示已经签到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_main);
        ButterKnife.bind(this);

        // 设置状态栏底色,黑色字体
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        setToolbar();

        setRecyclerView();

        // TextUtils.isEmpty treats both null and "" as empty, and in that case no request is sent.
        // sign is called only from onCreate, so it does not run when the user returns from login.
        if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())){
            LoginActivity.start(this,true);
        } else {
            sign();
        }
    }

    private void setRecyclerView() {
        // Five gift cells per row. For example, twelve gifts fill rows of 5, 5 and 2.
        rvGiftSign.setLayoutManager(new GridLayoutManager(this, 5));
    }

    private void sign() {
        // The cached token is read at request time and stored in mToken, which is passed as the
        // last argument of Sign.sign.
        mToken = CachePreferences.getUserInfo().getToken();
        Sign.sign(this, new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The raw body string goes straight to setSignData for parsing.
                setSignData(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failure only shows a toast. The day labels, image and gift grid keep their
                // layout defaults.
                OkGoExceptionCheck.checkExceptionShowToast(SignSuccessActivity.this,e);
            }
        }, mToken);
    }

    /**
     * This two-argument overload is used only for persistable activities. The one-argument
     * onSaveInstanceState is not overridden here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // 不保存状态
    }

    private void setSignData(String s) {
        SignSuccess signSuccess = new Gson().fromJson(s, SignSuccess.class);
        // Any other code leaves the screen unchanged and shows no message.
        if (signSuccess.getCode() == 200) {
            SignSuccess.DataBean data = signSuccess.getData();
            String message = signSuccess.getMessage();

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            // The day count is shown as a plain number; for example, day 3 displays "3".
            tvContinueSignDays.setText(String.valueOf(data.getDay()));
            List<SignSuccess.DataBean.OneBean> one = data.getOne();
            List<SignSuccess.DataBean.TwoBean> two = data.getTwo();
            SignSuccess.DataBean.ThreeBean three = data.getThree();

            // Index i picks the label: entries 0 to 6 map to tvDays01 to tvDays07, and any later
            // entry falls to default and is ignored. For statuses [1, 1, 0], the first two labels
            // become selected, the third unselected, and labels four to seven keep their previous
            // state.
            for (int i = 0; i < one.size(); i++) {

                int status = one.get(i).getStatus();
                switch (i) {
                    case 0:
                        setContinueSignStatus(tvDays01,checkSignStatus(status));
                        break;
                    case 1:
                        setContinueSignStatus(tvDays02,checkSignStatus(status));
                        break;
                    case 2:
                        setContinueSignStatus(tvDays03,checkSignStatus(status));
                        break;
                    case 3:
                        setContinueSignStatus(tvDays04,checkSignStatus(status));
                        break;
                    case 4:
                        setContinueSignStatus(tvDays05,checkSignStatus(status));
                        break;
                    case 5:
                        setContinueSignStatus(tvDays06,checkSignStatus(status));
                        break;
                    case 6:
                        setContinueSignStatus(tvDays07,checkSignStatus(status));
                        break;
                    default:
                        break;
                }

            }
            // Only the first sign image is used, with its path appended to the image base URL.
            // With an empty list, the view keeps its layout image.
            if (three.getImgSign().size() > 0) {
                ImageUtils.loadImage(ivQiandaoImg
                        .getContext(),ivQiandaoImg,
                        HttpUrl.getImag_Url()
                                + three.getImgSign().get(0).getImgUrl
                                        ());
            }

            // Each successful response builds a new adapter, which replaces any earlier gift list
            // in the grid.
            ContinueSignGiftAdapter adapter = new ContinueSignGiftAdapter(two);
            rvGiftSign.setAdapter(adapter);
        }
    }

    /**
     * 返回该天是否已签到
     */
    private boolean checkSignStatus(int status) {
        // For example, status 1 gives true, while status 0 or 2 gives false.
        return status == ALREADY_SIGN;
    }

    private void setContinueSignStatus(TextView continueDays,boolean status){
        // Marks a signed day through the view's selected state. How it looks depends on the
        // label's selector resources.
        continueDays.setSelected(status);
    }


    @OnClick({R.id.iv_previous, R.id.iv_next, R.id.iv_qiandao_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                // Scrolls the day strip 160 pixels per tap. HorizontalScrollView clamps the
                // position, so repeated taps stop at either edge.
                hsContinueSignDays.scrollBy(-160, 0);
                break;

            case R.id.iv_next:
                hsContinueSignDays.scrollBy(160, 0);
                break;

            case R.id.iv_qiandao_img: // 签到活动
                // Opens the activity info screen without passing any data to it.
                startActivity(new Intent(this, SignActInfoActivity.class));
                break;

            default:
                break;
        }
    }

    private void setToolbar() {
        toolBarSign.setTitle("");
        setSupportActionBar(toolBarSign);
        toolBarSign.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set in setToolbar arrives as android.R.id.home. The event is still passed
        // on to super after finish.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
