/*
 * Connects LuckDrawActivity's view fields and click handler to a view tree. The constructor looks
 * up five required views by id and stores them in the activity. It then attaches debouncing
 * listeners to the action, share and tips views, and each listener forwards to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunsky.marqueeview.MarqueeView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel.LuckyMonkeyPanelView;

public class LuckDrawActivity_ViewBinding<T extends LuckDrawActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The three clicked views are kept only so that unbind can detach their listeners.
     */
    private View view2131757670;
    private View view2131756852;
    private View view2131757672;

    @UiThread
    public LuckDrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, with the quoted field
        // name in the message.
        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.lucky_panel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'lucky_panel'", LuckyMonkeyPanelView.class);
        target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
        target.txtDrawCount = Utils.findRequiredViewAsType(source, R.id.txt_draw_count, "field 'txtDrawCount'", TextView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'marqueeView'", MarqueeView.class);
        // This view is looked up only for its listener; no activity field receives it.
        View view = Utils.findRequiredView(source, R.id.btn_action, "method 'onViewClicked'");
        view2131757670 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view2131756852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jinglang, "method 'onViewClicked'");
        view2131757672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.lucky_panel = null;
        target.ivCenterImg = null;
        target.txtDrawCount = null;
        target.marqueeView = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        view2131757670.setOnClickListener(null);
        view2131757670 = null;
        view2131756852.setOnClickListener(null);
        view2131756852 = null;
        view2131757672.setOnClickListener(null);
        view2131757672 = null;

        this.target = null;
    }
}
