/*
 * Collects an applicant's text details and three photos: a business license and the front and back
 * of an ID card. Each photo is sent in a single registration request. Tapping an image opens a
 * single-photo picker. The picked photo fills a path field and a File field, is shown as a
 * preview, and starts a compression that may later replace the File with a smaller copy. The
 * register button checks the required inputs, then passes the text fields and the three File
 * fields to MineNetWork.requestRegisterUser. A progress dialog stays up until the callback
 * returns, and a response code of 200 shows a dialog whose button closes the screen.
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

public class MineIdentityMeiRongActivity extends AppCompatActivity {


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
    @BindView(R.id.experience)
    EditText experience;
    @BindView(R.id.honor)
    EditText honor;
    @BindView(R.id.license_)
    ImageView license;
    @BindView(R.id.idImageUrl_1)
    ImageView idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView idImageUrl2;
    @BindView(R.id.idNumber)
    EditText idNumber;
    @BindView(R.id.edt_meirong_zfb_name)
    EditText edtMeirongZfbName;
    @BindView(R.id.edt_meirong_zfb_num)
    EditText edtMeirongZfbNum;
    /**
     * 营业执照
     */
    private String idLicense_;
    /**
     * 身份证正面照
     */
    private String idImgPath1;
    /**
     * 身份证反面照
     */
    private String idImgPath2;

    /**
     * These are the files that are actually uploaded. Each one starts as the picked photo and is
     * replaced by the compressed copy once compression succeeds. If compression fails, or is still
     * running when the user submits, the original photo is sent.
     */
    private File file1;
    private File file2;
    private File fileLicense_;

    /**
     * Built once in initImg and shared by all three picker calls. onCreate builds it before the
     * user can tap any image.
     */
    private FunctionConfig functionConfig;


    /**
     * Created once in onCreate and shown only while the registration request is in flight.
     */
    private ProgressDialog mProgressDialog;
    /**
     * 身份类型
     */
    private int type = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_mei_rong);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // initImg must run before any click, because every picker call reads functionConfig.
        initImg();
        initTB();
        setProgressDialog();

    }

    /**
     * 上传进度对话框
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Stops a stray tap outside the dialog from hiding it while the upload is still running.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");

    }


    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);

        // Leaves the screen at once; nothing typed or picked is kept.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initImg() {

        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        // Lets the user take a photo with the camera, or preview, edit, rotate and crop a picked
        // one, before the picker returns it.
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true);

        functionConfig = functionConfigBuilder.build();


    }


    /**
     * One handler serves all four views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.license_, R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.license_:
                // Each image view passes its own request code and its own callback, so a callback
                // already knows which photo it fills without checking the code.
                GalleryFinal.openGallerySingle(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty result leaves the earlier selection, if any, unchanged.
                        if (resultList != null && resultList.size() > 0) {
                            // The path string is what the submit check tests for null, and the
                            // File built from it is what gets uploaded.
                            idLicense_ = resultList.get(0).getPhotoPath();
                            fileLicense_ = new File(idLicense_);
                            // The path is prefixed with a file scheme so that ImageLoader reads
                            // the preview from local storage.
                            ImageLoader.getInstance().displayImage("file:/" + idLicense_, license);
                            //压缩图片
                            YaSuoLicense();
                        }
                    }

                    // A failed or cancelled pick is ignored, and the previous state is kept.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_1:
                // Same flow as the license image, but it fills idImgPath1 and file1.
                GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                        if (resultList != null && resultList.size() > 0) {

                            idImgPath1 = resultList.get(0).getPhotoPath();
                            file1 = new File(idImgPath1);
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath1, idImageUrl1);

                            //压缩图片
                            YaSuoFile1();
                        }

                    }


                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_2:

                // Same flow as the license image, but it fills idImgPath2 and file2.
                GalleryFinal.openGallerySingle(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

                        if (resultList != null && resultList.size() > 0) {
                            idImgPath2 = resultList.get(0).getPhotoPath();
                            file2 = new File(idImgPath2);
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath2, idImageUrl2);

                            //压缩图片
                            YaSuoFile2();
                        }

                    }


                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.btn_register:
                // All fields are read as raw text. Skill, experience and honor are optional; the
                // rest are required by the check below.
                String id_number = idNumber.getText().toString();
                String id_name = name.getText().toString();
                String id_contact = contact.getText().toString();
                String id_address = address.getText().toString();
                String id_skill = skill.getText().toString();
                String id_experience = experience.getText().toString();
                String id_honor = honor.getText().toString();

                String id_zfb_name = edtMeirongZfbName.getText().toString();
                String id_zfb_num = edtMeirongZfbNum.getText().toString();

                //提交之前先为空判断
                if ((id_zfb_name.equals("") || id_zfb_num.equals("")) || (id_address.equals(""))
                        || (id_number.equals("") || id_name.equals("") || id_contact.equals("")) || (idImgPath1 == null)
                        || (idImgPath2 == null) || (idLicense_ == null)) {

                    // Shown when a required field is exactly empty or an image was never picked.
                    // Text made of spaces passes the check. The dialog only closes itself, so the
                    // user stays on the form.
                    FengSweetDialog.showWarning(this, "带*为必填信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });

                } else {
                    // Shown before the request and dismissed in onSuccess after either result
                    // branch, or in onError when the request fails.
                    mProgressDialog.show();

                    // The token comes from the cached user, and type is the fixed value set on the
                    // field. The File fields are read at this moment, so only compressions that
                    // have already finished are reflected in the upload.
                    MineNetWork.requestRegisterUser(this, CachePreferences.getUserInfo().getToken(), type, id_number, id_name, id_contact, id_address, id_skill,
                            id_experience, id_honor, "", "", file1, file2, fileLicense_, id_zfb_name, id_zfb_num, new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("申请美容从业者身份", "onSuccess(): "+s );
                                    // Parses the JSON reply. Code 200 opens a dialog that closes
                                    // the screen on confirm; any other code shows the server's
                                    // message in a toast and keeps the form.
                                    RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    if (registerCodeInfo.getCode() == 200) {
                                        showDialog(registerCodeInfo.getMessage());


                                    } else {
                                        Toast.makeText(MineIdentityMeiRongActivity.this, "" + registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    // Runs after either branch so the dialog never stays up after
                                    // a response.
                                    mProgressDialog.dismiss();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On a transport failure the form is kept intact, so the user
                                    // can tap register again to retry.
                                    mProgressDialog.dismiss();
                                    Toast.makeText(MineIdentityMeiRongActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });

                }

                break;
        }
    }


    /**
     * Shows the server message as the title. Confirming finishes the activity, which ends the flow
     * after a successful registration.
     */
    private void showDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create()
                .show();

    }




    private void YaSuoLicense() {
        // Captures which File this compression belongs to, so a late result can be matched against
        // the current selection.
        final File source = fileLicense_;
        Luban.get(getApplicationContext())
                .load(fileLicense_)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (fileLicense_ != source) {
                            return;
                        }
                        // From here on, the compressed copy is what the submit sends.
                        fileLicense_ = file;


                        Log.e("文件大小", "onSuccess():营业执照" + fileLicense_.length());
                    }

                    // On failure, fileLicense_ still points to the uncompressed photo, and that is
                    // uploaded instead.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用

                    }
                }).launch();    //启动压缩
    }

    private void YaSuoFile2() {
        // Same scheme as YaSuoLicense, applied to file2.
        final File source = file2;
        Luban.get(getApplicationContext())
                .load(file2)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (file2 != source) {
                            return;
                        }
                        file2 = file;
                        Log.e("文件大小", "onSuccess():背面照 " + file2.length());


                    }

                    // On failure, file2 keeps the original photo, which is then uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用

                    }
                }).launch();    //启动压缩
    }

    private void YaSuoFile1() {
        // Same scheme as YaSuoLicense, applied to file1.
        final File source = file1;
        Luban.get(getApplicationContext())
                .load(file1)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用


                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (file1 != source) {
                            return;
                        }
                        file1 = file;

                        Log.e("文件大小", "onSuccess():正面照 " + file1.length());


                    }

                    // On failure, file1 keeps the original photo, which is then uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用

                    }
                }).launch();    //启动压缩
    }

}
