/*
 * Shows the taste list screen with a back arrow that closes it and a toolbar text that opens the
 * application form. onCreate must set the content view before ButterKnife.bind, because the
 * binding looks up toolbar and tasteTitle in that view.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.Global;
import sizu.mingteng.com.yimeixuan.others.dream.activity.ApplyDreamActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 尝鲜首页：尝鲜列表（布局里的 TasteFragment），标题栏右边的“申请尝鲜”打开 ApplyDreamActivity（type 为尝鲜）。
 */
public class ChangxianActivity extends AppCompatActivity {
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_toolbar_menu)
    TextView tasteTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changxian);
        ButterKnife.bind(this);
        // StatusBarLightMode runs twice: the inner call's return value is passed as the second
        // argument of the outer call.
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        // The back arrow only finishes this activity and hands no result back to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tasteTitle.setText("申请尝鲜");
        // Each tap starts a new ApplyDreamActivity with Global.TASTE under the extra key "type";
        // the same form screen may be opened with other type values elsewhere.
        tasteTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangxianActivity.this, ApplyDreamActivity.class);
                intent.putExtra("type", Global.TASTE);
                startActivity(intent);
            }
        });
    }
}
