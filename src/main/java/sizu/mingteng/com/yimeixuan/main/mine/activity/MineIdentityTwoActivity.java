/*
 * Collects a second page of identity details, made of text fields and up to five photos picked
 * through GalleryFinal. onCreate binds the views, reads the "type" extra, and then builds the
 * toolbar, the shared picker config and the progress dialog, so all three exist before any click
 * arrives. Each image slot's click opens a single-photo picker, stores the chosen path in its
 * idImgPath field, previews it, and starts a Luban compression that later swaps the slot's File
 * field for the compressed output. The register click reads every field, checks the required ones,
 * and then either warns or shows the progress dialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineIdentityTwoActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.worktime)
    EditText worktime;
    @BindView(R.id.skill)
    EditText skill;
    @BindView(R.id.honor)
    EditText honor;
    @BindView(R.id.oneImg)
    ImageView oneImg;
    @BindView(R.id.twoImg)
    ImageView twoImg;
    @BindView(R.id.threeImg)
    ImageView threeImg;
    @BindView(R.id.fourImg)
    ImageView fourImg;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.activity_mine_identity_two)
    LinearLayout activityMineIdentityTwo;
    @BindView(R.id.QQ)
    EditText QQ;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.id_number)
    EditText idNumber;
    @BindView(R.id.id_name)
    EditText idName;
    @BindView(R.id.id_contact)
    EditText idContact;
    @BindView(R.id.id_address)
    EditText idAddress;
    @BindView(R.id.fiveImg)
    ImageView fiveImg;
    @BindView(R.id.sixImg)
    ImageView sixImg;

    /**
     * Built once in initImg and passed to every picker call in onClick.
     */
    private FunctionConfig functionConfig;      //图文编辑配置器
    /**
     * An empty string means the slot has no photo yet; register tests paths 1, 2 and 5 against ""
     * to decide whether required photos are present.
     */
    private String idImgPath1 = "";

    private String idImgPath2 = "";
    private String idImgPath3 = "";
    private String idImgPath4 = "";
    private String idImgPath5  = "";
    /**
     * Has no initializer, so it starts as null rather than "".
     */
    private String idImgPath6;
    /**
     * Taken from the launching intent, and stays 0 when the extra is missing.
     */
    private int type = 0;


    private ProgressDialog mProgressDialog; // 进度条
    /**
     * First holds the picked original, then is replaced by the compressed file when compression
     * succeeds; if compression fails it keeps the original.
     */
    private File file1;
    private File file2;
    private File file3;
    private File file4;
    private File fileVideo;
    private File file5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity_two);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // getIntExtra falls back to 0 when the intent has no "type" extra.
        type = getIntent().getIntExtra("type",0);
        initTB();
        // Must run before any image click, because the picker calls hand functionConfig to
        // GalleryFinal and it would still be null before this.
        initImg();
        setProgressDialog();
    }

    private void initImg() {                // 初始化 GalleryFinal
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        // Camera capture, preview, edit, rotate and crop are all enabled, and the same config is
        // shared by the five picker slots.
        builder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true);

        functionConfig = builder.build();
    }
    private void initTB() {         //隐藏Toolbar 显示返回键
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen without setting a result.
                MineIdentityTwoActivity.this.finish();
            }
        });
    }

  /**
   * One handler serves all seven bound views and dispatches on the clicked view's id.
   */
  @OnClick({R.id.oneImg, R.id.twoImg, R.id.threeImg, R.id.fourImg, R.id.fiveImg, R.id.sixImg, R.id.register})
  public void onClick(View view) {
      switch (view.getId()) {
          case R.id.oneImg:
              // The request code is handed to GalleryFinal, but the callback never reads it; each
              // slot is told apart by its own anonymous callback instead.
              GalleryFinal.openGallerySingle(1000, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                  @Override
                  public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                      // A null or empty result leaves the earlier pick, path and preview
                      // unchanged.
                      if (resultList != null && resultList.size() > 0) {
                          idImgPath1 = resultList.get(0).getPhotoPath();
                          file1 = new File(idImgPath1);
                          ImageLoader.getInstance().displayImage("file:/" + idImgPath1, oneImg);
                          // Remembers which pick this compression belongs to, so a late result can
                          // be checked against the slot's current file.
                          final File source = file1;
                          // The result arrives later through the listener, so file1 still points
                          // at the uncompressed original until onSuccess runs.
                          Luban.get(MineIdentityTwoActivity.this.getApplicationContext()).load(file1).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                              @Override
                              public void onStart() {

                              }

                              @Override
                              public void onSuccess(File file) {
                                  // Drops stale results. Suppose the user picks A, then picks B
                                  // before A finishes: file1 is B, B != A, and A's output is
                                  // ignored. Once A's own result has replaced file1, any further
                                  // callback for A is also ignored.
                                  if (file1 != source) {
                                      return;
                                  }
                                  file1 = file;
                                  // Logs the compressed size in bytes.
                                  Log.e("文件大小", "onSuccess():file1 " + file1.length());
                              }

                              @Override
                              public void onError(Throwable e) {

                              }
                          }).launch();
                      }
                  }

                  @Override
                  public void onHanlderFailure(int requestCode, String errorMsg) {

                  }
              });
              break;
          case R.id.twoImg:
              // Follows the same flow as the first slot, using the idImgPath2/file2 pair.
              GalleryFinal.openGallerySingle(10001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                  @Override
                  public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                      if (resultList != null && resultList.size() > 0) {
                          idImgPath2 = resultList.get(0).getPhotoPath();
                          ImageLoader.getInstance().displayImage("file:/" + idImgPath2, twoImg);
                          file2 =new File(idImgPath2);
                          final File source = file2;
                          Luban.get(MineIdentityTwoActivity.this.getApplicationContext()).load(file2).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                              @Override
                              public void onStart() {

                              }

                              @Override
                              public void onSuccess(File file) {
                                  // This is the same stale-result guard as slot one. It compares
                                  // against the file created for this pick.
                                  if (file2 != source) {
                                      return;
                                  }
                                  file2 = file;
                                  Log.e("文件大小", "onSuccess():file2 " + file2.length());
                              }

                              @Override
                              public void onError(Throwable e) {

                              }
                          }).launch();
                      }
                  }

                  @Override
                  public void onHanlderFailure(int requestCode, String errorMsg) {

                  }
              });
              break;
          case R.id.threeImg:
              // Follows the same flow for the idImgPath3/file3 pair; this photo is not among the
              // required ones.
              GalleryFinal.openGallerySingle(10002, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                  @Override
                  public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                      if (resultList != null && resultList.size() > 0) {
                          idImgPath3 = resultList.get(0).getPhotoPath();
                          ImageLoader.getInstance().displayImage("file:/" + idImgPath3, threeImg);
                          file3 =new File(idImgPath3);
                          final File source = file3;
                          Luban.get(MineIdentityTwoActivity.this.getApplicationContext()).load(file3).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                              @Override
                              public void onStart() {

                              }

                              @Override
                              public void onSuccess(File file) {
                                  if (file3 != source) {
                                      return;
                                  }
                                  file3 = file;
                                  Log.e("文件大小", "onSuccess():file3 " + file3.length());
                              }

                              @Override
                              public void onError(Throwable e) {

                              }
                          }).launch();
                      }
                  }

                  @Override
                  public void onHanlderFailure(int requestCode, String errorMsg) {

                  }
              });
              break;
          case R.id.fourImg:
              // Follows the same flow for the idImgPath4/file4 pair; this photo is also optional.
              GalleryFinal.openGallerySingle(10003, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                  @Override
                  public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                      if (resultList != null && resultList.size() > 0) {
                          idImgPath4 = resultList.get(0).getPhotoPath();
                          ImageLoader.getInstance().displayImage("file:/" + idImgPath4, fourImg);
                          file4 =new File(idImgPath4);
                          final File source = file4;
                          Luban.get(MineIdentityTwoActivity.this.getApplicationContext()).load(file4).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                              @Override
                              public void onStart() {

                              }

                              @Override
                              public void onSuccess(File file) {
                                  if (file4 != source) {
                                      return;
                                  }
                                  file4 = file;
                                  Log.e("文件大小", "onSuccess():file4 " + file4.length());
                              }

                              @Override
                              public void onError(Throwable e) {

                              }
                          }).launch();
                      }
                  }

                  @Override
                  public void onHanlderFailure(int requestCode, String errorMsg) {

                  }
              });
              break;
          case R.id.fiveImg:
              // Follows the same flow for the idImgPath5/file5 pair; this photo is required by the
              // register check.
              GalleryFinal.openGallerySingle(10004, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                  @Override
                  public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                      if (resultList != null && resultList.size() > 0) {
                          idImgPath5 = resultList.get(0).getPhotoPath();
                          ImageLoader.getInstance().displayImage("file:/" + idImgPath5, fiveImg);
                          file5 = new File(idImgPath5);
                          final File source = file5;
                          Luban.get(MineIdentityTwoActivity.this.getApplicationContext()).load(file5).putGear(Luban.THIRD_GEAR).setCompressListener(new OnCompressListener() {
                              @Override
                              public void onStart() {

                              }

                              @Override
                              public void onSuccess(File file) {
                                  // The stale-result guard works the same way as in the other
                                  // slots.
                                  if (file5 != source) {
                                      return;
                                  }
                                  file5 = file;
                                  Log.e("文件大小", "onSuccess():file5 " + file5.length());
                              }

                              @Override
                              public void onError(Throwable e) {

                              }
                          }).launch();
                      }
                  }

                  @Override
                  public void onHanlderFailure(int requestCode, String errorMsg) {

                  }
              });
              break;
          case R.id.sixImg:
              break;
          case R.id.register:

              // Reads the text as-is without trimming, so a field holding only spaces counts as
              // filled.
              String id_number = idNumber.getText().toString();
              String id_name = idName.getText().toString();
              String id_contact = idContact.getText().toString();
              String id_address = idAddress.getText().toString();
              String skills = skill.getText().toString();
              String workTimes = worktime.getText().toString();
              String id_honor = honor.getText().toString();
              String id_QQ = QQ.getText().toString();
              String id_email = email.getText().toString();


              // Required fields are address, ID number, name, contact, and photos 1, 2 and 5. Work
              // time, skill, honor, QQ, email and photos 3 and 4 may be empty.
              if (id_address.equals("") || id_number.equals("") || id_name.equals("")
                      || id_contact.equals("") || idImgPath1.equals("") || idImgPath2.equals("")
                      || idImgPath5.equals("")) {
                  // The warning text tells the user that fields marked with * are required; its
                  // button only dismisses the dialog.
                  FengSweetDialog.showWarning(MineIdentityTwoActivity.this, "带*为必填选项",
                          new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog sweetAlertDialog) {
                                  sweetAlertDialog.dismissWithAnimation();
                              }
                          });
                  // Leaves the switch early, so the progress dialog is not shown when a required
                  // value is missing.
                  break;
              }
              mProgressDialog.show();
              break;
      }
  }

    /**
     * 设置进度条
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Taps outside the dialog do not close it, but the back key still cancels it because
        // setCancelable is left at its default.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    /**
     * Shows Msg as the dialog title; confirming it closes the activity.
     */
    private void showDialog(String Msg) {
        new AlertDialog.Builder(this)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       MineIdentityTwoActivity.this.finish();
                    }
                }).create().show();
    }
}
