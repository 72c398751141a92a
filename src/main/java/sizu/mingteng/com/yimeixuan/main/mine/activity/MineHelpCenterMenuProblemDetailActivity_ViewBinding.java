/*
 * Binds the question-detail screen's toolbar, title view and body view to the activity, and clears
 * them again in unbind. Each lookup fails at bind time, with the quoted field name, if the layout
 * lacks that id, so a layout that drops one of these ids breaks the screen as soon as it opens.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineHelpCenterMenuProblemDetailActivity_ViewBinding<T extends MineHelpCenterMenuProblemDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineHelpCenterMenuProblemDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.helpCenterMenuDetailTb = Utils.findRequiredViewAsType(source, R.id.help_center_menu_detail_tb, "field 'helpCenterMenuDetailTb'", Toolbar.class);
        target.problemDetailTitle = Utils.findRequiredViewAsType(source, R.id.problem_detail_title, "field 'problemDetailTitle'", TextView.class);
        target.problemDetailInfo = Utils.findRequiredViewAsType(source, R.id.problem_detail_info, "field 'problemDetailInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.helpCenterMenuDetailTb = null;
        target.problemDetailTitle = null;
        target.problemDetailInfo = null;

        this.target = null;
    }
}
