/*
 * Shows and edits the distribution settings for the cId passed in the launching intent. onCreate
 * binds the views, installs the switch listener in initView and then fetches the current settings;
 * the reply sets status and makes the switch, icons, panels and inputs match it. status is the
 * shared state: 0 is off, 1 shows the proportion inputs, 2 shows the fixed-amount inputs, and 3
 * hides both panels and the confirm button. The confirm button reads the inputs that belong to the
 * current status and posts them together with status, and onDestroy cancels the requests tagged
 * with this activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.GetShareSellBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class WandianSetFenxiaoActivity extends AppCompatActivity {
    @BindView(R.id.wandian_setfenxiao_toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch1)
    Switch open;
    @BindView(R.id.iv_bl_fx)
    ImageView ivBlFx;
    @BindView(R.id.iv_gd_fx)
    ImageView ivGdFx;
    @BindView(R.id.edt_bl_fx1)
    EditText edtBlFx1;
    @BindView(R.id.edt_bl_fx2)
    EditText edtBlFx2;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.edt_gd_fx1)
    EditText edtGdFx1;
    @BindView(R.id.edt_gd_fx2)
    EditText edtGdFx2;
    @BindView(R.id.ll_gd)
    LinearLayout llGd;
    @BindView(R.id.btn_queding)
    Button btnQueding;
    private Context context;
    /**
     * Current mode, read by the switch listener, the icon clicks and the confirm button, and sent
     * as distributionStatus: 0 off, 1 proportion, 2 fixed, 3 as set by the server reply.
     */
    private int status;
    /**
     * Read from the "cId" extra, and 0 when the extra is absent; it is sent with both the fetch
     * and the save.
     */
    private int cId;
    /**
     * These four values are the ones sent by SetFenXiao. Before each save the confirm handler
     * fills the pair for the chosen mode from its inputs and sets the other pair to zero.
     */
    private int proportionOne;
    private int proportionTwo;
    private double fixedOne;
    private double fixedTwo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_fenxiao);
        // Binding has to follow setContentView and come before initView, because initView uses the
        // bound toolbar and switch.
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        cId = getIntent().getIntExtra("cId", 0);
        // The switch listener is installed before getDistribution runs, so a setChecked call in
        // the reply handler passes through that listener.
        initView();
        getDistribution();
    }

    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WandianSetFenxiaoActivity.this.finish();
            }
        });

        // Switching on keeps mode 2 if it was already chosen and otherwise picks mode 1, so
        // switching back on after off (status 0) shows the proportion panel. With status 3 neither
        // branch matches and nothing changes. Switching off sets status 0 and hides both panels.
        open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (status == 0 || status == 1) {
                        status = 1;
                        ivBlFx.setImageResource(R.mipmap.dot_orange);
                        ivGdFx.setImageResource(R.mipmap.circle_grey);
                        llBl.setVisibility(View.VISIBLE);
                        llGd.setVisibility(View.GONE);
                    } else if (status == 2) {
                        status = 2;
                        ivBlFx.setImageResource(R.mipmap.circle_grey);
                        ivGdFx.setImageResource(R.mipmap.dot_orange);
                        llBl.setVisibility(View.GONE);
                        llGd.setVisibility(View.VISIBLE);

                    }
                } else {
                    status = 0;
                    ivBlFx.setImageResource(R.mipmap.circle_grey);
                    ivGdFx.setImageResource(R.mipmap.circle_grey);
                    llBl.setVisibility(View.GONE);
                    llGd.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * 获取分销
     */

    private void getDistribution() {
        StringCallback stringCallback = new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                GetShareSellBean getShareSellBean = gson.fromJson(s, GetShareSellBean.class);
                // A code other than 200 leaves status and the views as they were and only shows an
                // error dialog.
                if (getShareSellBean.getCode() == 200) {
                    // status is stored before setChecked because setChecked calls the switch
                    // listener when the checked state changes, and that listener reads status.
                    // With status 2 it keeps the fixed panel instead of falling back to mode 1;
                    // with status 3 it changes nothing.
                    status = getShareSellBean.getData().getDistributionStatus();
                    switch (getShareSellBean.getData().getDistributionStatus()) {
                        case 0:
                            open.setChecked(false);
                            ivBlFx.setImageResource(R.mipmap.circle_grey);
                            ivGdFx.setImageResource(R.mipmap.circle_grey);
                            llBl.setVisibility(View.GONE);
                            llGd.setVisibility(View.GONE);
                            break;
                        case 1:
                            open.setChecked(true);
                            ivBlFx.setImageResource(R.mipmap.dot_orange);
                            ivGdFx.setImageResource(R.mipmap.circle_grey);
                            llBl.setVisibility(View.VISIBLE);
                            llGd.setVisibility(View.GONE);
                            // Only the active mode's inputs are filled, and the other pair keeps
                            // whatever text it had.
                            edtBlFx1.setText(getShareSellBean.getData().getProportionOne() + "");
                            edtBlFx2.setText(getShareSellBean.getData().getProportionTwo() + "");
                            break;
                        case 2:
                            open.setChecked(true);
                            ivBlFx.setImageResource(R.mipmap.circle_grey);
                            ivGdFx.setImageResource(R.mipmap.dot_orange);
                            llBl.setVisibility(View.GONE);
                            llGd.setVisibility(View.VISIBLE);

                            edtGdFx1.setText(getShareSellBean.getData().getFixedOne() + "");
                            edtGdFx2.setText(getShareSellBean.getData().getFixedTwo() + "");
                            break;
                        case 3:
                            open.setChecked(true);
                            ivBlFx.setImageResource(R.mipmap.circle_grey);
                            ivGdFx.setImageResource(R.mipmap.circle_grey);
                            llBl.setVisibility(View.GONE);
                            llGd.setVisibility(View.GONE);
                            // Nothing in this class shows the button again, so once the reply
                            // reports mode 3 no save can be sent from this screen.
                            btnQueding.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    FengSweetDialog.showError(context, "获取分销设置失败!");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                FengSweetDialog.showError(context, "网络异常！");
            }
        };
        // The reply is handled by stringCallback above; the request carries the cached login token
        // and cId.
        Wandian.getShareBycId(this, CachePreferences.getUserInfo().getToken(), cId, stringCallback);
    }

    @OnClick({R.id.iv_bl_fx, R.id.iv_gd_fx, R.id.btn_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bl_fx:
                // The mode icons do nothing while status is 0, that is while the switch is off.
                // With status 3, a click moves to mode 1 or 2 and shows that mode's panel.
                if (status != 0) {
                    status = 1;
                    ivBlFx.setImageResource(R.mipmap.dot_orange);
                    ivGdFx.setImageResource(R.mipmap.circle_grey);
                    llBl.setVisibility(View.VISIBLE);
                    llGd.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_gd_fx:
                if (status != 0) {
                    status = 2;
                    ivBlFx.setImageResource(R.mipmap.circle_grey);
                    ivGdFx.setImageResource(R.mipmap.dot_orange);
                    llBl.setVisibility(View.GONE);
                    llGd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_queding:
                // Only the branch for the current status runs. Status 3 has no branch, so no
                // request is sent in that mode.
                Log.e("dd", "当前的status：" + status);
                switch (status) {
                    // When switched off, all four values are sent as zero with status 0, and the
                    // inputs are not read.
                    case 0:
                        proportionOne = 0;
                        proportionTwo = 0;
                        fixedOne = 0;
                        fixedTwo = 0;
                        SetFenXiao();
                        break;
                    case 1://百分比分销
                        if (TextUtils.isEmpty(edtBlFx1.getText().toString())) {
                            FengSweetDialog.showError(context, "请输入一级分销比例!");
                            return;
                        }
                        if (TextUtils.isEmpty(edtBlFx2.getText().toString())) {
                            FengSweetDialog.showError(context, "请输入二级分销比例!");
                            return;
                        }
                        // The inputs are checked only for being empty. Proportions are then parsed
                        // as int, while the fixed amounts below go through Double.valueOf and so
                        // may hold decimals.
                        proportionOne = Integer.parseInt(edtBlFx1.getText().toString());
                        proportionTwo = Integer.parseInt(edtBlFx2.getText().toString());
                        fixedOne = 0;
                        fixedTwo = 0;
                        SetFenXiao();
                        break;
                    case 2://固定分销
                        if (TextUtils.isEmpty(edtGdFx1.getText().toString())) {
                            FengSweetDialog.showError(context, "请输入一级固定分销!");
                            return;
                        }
                        if (TextUtils.isEmpty(edtGdFx2.getText().toString())) {
                            FengSweetDialog.showError(context, "请输入二级固定分销!");
                            return;
                        }
                        // Every branch zeroes the pair that does not belong to its mode, so a save
                        // never carries proportion and fixed values at the same time.
                        proportionOne = 0;
                        proportionTwo = 0;
                        fixedOne = Double.valueOf(edtGdFx1.getText().toString());
                        fixedTwo = Double.valueOf(edtGdFx2.getText().toString());
                        SetFenXiao();
                        break;
                }
                break;
        }
    }

    /**
     * 设置分销状态
     */
    private void SetFenXiao() {
        // The tag lets cancelTag in onDestroy cancel this request. status and the four values are
        // sent as they stand when this method is called.
        OkGo.post("https://www.shop.example//api/shop/setShareBycId")
                .tag(this)
                .params("cId", cId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("distributionStatus", status)
                .params("proportionOne", proportionOne)
                .params("proportionTwo", proportionTwo)
                .params("fixedOne", fixedOne)
                .params("fixedTwo", fixedTwo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Logs the raw reply before it is parsed into SimpleResultBean.
                        Log.e("WandianSetFenxiao: ", s);
                        Gson gson = new Gson();
                        SimpleResultBean simpleResultBean = gson.fromJson(s, SimpleResultBean.class);
                        // The inputs are cleared only on code 200. The server's message is shown
                        // in a success dialog on code 200 and in an error dialog otherwise.
                        if (simpleResultBean.getCode() == 200) {
                            edtBlFx1.setText("");
                            edtBlFx2.setText("");
                            edtGdFx1.setText("");
                            edtGdFx2.setText("");
                            FengSweetDialog.showSuccess(context, simpleResultBean.getMessage());
                        } else {
                            FengSweetDialog.showError(context, simpleResultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        FengSweetDialog.showError(context, "网络异常！");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, which includes the save posted by
        // SetFenXiao.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
