/*
 * Collects an applicant's details and three photos (front and back ID plus an optional license)
 * and sends them in one upload request through MineNetWork. Each photo tap opens a GalleryFinal
 * picker built from the shared functionConfig. The chosen file is shown in its ImageView and then
 * compressed by Luban in the background, which swaps the compressed file into the same field the
 * upload reads. The register button checks the required fields, shows the progress dialog and
 * posts everything. The response either opens a confirmation dialog that closes the screen or
 * shows the server's message as a toast.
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

public class MineIdentityMeiDaoActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar        myTb;
    @BindView(R.id.name)
    EditText       name;
    @BindView(R.id.contact)
    EditText       contact;
    @BindView(R.id.address)
    EditText       address;
    @BindView(R.id.skill)
    EditText       skill;
    @BindView(R.id.QQ)
    EditText       QQ;
    @BindView(R.id.email)
    EditText       email;
    @BindView(R.id.experience)
    EditText       experience;
    @BindView(R.id.honor)
    EditText       honor;
    @BindView(R.id.idImageUrl_1)
    ImageView      idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView      idImageUrl2;
    @BindView(R.id.idNumber)
    EditText       idNumber;
    @BindView(R.id.license_)
    ImageView      license;
    @BindView(R.id.edt_meidao_zfb_name)
    EditText       edtMeidaoZfbName;
    @BindView(R.id.edt_meidao_zfb_num)
    EditText       edtMeidaoZfbNum;

    /**
     * Sent unchanged as the type argument of requestRegisterUser; nothing in this class assigns it
     * again.
     */
    private int             type                = 1;
    private FunctionConfig  functionConfig;
    /**
     * These are the files actually uploaded. Each starts as the picked original and is replaced by
     * Luban's compressed output when compression succeeds, so a submit made before compression
     * finishes sends the original.
     */
    private File            file1, file2, fileLicense_;
    /**
     * A non-null path means that photo was picked; submit requires both ID paths, while the
     * license path is optional.
     */
    private String          idImgPath1;
    private String          idImgPath2;
    /**
     * Stays null until a license photo is picked, and while null it makes submit fall back to the
     * front ID file.
     */
    private String          idLicense_;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_mei_dao);
        // Binding has to come before initTB, which uses the injected toolbar. functionConfig and
        // mProgressDialog are built here so the tap handlers find them already set.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initImg();
        initTB();
        setProgressDialog();
    }

    /**
     * Shown on submit and dismissed in the request's success or error callback. Outside touches
     * don't close it; the back key still can.
     */
    private void setProgressDialog() {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");

    }

    /**
     * Clears the title so the toolbar shows only the back arrow, which closes the screen the same
     * way as the system back key.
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
     * One config is shared by all three pickers, with camera capture, preview, editing, rotation
     * and cropping enabled.
     */
    private void initImg() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true)
        ;
        functionConfig = builder.build();
    }


    /**
     * Handles the submit button and the three photo slots, reached by view id from the binding
     * class's debounced listeners.
     */
    @OnClick({R.id.btn_register, R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.license_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                String id_number = idNumber.getText().toString();
                String id_name = name.getText().toString();
                String id_contact = contact.getText().toString();
                String id_address = address.getText().toString();
                String id_skill = skill.getText().toString();
                String id_QQ = QQ.getText().toString();
                String id_email = email.getText().toString();
                String id_experience = experience.getText().toString();
                String id_honor = honor.getText().toString();
                String id_zfb_name = edtMeidaoZfbName.getText().toString();
                String id_zfb_num = edtMeidaoZfbNum.getText().toString();
                // Only these eight are required; skill, QQ, email, experience, honor and the
                // license photo may be empty. A field holding only spaces is not equal to the
                // empty string and passes this check.
                if (id_zfb_name.equals("")
                        || id_zfb_num.equals("")
                        || id_address.equals("")
                        || id_number.equals("")
                        || id_name.equals("")
                        || id_contact.equals("")
                        || idImgPath1 == null
                        || idImgPath2 == null
                        ) {
                    FengSweetDialog.showWarning(this, "带*为必填信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                    // Leaves the switch without showing the progress dialog or sending anything.
                    break;
                }

                mProgressDialog.show();
                // Without a license photo the front ID photo is sent in its place
                if (idLicense_ == null || idLicense_.equals(""))
                    fileLicense_ = file1;
                // Example: with no license picked, the request carries file1 twice, as the front
                // photo and as the license. Any of file1, file2 or fileLicense_ that compression
                // has already replaced at this moment is sent compressed.
                MineNetWork
                        .requestRegisterUser(
                                this,
                                CachePreferences.getUserInfo().getToken(),
                                type, id_number,
                                id_name,
                                id_contact,
                                id_address,
                                id_skill,
                                id_experience,
                                id_honor,
                                id_QQ,
                                id_email,
                                file1,
                                file2,
                                fileLicense_,
                                id_zfb_name,
                                id_zfb_num,
                                new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.e("申请美导身份", "onSuccess(): " + s);
                                        // The body is parsed into RegisterCodeInfo. Code 200 opens
                                        // the confirmation dialog; any other code shows the server
                                        // message in a toast and leaves the form open for another
                                        // try.
                                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                        if (info.getCode() == 200) {
                                            showDialog(info.getMessage());
                                        } else {
                                            Toast.makeText(MineIdentityMeiDaoActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        // Runs after either branch, so the dialog or toast appears
                                        // over a closed progress dialog.
                                        mProgressDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // Dismissing here lets the user edit the form and submit
                                        // again.
                                        super.onError(call, response, e);
                                        mProgressDialog.dismiss();
                                        Toast.makeText(MineIdentityMeiDaoActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                break;
            case R.id.idImageUrl_1:
                // Only the first photo in the result is used. A failed or cancelled pick changes
                // nothing, so any earlier photo stays in place.
                GalleryFinal.openGallerySingle(10001, functionConfig,
                        new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                if (resultList != null && resultList.size() > 0) {
                                    idImgPath1 = resultList.get(0).getPhotoPath();
                                    file1 = new File(idImgPath1);
                                    ImageLoader.getInstance().displayImage("file:/" + idImgPath1, idImageUrl1);
                                    // Compression starts only after file1 points to the new photo,
                                    // because YaSuoFile1 captures file1 as its source.
                                    YaSuoFile1();
                                }
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {

                            }
                        });
                break;
            case R.id.idImageUrl_2:
                GalleryFinal.openGallerySingle(10002, functionConfig,
                        new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                if (resultList != null && resultList.size() > 0) {
                                    idImgPath2 = resultList.get(0).getPhotoPath();
                                    file2 = new File(idImgPath2);
                                    ImageLoader.getInstance().displayImage("file:/" + idImgPath2, idImageUrl2);
                                    // As with the front photo, file2 must be set before YaSuoFile2
                                    // captures it.
                                    YaSuoFile2();
                                }
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {

                            }
                        });
                break;
            case R.id.license_:
                GalleryFinal.openGallerySingle(10000, functionConfig,
                        new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                if (resultList != null && resultList.size() > 0) {
                                    // Setting idLicense_ stops the submit fallback to the front ID
                                    // file.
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

        }
    }

    /**
     * Uses the server message as the title. Confirming closes the screen, while dismissing the
     * dialog with the back key leaves the form open.
     */
    private void showDialog(String Msg) {
        new AlertDialog.Builder(MineIdentityMeiDaoActivity.this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .create().show();
    }


    /**
     * Compresses the back ID photo in the background with Luban's THIRD_GEAR setting and, on
     * success, stores the result in file2.
     */
    private void YaSuoFile2() {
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
                        // If another photo was picked while this one was compressing, file2 no
                        // longer equals source and the old result is dropped, so the newer photo
                        // is not overwritten by the older one.
                        if (file2 != source) {
                            return;
                        }
                        file2 = file;
                        Log.e("文件大小", "onSuccess():背面照 " + file2.length());
                    }

                    // On failure file2 keeps the original, uncompressed file, and that file is
                    // uploaded as is.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Same flow as YaSuoFile2, applied to the front ID photo in file1.
     */
    private void YaSuoFile1() {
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
                        // A newer pick has replaced file1, so this older compressed result is
                        // ignored.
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
     * Same flow again for the license photo. It is only called after a license pick, so the
     * front-photo fallback set at submit is never compressed here.
     */
    private void YaSuoLicense() {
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
                        // A newer license pick has replaced fileLicense_, so this older result is
                        // ignored.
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
