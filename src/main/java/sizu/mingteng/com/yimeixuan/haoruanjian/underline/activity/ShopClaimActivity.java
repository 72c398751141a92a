/*
 * Collects a shop-claim application: a real name, an ID number and three photos, namely the two
 * sides of the ID card and a business licence. Each image view click records a slot in type and
 * opens the image picker. The picked file is compressed by Luban, and the compress listener stores
 * the result in the matching file field and shows it. The claim button checks every input in order
 * and then posts the form for shopId. A progress dialog covers both compression and upload, and a
 * success dialog closes the screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean.ClaimBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopClaimActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.iv_zheng)
    ImageView ivZheng;
    @BindView(R.id.iv_fan)
    ImageView ivFan;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    /**
     * Links the pickImage call in selectImg to its case in onActivityResult.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    private ProgressDialog mProgressDialog;
    private Luban luban;
    /**
     * Set to 0, 1 or 2 just before the picker opens and read only when compression finishes, so it
     * decides which file field and image view receive the result.
     */
    private int type;
    /**
     * The three files stay null until a compressed image is stored, and the claim button refuses
     * to submit while any of them is null.
     */
    private File idFile;
    private File idFile2;
    private File imgFile;
    /**
     * Defaults to 0 when the starting Intent carries no shopId.
     */
    private int shopId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shop_claim_activity);
        StatusBarUtil.StatusBarLightMode(ShopClaimActivity.this, StatusBarUtil.StatusBarLightMode(ShopClaimActivity.this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        shopId = getIntent().getIntExtra("shopId",0);
        ButterKnife.bind(ShopClaimActivity.this);
        initTB();
        setProgressDialog();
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

        // Built here and reused for every pick. compressListener is a field initializer, so it is
        // already assigned when onCreate reaches this point.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Touches outside cannot dismiss it; it closes only from the compression or request
        // callbacks.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在处理，请稍等...");
    }

    /**
     * The three image clicks differ only in the slot they record; the claim click runs validation.
     */
    @OnClick({R.id.iv_zheng, R.id.iv_fan, R.id.iv_license, R.id.txt_claim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zheng:
                type = 0;
                selectImg();
                break;
            case R.id.iv_fan:
                type = 1;
                selectImg();
                break;
            case R.id.iv_license:
                type = 2;
                selectImg();
                break;
            case R.id.txt_claim:
                // Checks stop at the first failure and toast it in this order: name, ID number,
                // front, back, licence. Only when all pass is the dialog shown and the request
                // sent.
                if (TextUtils.isEmpty(edtName.getText().toString())){
                    Toast.makeText(this, "请输入真是姓名", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(edtIdCard.getText().toString())){
                    Toast.makeText(this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                }else if(idFile == null){
                    Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                }else if(idFile2 == null){
                    Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                }else if(imgFile == null){
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                }else {
                    mProgressDialog.show();
                    Claim();
                }
                break;
        }
    }

    private void Claim() {

        // Sends the shop id, the trimmed-free text of both fields and the three compressed files
        // in one POST tagged with the activity.
        OkGo.post("https://www.shop.example//api/coordinateRecord/claimApply")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("coordinateShopId", shopId)
                .params("trueName", edtName.getText().toString())
                .params("idCode", edtIdCard.getText().toString())
                .params("idFile", idFile)
                .params("idFile2", idFile2)
                .params("imgFile", imgFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ClaimBean bean = new Gson().fromJson(s, ClaimBean.class);
                        // Dismissed before the code check, so both the success path and the
                        // message path leave no dialog behind.
                        mProgressDialog.dismiss();
                        if (bean.getCode() == 200) {
                            // Confirming the success dialog closes the screen; any other code
                            // keeps the form so the user can retry.
                            FengSweetDialog.showSuccess(ShopClaimActivity.this, bean.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    finish();
                                }
                            });
                        }else {
                            ToastUtils.showMessage(ShopClaimActivity.this, "" + bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        ToastUtils.showMessage(ShopClaimActivity.this, "网络异常！");
                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectImg() {
        // Single image, no crop, so onActivityResult receives exactly one file path.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.choice_img;
        option.crop = false;
        option.multiSelect = false;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves type and all stored
        // files unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_AVATAR_REQUEST:
                    // Shown here and dismissed by the compress listener in either onSuccess or
                    // onError.
                    mProgressDialog.show();
                    // The picked path comes from the "file_path" extra; compression runs on its
                    // own and reports back through compressListener.
                    luban.load(new File(data.getStringExtra("file_path"))).launch();
                    break;
            }
        }
    }

    private OnCompressListener compressListener = new OnCompressListener() {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // Uses the slot recorded at click time; with type 1 the file becomes idFile2 and
            // appears in ivFan.
            switch (type){
                case 0:
                    idFile = file;
                    ImageLoader.getInstance().displayImage("file:/"+file,ivZheng);
                    mProgressDialog.dismiss();
                    break;
                case 1:
                    idFile2 = file;
                    ImageLoader.getInstance().displayImage("file:/"+file,ivFan);
                    mProgressDialog.dismiss();
                    break;
                case 2:
                    imgFile = file;
                    ImageLoader.getInstance().displayImage("file:/"+file,ivLicense);
                    mProgressDialog.dismiss();
                    break;
            }

        }

        // On failure the slot's earlier file, if any, is kept, so a previous image still counts
        // for validation.
        @Override
        public void onError(Throwable e) {
            mProgressDialog.dismiss();
            ToastUtils.showMessage(ShopClaimActivity.this, "图片压缩失败！");
        }
    };

}
