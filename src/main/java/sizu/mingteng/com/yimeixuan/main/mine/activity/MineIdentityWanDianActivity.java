/*
 * Collects an applicant's identity, contact, address, shop and account details plus three photos
 * (a licence and two ID images) and sends them as one registration request. Each photo is picked
 * through GalleryFinal, shown in its ImageView, and then compressed with Luban in the background.
 * The compressed copy replaces the picked file in the shared File field only if the user has not
 * picked again in the meantime. The register button rejects the form if any of six text fields or
 * any of the three photo paths is missing, then shows the progress dialog and hands everything to
 * MineNetWork with a callback that reports the server's answer. onCreate must build the gallery
 * config and the progress dialog before any click handler can use them.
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

public class MineIdentityWanDianActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.license_)
    ImageView license;
    @BindView(R.id.idImageUrl_1)
    ImageView idImageUrl1;
    @BindView(R.id.idImageUrl_2)
    ImageView idImageUrl2;
    @BindView(R.id.shopname)
    EditText shopname;
    @BindView(R.id.contact)
    EditText contact;
    @BindView(R.id.idNumber)
    EditText idNumber;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.edt_wandian_zfb_name)
    EditText edtWandianZfbName;
    @BindView(R.id.edt_wandian_zfb_num)
    EditText edtWandianZfbNum;
    /**
     * Gallery options shared by all three pickers, with camera, preview, edit, rotate and crop
     * enabled; built once in initImg and read on every image click.
     */
    private FunctionConfig functionConfig;

    /**
     * Picked photo paths, null until a photo is chosen; the register button refuses to submit
     * while any of the three is still null.
     */
    private String idImgPath1;
    private String idImgPath2;
    private String idLicense_;

    /**
     * Files actually uploaded. Each starts as the picked file and is swapped for Luban's
     * compressed copy when that finishes, so a submit made before compression ends sends the
     * uncompressed original.
     */
    private File file1;
    private File file2;
    private File fileLicense_;


    private ProgressDialog mProgressDialog;

    /**
     * Passed unchanged as the type argument of requestRegisterUser.
     */
    private int type = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_wan_dian);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and every handler below reads the fields it fills.
        ButterKnife.bind(this);
        //设置状态栏的黑色
        StatusBarUtil.StatusBarLightMode(this,
                StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // functionConfig and mProgressDialog are both used from onClick, so they are set up here
        // before any click can arrive.
        initImg();
        initTB();

        setProgressDialog();//实例化

    }

    /**
     * Clears the default title and installs the toolbar as the action bar; its back icon closes
     * the activity and drops whatever was entered.
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);//设置返回键图标
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initImg() {
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setEnableCamera(true).setEnablePreview(true).setEnableEdit(true).setEnableRotate(true).setEnableCrop(true);
        functionConfig = functionConfigBuilder.build();
    }

    /**
     * All four bound views share this handler. The three image cases open a single-photo picker
     * with request codes 10000, 10001 and 10002, and the register case validates the form and
     * uploads it.
     */
    @OnClick({R.id.license_, R.id.idImageUrl_1, R.id.idImageUrl_2, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.license_:
                //营业执照
                GalleryFinal.openGallerySingle(10000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        // A null or empty result leaves the previous path, file and preview
                        // untouched, and picker failures are ignored as well.
                        if (resultList != null && resultList.size() > 0) {
                            idLicense_ = resultList.get(0).getPhotoPath();

                            //1.将string转换成file
                            fileLicense_ = new File(idLicense_);
                            //2.展示图片
                            ImageLoader.getInstance().displayImage("file:/" + idLicense_, license);
                            // Compression starts only after fileLicense_ is set, because
                            // YaSuoLicense captures that field as the source it compares against
                            // later.
                            YaSuoLicense();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_1:
                //身份证正面
                GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath1 = resultList.get(0).getPhotoPath();

                            //1.将string转换成file
                            file1 = new File(idImgPath1);
                            //2.展示图片
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath1, idImageUrl1);
                            // Started after file1 is set, so the compression job records this pick
                            // as its source.
                            YaSuoFile1();

                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.idImageUrl_2:
                //身份证背面
                GalleryFinal.openGallerySingle(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                        if (resultList != null && resultList.size() > 0) {
                            idImgPath2 = resultList.get(0).getPhotoPath();

                            //1.将string转换成file
                            file2 = new File(idImgPath2);
                            //2.展示图片
                            ImageLoader.getInstance().displayImage("file:/" + idImgPath2, idImageUrl2);
                            // Same ordering as the front photo: file2 must be assigned before
                            // compression captures it.
                            YaSuoFile2();
                        }
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            case R.id.btn_register:
                //注册
                String  id_number = idNumber.getText().toString();
                String  id_name = name.getText().toString();
                String  id_contact = contact .getText().toString();
                String  id_address = address.getText().toString();
                String  id_shop = shopname.getText().toString();
                String  id_zfb_name = edtWandianZfbName.getText().toString();
                String  id_zfb_num = edtWandianZfbNum.getText().toString();
                // Any empty field among the six checked, or any unpicked photo, shows a warning
                // and stops here. equals("") treats whitespace as filled, so a contact of " "
                // passes.
                if (id_zfb_name.equals("") || id_zfb_num.equals("") || id_address.equals("") || id_number.equals("") || id_name.equals("") || id_contact.equals("") || (idImgPath1 == null || idImgPath2 == null || idLicense_ == null)) {
                    FengSweetDialog.showWarning(this, "请填完整信息", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
                } else {
                    //请求网络
                    mProgressDialog.show();
                    // The progress dialog shown just before this call is dismissed in onSuccess,
                    // after the result has been handled, or in onError when the request fails.
                    MineNetWork.requestRegisterUser(this, CachePreferences.getUserInfo().getToken(), "",
                            type, id_number, id_contact, id_address, "",
                            file1, file2, fileLicense_, id_name,
                            id_shop, id_zfb_name, id_zfb_num, new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    Log.e("申请万店身份", "onSuccess(): " + body);
                                    // A code of 200 shows the server message in a dialog that
                                    // closes the activity; any other code shows the message in a
                                    // toast and leaves the form filled so it can be sent again.
                                    RegisterCodeInfo info = new Gson().fromJson(body, RegisterCodeInfo.class);
                                    if (info.getCode() == 200) {
                                        //注册完成展示对话框
                                        showDialog(info.getMessage());
                                    } else {
                                        //失败信息
                                        Toast.makeText(MineIdentityWanDianActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    mProgressDialog.dismiss();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // On a failed request the form and the chosen files stay as
                                    // they were, so pressing register again resends the same data.
                                    mProgressDialog.dismiss();
                                    Toast.makeText(MineIdentityWanDianActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Created once from onCreate. Taps outside it don't close it, but the back key still can,
     * since the dialog stays cancelable.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }


    /**
     * Uses the server message as the title. Only the confirm button finishes the activity; closing
     * the dialog any other way leaves the form open.
     */
    private void showDialog(String Msg) {
        new AlertDialog.Builder(this).setTitle(Msg).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).create().show();
    }
    /**
     * Compresses file2 at Luban's THIRD_GEAR level. source records which file was handed to Luban,
     * so the result can be matched to the current pick.
     */
    private void YaSuoFile2() {
        final File source = file2;
        Luban.get(getApplicationContext())
                .load(file2)
                .putGear(Luban.THIRD_GEAR)//采用压缩档次
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Drops a stale result. For example, the user picks photo A and then picks
                        // B before A finishes. A's callback then sees file2 holding B, returns,
                        // and B is not overwritten by A's compressed copy.
                        if (file2 != source) {
                            return;
                        }
                        file2 = file;
                        Log.e("文件大小", "onSuccess():背面照 " + file2.length());
                    }

                    // On failure file2 keeps the picked, uncompressed file, and that is what the
                    // upload sends.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }
    /**
     * Same flow as YaSuoFile2, applied to the front photo held in file1.
     */
    private void YaSuoFile1() {
        final File source = file1;
        Luban.get(getApplicationContext())
                .load(file1)
                .putGear(Luban.THIRD_GEAR)//采用压缩档次
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A result for an earlier front-photo pick is discarded, so the latest
                        // pick wins.
                        if (file1 != source) {
                            return;
                        }
                        file1 = file;
                        Log.e("文件大小", "onSuccess():正面照 " + file1.length());
                    }

                    // A failed compression leaves file1 as the original picked file.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Same flow as the ID photos, applied to the licence file.
     */
    private void YaSuoLicense() {
        final File source = fileLicense_;
        Luban.get(getApplicationContext())
                .load(fileLicense_)
                .putGear(Luban.THIRD_GEAR)//采用压缩档次
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Discards the result if the licence was re-picked while this compression
                        // was running.
                        if (fileLicense_ != source) {
                            return;
                        }
                        fileLicense_ = file;
                        Log.e("文件大小", "onSuccess():营业执照" + fileLicense_.length());
                    }

                    // A failed compression leaves fileLicense_ as the original picked file.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }
}
