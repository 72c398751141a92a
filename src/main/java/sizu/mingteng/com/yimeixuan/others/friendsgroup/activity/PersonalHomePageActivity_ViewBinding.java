/*
 * Connects PersonalHomePageActivity's view fields to views found in a given root view, and routes
 * clicks on the background image to the activity's onClick. unbind later undoes the same fields
 * and listener. Every lookup is made in source, so the views must already be present there when
 * the constructor runs.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class PersonalHomePageActivity_ViewBinding<T extends PersonalHomePageActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View viewBgImg;

    @UiThread
    public PersonalHomePageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is not found or the view has
        // a different type.
        target.toolbarPersonalDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_personal_detail, "field 'toolbarPersonalDetail'", Toolbar.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'tvPersonalSign'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.refreshLayoutPersonalDetail = Utils.findRequiredViewAsType(source, R.id.refresh_layout_personal_detail, "field 'refreshLayoutPersonalDetail'", TwinklingRefreshLayout.class);
        target.rvMySightPersonalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personal_sight_personal_detail, "field 'rvMySightPersonalDetail'", RecyclerView.class);
        // Fetched as a plain View first because it serves both the field and the click handler;
        // the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.bg_img, "field 'mBgImg' and method 'onClick'");
        target.mBgImg = Utils.castView(view, R.id.bg_img, "field 'mBgImg'", SimpleDraweeView.class);
        viewBgImg = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.txtLiulanLiang = Utils.findRequiredViewAsType(source, R.id.txt_liulan_liang, "field 'txtLiulanLiang'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarPersonalDetail = null;
        target.ivUserHead = null;
        target.tvNickName = null;
        target.tvPersonalSign = null;
        target.ivLevel = null;
        target.refreshLayoutPersonalDetail = null;
        target.rvMySightPersonalDetail = null;
        target.mBgImg = null;
        target.txtLiulanLiang = null;

        // Removing the listener drops its reference to target, so the view no longer holds the
        // activity.
        viewBgImg.setOnClickListener(null);
        viewBgImg = null;

        this.target = null;
    }
}
