/*
 * Screen shown after dream images are uploaded. It reads the application id pId from the launching
 * intent. From here the user can either add a return offer, which opens ApplyRepayActivity with
 * the same pId, or finish, which shows a toast and opens DreamActivity. The screen adds itself to
 * FinishActivity.activityList when it is created.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 上传梦想照片后的画面
 */
public class AfterUploadDreamImgActivity extends AppCompatActivity {
    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.after_up_dream_add_repay)
    TextView addRepay;
    @BindView(R.id.after_up_dream_complete)
    TextView complete;

    private int pId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_after_up_dreamimg);
        ButterKnife.bind(this);
        // The result of one StatusBarLightMode call is passed as the second argument of another,
        // and the MIUI variant is then applied to the window.
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // If no "pId" extra was supplied, pId is 0, and that 0 is passed on to ApplyRepayActivity
        // unchanged.
        pId=getIntent().getIntExtra("pId",0);
        initView();
        FinishActivity.activityList.add(this);
    }

    private void initView() {

        toolbar.setTitle("");
        barTitle.setText("梦想回报");
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar has been
        // called, so these two lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.after_up_dream_add_repay, R.id.after_up_dream_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.after_up_dream_add_repay:
                // The same pId is forwarded, so the return offer is attached to the application
                // whose images were just uploaded.
                startActivity(new Intent(this, ApplyRepayActivity.class).putExtra("pId",pId));
                break;
            case R.id.after_up_dream_complete:
                Toast.makeText(this,"申请完成",Toast.LENGTH_SHORT).show();
                // DreamActivity is started without intent flags, and this screen is not finished
                // here.
                startActivity(new Intent(this, DreamActivity.class));
                break;
        }
    }
}
