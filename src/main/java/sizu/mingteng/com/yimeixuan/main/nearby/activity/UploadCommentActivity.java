/*
 * Runs a screen where the user rates a shop with stars, picks comment tags, writes text and
 * attaches photos, then posts them all in one multipart request. onCreate reads the shop id from
 * the intent, builds the views and then fetches the tag list, which fills the tag adapter. The
 * rating bar and tag layout listeners keep the star and tag fields current. The photo picker
 * callback fills mPhotos, a list shared with the grid adapter. The publish click turns mPhotos
 * into files and calls comment(), and both requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpCommentAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UploadCommentBean;
import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

import top.zibin.luban.Luban;

public class UploadCommentActivity extends AppCompatActivity {

    @BindView(R.id.nearby_shop_level)
    RatingBar nearbyShopLevel;
    @BindView(R.id.comment_tag_flow_layout)
    FlowTagLayout commentTagFlowLayout;
    @BindView(R.id.up_comment_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.edt_up_comment)
    EditText edtUpComment;
    /**
     * Starts at 5 to match the stars first shown; the rating listener overwrites it and comment()
     * sends it as "level".
     */
    private int star = 5;
    /**
     * Menu ids of the currently selected tags, as strings; rebuilt on every selection change.
     */
    private List<String> tag = new ArrayList<>();
    private UpCommentAdapter<HelpCenterInfo.DataBean> mMobileTagAdapter;
    /**
     * Stays 0 when the intent has no "coordinateShopId" extra.
     */
    private int coordinateShopId;
    private PicWindow mPicWindow;
    private GroupTopicsReleaseAdapter mUploadImgAdapter;
    /**
     * The request codes tell the shared picker callback which picker returned: a gallery result
     * replaces the photo list, a camera result is appended.
     */
    private static final int REQUEST_CODE_GALLERY = 0x0;
    private static final int REQUEST_CODE_CAMERA = 0x1;
    /**
     * The same list object is handed to the grid adapter and passed as the preselection to both
     * pickers, so changes here show up in both.
     */
    private List<PhotoInfo> mPhotos = new ArrayList<>();
    private Context context;
    private ProgressDialog mProgressDialog;
    private Luban luban;
    /**
     * Cleared and refilled from mPhotos on every publish click.
     */
    private List<File> Filelist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_comment);
        ButterKnife.bind(this);
        context = this;

        //获取点评店铺ID
        coordinateShopId = getIntent().getIntExtra("coordinateShopId", 0);

        // initview must run before requestTag, because the tag response callback writes into
        // mMobileTagAdapter, which initview creates.
        initview();
        setProgressDialog();
        requestTag();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight tag or comment request tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    //获取标签
    private void requestTag() {
        OkGo.get("https://server.example//api/menu/level")
                .tag(this)
                .params("level", 25)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        // Only a code of 200 fills the adapter; any other code leaves the tag
                        // layout empty without telling the user.
                        if (info.getCode() == 200) {
                            mMobileTagAdapter.onlyAddAll(info.getData());
                        }
                    }
                });
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // The dialog can't be dismissed by tapping outside; it closes only through the dismiss
        // calls in onViewClicked and comment().
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }

    private void initview() {
        // The picture window must exist before setRecyclerView, since the grid adapter is
        // constructed with mPicWindow; in the other order it would get null.
        setPicWindow();
        setRecyclerView();

        //评分设置
        nearbyShopLevel.setStar(5);
        nearbyShopLevel.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, so a rating of 3.5 is stored as 3.
                star = (int) RatingCount;
                Log.e("dd", "星级" + star);
            }
        });

        //标签流式布局
        mMobileTagAdapter = new UpCommentAdapter<>(this);
        commentTagFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        commentTagFlowLayout.setAdapter(mMobileTagAdapter);
        commentTagFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The listener passes the full selection each time, so the list is rebuilt from
                // scratch; positions [0, 2] yield the menu ids of items 0 and 2, and a null or
                // empty selection leaves it empty.
                tag.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i : selectedList) {
                        HelpCenterInfo.DataBean bean = (HelpCenterInfo.DataBean) parent.getAdapter().getItem(i);
                        tag.add("" + bean.getMenuId());
                    }
                }
            }
        });
    }

    private void setPicWindow() {
        mPicWindow = new PicWindow(this, new PicWindow.Listener() {

            @Override
            public void toCamera() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(false)
                        .setEnableCrop(false)
                        .setEnableRotate(true)
                        .setCropSquare(false)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHandlerResultCallback);
            }

            @Override
            public void toGallery() {
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableEdit(false)
                        .setEnableCrop(false)
                        .setEnableRotate(true)
                        .setCropSquare(false)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(9)
                        .setSelected((Collection<PhotoInfo>) mPhotos)
                        .build();
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
            }
        });
    }


    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerview.setLayoutManager(layoutManager);
        mUploadImgAdapter = new GroupTopicsReleaseAdapter(this, mPhotos, mPicWindow);
        mRecyclerview.setAdapter(mUploadImgAdapter);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // A gallery result is taken as the whole selection and replaces the list, while a
            // camera result adds one shot: 3 photos plus a camera shot gives 4.
            if (reqeustCode == REQUEST_CODE_GALLERY) {
                mPhotos.clear();
            }
            mPhotos.addAll(resultList);
            // The adapter holds this same list, so a refresh is enough to show the change.
            mUploadImgAdapter.notifyDataSetChanged();

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(UploadCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.btn_fabu, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_fabu:
                //点评
                mProgressDialog.show();

                Filelist.clear();
                for (PhotoInfo p : mPhotos) {
                    // Each photo path becomes a File; whether the file exists is not checked here.
                    File file = new File(p.getPhotoPath());
                    Filelist.add(file);
                }
                // Both non-empty text and at least one photo are required: text "ok" with no
                // photos is rejected with a toast. Text of only spaces still passes, since only
                // the exact empty string is refused.
                if (!"".equals(edtUpComment.getText().toString()) && Filelist.size() != 0) {
                    comment();
                } else {
                    Toast.makeText(UploadCommentActivity.this, "请写点什么吧！", Toast.LENGTH_SHORT).show();
                    mProgressDialog.dismiss();
                }

                break;
        }
    }

    private void comment() {
        // Sends the cached user token, shop id, star count, text, each selected tag id as a
        // repeated "tag" URL parameter, and each file under the "file" part.
        OkGo.post("https://server.example//api/coordinateRecord/comment")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("coordinateShopId", coordinateShopId)
                .params("level", star)
                .params("content", edtUpComment.getText().toString())
                .addUrlParams("tag", tag)
                .addFileParams("file", Filelist)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UploadCommentBean info = new Gson().fromJson(s, UploadCommentBean.class);
                        // On code 200, confirming the success dialog closes the screen. Any other
                        // code shows an error and keeps the screen open, so the user can edit and
                        // resend.
                        if (info.getCode() == 200) {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showSuccess(context, info.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });

                        } else {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showError(context, info.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure also dismisses the progress dialog, so the
                        // screen isn't left blocked.
                        mProgressDialog.dismiss();
                        Toast.makeText(UploadCommentActivity.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
