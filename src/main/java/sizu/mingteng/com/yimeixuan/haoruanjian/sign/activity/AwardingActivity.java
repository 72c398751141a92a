/*
 * Shows a won prize's image and title, loads the user's default shipping address, and lets the
 * user claim the prize to that address or to one picked on another screen. onCreate reads the
 * image path, record id and title from the launching Intent, sets up the toolbar and image, then
 * requests the default address. The default-address response and the address picker's result fill
 * the same views and the shared addressId field. The claim button opens a confirmation dialog
 * whose positive button calls Exchange, and a successful claim shows a result dialog that closes
 * the screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.SuccessBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Mine;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.GetDefaultInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class AwardingActivity extends AppCompatActivity {


    @BindView(R.id.toolbar_home_trail_center)
    Toolbar myTb;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_xinjian)
    TextView txtXinjian;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    private PopupWindow popupWindow;
    /**
     * Image path relative to HttpUrl.getImag_Url(); it is read from the "img" extra in onCreate
     * and must be set before initTB, which loads it.
     */
    private String DetailImgUrl;
    /**
     * Address id sent with the claim. It is set by a 200 default-address response or by
     * onActivityResult, and keeps its initial 0 if neither supplies one.
     */
    private int addressId;
    /**
     * Prize record id from the "mPid" extra, 0 when the extra is absent; it is sent as
     * cashAwardRecordId.
     */
    private int mCashAwardRecordId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awarding_details_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //小米手机设置狀態欄字体顏色为深色
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Binding has to come before the next lines, which use txtTitle and, through initTB, myTb
        // and ivImg.
        ButterKnife.bind(this);
        DetailImgUrl = getIntent().getStringExtra("img");
        mCashAwardRecordId = getIntent().getIntExtra("mPid", 0);
        txtTitle.setText(getIntent().getStringExtra("pName"));
        // initTB reads DetailImgUrl, so it runs only after the extras above have been read.
        initTB();
        requestDefaultAddress();

    }

    /**
     * Requests the default address with the stored token. A 200 code shows the address block and
     * stores its id. Any other code, or a network error, shows the add-address prompt instead, so
     * only one of the two views is left visible.
     */
    private void requestDefaultAddress() {
        Mine.getDefault(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetDefaultInfo info = new Gson().fromJson(s, GetDefaultInfo.class);
                if (info.getCode() == 200) {
                    txtXinjian.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    // Name and phone share one line, separated by two spaces.
                    txtPhone.setText(info.getData().getName() + "  " + info.getData().getPhone());
                    txtAddress.setText(info.getData().getDetailedAddress());
                    addressId = info.getData().getAddressId();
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

        }, CachePreferences.getUserInfo().getToken());
    }

    /**
     * 弹出结果提示弹窗
     */
    private void showInfoDialog(String msg) {
        // Offers only a positive button. Confirming dismisses the dialog and finishes the
        // activity, so after a successful claim the user leaves this screen from here.
        new AlertDialog.Builder(this)
                .setTitle(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        AwardingActivity.this.finish();

                    }
                })
                .create().show();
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
        // The URL is plain concatenation of the image base URL and DetailImgUrl, so the extra must
        // be a path relative to that base.
        GlideUtils.loadImageViewDiskCache(ivImg.getContext(), HttpUrl.getImag_Url() + DetailImgUrl, ivImg);
    }

    /**
     * 弹出确认弹窗
     */
    private void showConfirmDialog(String msg) {
        // The negative button has no listener and only closes the dialog. Only the positive button
        // calls Exchange, so no claim request is sent without this confirmation.
        new AlertDialog.Builder(this)
                .setTitle(msg)
                .setNegativeButton("再看看", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Exchange();
                    }
                })
                .create().show();
    }

    /**
     * 领取
     */
    private void Exchange() {
        // GET tagged with this activity, carrying the token, the record id and the current
        // addressId. A 200 code passes the server message to the finishing dialog. Other codes
        // toast the server message and keep the screen open so the user can try again. A network
        // error toasts a fixed retry message.
        OkGo.get("https://www.shop.example//api/draw/exchange")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("cashAwardRecordId", mCashAwardRecordId)
                .params("addressId", addressId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SuccessBean bean = new Gson().fromJson(s, SuccessBean.class);
                        if (bean.getCode() == 200) {
                            showInfoDialog(bean.getMessage());

                        } else {
                            Toast.makeText(AwardingActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(AwardingActivity.this, "领取失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.ll_go_add_address, R.id.txt_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the address picker with request code 100, the same code onActivityResult
            // checks. The "activity" extra passes this screen's name to the picker.
            case R.id.ll_go_add_address:
                Intent intent = new Intent(AwardingActivity.this, ChoseAddressActivity.class);
                intent.putExtra("activity", "AwardingActivity");


                startActivityForResult(intent, 100);
                break;
            // Claiming goes through the confirmation dialog first rather than calling Exchange
            // directly.
            case R.id.txt_get:
                receivePrize();
                break;
        }
    }

    /**
     * 领取中奖商品
     */
    private void receivePrize() {
        showConfirmDialog("已确认信息完整准确无误？");
    }

    /**
     * Reacts only when both the request code and the result code are 100. addressId is first taken
     * from the "addressId" extra, or 0 if it is absent. It is then overwritten by the id in the
     * serialized "address" bean when that bean is present. Only the bean path updates the shown
     * name, phone and address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            if (data != null) {
                addressId = data.getIntExtra("addressId", 0);
                WandianAddressBean.DataBean bean = (WandianAddressBean.DataBean) data.getSerializableExtra("address");
                if (bean != null) {
                    addressId = bean.getAddressId();
                    txtXinjian.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    txtPhone.setText(bean.getName() + "  " + bean.getPhone());
                    txtAddress.setText(bean.getAddress());
                }


            }
        }
    }
}
