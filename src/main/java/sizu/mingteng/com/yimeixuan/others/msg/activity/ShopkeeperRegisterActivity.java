/*
 * Shows a merchant's registration details for one system message and lets the user approve or
 * reject it. onCreate binds the views, styles the status bar and toolbar, reads the message id
 * smId from the launching intent and calls getData. getData posts the user's token and smId and,
 * when the reply has code 200, hands the parsed RegistInfo to setData, which fills the text fields
 * and loads two ID images. Tapping an image opens ShowBigImgActivity over the two stored image
 * paths, and the yes and no buttons call Shenhe with status 1 or 2. Every request is tagged with
 * the activity so onDestroy can cancel it.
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

public class ShopkeeperRegisterActivity extends AppCompatActivity {


    /**
     * These fields are assigned by ButterKnife.bind(this) in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.txt_bear_time)
    TextView txtBearTime;
    @BindView(R.id.txt_bear_name)
    TextView txtBearName;
    @BindView(R.id.txt_bear_phone)
    TextView txtBearPhone;
    @BindView(R.id.txt_bear_qq)
    TextView txtBearQq;
    @BindView(R.id.txt_bear_email)
    TextView txtBearEmail;
    @BindView(R.id.txt_bear_address)
    TextView txtBearAddress;
    @BindView(R.id.txt_bear_congye_time)
    TextView txtBearCongyeTime;
    @BindView(R.id.txt_bear_techang)
    TextView txtBearTechang;
    @BindView(R.id.txt_bear_zhicheng)
    TextView txtBearZhicheng;
    @BindView(R.id.iv_bear_sfz_1)
    ImageView ivBearSfz1;
    @BindView(R.id.iv_bear_sfz_2)
    ImageView ivBearSfz2;
    @BindView(R.id.txt_bear_sfz_num)
    TextView txtBearSfzNum;
    @BindView(R.id.btn_bear_yes)
    Button btnBearYes;
    @BindView(R.id.btn_bear_no)
    Button btnBearNo;
    /**
     * Image paths for the two ID photos: index 0 is for iv_bear_sfz_1 and index 1 for
     * iv_bear_sfz_2. The list is passed to the image viewer and stays empty until setData runs.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Id of the system message under review, sent with both requests. It is 0 when the intent
     * carries no smId extra.
     */
    private int smId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_mei_dao_zhuce);
        // Binding has to come before initTB and getData, because both end up using the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(ShopkeeperRegisterActivity.this, StatusBarUtil.StatusBarLightMode(ShopkeeperRegisterActivity.this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        initTB();
        // Read before getData because that request sends smId.
        smId = getIntent().getIntExtra("smId", 0);
        getData();

    }

    /**
     * Only a reply whose code is 200 reaches setData. Any other code leaves the views unchanged
     * and list empty.
     */
    private void getData() {
        OkGo.post("https://www.server.example//api/systemMessage/getMerchantInformation")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("smId", smId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("dd", "onSuccess" + body);
                        // A body that Gson cannot parse as RegistInfo throws here, inside the
                        // callback.
                        RegistInfo Info = new Gson().fromJson(body, RegistInfo.class);
                        if (Info.getCode() == 200) {
                            setData(Info);
                        }
                    }
                });


    }

    /**
     * Every line dereferences getData() and getMerchantInformation(), so both must be non-null in
     * a 200 reply.
     */
    private void setData(RegistInfo info) {
        // Concatenating with an empty string turns the value into text whatever type the getter
        // returns. setText then receives a CharSequence, never a number that could be read as a
        // resource id.
        txtBearTime.setText("" + info.getData().getMerchantInformation().getCreateDate());
        txtBearName.setText(info.getData().getMerchantInformation().getName());
        txtBearPhone.setText(info.getData().getMerchantInformation().getContact());
        txtBearAddress.setText(info.getData().getMerchantInformation().getAddress());
        txtBearQq.setText(info.getData().getMerchantInformation().getQq());
        txtBearEmail.setText(info.getData().getMerchantInformation().getEmail());
        txtBearCongyeTime.setText(info.getData().getMerchantInformation().getExperience());
        txtBearTechang.setText(info.getData().getMerchantInformation().getSkill());
        txtBearZhicheng.setText(info.getData().getMerchantInformation().getHonor());

        // Each image address is built by prefixing the server's path with HttpUrl.getImag_Url().
        ImageUtils.loadImage(ShopkeeperRegisterActivity.this, ivBearSfz1, HttpUrl.getImag_Url() + info.getData().getMerchantInformation().getIdImageUrl1());
        ImageUtils.loadImage(ShopkeeperRegisterActivity.this, ivBearSfz2, HttpUrl.getImag_Url() + info.getData().getMerchantInformation().getIdImageUrl2());

        // The same empty-string concatenation turns the ID number into text before setText.
        txtBearSfzNum.setText(info.getData().getMerchantInformation().getIdNumber() + "");
        // The viewer receives these paths without the prefix, in the same order as the two image
        // views.
        list.add(0, info.getData().getMerchantInformation().getIdImageUrl1());
        list.add(1, info.getData().getMerchantInformation().getIdImageUrl2());
    }

    /**
     * Clears the default title before installing the toolbar as the action bar. The back icon
     * closes the screen through finish.
     */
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

    /**
     * One handler serves four views, dispatched by id. The binding class attaches it to each of
     * them with a debouncing listener.
     */
    @OnClick({R.id.iv_bear_sfz_1, R.id.iv_bear_sfz_2, R.id.btn_bear_yes, R.id.btn_bear_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bear_sfz_1:
                // initPosition tells the viewer which entry of list to show first; 0 selects the
                // first ID image.
                int position = 0;
                Intent mintent = new Intent(ShopkeeperRegisterActivity.this, ShowBigImgActivity.class);
                // The same list is passed as both the small and the large image list. A tap before
                // setData has run passes an empty list.
                mintent.putExtra("SmallImgUrlList", list);
                mintent.putExtra("BigImgUrlList", list);
                if (list.size() == 5 && position > 2) {
                    mintent.putExtra("initPosition", -1);
                } else {
                    mintent.putExtra("initPosition", position);
                }
                startActivity(mintent);
                break;
            case R.id.iv_bear_sfz_2:
                // 1 selects the second ID image.
                int position1 = 1;
                Intent mintent2 = new Intent(ShopkeeperRegisterActivity.this, ShowBigImgActivity.class);
                mintent2.putExtra("SmallImgUrlList", list);
                mintent2.putExtra("BigImgUrlList", list);
                if (list.size() == 5 && position1 > 2) {
                    mintent2.putExtra("initPosition", 0);
                } else {
                    mintent2.putExtra("initPosition", position1);
                }
                startActivity(mintent2);
                break;
            // The yes button sends status 1 and the no button sends status 2.
            case R.id.btn_bear_yes:
                Shenhe(1);
                break;
            case R.id.btn_bear_no:
                Shenhe(2);
                break;
        }
    }

    /**
     * Posts token, smId and status. A reply with code 200 shows the server's message in a success
     * dialog and finishes the activity. Any other code shows the message in a toast and keeps the
     * screen open, so either button can be tapped again.
     */
    private void Shenhe(int status) {
        OkGo.post("https://www.server.example//api/systemMessage/examine")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("smId", smId)
                .params("status",status)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        Log.e("dd", "onSuccess" + body);
                        ShenheInfo Info = new Gson().fromJson(body, ShenheInfo.class);
                        if (Info.getCode() == 200) {
                            FengSweetDialog.showSuccess(ShopkeeperRegisterActivity.this,""+Info.getMessage());
                            finish();
                        }else {
                            Toast.makeText(ShopkeeperRegisterActivity.this, "" + Info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels any getData or Shenhe request still in flight, since both were tagged with this
        // activity. A late reply is then not handed to onSuccess after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
