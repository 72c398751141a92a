/*
 * Lets the user apply for a trial of the item whose id arrives as the "mPid" extra, using the
 * token of the cached user for each request. On start it fetches the user's default address: on
 * code 200 it fills the address block and keeps its id in addressId, otherwise the prompt to add
 * an address stays visible. An address picked in ChoseAddressActivity comes back through
 * onActivityResult and replaces both. Submitting needs a non-empty note and a confirm tap, then
 * sends the order, which on code 200 opens ApplySuccessActivity and closes this screen. After a
 * default address loads, a full-screen popup is shown, and page touches are dropped until its
 * close button dismisses it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterOrder;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.Mine;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.GetDefaultInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ApplyTrialActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_home_trail_center)
    Toolbar myTb;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_info)
    EditText edtInfo;
    @BindView(R.id.txt_xinjian)
    TextView txtXinjian;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Item id from the launching intent, 0 when the extra is missing; it is sent with the order
     * and passed on to ApplySuccessActivity.
     */
    private int mPid;
    /**
     * Address sent with the order; it stays 0 until the default-address request or the address
     * picker sets it.
     */
    private int addressId;
    /**
     * Replaced on each showPopupWindowspcs call; kept as a field because dispatchTouchEvent and
     * onDestroy both need the current popup.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_trial_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Must run before any bound view is used, since txtTitle is filled on the next lines.
        ButterKnife.bind(this);
        mPid = getIntent().getIntExtra("mPid", 0);
        txtTitle.setText(getIntent().getStringExtra("pName"));
        initTB();
        requestDefaultAddress();
    }

    private void requestDefaultAddress() {
        String token = CachePreferences.getUserInfo().getToken();
        Mine.getDefault(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only code 200 counts as having a default address; any other code, like onError,
                // shows the add-address prompt instead.
                GetDefaultInfo info = new Gson().fromJson(s, GetDefaultInfo.class);
                if (info.getCode() == 200) {
                    txtXinjian.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    // Name and phone share one line, separated by two spaces.
                    txtPhone.setText(info.getData().getName() + "  " + info.getData().getPhone());
                    txtAddress.setText(info.getData().getDetailedAddress());
                    addressId = info.getData().getAddressId();
                    // The popup appears only after a default address was found, never on the
                    // prompt path.
                    showPopupWindowspcs();
                } else {
                    txtXinjian.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                txtXinjian.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        }, token);
    }

    private void AppTrialorder() {
        String token = CachePreferences.getUserInfo().getToken();
        // The note text and addressId are read when this call is made, which is after the confirm
        // tap, so an address picked before confirming is the one sent.
        TrailCenter.order(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Any code other than 200 shows the server's message in a one-button dialog and
                // leaves the form in place for another try.
                TrailCenterOrder order = new Gson().fromJson(s, TrailCenterOrder.class);
                if (order.getCode() == 200) {
                    Intent intent = new Intent(ApplyTrialActivity.this, ApplySuccessActivity.class);
                    intent.putExtra("mPid", mPid);
                    startActivity(intent);
                    // Finishing here means going back from the success screen does not return to
                    // the filled form.
                    finish();
                } else {
                    showInfoDialog(order.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(ApplyTrialActivity.this, e);
            }
        }, mPid, token, edtInfo.getText().toString(), addressId);
    }

    private void showInfoDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();//对话框关闭
                    }
                }).create().show();
    }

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

    private void showConfirmDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setNegativeButton("再看看", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button sends the order; the negative button has no
                        // listener, so it just closes the dialog.
                        AppTrialorder();
                    }
                }).create().show();
    }

    @OnClick({R.id.txt_get, R.id.ll_go_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_add_address:
                Intent intent = new Intent(ApplyTrialActivity.this, ChoseAddressActivity.class);
                intent.putExtra("activity", "ApplyTrialActivity");
                // Request code 100 matches the check in onActivityResult, which also expects
                // result code 100 from the picker.
                startActivityForResult(intent, 100);
                break;
            case R.id.txt_get:
                ApplyTrial();
                break;
        }
    }

    private void ApplyTrial() {
        // Only empty text is rejected; a note of spaces passes TextUtils.isEmpty and goes on to
        // the confirm dialog.
        if (TextUtils.isEmpty(edtInfo.getText().toString())) {
            Toast.makeText(this, "请填写点什么吧！", Toast.LENGTH_SHORT).show();
        } else {
            showConfirmDialog("已确认信息完整准确无误？");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without data leaves the current address and addressId
        // unchanged.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            // The plain "addressId" extra is taken first; if a serialized address bean is also
            // present, its id overrides that value and its fields refill the address block.
            addressId = data.getIntExtra("addressId", 0);
            WandianAddressBean.DataBean bean = (WandianAddressBean.DataBean) data.getSerializableExtra("address");
            if (bean != null) {
                addressId = bean.getAddressId();
                txtXinjian.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                txtPhone.setText(bean.getName()+"  "+bean.getPhone());
                txtAddress.setText(bean.getAddress());
            }
        }
    }

    private void showPopupWindowspcs() {
        // An answer that comes after the screen was left shows no popup on it.
        if (isFinishing()) {
            return;
        }
        // Each call inflates a new popup and replaces the field.
        initPopupWindowspcs();
        if (popupWindow != null) {
            View view = getWindow().getDecorView();
            // Centred on the decor view with match-parent size, so it covers the whole window.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        // Dims the activity window to half opacity; the popup's close button sets it back to 1.
        backgroundAlpha(0.5f);
    }

    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_qiugaobai, null);
        // Passed as focusable here, but setFocusable(false) below overrides that.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // With outside touches not dismissing it, only the close button removes the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
    }

    /**
     * Reads the window's current layout params, changes only alpha and writes them back, so other
     * window attributes are kept.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a popup that is still showing from outliving the window it is
        // attached to.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//弹窗显示时屏蔽页面的触摸事件
        // Returning false stops the event before any view in the activity sees it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
