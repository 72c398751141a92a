/*
 * Binds MineInfoActivity's views and clicks. The constructor looks up each required view in source
 * by id, casts it to the field's type, and assigns it to the activity's field. Five views get a
 * debouncing listener that forwards to target.onClick(View), which then dispatches on the view id.
 * Each clickable view is also kept in a field of this binder, so unbind can remove its listener.
 * unbind nulls the activity's fields, detaches the five listeners and then drops target, so a
 * second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the views that got click listeners, so unbind can detach them without looking
     * them up again.
     */
    private View mineInfoSetImgView;
    private View mineInfoAddressView;
    private View mineInfoOutView;
    private View mineInfoModifyPasswordView;
    private View containerNicknameView;

    /**
     * Each findRequired lookup fails with the given description if the id is missing from source.
     * The description strings name the field and/or method that needed the view.
     */
    @UiThread
    public MineInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mineInfoToolbar = Utils.findRequiredViewAsType(source, R.id.mine_info_toolbar, "field 'mineInfoToolbar'", Toolbar.class);
        // This view is both a bound field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.mine_info_setImg, "field 'mineInfoSetImg' and method 'onClick'");
        target.mineInfoSetImg = Utils.castView(view, R.id.mine_info_setImg, "field 'mineInfoSetImg'", CircleImageView.class);
        mineInfoSetImgView = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one has
        // been handled, so a quick double tap does not open two pickers or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mineInfoMJid = Utils.findRequiredViewAsType(source, R.id.mine_info_MJid, "field 'mineInfoMJid'", TextView.class);
        target.mineInfoLevel = Utils.findRequiredViewAsType(source, R.id.mine_info_level, "field 'mineInfoLevel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_info_address, "field 'mineInfoAddress' and method 'onClick'");
        target.mineInfoAddress = Utils.castView(view, R.id.mine_info_address, "field 'mineInfoAddress'", TextView.class);
        mineInfoAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mineInfoCode = Utils.findRequiredViewAsType(source, R.id.mine_info_code, "field 'mineInfoCode'", TextView.class);
        target.mineIdentity = Utils.findRequiredViewAsType(source, R.id.mine_identity, "field 'mineIdentity'", TextView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        // The logout row has no field in the activity, so it is only looked up to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.mine_info_out, "method 'onClick'");
        mineInfoOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_info_modify_password, "method 'onClick'");
        mineInfoModifyPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.container_nickname, "method 'onClick'");
        containerNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so this check makes a second unbind fail instead of
        // touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mineInfoToolbar = null;
        target.mineInfoSetImg = null;
        target.mineInfoMJid = null;
        target.mineInfoLevel = null;
        target.mineInfoAddress = null;
        target.mineInfoCode = null;
        target.mineIdentity = null;
        target.mTvNickname = null;
        target.txtVersion = null;

        // Removing the listeners breaks the link from the views back to the activity through the
        // anonymous listeners that capture target.
        mineInfoSetImgView.setOnClickListener(null);
        mineInfoSetImgView = null;
        mineInfoAddressView.setOnClickListener(null);
        mineInfoAddressView = null;
        mineInfoOutView.setOnClickListener(null);
        mineInfoOutView = null;
        mineInfoModifyPasswordView.setOnClickListener(null);
        mineInfoModifyPasswordView = null;
        containerNicknameView.setOnClickListener(null);
        containerNicknameView = null;

        this.target = null;
    }
}
