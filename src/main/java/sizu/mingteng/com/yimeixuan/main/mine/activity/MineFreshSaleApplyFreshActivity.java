/*
 * Runs the first step of a taste application, where the user types an amount, a title and tag
 * text, ticks whether a pickup address is offered, and picks start and end dates. Listeners keep
 * capital and addressStatus current during editing, and the date dialogs write beginTime and
 * endTime. The next button reads these fields and sends them with the stored token through
 * MineNetWork.requestTasteApply. A response code of 200 opens MineFreshSaleApplyFreshTwoActivity
 * with the returned taste id as the "pId" extra. Any other code shows the server message.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ApplyFreshInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineFreshSaleApplyFreshActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.apply_refresh_money)
    EditText applyRefreshMoney;
    @BindView(R.id.apply_refresh_address)
    CheckBox applyRefreshAddress;
    @BindView(R.id.apply_refresh_biaoqian)
    EditText applyRefreshBiaoqian;
    @BindView(R.id.apply_refresh_time)
    TextView applyRefreshTime;
    @BindView(R.id.apply_refresh_end_time)
    TextView applyRefreshEndTime;
    @BindView(R.id.apply_refresh_title)
    EditText applyRefreshTitle;
    private int capital; // 输入的金额
    private int addressStatus;// 是否要提供取货地址， 有的话为1
    private String beginTime; //开始时间
    private String endTime; //结束时间
    /**
     * Holds today's date as read by updateCurrentDate, with the month counted from 1. It is
     * refreshed before each date dialog opens. The dialog callbacks never change it, because their
     * own year and month parameters shadow these fields.
     */
    private int year, month, day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_sale_apply_fresh);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Keeps this screen in the shared FinishActivity list until onDestroy removes it. The
        // third step later calls FinishActivity.finishall().
        FinishActivity.activityList.add(this);
        initTB();
        // Selects the view bound as one, while the third step selects three instead.
        one.setSelected(true);

        applyRefreshMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = applyRefreshMoney.getText().toString();
                // Re-parsed on every keystroke; text that is not a whole number in int range counts as 0.
                try {
                    capital = text.isEmpty() ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    capital = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        applyRefreshAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // addressStatus starts at 0 and changes only through this listener: 1 while
                // ticked, 0 after unticking.
                if (isChecked){
                    addressStatus = 1;
                }else{
                    addressStatus = 0;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        FinishActivity.activityList.remove(this);
        super.onDestroy();
    }

    /**
     * Clears the title before installing the toolbar as the action bar, so only the back icon
     * shows. Taps on that icon reach onOptionsItemSelected as android.R.id.home.
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes this screen, but the item still goes to the superclass, and its
        // return value is passed on.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.apply_refresh_time, R.id.apply_refresh_end_time, R.id.apply_refresh_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_refresh_time:
                // DatePicker months run from 0, while updateCurrentDate stores the "MM" month
                // starting at 1. That is why the dialog gets month - 1 and onDateSet adds 1 back.
                updateCurrentDate();
                new DatePickerDialog(MineFreshSaleApplyFreshActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Built without zero padding, so month index 2 and day 5 give year
                                // + "-3-5". beginTime stays null until a date is picked and is
                                // sent as it stands.
                                beginTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                                applyRefreshTime.setText(beginTime);
                            }
                        }, year, month - 1, day).show();

                break;
            case R.id.apply_refresh_end_time:
                updateCurrentDate();
                new DatePickerDialog(MineFreshSaleApplyFreshActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Uses the same format as beginTime, and nothing here compares the
                                // two dates.
                                endTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                                applyRefreshEndTime.setText(endTime);
                            }
                        }, year, month - 1, day).show();

                break;
            case R.id.apply_refresh_next_btn:
                // Every value is read at tap time: capital, addressStatus and the dates from
                // fields, and the title and tag text straight from their views.
                MineNetWork.requestTasteApply(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("申请尝鲜", "onSuccess(): " + s);
                        ApplyFreshInfo info = new Gson().fromJson(s, ApplyFreshInfo.class);
                        // getData() is touched only on code 200, and the taste id from it is the
                        // one value handed to the next step.
                        if (info.getCode() == 200){
                            int pId = info.getData().getTasteId();
                            Intent intent = new Intent(MineFreshSaleApplyFreshActivity.this, MineFreshSaleApplyFreshTwoActivity.class);
                            intent.putExtra("pId", pId);
                            startActivity(intent);
                        }else {
                            Toast.makeText(MineFreshSaleApplyFreshActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, CachePreferences.getUserInfo().getToken(), capital, addressStatus, applyRefreshTitle.getText().toString(), applyRefreshBiaoqian.getText().toString(), beginTime, endTime);

                break;
        }
    }
    /**
     * Formats the current time as yyyy-MM-dd in the default locale and time zone, then splits on
     * "-" and parses the three parts, so month comes out between 1 and 12.
     */
    private void updateCurrentDate(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(System.currentTimeMillis());
        String [] arr=sdf.format(date).split("-");
        year=Integer.parseInt(arr[0]);
        month=Integer.parseInt(arr[1]);
        day=Integer.parseInt(arr[2]);
    }
}
