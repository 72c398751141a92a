/*
 * Lets the user pick photos and type text, then uploads both with the pId from the launching
 * Intent and opens AfterUploadDreamImgActivity with the pId from the server's reply. Photos chosen
 * in the gallery picker land in imgInfos, which the grid adapter shares by reference, so the grid
 * only needs a notify call after the list changes. Tapping the upload view shows the progress
 * dialog, turns the selections into File objects and hands them to DreamNet with the
 * StringCallback built in initCallback. initView must run before any upload, because both
 * callbacks and the validation branch dismiss the dialog created there.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.ImageChoseAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.UpDreamImgBean;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class UploadDreamImgActivity extends BaseActivity {

    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.upload_dreamimg_content_inputlayout)
    TextInputLayout inputlayout;
    @BindView(R.id.upload_dreamimg_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.upload_dreamimg_upload)
    TextView upload;
    /**
     * Selected photos. The same list object goes to the adapter and to the picker as the
     * preselection, so it is changed in place and never replaced.
     */
    private List<PhotoInfo> imgInfos = new ArrayList<>();
    private ImageChoseAdapter adapter;
    /**
     * Read from the "pId" extra; it is 0 when the extra is absent.
     */
    private int pId;
    /**
     * Rebuilt from imgInfos on every upload attempt.
     */
    private List<File> fileList = new ArrayList<>();
    private StringCallback callback;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_upload_dreamimg);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        pId = getIntent().getIntExtra("pId", 0);

        Log.e("AAAAAAAAA", "onCreate(): " + pId);

        initView();
        initCallback();

        // Adds this activity to FinishActivity's shared static list.
        FinishActivity.activityList.add(this);
    }

    private void initView() {
        dialog = new ProgressDialog(this);
        adapter = new ImageChoseAdapter(this);
        adapter.setList(imgInfos);
        // The adapter's add-image cell opens the gallery picker.
        adapter.setAddImgClickListenr(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImg();
            }
        });
        // Four thumbnails per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initCallback() {
        // Both paths dismiss the progress dialog opened in onClick; success then parses the reply.
        callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dialog.dismiss();
                Log.e("UploadDreamImgy: ", s);
                // The parsed reply goes to updateUI, which reads data.pId from it.
                UpDreamImgBean bean = new Gson().fromJson(s, UpDreamImgBean.class);
                updateUI(bean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                dialog.dismiss();
                Toast.makeText(UploadDreamImgActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private void upLoad() {
        String content = inputlayout.getEditText().getText().toString();
        String token = CachePreferences.getUserInfo().getToken();
        //装图片
        fileList.clear();
        // One File per selected photo path, in selection order. An empty selection still uploads,
        // with an empty list.
        for (int i = 0; i < imgInfos.size(); i++) {
            fileList.add(new File(imgInfos.get(i).getPhotoPath()));
        }
        // Only the text and the token are checked, and no photo is required. The dialog shown by
        // onClick is dismissed here because no request will run and no callback will fire.
        if (token == null || content.length() == 0) {
            dialog.dismiss();
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
            return;
        }
        DreamNet.uploadDreamImg(this, token, content, pId, fileList, callback);
    }

    private void updateUI(UpDreamImgBean bean) {
        // Uses the pId returned by the server, not the one this screen received. This activity
        // stays on the back stack.
        Intent intent = new Intent(this, AfterUploadDreamImgActivity.class);
        intent.putExtra("pId", bean.getData().getPId());
        startActivity(intent);
    }

    public void addImg() {

        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Enables camera, preview, edit, rotate and crop. The current selections are preselected,
        // and at most nine photos can be chosen.
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setSelected(imgInfos)
                .setMutiSelectMaxSize(9);

        FunctionConfig functionConfig = functionConfigBuilder.build();

        // 10 is the request code given to the picker.
        GalleryFinal.openGalleryMuti(10, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    // The picker returns the whole selection, so the list is replaced rather than
                    // appended to. A null result keeps the old selection.
                    imgInfos.clear();
                    imgInfos.addAll(resultList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Shows the progress dialog before the request starts. The callbacks dismiss it.
     */
    @OnClick(R.id.upload_dreamimg_upload)
    public void onClick() {
        dialog.show();
        upLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
