/*
 * Base activity that takes its layout from the subclass's BindContentView annotation, binds views
 * with ButterKnife and unbinds them in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 大图查看页面的基类：按类上的 @BindContentView 设置布局并绑定视图
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindContentView contentView = getClass().getAnnotation(BindContentView.class);
        // Without the annotation there is no layout and no binding, and unbinder stays null, which
        // onDestroy checks.
        if (contentView != null) {
            setContentView(contentView.value());
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
