/*
 * Form screen for applying for a dream. The user picks begin and end dates, enters the amount,
 * title, tag and ID number, picks two ID images and ticks whether a return is offered. Pressing
 * next shows a progress dialog, and applyDream checks the input and sends everything through
 * DreamNet.dreamApply using the shared callback. On code 200 the callback opens
 * UploadDreamImgActivity with the returned dreamId as "pId", and the server's message is shown as
 * a toast in every success case. The "type" extra changes only the title; applyDream sends only
 * through dreamApply.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DreamIdBean;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 申请梦想
 */
public class ApplyDreamActivity extends BaseActivity {
    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar_menu)
    TextView barMenu;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;

    @BindView(R.id.apply_dream_begin_time)
    TextView beginTime;
    @BindView(R.id.apply_dream_end_time)
    TextView endTime;
    @BindView(R.id.apply_dream_target_money)
    EditText targetMoney;
    @BindView(R.id.apply_dream_name)
    EditText dreamName;
    @BindView(R.id.apply_dream_tag)
    EditText tag;
    @BindView(R.id.apply_dream_idImg1)
    ImageView applyDreamIdImg1;
    @BindView(R.id.apply_dream_idImg2)
    ImageView applyDreamIdImg2;
    @BindView(R.id.apply_dream_checkbox)
    CheckBox applyDreamCheckbox;
    @BindView(R.id.apply_dream_next)
    TextView applyDreamNext;
    @BindView(R.id.apply_dream_ID_card)
    EditText IDCard;

    private int type;//用于区分该界面是申请梦想还是尝鲜
    /**
     * The picker configuration is built once in initView and shared by both ID image pickers.
     */
    private FunctionConfig functionConfig;
    /**
     * Each path stays null until its picker returns a photo; applyDream refuses to submit while
     * either path is null or empty.
     */
    private String idImgPath1, idImgPath2;
    /**
     * The callback is created once in initCallback and reused for every submission, so onCreate
     * must run initCallback before any click can reach applyDream.
     */
    private StringCallback callback;
    /**
     * The dialog is shown before validation starts and dismissed on every validation failure and
     * in both callback methods.
     */
    private ProgressDialog dialog;
    /**
     * These hold the year, a 1-based month and the day that a date picker opens on. The declared
     * values stay in place only if updateCurrentDate fails to parse today's date.
     */
    private int y=2017,m=1,d=1;
    private int repayStatus;//是否回报，0代表不回报，1代表回报

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_apply_dream);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        // When the extra is absent, type is 0, which selects the wish title below.
        type = getIntent().getIntExtra("type", 0);
        initView();
        initCallback();
        dialog=new ProgressDialog(this);
        FinishActivity.activityList.add(this);
    }

    private void initView() {
        // The listener fires only when the checked state changes, so if the box is never touched
        // repayStatus keeps its initial 0.
        applyDreamCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    repayStatus = 1;
                } else {
                    repayStatus = 0;
                }
                Log.e("ApplyDreamActivity", "" + repayStatus);
            }
        });
        /**
         * toolbar设置
         */
        toolbar.setTitle("");
        // Any type other than 0 or 1 sets no title text.
        if (type == 0) {
            barTitle.setText("申请心愿");
        } else if (type == 1) {
            barTitle.setText("申请尝鲜");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Both pickers are allowed to use the camera, preview, edit, rotate and crop.
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true);
        functionConfig = functionConfigBuilder.build();
    }

    private void initCallback() {
        callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ApplyDreamActivity: ", s);
                // The body is parsed as DreamIdBean before anything else is checked; getData() is
                // read only when the code is 200.
                DreamIdBean dreamIdBean = new Gson().fromJson(s, DreamIdBean.class);
                // The dialog is dismissed before branching, so it closes whatever code comes back.
                dialog.dismiss();
                if (dreamIdBean.getCode() == 200) {
                    Intent intent = new Intent(ApplyDreamActivity.this, UploadDreamImgActivity.class);
                    intent.putExtra("pId", dreamIdBean.getData().getDreamId());
                    startActivity(intent);
                }
                // The server message is shown for both the 200 case and any other code.
                Toast.makeText(ApplyDreamActivity.this, dreamIdBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request also closes the dialog; the user then sees a generic
                // server-error toast, and no screen change happens.
                dialog.dismiss();
                Log.e("ApplyDreamActivity", "onError(): " + response);
                Toast.makeText(ApplyDreamActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
            }
        };

    }

    private void updateUI(int pId) {
        Intent intent = new Intent(this, UploadDreamImgActivity.class);
        intent.putExtra("pId", pId);
        startActivity(intent);
    }

    /**
     * Returns false after dismissing the dialog and showing a toast when validation fails. Returns
     * true once the request has been handed to DreamNet; the server result then arrives in the
     * callback.
     */
    private boolean applyDream() {

        String beginTimeStr = beginTime.getText().toString();
        String endTimeStr = endTime.getText().toString();
        String targetStr = targetMoney.getText().toString();
        String name = dreamName.getText().toString();
        String IDCardStr = IDCard.getText().toString();


        String token = CachePreferences.getUserInfo().getToken();
        // capitalStr is read from the same targetMoney field as targetStr, and it is the text
        // parsed into the amount below.
        String capitalStr = targetMoney.getText().toString();
        String tagStr = tag.getText().toString();
        List<File> files = new ArrayList<>();
        int capical = 0;
        // Any empty text field, a null token or a missing ID image stops the submission; text made
        // only of spaces still passes these length checks.
        if (token == null ||
                beginTimeStr.length() == 0 ||
                endTimeStr.length() == 0 ||
                targetStr.length() == 0 ||
                name.length() == 0 ||
                capitalStr.length() == 0 ||
                tagStr.length() == 0 ||
                IDCardStr.length() == 0 ||
                idImgPath1 == null ||
                        idImgPath1.length() == 0 ||
                idImgPath2 == null ||
                idImgPath2.length() == 0) {
            dialog.dismiss();
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        // parseInt rejects non-integer text such as "12.5" and values above Integer.MAX_VALUE such
        // as "3000000000"; either case ends up in the amount error below. Both paths were checked
        // non-null above, so creating the File objects does not throw here.
        try {
            capical = Integer.parseInt(capitalStr);
            files.add(new File(idImgPath1));
            files.add(new File(idImgPath2));
        } catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The two ID images are sent together, in slot order, under the "file" key.
        DreamNet.dreamApply(this, token, beginTimeStr, endTimeStr, capical, name, repayStatus, tagStr, IDCardStr, files, callback);
        return true;
    }

    @OnClick({R.id.apply_dream_begin_time, R.id.apply_dream_end_time, R.id.apply_dream_idImg1, R.id.apply_dream_idImg2, R.id.apply_dream_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_dream_begin_time:
                // The fields are refreshed to today's date so that the picker opens on the current
                // day.
                updateCurrentDate();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // DatePicker months are 0-based, so month index 2 is written as 3. Parts
                        // are not zero-padded, so the text looks like year-3-5, and this string is
                        // what dreamApply sends.
                        beginTime.setText(y+"-"+(m+1)+"-"+d);
                    }
                },y,m-1,d).show();
                break;
            case R.id.apply_dream_end_time:
                updateCurrentDate();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        endTime.setText(y+"-"+(m+1)+"-"+d);
                    }
                },y,m-1,d).show();
                break;
            case R.id.apply_dream_idImg1:
                // Each image slot has its own request code and its own callback, so a photo picked
                // here sets only idImgPath1.
                GalleryFinal.openGallerySingle(1000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty result leaves the earlier path and image in place.
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath1 = resultList.get(0).getPhotoPath();
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath1, applyDreamIdImg1);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.apply_dream_idImg2:
                GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath2 = resultList.get(0).getPhotoPath();
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath2, applyDreamIdImg2);
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.apply_dream_next:
                // The dialog is shown before applyDream runs, and applyDream dismisses it itself
                // when validation fails.
                dialog.show();
                applyDream();
                break;
        }
    }

    private void updateCurrentDate(){
        // The "yyyy-MM-dd" format always splits into three numeric parts, and MM is 1-based,
        // matching how m is stored.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date date=new Date(System.currentTimeMillis()); // 获取当前时间
        String[] s1=df.format(date).split("-");

        try {
            y=Integer.parseInt(s1[0]);
            m=Integer.parseInt(s1[1]);
            d=Integer.parseInt(s1[2]);
        }catch (NumberFormatException ex){

        }

    }
}
