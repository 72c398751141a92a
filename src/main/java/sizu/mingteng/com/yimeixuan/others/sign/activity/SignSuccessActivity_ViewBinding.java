/*
 * Wires SignSuccessActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields, and attaches debounced listeners that send taps on the sign image
 * and the previous and next arrows to the activity's single onClick. The three clicked views are
 * kept in private fields because the arrows have no field in the activity, and unbind needs these
 * views to detach their listeners before it nulls every field. Unbinding works only once.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class SignSuccessActivity_ViewBinding<T extends SignSuccessActivity> implements Unbinder {
    /**
     * Bound activity. unbind sets it to null and checks it there to reject a second call.
     */
    protected T target;

    private View viewIvQiandaoImg;
    /**
     * The arrow views are held only here, because the activity has no fields for them.
     */
    private View viewIvPrevious;
    private View viewIvNext;

    @UiThread
    public SignSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that message.
        target.tvContinueSignDays = Utils.findRequiredViewAsType(source, R.id.tv_continue_sign_days, "field 'tvContinueSignDays'", TextView.class);
        target.hsContinueSignDays = Utils.findRequiredViewAsType(source, R.id.hs_continue_sign_days, "field 'hsContinueSignDays'", HorizontalScrollView.class);
        target.rvGiftSign = Utils.findRequiredViewAsType(source, R.id.rv_gift_sign, "field 'rvGiftSign'", RecyclerView.class);
        target.tvDays01 = Utils.findRequiredViewAsType(source, R.id.tv_days_01, "field 'tvDays01'", TextView.class);
        target.tvDays02 = Utils.findRequiredViewAsType(source, R.id.tv_days_02, "field 'tvDays02'", TextView.class);
        target.tvDays03 = Utils.findRequiredViewAsType(source, R.id.tv_days_03, "field 'tvDays03'", TextView.class);
        target.tvDays04 = Utils.findRequiredViewAsType(source, R.id.tv_days_04, "field 'tvDays04'", TextView.class);
        target.tvDays05 = Utils.findRequiredViewAsType(source, R.id.tv_days_05, "field 'tvDays05'", TextView.class);
        target.tvDays06 = Utils.findRequiredViewAsType(source, R.id.tv_days_06, "field 'tvDays06'", TextView.class);
        target.tvDays07 = Utils.findRequiredViewAsType(source, R.id.tv_days_07, "field 'tvDays07'", TextView.class);
        target.toolBarSign = Utils.findRequiredViewAsType(source, R.id.tool_bar_sign, "field 'toolBarSign'", Toolbar.class);
        View view;
        // The sign image is both a field and a click source, so it is looked up once, cast, and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_qiandao_img, "field 'ivQiandaoImg' and method 'onClick'");
        target.ivQiandaoImg = Utils.castView(view, R.id.iv_qiandao_img, "field 'ivQiandaoImg'", ImageView.class);
        viewIvQiandaoImg = view;
        // All three listeners call the same onClick, which switches on the view id. The debouncing
        // listener ignores a repeat tap that arrives before the first one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description names only the method, because this view is a click source with no
        // field.
        view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
        viewIvPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        viewIvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContinueSignDays = null;
        target.hsContinueSignDays = null;
        target.rvGiftSign = null;
        target.tvDays01 = null;
        target.tvDays02 = null;
        target.tvDays03 = null;
        target.tvDays04 = null;
        target.tvDays05 = null;
        target.tvDays06 = null;
        target.tvDays07 = null;
        target.toolBarSign = null;
        target.ivQiandaoImg = null;

        // Detaching the listeners releases the anonymous classes' captured target, so these views
        // stop referencing the activity.
        viewIvQiandaoImg.setOnClickListener(null);
        viewIvQiandaoImg = null;
        viewIvPrevious.setOnClickListener(null);
        viewIvPrevious = null;
        viewIvNext.setOnClickListener(null);
        viewIvNext = null;

        // After this, any further unbind fails the null check above.
        this.target = null;
    }
}
