/*
 * Collects a user's details and three photos for an identity application, compresses each photo in
 * the background, and uploads everything in one request. Each image view opens a single-photo
 * picker. Its success callback stores the path and a File, shows a preview, then starts a
 * compression that replaces the File field only if no newer photo was picked in the meantime. The
 * submit button reads every text field and rejects the form unless all of them are non-empty and
 * all three paths are set. Otherwise it shows a progress dialog and calls
 * MineNetWork.requestRegisterUser with the current File fields. onCreate builds the picker config
 * and the progress dialog, which the click handler relies on.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @name 我是开团
 */

public class MineIdentityKaiTuanActivity extends AppCompatActivity {

    /**
     * Passed unchanged as the type argument of the registration request; nothing in this class
     * changes it.
     */
    private int type = 4;
    /**
     * Built once in initImg and shared by all three pickers, enabling camera, preview, edit,
     * rotate and crop.
     */
    private FunctionConfig functionConfig;
    /**
     * Shown when a complete form is submitted, and dismissed in both the success and the error
     * callback of the upload.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.skill)
    EditText skill;
    @BindView(R.id.idNumber)
    EditText idNumber;
    @BindView(R.id.license_)
    ImageView license;
    @BindView(R.id.idImageUrl_1)
    ImageView idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView idImageUrl2;
    @BindView(R.id.edt_kaituan_zfb_name)
    EditText edtKaituanZfbName;
    @BindView(R.id.edt_kaituan_zfb_num)
    EditText edtKaituanZfbNum;

    //图片选择
    private String idImgPath1; //正面
    private String idImgPath2; //反面
    private String idLicense_;//营业执照
    /**
     * Each File starts as the picked original and is swapped for its compressed copy when
     * compression succeeds. Submit uploads whatever these fields hold at that moment, so a quick
     * submit or a failed compression sends the original file.
     */
    private File file1; //正面
    private File file2; //反面
    private File fileLicense_; //营业执照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_kai_tuan);
        // The bound view fields are used by initTB below, so binding has to come first.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initImg();
        initTB();
        setProgressDialog();
    }

    /**
     * Clears the toolbar title and makes the navigation icon close the screen.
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

    private void initImg() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnableCamera(true).setEnablePreview(true)
                .setEnableEdit(true).setEnableRotate(true).setEnableCrop(true);
        functionConfig = builder.build();
    }

    /**
     * One handler serves all four clickable views and dispatches on the view id; the binding class
     * attaches the listeners.
     */
    @OnClick({R.id.license_, R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.license_:
                // Each picker gets its own request code and callback. The callbacks never read the
                // code and write straight into their own fields. An empty or null result leaves
                // the previous selection untouched, and failures are ignored.
                GalleryFinal.openGallerySingle(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            // Path, File and preview are set before compression starts, so the
                            // compression callback can compare against the File recorded here.
                            idLicense_ = resultList.get(0).getPhotoPath();
                            fileLicense_ = new File(idLicense_);
                            ImageLoader.getInstance().displayImage("file:/" + idLicense_, license);
                            YaSuoLicense();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_1:
                // Same flow as the licence picker, for the front photo held in idImgPath1 and
                // file1.
                GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath1 = resultList.get(0).getPhotoPath();
                            file1 = new File(idImgPath1);
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath1, idImageUrl1);
                            YaSuoFile1();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_2:
                // Same flow again, for the back photo held in idImgPath2 and file2.
                GalleryFinal.openGallerySingle(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath2 = resultList.get(0).getPhotoPath();
                            file2 = new File(idImgPath2);
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath2, idImageUrl2);
                            YaSuoFile2();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.btn_register:
                //发起申请
                String id_number = idNumber.getText().toString();      //身份证号
                String id_name = name.getText().toString();            //姓名
                String id_contact = contact.getText().toString();      //手机号
                String id_address = address.getText().toString();      //住址
                String id_skill = skill.getText().toString();           //专业技能
                String id_zfb_name = edtKaituanZfbName.getText().toString(); //支付宝姓名
                String id_zfb_num = edtKaituanZfbNum.getText().toString();   //支付宝账号
                // Text fields only have to be non-empty and are not trimmed, so a single space
                // passes. The path checks make sure every photo was picked, since each path is set
                // together with its File.
                if (id_zfb_name.equals("") || id_zfb_num.equals("") || id_skill.equals("") || id_address.equals("") || id_number.equals("") || id_name.equals("") || id_contact.equals("") || idImgPath1 == null || idImgPath2 == null || idLicense_ == null) {
                    FengSweetDialog.showWarning(this, "请填完整信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    return;
                } else {
                    //发起申请
                    mProgressDialog.show();
                    // The token comes from the cached user info, and type and the two empty
                    // strings are passed as they are. file1, file2 and fileLicense_ are read at
                    // this moment, so a compression that finishes later does not change this
                    // request.
                    MineNetWork.requestRegisterUser(MineIdentityKaiTuanActivity.this, CachePreferences.getUserInfo().getToken(),
                            "", type, id_number, id_contact, id_address, id_skill, file1, file2, fileLicense_, id_name, "", id_zfb_name, id_zfb_num, new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("申请开团身份", "onSuccess(): " + s);
                                    // Code 200 opens a dialog whose confirm button closes the
                                    // activity. Any other code only shows the server message in a
                                    // toast and leaves the form filled, so the user can submit
                                    // again.
                                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    if (info.getCode() == 200) {
                                        showDialog(info.getMessage());
                                    } else {
                                        Toast.makeText(MineIdentityKaiTuanActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    mProgressDialog.dismiss();

                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // A network failure only dismisses the progress dialog and
                                    // shows a toast; all entered data and picked files stay in
                                    // place.
                                    mProgressDialog.dismiss();
                                    Toast.makeText(MineIdentityKaiTuanActivity.this, "申请失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Touches outside the dialog don't close it, so it stays up until one of the upload callbacks
     * dismisses it.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    /**
     * Called only after a successful response: the server message becomes the title, and
     * confirming finishes the activity.
     */
    private void showDialog(String Msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });
        builder.create().show();
    }


    //反面照片压缩
    private void YaSuoFile2() {
        // Luban compresses asynchronously at THIRD_GEAR. The picked File is captured as source, so
        // if the user picks another back photo before this compression ends, the stale result is
        // dropped instead of overwriting the newer choice. Errors are ignored, which leaves the
        // original file in place.
        final File source = file2;
        Luban.get(getApplicationContext())
                .load(file2)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file2 != source) {
                            return;
                        }
                        file2 = file;
                        Log.e("文件大小", "onSuccess():背面照 " + file2.length());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //正面照片压缩
    private void YaSuoFile1() {
        // Same guarded compression as YaSuoFile2, for the front photo in file1.
        final File source = file1;
        Luban.get(getApplicationContext())
                .load(file1)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file1 != source) {
                            return;
                        }
                        file1 = file;
                        Log.e("文件大小", "onSuccess():正面照 " + file1.length());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //营业执照压缩
    private void YaSuoLicense() {
        // Same guarded compression, for the licence photo in fileLicense_.
        final File source = fileLicense_;
        Luban.get(getApplicationContext())
                .load(fileLicense_)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (fileLicense_ != source) {
                            return;
                        }
                        fileLicense_ = file;
                        Log.e("文件大小", "onSuccess():营业执照" + fileLicense_.length());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }


}
