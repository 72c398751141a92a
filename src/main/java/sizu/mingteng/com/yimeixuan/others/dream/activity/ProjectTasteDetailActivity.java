/*
 * Shows a talent project's detail as text plus a list of images that are each scaled to the screen
 * width. onCreate binds the views, reads the id, and sets up the toolbar and the list before
 * getData sends DreamNet.tasteViewDetail. On code 200 the reply's VImg paths are turned into full
 * URLs and appended to imgUrls. The adapter is then notified and the content text is set; other
 * codes only show the server message. The nested ProjectDetailAdapter loads each URL with Fresco
 * and, once the final image arrives, resizes its view to the screen width minus two margins while
 * keeping the image's aspect ratio.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.FullyLinearLayoutManager;
import sizu.mingteng.com.yimeixuan.others.dream.bean.ProjectDetailInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ProjectTasteDetailActivity extends AppCompatActivity {

    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.peoject_detail_content)
    TextView peojectDetailContent;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    /**
     * From the "id" extra, or 0 when it is absent.
     */
    private int id;
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Built once in initRV over imgUrls; getData only changes that list and calls
     * notifyDataSetChanged on this adapter.
     */
    private ProjectDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dream_activity_project_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Read before getData, which sends it as the project id.
        id = getIntent().getIntExtra("id", 0);
        initView();
        initRV();
        getData();
    }

    private void initRV() {
        imgRv.setLayoutManager(new FullyLinearLayoutManager(this));
        // The adapter is given imgUrls itself, so notifyDataSetChanged after filling the list is
        // enough to show new images.
        adapter = new ProjectDetailAdapter(this, imgUrls);
        imgRv.setAdapter(adapter);
    }

    private void initView() {
        barTitle.setText("详情");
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

    private void getData() {
        DreamNet.tasteViewDetail(this, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ProjectDetailActivity: ", s);
                ProjectDetailInfo projectDetailInfo = new Gson().fromJson(s, ProjectDetailInfo.class);
                if (projectDetailInfo.getCode() == 200) {
                    if (projectDetailInfo.getData().getVImg() != null) {
                        // Each VImg path p is added as HttpUrl.getImag_Url() + p, after whatever
                        // imgUrls already holds.
                        for (int i = 0; i < projectDetailInfo.getData().getVImg().size(); i++) {
                            imgUrls.add(HttpUrl.getImag_Url() + projectDetailInfo.getData().getVImg().get(i));
                        }
                    }
                    // Called even when VImg is null, so the list is redrawn in either case.
                    adapter.notifyDataSetChanged();
                    peojectDetailContent.setText(projectDetailInfo.getData().getContent());
                } else {
                    Toast.makeText(ProjectTasteDetailActivity.this, "" + projectDetailInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds each image URL to a row of item_seller_detail_topics_detail_img and sizes that row
     * from the loaded image's real size rather than from the layout.
     */
    static class ProjectDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * screenW and screenH are the display size in pixels when the adapter is built, and margin
         * is 5dp in pixels; rows bound later use these sizes even if the display changes.
         */
        private int screenW, margin, screenH;

        public ProjectDetailAdapter(Activity activity, List<String> data) {
            super(R.layout.item_seller_detail_topics_detail_img, data);
            screenW = activity.getResources().getDisplayMetrics().widthPixels;
            screenH = activity.getResources().getDisplayMetrics().heightPixels;
            margin = DeviceUtils.dip2px(activity, 5);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            final SimpleDraweeView img = helper.getView(R.id.topics_detail_img);
            ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    Log.e("onFinalImageSet: ", "imageInfo");
                    // Width is the screen minus a margin on each side, and height keeps the aspect
                    // ratio, rounded half up. For example, screenW 1080 with margin 15 gives wid
                    // 1050; a 700x467 image gives rate 1.5 and hei = (int)(700.5 + 0.5) = 701.
                    int wid = screenW - margin * 2;
                    float rate = (float) wid / imageInfo.getWidth();
                    int hei = (int) (imageInfo.getHeight() * rate + 0.5f);
                    // The cast requires the image's parent in the row layout to be a LinearLayout;
                    // any other parent would throw ClassCastException here.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
                    lp.height = hei;
                    lp.width = wid;
                    img.setLayoutParams(lp);
                    if (imageInfo == null) {
                        return;
                    }
                    imageInfo.getQualityInfo();

                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    Log.e("onIntermediateImage: ", "imageInfo");
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    // A failed load is logged with the controller id, and the view's size is left
                    // unchanged.
                    FLog.e(getClass(), throwable, "Error loading %s", id);
                }
            };

            // The item string is parsed as a Uri, so each entry must be a full address such as
            // getData builds.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setImageRequest(ImageRequest.fromUri(Uri.parse(item)))
                    .build();
            img.setController(controller);
        }
    }
}
