/*
 * Shows either the privacy agreement (type 0) or the registration agreement (type 1), chosen by
 * the intent extra "type". A single request fetches the titles and URLs of both agreements, and
 * the type decides which title is shown and which URL is loaded into the web view. type must be
 * read before initToolbar and initdata, because both depend on it. The confirm button appears only
 * when type is not 0 and simply closes the screen; pending requests are cancelled on destroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.XyBean;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

// 用户协议
public class XieyiInfoActivity extends AppCompatActivity {

    @BindView(R.id.yonghu_xieyi_toolbar)
    Toolbar yonghuXieyiToolbar;
    @BindView(R.id.btn_yyd)
    Button btnYyd;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.xieyi_webview)
    CustWebView xieyiWebview;

    /**
     * Read once in onCreate, defaulting to 0 (privacy agreement) when the extra is absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        type = getIntent().getIntExtra("type", 0);
        initToolbar();
        initdata();
    }

    private void initToolbar() {
        // 0是隐私协议  1是用户注册协议
        if (type == 0) {
            // The privacy agreement needs no confirm button and is closed only with the back icon.
            btnYyd.setVisibility(View.GONE);

        } else {
            btnYyd.setVisibility(View.VISIBLE);
        }
        yonghuXieyiToolbar.setTitle("");
        setSupportActionBar(yonghuXieyiToolbar);
        //左侧添加一个默认的返回图标
        yonghuXieyiToolbar.setNavigationIcon(R.mipmap.black_back);
        yonghuXieyiToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieyiInfoActivity.this.finish();
            }
        });
    }

    private void initdata() {
        // No parameters are sent, and the response carries both agreements, so one call serves
        // either type.
        OkGo.<String>post("https://www.shop.example//api/getAgreement")     //请求方式和请求url
                .tag(this)                           //请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        XyBean xyBean = new Gson().fromJson(s, XyBean.class);
                        // The screen changes only on code 200. Any other code, or a type other
                        // than 0 or 1, leaves the title empty and the web view unloaded.
                        if (xyBean.getCode() == 200) {
                            switch (type) {
                                case 0:
                                    txtTitle.setText(xyBean.getData().getPRIVACY_AGREEMENT_TITLE());
                                    xieyiWebview.loadUrl(xyBean.getData().getPRIVACY_AGREEMENT_URL());
                                    break;
                                case 1:
                                    txtTitle.setText(xyBean.getData().getREG_AGREEMENT_TITLE());
                                    xieyiWebview.loadUrl(xyBean.getData().getREG_AGREEMENT_URL());
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(XieyiInfoActivity.this, "获取协议失败");
                    }
                });
    }

    /**
     * Closes the screen without recording anything or returning a result.
     */
    @OnClick(R.id.btn_yyd)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps a late response from updating a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
