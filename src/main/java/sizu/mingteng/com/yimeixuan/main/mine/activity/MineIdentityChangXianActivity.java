/*
 * Collects and uploads an identity application. The form holds a name, contact, address, ID
 * number, two zfb fields, two ID-card photos and a business-license photo. Each photo tile opens a
 * single-image picker, shows the chosen image in the tile and starts a compression; the compressed
 * file replaces the stored one only if the user has not picked again meanwhile. The submit button
 * checks that every text field is non-empty and every photo path is set, shows a progress dialog
 * and sends everything with the stored user token. The server's reply either opens a dialog that
 * closes the screen or shows a toast.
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

public class MineIdentityChangXianActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.license_)
    ImageView license;
    @BindView(R.id.idImageUrl_1)
    ImageView idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView idImageUrl2;
    @BindView(R.id.idNumber)
    EditText idNumber;
    private String idImgPath1;  //  身份证正面图片凭证
    private String idImgPath2;  //  身份证反面图片凭证
    /**
     * Files sent on submit. Each starts as the picked original and is swapped for its compressed
     * copy once compression succeeds, so a submit before that point uploads the original.
     */
    private File file1;
    private File file2;
    /**
     * Passed unchanged as the type argument of the registration request; set once in onCreate.
     */
    private int type;
    private String idLicense_;
    private File fileLicense_;
    /**
     * Picker options built once in initImg and shared by all three photo pickers.
     */
    private FunctionConfig functionConfig;
    @BindView(R.id.edt_changxian_zfb_name)
    EditText edtChangxianZfbName;
    @BindView(R.id.edt_changxian_zfb_num)
    EditText edtChangxianZfbNum;

    /**
     * Shown on submit and dismissed in both the success and error callbacks of the upload.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_chang_xian);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        type = 6;
        // initImg and setProgressDialog run here, before any click can reach onClick, which uses
        // both functionConfig and mProgressDialog without checking them.
        initImg();
        initTB();
        setProgressDialog();
    }

    /**
     * 自定义标题栏
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow closes the screen directly through this listener.
                finish();
            }
        });
    }

    private void initImg() {
        // Camera, preview, edit, rotate and crop are enabled for every pick.
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true);
        functionConfig = functionConfigBuilder.build();
    }

    @OnClick({R.id.license_, R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.idImageUrl_1://点击上传正面照
                // Each picker gets its own request code (10000 license, 10001 front, 10002 back).
                // Each callback belongs to one call, so the code passed back is not read.
                GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty result keeps the previous path, file and image. A failed
                        // pick does nothing.
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath1 = resultList.get(0).getPhotoPath();
                            file1 = new File(idImgPath1);
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath1, idImageUrl1);
                            // Compression starts only after file1 points at the new original,
                            // because YaSuoFile1 captures that file as its source.
                            YaSuoFile1();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                    }
                });
                break;
            case R.id.idImageUrl_2://点击上传反面照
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
            case R.id.license_://点击上传营业执照
                GalleryFinal.openGallerySingle(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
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
            case R.id.btn_register:  //点击提交按钮
                String id_number = idNumber.getText().toString();
                String id_name = name.getText().toString();
                String id_contact = contact.getText().toString();
                String id_address = address.getText().toString();
                String id_zfb_name = edtChangxianZfbName.getText().toString();
                String id_zfb_num = edtChangxianZfbNum.getText().toString();

                // Only text exactly equal to "" fails, so a field holding spaces passes. A path
                // stays null until its tile has had a successful pick. Example: all six fields
                // filled and both ID photos chosen, but no license picked, leaves idLicense_ null
                // and shows the warning.
                if (!id_zfb_name.equals("")
                        && !id_zfb_num.equals("")
                        && !id_address.equals("")
                        && !id_number.equals("")
                        && !id_name.equals("")
                        && !id_contact.equals("")
                        && idImgPath1 != null && idImgPath2 != null && idLicense_ != null) {
                    mProgressDialog.show();
                    // The token comes from the cached user info. The File fields are sent as they
                    // are at this moment, whether original or already compressed.
                    MineNetWork.requestRegisterUser(this, CachePreferences.getUserInfo().getToken(), "", type, id_number, id_contact, id_address, "", file1, file2, fileLicense_, id_name, "", id_zfb_name, id_zfb_num, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e("申请尝鲜身份", "onSuccess(): " + s);
                            RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                            // Code 200 shows the server message in a dialog whose confirm button
                            // finishes the screen. Other codes leave the form filled for another
                            // try.
                            if (registerCodeInfo.getCode() == 200) {
                                showDialog(registerCodeInfo.getMessage());
                            } else {
                                Toast.makeText(MineIdentityChangXianActivity.this, "" + registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Dismissed after either branch, so the progress dialog does not
                            // outlive the reply.
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A network failure also closes the progress dialog, then shows a
                            // generic retry message.
                            super.onError(call, response, e);
                            mProgressDialog.dismiss();
                            Toast.makeText(MineIdentityChangXianActivity.this, "上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // An incomplete form shows a warning that only dismisses itself, and nothing
                    // is sent.
                    FengSweetDialog.showWarning(this, "请填完整信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                }

                break;
        }
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);//点击外部不消失
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private void showDialog(String Msg) {
        // Confirming closes the activity, so this dialog is the way out after a successful
        // application.
        new AlertDialog.Builder(MineIdentityChangXianActivity.this).setTitle(Msg).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).create().show();
    }

    /**
     * 对于图片背面照开始压缩
     */
    private void YaSuoFile2() {
        // Remembers which file this compression started from, because Luban reports back later,
        // possibly after the user has picked another back photo.
        final File source = file2;
        Luban.get(getApplicationContext()).load(file2)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Example: the user picks photo A, then picks B before A finishes
                        // compressing. file2 is now B, so A's compressed copy is dropped here, and
                        // B, and later its own compressed copy, is kept.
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

    /**
     * 对于图片正面照开始压缩
     */
    private void YaSuoFile1() {
        // Same scheme as YaSuoFile2 for the front photo: the captured source lets a late result
        // from an earlier pick be ignored.
        final File source = file1;
        Luban.get(getApplicationContext()).load(file1)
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

    /**
     * 对于图片营业执照开始压缩
     */
    private void YaSuoLicense() {
        // Same scheme for the license photo: only a result for the still-current fileLicense_
        // replaces it.
        final File source = fileLicense_;
        Luban.get(getApplicationContext()).load(fileLicense_)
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
