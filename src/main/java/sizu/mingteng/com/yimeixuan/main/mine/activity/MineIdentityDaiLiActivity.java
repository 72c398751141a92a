/*
 * Collects an agent-identity application: the user fills in text fields and picks three photos (a
 * license and two ID images) through GalleryFinal. Each picked photo is shown in its ImageView and
 * then compressed in the background by Luban, and the compressed File replaces that photo's File
 * field when it arrives. A click on the register button checks the required fields and all three
 * photo paths, then calls MineNetWork.requestRegisterUser with the cached token and the current
 * File fields while the progress dialog is shown. A 200 code opens a dialog whose confirm button
 * closes the screen; any other code or a network error shows a toast.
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
 * Keeps the form state in fields shared by the gallery callbacks, the compression callbacks and
 * the submit branch of onClick.
 */
public class MineIdentityDaiLiActivity extends AppCompatActivity {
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
    @BindView(R.id.license_)
    ImageView license;
    @BindView(R.id.idImageUrl_1)
    ImageView idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView idImageUrl2;
    @BindView(R.id.idNumber)
    EditText idNumber;
    @BindView(R.id.edt_daili_zfb_name)
    EditText edtDailiZfbName;
    @BindView(R.id.edt_daili_zfb_num)
    EditText edtDailiZfbNum;
    @BindView(R.id.experience)
    EditText experience;
    /**
     * Photo paths stay null until a photo is picked, and the submit check tests these paths rather
     * than the File fields.
     */
    private String idImgPath1;
    private String idImgPath2;
    /**
     * Each File first holds the picked original and is swapped for Luban's compressed output if
     * compression succeeds, so a submit may upload either one.
     */
    private File file1;
    private File file2;
    /**
     * Built in initImg during onCreate, before any click can open the gallery.
     */
    private FunctionConfig functionConfig;
    /**
     * Created in setProgressDialog; shown on submit and dismissed in both request callbacks.
     */
    private ProgressDialog mProgressDialog;
    private int type=3; //注册身份类型，3为代理商
    private String idLicense_; //营业执照路径
    private File fileLicense_;  //营业执照文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_dai_li);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);

        // All three setup calls run in onCreate, so the gallery config and progress dialog exist
        // before any bound click arrives.
        initImg();
        initTB();
        setProgressDialog();

    }

    /**
     * The binding class routes clicks on these four views here, and the switch picks the branch by
     * view id.
     */
    @OnClick({R.id.license_,R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.license_:
                // Each photo has its own request code and its own callback, so the callback never
                // needs to check reqeustCode to know which photo it got.
                GalleryFinal.openGallerySingle(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // An empty or null result leaves the previous selection, its File and its
                        // preview unchanged.
                        if (resultList != null && resultList.size() > 0) {
                            idLicense_ = resultList.get(0).getPhotoPath();
                            fileLicense_ = new File(idLicense_);
                            ImageLoader.getInstance().displayImage("file:/" + idLicense_, license);
                            // Compression starts only after the File field is set, because
                            // YaSuoLicense records that exact File to recognise its own result.
                            YaSuoLicense();
                        }
                    }

                    // A failed or cancelled pick does nothing, so any earlier photo stays
                    // selected.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }

                });
                break;
            case R.id.idImageUrl_1:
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
                // The fields are read as raw strings, so text made only of spaces counts as filled
                // in.
                String id_number = idNumber.getText().toString();
                String id_name=name.getText().toString();
                String id_contact=contact.getText().toString();
                String id_address=address.getText().toString();
                String id_skill=skill.getText().toString();
                String id_zfb_name=edtDailiZfbName.getText().toString();
                String id_zfb_num=edtDailiZfbNum.getText().toString();
                String id_experience=experience.getText().toString();
                // Skill is the one text field not checked here, so it may be sent empty; the three
                // photo paths must all be set.
                if (id_experience.equals("")||id_zfb_name.equals("")||id_zfb_num.equals("")||id_address.equals("")||id_number.equals("")||id_name.equals("")||id_contact.equals("")
                        ||idImgPath1==null||idImgPath2==null||idLicense_==null){
                    FengSweetDialog.showWarning(this, "请填完整信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }else {
                    // Shown before the request and dismissed in both onSuccess and onError, so it
                    // does not stay open once a response or error arrives.
                    mProgressDialog.show();
                    // Sends type 3 and the three File fields as they are at this moment; a photo
                    // whose compression has not finished yet goes up uncompressed.
                    MineNetWork.requestRegisterUser(this, CachePreferences.getUserInfo().getToken(), id_experience,type,id_number,
                            id_contact,id_address,id_skill,file1,file2,fileLicense_,id_name,"",id_zfb_name,id_zfb_num, new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("申请代理商身份", "onSuccess(): " + s);
                                    // The reply is parsed as RegisterCodeInfo, and only code 200
                                    // counts as success.
                                    RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    if (codeInfo.getCode() == 200) {
                                        // On success the user must confirm the dialog before the
                                        // screen closes.
                                        showDialog(codeInfo.getMessage());
                                    } else {
                                        Toast.makeText(MineIdentityDaiLiActivity.this, ""+codeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    mProgressDialog.dismiss();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Any failure shows the same generic retry toast, whatever the
                                    // cause.
                                    super.onError(call, response, e);
                                    mProgressDialog.dismiss();
                                    Toast.makeText(MineIdentityDaiLiActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Uses the toolbar as the action bar with an empty title, and its back icon closes the screen.
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Enables camera, preview, edit, rotate and crop for all three photo pickers, which share this
     * one config.
     */
    private void initImg() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnableCamera(true).setEnablePreview(true).setEnableEdit(true).setEnableRotate(true).setEnableCrop(true);
        functionConfig = builder.build();
    }

    /**
     * A touch outside the dialog does not dismiss it while the upload runs.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }
    /**
     * Uses the server message as the dialog title; confirming finishes the activity.
     */
    private void showDialog(String Msg){
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * 压缩图片 2
     */
    private void YaSuoFile2() {
        // Records which File is being compressed so a late result for an older pick can be
        // recognised.
        final File source = file2;

        Luban.get(getApplicationContext())
                .load(file2)                     //传人要压缩的文件
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // If the user picks photo B while photo A is still compressing, file2
                        // already points at B when A's result arrives, so A's output is dropped
                        // and only B's result replaces B.
                        if (file2 != source) {
                            return;
                        }
                        file2 = file;

                        Log.e("文件大小", "onSuccess():背面照 " + file2.length());
                    }

                    // A failure leaves the uncompressed original in file2, and that is what gets
                    // uploaded.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
    /**
     * 压缩图片 1
     */
    private void YaSuoFile1() {
        // Records which File is being compressed so a result for a replaced pick can be ignored.
        final File source = file1;

        Luban.get(getApplicationContext())
                .load(file1)                     //传人要压缩的文件
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Drops the result if file1 was replaced by a newer pick while this
                        // compression ran.
                        if (file1 != source) {
                            return;
                        }
                        file1 = file;

                        Log.e("文件大小", "onSuccess():正面照 " + file1.length());
                    }

                    // A failure keeps the original file1 for upload.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * 压缩营业执照
     */
    private void YaSuoLicense() {
        // Same guard as the ID photos: the result is kept only if fileLicense_ is still this
        // source.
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

                    // A failure keeps the original license file for upload.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}
