/*
 * Home screen of the wish section: it inflates its layout, binds the toolbar and its menu text
 * view, and sets a light status bar. The toolbar's back icon closes this screen. Its menu text,
 * labelled "apply for a wish", opens ApplyDreamActivity with a "type" extra of 0.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home;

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
import sizu.mingteng.com.yimeixuan.others.dream.activity.ApplyDreamActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class DreamActivity extends AppCompatActivity {
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_toolbar_menu)
    TextView dreamTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_home);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        // The inner call's return value becomes the second argument of the outer call.
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        setToolbar();
    }
private void setToolbar() {
        // Cleared before setSupportActionBar so the action bar shows no title; the label is set on
        // dreamTitle instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dreamTitle.setText("申请心愿");
        dreamTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DreamActivity.this,ApplyDreamActivity.class);
                // Passes the integer 0 under "type" to the started screen.
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });

    }

}
