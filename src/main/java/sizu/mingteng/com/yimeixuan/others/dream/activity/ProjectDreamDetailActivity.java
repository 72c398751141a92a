/*
 * Shows one project's detail as a text block above a vertical list of images. onCreate binds the
 * views, reads the project id, and sets up the toolbar and the image list before getData runs.
 * getData sends the request through DreamNet.dreamViewDetails. On code 200 it rebuilds imgUrls
 * from the reply's VImg paths, refreshes the adapter and sets the content text; any other code
 * only shows the server message.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import sizu.mingteng.com.yimeixuan.others.dream.adapter.ProjectDetailDreamAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.ProjectDetailInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ProjectDreamDetailActivity extends AppCompatActivity {

    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.peoject_detail_content)
    TextView peojectDetailContent;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    /**
     * From the "id" extra, or 0 when it is absent; it is sent unchanged with the detail request.
     */
    private int id;
    /**
     * Given to the adapter through setList in initRV and later refilled in place, never replaced,
     * so notifying the adapter is enough to redraw it.
     */
    private List<String> imgUrls = new ArrayList<>();
    private ProjectDetailDreamAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dream_activity_project_detail);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        id = getIntent().getIntExtra("id", 0);
        initView();
        initRV();
        getData();
    }

    private void initRV() {
        imgRv.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new ProjectDetailDreamAdapter(this);
        // The list is attached before the adapter goes on the RecyclerView, and both happen before
        // getData, so the reply always finds an adapter to notify.
        adapter.setList(imgUrls);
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
        DreamNet.dreamViewDetails(this, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ProjectDetailActivity: ", s);
                ProjectDetailInfo projectDetailInfo = new Gson().fromJson(s, ProjectDetailInfo.class);
                if (projectDetailInfo.getCode() == 200) {
                    // With no VImg the current images are left as they are, but the content text
                    // below is still set.
                    if (projectDetailInfo.getData().getVImg() != null) {
                        // Clearing first means a repeated successful reply replaces the images
                        // instead of adding a second copy.
                        imgUrls.clear();
                        for (int i = 0; i < projectDetailInfo.getData().getVImg().size(); i++) {
                            // Each VImg entry is a path that becomes a full address by prefixing
                            // HttpUrl.getImag_Url(): entry p becomes getImag_Url() + p.
                            imgUrls.add(HttpUrl.getImag_Url() + projectDetailInfo.getData().getVImg().get(i));
                        }
                        Log.e("onSuccess: ", "size " + imgUrls.size());
                        adapter.notifyDataSetChanged();
                    }
                    peojectDetailContent.setText(projectDetailInfo.getData().getContent());
                } else {
                    Toast.makeText(ProjectDreamDetailActivity.this, "" + projectDetailInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
