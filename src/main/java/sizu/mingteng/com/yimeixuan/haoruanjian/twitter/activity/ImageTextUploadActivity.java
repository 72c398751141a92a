/*
 * Builds and submits an image-and-text post. onCreate binds the views, sets up the toolbar and a
 * progress dialog, then calls initView to wire the location client, the image grid and the
 * category tags, and calls requestTag to load the categories. Picked images come back through
 * onActivityResult into imgList, which the grid adapter displays. The selected tag sets TypeId and
 * a location fix sets City. The upload click checks text, images and category in that order, then
 * addTopic sends everything as one multipart request, broadcasts a refresh on success and closes
 * the screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.ImageUploadAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.VideoTypeAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.UpLoadTwitterInfo;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 图文发布页：写一段文字，最多选 9 张图，选一个分类，可带上定位，
 * 然后把文字、图片文件、分类和地址一起提交成一条图文动态（type 1）。
 */
public class ImageTextUploadActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise a result from the image picker.
     */
    private static final int PICK_IMAGE_REQUEST = 15;
    private static final int MAX_IMAGES = 9;
    /**
     * Marker entry in imgList for the grid's add cell. While fewer than MAX_IMAGES paths are held
     * it is the last entry, and clicking it opens the picker.
     */
    private static final String ADD = "add";
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.edt_twitter)
    EditText edtTwitter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.type_flow_layout)
    FlowTagLayout typeFlowLayout;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    private ImageUploadAdapter adapter;
    /**
     * Backs the grid adapter directly, so every change here must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<String> imgList = new ArrayList<>();
    private VideoTypeAdapter<HelpCenterInfo.DataBean> typeAdapter;
    /**
     * Set only by the tag listener. An empty selection leaves it 0, and that blocks upload.
     */
    private int TypeId;//分类，0 为未选
    /**
     * Null until a location fix succeeds, and it is sent as the address parameter exactly as it
     * is.
     */
    private String City;
    private AMapLocationClient mLocationClient;
    private ProgressDialog mProgressDialog;
    /**
     * Rebuilt from imgList on each upload click. It holds only the real paths, with the ADD marker
     * left out.
     */
    private List<String> paths = new ArrayList<>();//待上传的本地图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_text_upload_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mProgressDialog = new ProgressDialog(this);
        // A tap outside the dialog cannot dismiss it while a post is in flight. It is dismissed in
        // both addTopic callbacks.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("正在发布，请稍等...");
        initView();
        requestTag();
    }

    private void initView() {
        // The client is created here, but it locates only when the address text is tapped, and it
        // is released in onDestroy.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The error code is checked because a failed fix still delivers a location object.
                // A null callback is ignored and leaves the label unchanged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Shown to the user and later sent as the address. For example, city "A"
                        // and street "B" give "AB".
                        City = aMapLocation.getCity() + aMapLocation.getStreet();
                        txtAddress.setText(City);
                    } else {
                        txtAddress.setText("定位失败！");
                    }
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single recent fix rather than continuous updates, and setNeedAddress makes
        // the city and street fields available.
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);

        // The grid starts with only the add cell.
        imgList.add(ADD);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageUploadAdapter(R.layout.item_image_upload, imgList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only the add cell opens the picker; taps on picked images do nothing.
                if (ADD.equals(adapter.getData().get(position))) {
                    PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                    option.titleResId = R.string.choice_img;
                    PickImageHelper.pickImage(ImageTextUploadActivity.this, PICK_IMAGE_REQUEST, option);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.iv_delet) {
                    // After a removal from a full list (nine paths, no marker), the marker is
                    // appended again, leaving eight paths plus the add cell.
                    imgList.remove(position);
                    if (!imgList.contains(ADD)) {
                        imgList.add(ADD);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        typeAdapter = new VideoTypeAdapter<>(this);
        typeFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        typeFlowLayout.setAdapter(typeAdapter);
        typeFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Reset first, so that an empty selectedList, which happens when the tag is
                // unchecked, leaves TypeId at 0. In single-check mode the loop runs at most once
                // in practice.
                TypeId = 0;
                for (int index : selectedList) {
                    TypeId = ((HelpCenterInfo.DataBean) parent.getAdapter().getItem(index)).getMenuId();
                }
            }
        });
    }

    private void requestTag() {
        // Loads the level-31 menu as the category tags. Only code 200 replaces them, so any other
        // code leaves the tags empty and no category can be picked.
        OkGo.<String>get("https://www.app-host.example//api/menu/level")
                .tag(this)
                .params("level", 31)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (info.getCode() == 200) {
                            typeAdapter.onlyAddAll(info.getData());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initView.
        mLocationClient.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an unrelated request code or a missing intent is ignored, as is an
        // empty file_path.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("file_path");
            if (!TextUtils.isEmpty(path)) {
                // 新图放在“添加”格之前，满 9 张后去掉“添加”格
                imgList.add(imgList.size() - 1, path);
                // Example: [p1..p8, ADD] has size 9, and inserting at index 8 gives [p1..p9, ADD]
                // of size 10. Ten is more than 9, so the marker is removed and nine paths remain,
                // with no add cell.
                if (imgList.size() > MAX_IMAGES) {
                    imgList.remove(ADD);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.txt_address, R.id.txt_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_address:
                mLocationClient.startLocation();
                break;
            case R.id.txt_upload:
                // Cleared first, so repeated upload clicks do not pile up duplicate paths.
                paths.clear();
                for (String s : imgList) {
                    if (!ADD.equals(s)) {
                        paths.add(s);
                    }
                }
                // The checks run in order and only the first failure is reported, so missing text
                // hides any missing images or category.
                if (TextUtils.isEmpty(edtTwitter.getText().toString())) {
                    Toast.makeText(this, "分享点新鲜事!", Toast.LENGTH_SHORT).show();
                } else if (paths.isEmpty()) {
                    Toast.makeText(this, "添加几张图片吧!", Toast.LENGTH_SHORT).show();
                } else if (TypeId == 0) {
                    Toast.makeText(this, "请您选择一个分类吧!", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request starts. Each callback dismisses it,
                    // and on a code 200 response the activity also closes.
                    mProgressDialog.show();
                    addTopic();
                }
                break;
        }
    }

    private void addTopic() {
        List<File> files = new ArrayList<>();
        // Each path becomes a File without checking that it exists. All files go under the one
        // "file" field of the multipart body.
        for (String path : paths) {
            files.add(new File(path));
        }
        OkGo.<String>post("https://www.app-host.example//api/social/addTopic")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("menuId", TypeId)
                .params("type", 1)
                .params("content", edtTwitter.getText().toString())
                .params("address", City)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mProgressDialog.dismiss();
                        UpLoadTwitterInfo info = new Gson().fromJson(s, UpLoadTwitterInfo.class);
                        // Only code 200 broadcasts RefreshMessage and finishes. The server's
                        // message is shown as a toast whether or not it succeeded.
                        if (info.getCode() == 200) {
                            EventBus.getDefault().post(new RefreshMessage());
                            finish();
                        }
                        Toast.makeText(ImageTextUploadActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network or server failure the activity stays open with the user's
                        // input kept, so the user can retry.
                        mProgressDialog.dismiss();
                        Toast.makeText(ImageTextUploadActivity.this, "服务器异常！", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
