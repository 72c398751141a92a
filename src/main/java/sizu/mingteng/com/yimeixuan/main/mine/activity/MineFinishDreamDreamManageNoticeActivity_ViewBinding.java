/*
 * Binds the notice screen's toolbar and text field into the activity and sends taps on the notice
 * button to the activity's onClick. Unbind undoes both, and a second unbind throws.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamDreamManageNoticeActivity_ViewBinding<T extends MineFinishDreamDreamManageNoticeActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener, since the activity has no field for the
     * button.
     */
    private View noticeBtn;

    @UiThread
    public MineFinishDreamDreamManageNoticeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
        target.noticeEt = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.notice_btn, "method 'onClick'");
        noticeBtn = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myTb = null;
        target.noticeEt = null;

        // Clearing the listener drops the button's hold on the anonymous listener, which holds the
        // activity.
        noticeBtn.setOnClickListener(null);
        noticeBtn = null;

        this.target = null;
    }
}
