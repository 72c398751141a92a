/*
 * Lets a user add or edit one color of a commodity: a color name typed into a text field plus a
 * picture, either picked from the gallery or, when editing, downloaded from the server. onCreate
 * reads the commodity id, color id and edit flag from the Intent. In edit mode it also shows the
 * existing image and downloads it into imgFile. Tapping next checks the inputs and shows a
 * progress dialog. It then either posts a multipart edit directly, or compresses the picture and
 * adds a new color. A 200 code opens WandianUpPriceActivity, and dismissing the dialog cancels
 * every request tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.view.ProgressDialog;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class WandianUpColorActivity extends AppCompatActivity {
    private static final String TAG = "WandianUpColor: ";
    /**
     * Request code for GalleryFinal, whose result arrives in mOnHanlderResultCallback.
     */
    private static final int REQUEST_CODE_GALLERY = 255;
    @BindView(R.id.wandian_up_color_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_up_color_img)
    ImageView img;
    @BindView(R.id.wandian_up_color_color)
    EditText color;
    @BindView(R.id.wandian_up_color_next)
    TextView next;
    /**
     * Set only in edit mode from the list extra, and forwarded unchanged to the price screen after
     * an edit.
     */
    private ArrayList<WandianColorListBean.DataBean.PsslistBean> psList;
    private String imgUrl;
    private String colorName;
    private boolean isEdit;
    private int colorId;
    private int cId;
    private ProgressDialog dialog;
    /**
     * The file that gets uploaded. It is set by a gallery pick or the edit-mode download, and
     * replaced by the compressed copy before an add.
     */
    private File imgFile;

    /**
     * True once the edit-mode download finishes; until then edit mode blocks both picking and
     * submitting.
     */
    private boolean imgLoaded = false;
    /**
     * Set only on a 200 response, before the dialog is dismissed, so the dismiss listener skips
     * the cancel toast.
     */
    private boolean upLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_up_color);
        ButterKnife.bind(this);
        initView();
        // A missing id extra defaults to 0, and a missing edit flag means add mode.
        cId = getIntent().getIntExtra("cId", 0);
        Log.e(TAG, "cid" + cId);
        colorId = getIntent().getIntExtra("colorId", 0);
        isEdit = getIntent().getBooleanExtra("idEdit", false);
        if (isEdit) {
            // Edit mode expects the caller to pass the list extra, since its size is read at once.
            psList = (ArrayList<WandianColorListBean.DataBean.PsslistBean>) getIntent().getSerializableExtra("list");
            Log.e(TAG, "size" + psList.size());
            imgUrl = getIntent().getStringExtra("imgUrl");
            colorName = getIntent().getStringExtra("color");
            color.setText(colorName);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo)
                    .build();
            // The image host prefix plus the relative imgUrl; the placeholder shows while loading,
            // on failure and for an empty URI.
            ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + imgUrl, img, options);
            // A second request fetches the image as a File so editColor has something to re-upload
            // when no new picture is chosen; it is tagged with this activity like the uploads.
            OkGo.get("https://www.backend.example/" + imgUrl)
                    .tag(this)
                    .execute(new FileCallback() {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            imgFile = file;
                            imgLoaded = true;
                        }
                    });
        }
        next.setText("立即上传");
    }

    /**
     * Static, so it is shared by all instances; when set, the next onStart clears the picture and
     * name for a fresh entry and resets the flag.
     */
    static boolean isContinue = false;
    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "" + isContinue);
        if (isContinue) {
            img.setImageResource(R.mipmap.common_add);
            color.setText("");
            isContinue = false;
        }
        // Each return to the screen starts a new attempt, so a later dismiss shows the cancel
        // toast unless that upload succeeds.
        upLoaded = false;
    }

    private void initView() {
        dialog = new ProgressDialog(this);
        // Runs on any dismiss: by the user, after success, or after an error. It cancels all
        // requests tagged with this activity, including the edit-mode download, and shows the
        // cancel toast only when no upload succeeded.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                OkGo.getInstance().cancelTag(WandianUpColorActivity.this);
                if (!upLoaded) {
                    ToastUtils.showMessage(WandianUpColorActivity.this, "已取消上传");
                }
            }
        });
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Edit path: it checks the token, then the name, then the image, showing only the first
     * failure. It then posts colorId, token, name and image as multipart without compressing.
     */
    private void editColor() {
        String colorName = color.getText().toString();
        String token = CachePreferences.getUserInfo().getToken();
        if (token == null) {
            FengSweetDialog.showError(WandianUpColorActivity.this, "请先登陆");
        } else if ("".equals(colorName)) {
            FengSweetDialog.showError(WandianUpColorActivity.this, "请输入颜色名");
        } else if (imgFile == null || !imgFile.exists()) {
            FengSweetDialog.showError(WandianUpColorActivity.this, "请选择图片");
        } else {
            dialog.show();
            OkGo.post("https://www.backend.example//api/commodity/setColor")
                    .tag(this)
                    .isMultipart(true)
                    .params("colorId", colorId)
                    .params("token", token)
                    .params("colorName", colorName)
                    .params("img", imgFile)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.e(TAG, "" + cId);
                            Log.e(TAG, s);
                            SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                            // Only code 200 moves on; on any other code the dialog stays showing.
                            if (bean.getCode() == 200) {
                                upLoaded = true;
                                if (dialog.isShowing())
                                    dialog.dismiss();
                                Intent intent = new Intent(WandianUpColorActivity.this, WandianUpPriceActivity.class);
                                intent.putExtra("cId", cId);
                                // Unlike the add path, this also passes isEdit, colorId and psList
                                // to the price screen.
                                intent.putExtra("isEdit", true);
                                intent.putExtra("color", color.getText().toString());
                                intent.putExtra("colorId", colorId);
                                intent.putExtra("list",psList);
                                intent.putExtra("imgPath", imgFile.getPath());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                            FengSweetDialog.showError(WandianUpColorActivity.this, "上传失败");
                        }

                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            if (dialog != null && dialog.isShowing()) {
                                // Progress is the sent fraction; for example, 512 of 2048 bytes
                                // gives 0.25.
                                dialog.setProgress((float) currentSize / (float) totalSize);
                            }
                        }
                    });
        }
    }

    /**
     * Add path: unlike editColor it does not check the token here, and it compresses the picture
     * before sending.
     */
    private void upColor() {
        String colorName = color.getText().toString();
        if ("".equals(colorName)) {
            FengSweetDialog.showError(WandianUpColorActivity.this, "请填写颜色名称");
        } else if (imgFile == null || !imgFile.exists()) {
            FengSweetDialog.showError(WandianUpColorActivity.this, "请选择颜色图片");
        } else {
            dialog.show();
            // compress() returns its result through a listener that replaces imgFile and then
            // calls sendColor(), so the request reads the compressed file.
            compress();
        }
    }

    /**
     * Called only from the compression listener, so imgFile is already the compressed file or, if
     * compression failed, the original.
     */
    private void sendColor() {
        // Nothing is sent if the dialog was dismissed while compressing.
        if (!dialog.isShowing()) {
            return;
        }
        String colorName = color.getText().toString();
        Log.e(TAG, colorName);
            StringCallback callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                    Log.e("WandianUpColoy: ", s);
                    // On success only cId, the name and the image path go to the price screen;
                    // isEdit is not set.
                    if (bean.getCode() == 200) {
                        upLoaded = true;
                        if (dialog.isShowing())
                            dialog.dismiss();
                        Intent intent = new Intent(WandianUpColorActivity.this, WandianUpPriceActivity.class);
                        intent.putExtra("cId", cId);
                        intent.putExtra("color", color.getText().toString());
                        intent.putExtra("imgPath", imgFile.getPath());
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    FengSweetDialog.showError(WandianUpColorActivity.this, "上传失败");
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.setProgress( (float) currentSize / (float) totalSize);
                    }
                }
            };
            // The request is built by Wandian.commodityAdd2 from the stored token, cId, the field
            // text and the image, and the callback above handles its result.
            Wandian.commodityAdd2(this, CachePreferences.getUserInfo().getToken() , cId
                    , color.getText().toString(), imgFile,callback);
    }

    @OnClick({R.id.wandian_up_color_img, R.id.wandian_up_color_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wandian_up_color_img:
                // In edit mode the picker stays closed until the download has set imgFile, so a
                // late download cannot overwrite a freshly picked file.
                if (isEdit && !imgLoaded) {
                    return;
                }
                FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
                functionConfigBuilder.setEnableCamera(true)
                        .setEnablePreview(true)
                        .setEnableEdit(true)
                        .setEnableRotate(true)
                        .setEnableCrop(true);
                functionConfigBuilder.setMutiSelectMaxSize(9);
                FunctionConfig functionConfig = functionConfigBuilder.build();
                // Single-select mode; the chosen photo comes back through
                // mOnHanlderResultCallback.
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                break;
            case R.id.wandian_up_color_next:
                // The dialog is shown only once validation passes; dismissing it cancels any tagged
                // request.
                if (isEdit) {
                    // Editing needs the downloaded file, because editColor requires imgFile to
                    // exist.
                    if (imgLoaded) {
                        editColor();
                    } else {
                        FengSweetDialog.showError(WandianUpColorActivity.this, "数据未加载完毕");
                    }
                } else {
                    upColor();
                }
                break;
        }
    }

    /**
     * Luban compresses imgFile. Success swaps in the compressed file, an error keeps the original,
     * and both continue to sendColor.
     */
    private void compress() {
        Luban.compress(this, imgFile)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onSuccess(File file) {
                        imgFile = file;
                        sendColor();
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendColor();
                    }
                });
    }

    /**
     * Only the first photo is used; a null or empty list leaves the current image and imgFile
     * unchanged.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                imgUrl = resultList.get(0).getPhotoPath();
                imgFile = new File(imgUrl);
                ImageLoader.getInstance().displayImage("file://"+imgUrl,img);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(WandianUpColorActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /* 点击edittext之外的地方隐藏软键盘 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked, and the event always goes on to super, so taps still reach
        // their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. For a field spanning x 100–400 and y 200–300, a tap at (50,
     * 250) hides the keyboard but one at (150, 250) does not. Taps exactly on an edge count as
     * outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has no token, and nothing is hidden then.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
