/*
 * Shows one merchant registration request, identified by smId, and lets the user answer it with
 * the yes or no button. onCreate reads smId and type from the intent and sets up the toolbar with
 * a heading chosen by type. getData then fetches the merchant details, and setData fills the text
 * fields, loads the two ID images and the licence image, and stores their relative paths in list.
 * Tapping an image opens ShowBigImgActivity over list at that image's index. The buttons send
 * status 1 or 2 through Shenhe, which closes the screen on a 200 reply. Requests are tagged with
 * the activity and cancelled in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.RegistInfo;
import sizu.mingteng.com.yimeixuan.model.bean.ShenheInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.seller.activity.ShowBigImgActivity;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class BossRegisterActivity extends AppCompatActivity {
    /**
     * Relative image paths in the order ID image 1, ID image 2, licence, matching indexes 0 to 2
     * in onViewClicked; the list stays empty until setData runs.
     */
    private ArrayList<String> list = new ArrayList<>();

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.txt_boss_bear_name)
    TextView txtBossBearName;
    @BindView(R.id.txt_boss_bear_phone)
    TextView txtBossBearPhone;
    @BindView(R.id.txt_boss_bear_address)
    TextView txtBossBearAddress;
    @BindView(R.id.txt_boss_bear_jingying_time)
    TextView txtBossBearJingyingTime;
    @BindView(R.id.txt_boss_bear_jingying_pingpai)
    TextView txtBossBearJingyingPingpai;
    @BindView(R.id.txt_boss_bear_ryzs)
    TextView txtBossBearRyzs;
    @BindView(R.id.iv_boss_bear_sfz1)
    ImageView ivBossBearSfz1;
    @BindView(R.id.iv_boss_bear_sfz2)
    ImageView ivBossBearSfz2;
    @BindView(R.id.iv_boss_bear_yyzz)
    ImageView ivBossBearYyzz;
    @BindView(R.id.txt_boss_bear_sfz_num)
    TextView txtBossBearSfzNum;
    @BindView(R.id.btn_boss_bear_yes)
    Button btnBossBearYes;
    @BindView(R.id.btn_boss_bear_no)
    Button btnBossBearNo;
    @BindView(R.id.txt_type)
    TextView txtType;
    /**
     * Id of the system message this request belongs to. It is sent with both the details request
     * and the review request, and it is 0 if the intent lacks it.
     */
    private int smId;
    /**
     * Registration kind from the intent; initTB sets a heading only for 2, 3 and 5.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_identity_boss_zhuce);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        smId = getIntent().getIntExtra("smId", 0);
        type = getIntent().getIntExtra("type", 0);

        // Must run after type is read, since the heading is chosen from it.
        initTB();


        getData();
    }

    private void initTB() {

        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        // The back arrow simply finishes this activity.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any other type, including the default 0, leaves txtType with whatever text the layout
        // gives it.
        switch (type) {
            case 2:
                txtType.setText("店主注册申请");
                break;
            case 3:
                txtType.setText("代理商注册申请");
                break;
            case 5:
                txtType.setText("万店商注册申请");
                break;
        }
    }

    private void getData() {
        // Fetches the merchant details for smId with the user's token, tagged with this activity
        // so onDestroy can cancel it.
        OkGo.post("https://www.api-host.example//api/systemMessage/getMerchantInformation")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("smId", smId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("dd", "onSuccess" + s);
                        RegistInfo Info = new Gson().fromJson(s, RegistInfo.class);
                        // Only a 200 reply fills the screen; other codes leave the fields empty
                        // and show no message.
                        if (Info.getCode() == 200) {


                            setData(Info);
                        }


                    }


                });
    }


    private void setData(RegistInfo info) {
        txtBossBearName.setText(info.getData().getMerchantInformation().getName());
        txtBossBearPhone.setText(info.getData().getMerchantInformation().getContact());
        txtBossBearAddress.setText(info.getData().getMerchantInformation().getAddress());
        txtBossBearJingyingTime.setText(info.getData().getMerchantInformation().getExperience());
        txtBossBearJingyingPingpai.setText(info.getData().getMerchantInformation().getSkill());
        txtBossBearRyzs.setText(info.getData().getMerchantInformation().getHonor());
        // Image fields hold paths relative to HttpUrl.getImag_Url(). The prefix is added only for
        // loading, and list keeps the bare paths.
        ImageUtils.loadImage(BossRegisterActivity.this, ivBossBearSfz1, HttpUrl.getImag_Url() + info.getData().getMerchantInformation().getIdImageUrl1());
        ImageUtils.loadImage(BossRegisterActivity.this, ivBossBearSfz2, HttpUrl.getImag_Url() + info.getData().getMerchantInformation().getIdImageUrl2());
        ImageUtils.loadImage(BossRegisterActivity.this, ivBossBearYyzz, HttpUrl.getImag_Url() + info.getData().getMerchantInformation().getLicense());
        txtBossBearSfzNum.setText(""+info.getData().getMerchantInformation().getIdNumber());
        // Inserting at indexes 0, 1 and 2 fixes the order that the click handler's positions refer
        // to, and assumes list is still empty at this point.
        list.add(0, info.getData().getMerchantInformation().getIdImageUrl1());
        list.add(1, info.getData().getMerchantInformation().getIdImageUrl2());
        list.add(2, info.getData().getMerchantInformation().getLicense());


    }







    /**
     * A single handler serves the three images and the two review buttons.
     */
    @OnClick({R.id.iv_boss_bear_sfz1, R.id.iv_boss_bear_sfz2, R.id.iv_boss_bear_yyzz, R.id.btn_boss_bear_yes, R.id.btn_boss_bear_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_boss_bear_sfz1:
                // Position 0 is ID image 1. Because position is not above 2, the size check cannot
                // pass, so initPosition is 0.
                int position = 0;
                Intent intent = new Intent(BossRegisterActivity.this, ShowBigImgActivity.class);
                // The same list of relative paths is passed as both the small and the big URL
                // list; before setData runs it is empty.
                intent.putExtra("SmallImgUrlList", list);
                intent.putExtra("BigImgUrlList", list);
                if (list.size() == 5 && position > 2) {
                    intent.putExtra("initPosition", -1);
                } else {
                    intent.putExtra("initPosition", position);
                }
                BossRegisterActivity.this.startActivity(intent);
                break;
            case R.id.iv_boss_bear_sfz2:
                // Position 1 is ID image 2; the else branch runs, so the viewer opens at index 1.
                int position1 = 1;
                Intent intent1 = new Intent(BossRegisterActivity.this, ShowBigImgActivity.class);
                intent1.putExtra("SmallImgUrlList", list);
                intent1.putExtra("BigImgUrlList", list);
                if (list.size() == 5 && position1 > 2) {
                    intent1.putExtra("initPosition", 0);
                } else {
                    intent1.putExtra("initPosition", position1);
                }
                BossRegisterActivity.this.startActivity(intent1);
                break;
            case R.id.iv_boss_bear_yyzz:
                // Position 2 is the licence; 2 is not above 2, so the viewer opens at index 2.
                int position2 = 2;
                Intent intent2 = new Intent(BossRegisterActivity.this, ShowBigImgActivity.class);
                intent2.putExtra("SmallImgUrlList", list);
                intent2.putExtra("BigImgUrlList", list);
                if (list.size() == 5 && position2 > 2) {
                    intent2.putExtra("initPosition", 1);
                } else {
                    intent2.putExtra("initPosition", position2);
                }
                BossRegisterActivity.this.startActivity(intent2);
                break;
            // The yes button sends status 1 and the no button sends status 2 to the review
            // request.
            case R.id.btn_boss_bear_yes:
                Shenhe(1);
                break;
            case R.id.btn_boss_bear_no:
                Shenhe(2);
                break;
        }
    }

    /**
     * Posts the review decision for smId. A 200 reply shows a success dialog with the server
     * message and finishes the activity. Any other code shows the message in a toast and leaves
     * the screen open, so the user can press again.
     */
    private void Shenhe(int status) {
        OkGo.post("https://www.api-host.example//api/systemMessage/examine")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("smId", smId)
                .params("status", status)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("dd", "onSuccess" + s);
                        ShenheInfo Info = new Gson().fromJson(s, ShenheInfo.class);
                        if (Info.getCode() == 200) {

                            FengSweetDialog.showSuccess(BossRegisterActivity.this, "" + Info.getMessage());
                            BossRegisterActivity.this.finish();
                        } else {
                            Toast.makeText(BossRegisterActivity.this, "" + Info.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }


                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this activity's tag, covering both getData and
        // Shenhe.
        OkGo.getInstance().cancelTag(this);
    }
}
