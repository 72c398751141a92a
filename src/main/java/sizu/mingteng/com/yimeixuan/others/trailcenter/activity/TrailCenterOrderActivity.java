/*
 * Collects a name, phone and address for a trial-goods claim and submits the order. On start it
 * reads the goods id from the intent and asks for the user's default address, which fills the
 * three text views and addressId. The address button opens ChoseAddressActivity, and its result
 * replaces those fields. Submitting checks the fields, asks for confirmation, and then sends mPid
 * and addressId; the server's message appears in a dialog whose button closes the screen.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 试用中心申领订单Activity
 */
public class TrailCenterOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_home_trail_center)
    Toolbar toolbarHomeTrailCenter;
    @BindView(R.id.trail_name)
    TextView trailName;
    @BindView(R.id.trail_phone)
    TextView trailPhone;
    @BindView(R.id.trail_address)
    TextView trailAddress;
    /**
     * Address the order is sent with. It is set by the default-address reply or by the picker
     * result, and stays 0 if neither provides one.
     */
    private int addressId;
    private String mToken;
    /**
     * Trial goods id from the "TRAIL_GOODS" extra, or 0 when the extra is absent.
     */
    private int mPid;
    /**
     * mName, mPhone and mAddress keep the texts accepted by the last submit that passed
     * isCompleted.
     */
    private String mName;
    private String mPhone;
    private String mAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_order);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    private void init() {
        initView();
        initData();
    }
    /**
     * Only a 200 reply fills the fields and addressId. On any other code, or on an error, the
     * views keep their layout text and the user can still pick an address.
     */
    private void requestDefaultAddress() {
        Mine.getDefault(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GetDefaultInfo info = new Gson().fromJson(s, GetDefaultInfo.class);
                if (info.getCode() == 200) {
                    trailName.setText(info.getData().getName());
                    trailPhone.setText(info.getData().getPhone());
                    trailAddress.setText(info.getData().getDetailedAddress());
                    addressId=info.getData().getAddressId();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        }, CachePreferences.getUserInfo().getToken());
    }
    private void initView() {
        ButterKnife.bind(this);
        setToolbar();
    }

    //设置Toolbar
    private void setToolbar() {
        toolbarHomeTrailCenter.setTitle("");
        setSupportActionBar(toolbarHomeTrailCenter);
        toolbarHomeTrailCenter.setNavigationIcon(R.mipmap.black_back);        //返回箭头
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                TrailCenterOrderActivity.this.finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    private void initData() {
        //接收传值
        Intent intent = getIntent();
        mPid = intent.getIntExtra("TRAIL_GOODS", 0);
        mToken = intent.getStringExtra("USER_TOKEN");
        //请求默认收货地址
        requestDefaultAddress();
    }


    /**
     * Nothing is sent from here. A complete form only opens the confirmation dialog; an incomplete
     * one shows a toast asking for full information.
     */
    public void onOrderClick(View view) {

        String name = trailName.getText().toString();
        String phone = trailPhone.getText().toString();
        String address = trailAddress.getText().toString();
        if (isCompleted(name, phone, address)) {
            mName = name;
            mPhone = phone;
            mAddress = address;
            showConfirmDialog("已确认信息完整无误？");
        } else {
            Toast.makeText(this, "请填写完整信息！", Toast.LENGTH_SHORT).show();
        }

    }

    //判断信息是否完整
    private boolean isCompleted(String name, String phone, String address) {
        // A field counts as missing when it is empty or is the literal text "null"; for example,
        // name "null", phone "123" and address "x" gives false.
        return name.length() != 0 && phone.length() != 0 && address.length() != 0 && !"null".equals(name) && !"null".equals(address) && !"null".equals(phone);
    }

    private void order() {
        // The request sends mPid, the token from cached user info, an empty string and addressId.
        // Only the success callback is overridden, so a failed request shows nothing.
        TrailCenter.order(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The message is shown whatever code the reply carries, and confirming it closes
                // the screen in every case.
                showInfoDialog(new Gson().fromJson(s, TrailCenterOrder.class).getMessage());
            }
        }, mPid, CachePreferences.getUserInfo().getToken(), "", addressId);
    }

    //显示提示对话框,Msg为提示信息
    private void showInfoDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TrailCenterOrderActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    //显示确认对话框,Msg为提示信息
    private void showConfirmDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setNegativeButton("再看看", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // order runs only after the user confirms, so an order request starts from
                        // here and nowhere else.
                        order();
                    }
                })
                .create()
                .show();
    }


    @OnClick(R.id.btn_order_trail_address)
    public void onViewClicked() {
        Intent intent=new Intent(this , ChoseAddressActivity.class);
        intent.putExtra("activity","TrailCenterOrderActivity");
         // Request code 100 has to match the check in onActivityResult.
         startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must return both request code and result code 100 with a non-null intent; any
        // other result leaves the fields and addressId unchanged.
        if(requestCode==100&&resultCode==100&&data!=null){
            // The "addressId" extra is applied first, and the "address" bean overrides it when
            // present; for example, an extra of 5 with a bean whose id is 7 leaves addressId at 7.
            addressId=data.getIntExtra("addressId",0);
            WandianAddressBean.DataBean dataBean= (WandianAddressBean.DataBean) data.getSerializableExtra( "address");
            if(dataBean!=null){
                addressId=dataBean.getAddressId();
                trailPhone.setText(dataBean.getPhone());
                trailName.setText(dataBean.getName());
                trailAddress.setText(dataBean.getAddress());
                data.getBooleanExtra("setDefault", false);
            }

        }
    }
}
