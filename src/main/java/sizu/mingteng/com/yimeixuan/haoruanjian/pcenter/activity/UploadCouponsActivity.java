/*
 * An Android screen where the user fills in a coupon's value, validity start and end dates,
 * acquisition mode, minimum-spend trigger, usage condition and count, then submits it. Date labels
 * are filled from a DatePicker dialog, and a radio group switches the acquisition mode that both
 * validation and the request read. On submit, the fields are checked and parsed in order, then
 * sent as a GET request carrying the cached user token. A success dialog shows the server's
 * message and closes the screen when confirmed. Requests are tagged with the activity so onDestroy
 * can cancel any still pending.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.UploadConponBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class UploadCouponsActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.txt_star_time)
    TextView txtStarTime;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.edt_jiazhi)
    EditText edtJiazhi;
    @BindView(R.id.edt_xiaofei)
    EditText edtXiaofei;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.btn_meifei)
    Button btnMeifei;
    @BindView(R.id.edt_conditionsmoney)
    EditText edtConditionsmoney;

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Shared by every date dialog and reset to the current time each time setDate opens, so it
     * never keeps a previously chosen date.
     */
    private Calendar calendar = Calendar.getInstance();//当前日期
    /**
     * Rewritten on each submission that parses cleanly: set to the parsed spending amount in mode
     * 2, and to 0 in mode 1.
     */
    private double consumptionGiftmoney;
    private Context context;
    /**
     * Changed only by the radio-group listener: radio1 sets 1 and radio2 sets 2. AddCoupon reads
     * it both to decide whether the spending field is required and as a request parameter.
     */
    private int acquisitionMode = 1;//领取方式

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_coupon);
        // Must run before initTB and initview, because both use bound views.
        ButterKnife.bind(this);
        // Kept so the anonymous callbacks below can create toasts and dialogs.
        context = this;
        initTB();
        initview();
    }

    @Override
    protected void onDestroy() {
        // Cancels a submission still in flight, since AddCoupon tags its request with this
        // activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initview() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any other checked id leaves the mode as it was.
                if (id == R.id.radio1) {
                    acquisitionMode = 1;
                } else if (id == R.id.radio2) {
                    acquisitionMode = 2;
                }
            }
        });
    }

    private void initTB() {
        myTb.setTitle("");
        //设置为标题栏
        setSupportActionBar(myTb);
        //标题栏上面使用回退按钮，注意：此处不是返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow just closes this screen; nothing is saved.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Invoked through the debounced listeners that the generated binding attaches.
     */
    @OnClick({R.id.btn_get, R.id.txt_star_time, R.id.txt_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                AddCoupon();
                break;
            case R.id.txt_star_time:
                // Type 1 writes the picked date into the start label, and type 2 into the end
                // label.
                setDate(1);
                break;
            case R.id.txt_end_time:
                setDate(2);
                break;
        }
    }

    //新增卡卷
    private void AddCoupon() {
        // Checks run in a fixed order and stop at the first failure, so the user sees only one
        // message per tap.
        if (TextUtils.isEmpty(edtJiazhi.getText().toString())) {
            Toast.makeText(context, "请输入卡卷价值后再提交！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(txtStarTime.getText().toString()) || TextUtils.isEmpty(txtEndTime.getText().toString())) {
            Toast.makeText(context, "请选择有限期限值再提交！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The spending amount is required only when the coupon is granted after a purchase (mode
        // 2).
        if (acquisitionMode == 2) {
            if (TextUtils.isEmpty(edtXiaofei.getText().toString())) {
                Toast.makeText(context, "请输入消费金额再提交！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(edtConditionsmoney.getText().toString())) {
            Toast.makeText(context, "请输入使用条件再提交！", Toast.LENGTH_SHORT).show();
            return;

        }
        if (TextUtils.isEmpty(edtNum.getText().toString())) {
            Toast.makeText(context, "请输入可领数量再提交！", Toast.LENGTH_SHORT).show();
            return;
        }

        // All numbers are parsed in one try block, so any bad field aborts before the request. For
        // example, "12.5" passes for the value, but "3.5" in the count field fails
        // Integer.parseInt and shows the generic toast.
        double money;
        double conditionsMoney;
        int couponCount;
        try {
            if (acquisitionMode == 2) {
                consumptionGiftmoney = Double.parseDouble(edtXiaofei.getText().toString());//满多少发放
            } else {
                consumptionGiftmoney = 0;
            }
            money = Double.parseDouble(edtJiazhi.getText().toString());
            conditionsMoney = Double.parseDouble(edtConditionsmoney.getText().toString());
            couponCount = Integer.parseInt(edtNum.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(context, "请输入正确的数值再提交！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dates are sent exactly as shown in the labels, in year-month-day form. The tag lets
        // onDestroy cancel this call.
        OkGo.get("https://www.coupons.example//api/commodityVoucher/add")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken()).
                params("money", money).
                params("acquisitionMode", acquisitionMode).
                        params("consumptionGift", consumptionGiftmoney).//赠送最低消费金额
                        params("conditionsMoney", conditionsMoney).
                        params("couponCount", couponCount).
                        params("begin_date", txtStarTime.getText().toString()).
                        params("end_date", txtEndTime.getText().toString()).//截止时间
                        execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is mapped to UploadConponBean, and only its message is shown.
                        // Confirming the dialog dismisses it and closes the activity.
                        UploadConponBean info = new Gson().fromJson(s, UploadConponBean.class);
                        FengSweetDialog.showSuccess(context, info.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure, the activity stays open with its inputs intact, so the user
                        // can tap submit again.
                        super.onError(call, response, e);
                        Toast.makeText(context, "提交失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    //设置优惠券使用期限
    public void setDate(final int type) {
        // A fresh dialog and picker layout are built on every call.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.date_dialog, null);
        final DatePicker datePicker = (DatePicker) ll.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        // The picker always opens on today's date, not on the value already in the label.
        calendar.setTimeInMillis(System.currentTimeMillis());

        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);

        builder.setView(ll);
        builder.setTitle("设置日期信息");
        //设置正面按钮
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months are zero-based, hence the +1. Month index 0 and day 5 give a
                // suffix of "-01-05".
                sb.append(String.format("%d-%02d-%02d",
                        datePicker.getYear(),
                        datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()));
                // A type other than 1 or 2 updates neither label.
                switch (type) {
                    case 1:
                        txtStarTime.setText(sb);
                        break;
                    case 2:
                        txtEndTime.setText(sb);
                        break;
                }

                mYear = datePicker.getYear();
                //Calendar月份是从0开始，所以mMonth显示时需要+1
                mMonth = datePicker.getMonth();
                mDay = datePicker.getDayOfMonth();
                dialog.cancel();
            }
        });

        //设置反面按钮
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
