/*
 * Lets a user add a reward entry to a project by collecting an amount, a stock count and a
 * description, plus an image picked from the gallery, then submitting the text and numbers through
 * DreamNet. onCreate reads the project id from the launching intent, then builds the image grid
 * and the response callback; both must exist before a confirm click can work. The confirm button
 * leads to applyRepay, which checks and parses the inputs before sending. The callback closes the
 * screen when the server reports code 200 and shows the server's message in every case.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.ImageChoseAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ApplyRepayActivity extends BaseActivity {

    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;

    @BindView(R.id.apply_repay_support_money)
    EditText supportMoney;

    @BindView(R.id.apply_repay_content_inputlayout)
    TextInputLayout inputlayout;

    @BindView(R.id.apply_reapy_confirm)
    TextView confirm;

    @BindView(R.id.apply_repay_inventory)
    EditText inventory;

    @BindView(R.id.apply_repay_recyclerview)
    RecyclerView recyclerview;

    private ImageChoseAdapter adapter;
    /**
     * Shared list of chosen photos: the adapter shows this same instance and addImage refills it,
     * so it must be changed in place and never reassigned.
     */
    private List<PhotoInfo> infos = new ArrayList<>();

    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;

    private StringCallback callback;
    /**
     * Project id from the intent; 0 means none was passed, and it blocks submission.
     */
    private int pId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_apply_repay);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,
                StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Falls back to 0 when the extra is absent, which applyRepay treats as missing input.
        pId = getIntent().getIntExtra("pId", 0);
        initView();
        initCallback();
    }

    private void initView() {
        adapter = new ImageChoseAdapter(this);
        adapter.setList(infos);
        // The adapter's add-image cell opens the gallery; the grid below lays items out four per
        // row.
        adapter.setAddImgClickListenr(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(adapter);
        barTitle.setText("添加回报");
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

    /**
     * One callback serves every submission; it is created in onCreate so that applyRepay can pass
     * it along.
     */
    private void initCallback() {
        callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ApplyRepayActivity: ", s);
                RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                // Only code 200 closes the screen, but the toast runs either way, so on failure
                // the server's message appears while the form stays open.
                if (info.getCode() == 200) {
                    finish();
                }
                Toast.makeText(ApplyRepayActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    public void addImage() {
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Allows at most one selection, starts with the current choice pre-marked, and uses
        // request code 10 for this gallery call.
        functionConfigBuilder.setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setSelected(infos)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        GalleryFinal.openGalleryMuti(10, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null result keeps the current selection; otherwise the list is replaced in
                // full, so picking again swaps the image instead of adding a second one.
                if (resultList != null) {
                    infos.clear();
                    infos.addAll(resultList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    @OnClick(R.id.apply_reapy_confirm)
    public void onClick() {
        applyRepay();
    }

    private void applyRepay() {
        String token = CachePreferences.getUserInfo().getToken();
        String supportMoneyStr = supportMoney.getText().toString();
        String inventoryStr = inventory.getText().toString();
        String content = inputlayout.getEditText().getText().toString();
        // Any empty field, a missing token or a pId of 0 stops here; for example, a blank stock
        // count shows the fill-in message.
        if (pId == 0 || token == null ||
                supportMoneyStr.length()==0 ||
                inventoryStr.length()==0 ||
                content.length() == 0) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both numbers must parse; otherwise a message is shown and nothing is sent.
        int inventoryNumber = 0;
        int supportMoneyNumber = 0;
        try {
            // Example: with stock "5" and amount "12.5", the first value parses but the second
            // throws, so the number toast shows and nothing is sent.
            inventoryNumber = Integer.parseInt(inventoryStr);
            supportMoneyNumber = Integer.parseInt(supportMoneyStr);
        }catch (Exception e) {
            Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }

        // Argument order is token, amount, description, count, project id, then the callback that
        // handles the reply.
        DreamNet.repayApply(this,token, supportMoneyNumber, content, inventoryNumber, pId, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
