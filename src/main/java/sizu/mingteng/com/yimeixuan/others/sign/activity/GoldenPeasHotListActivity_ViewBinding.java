/*
 * Connects a GoldenPeasHotListActivity to the views of its inflated layout. The constructor looks
 * up each required view by id, stores it in the activity's fields, and routes taps on the three
 * top-ranked avatars to the activity's onViewClicked. unbind reverses all of this. The binder
 * keeps the target and the three clickable views so that unbind can later null the fields and
 * detach the listeners. It is built on the UI thread and can be unbound only once.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class GoldenPeasHotListActivity_ViewBinding<T extends GoldenPeasHotListActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * The avatar views are held only so that unbind can remove their click listeners.
     */
    private View viewIvHeadTop1;
    private View viewIvHeadTop2;
    private View viewIvHeadTop3;

    @UiThread
    public GoldenPeasHotListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted text names the field in that error message.
        target.toolBarGoldenPeasHotList = Utils.findRequiredViewAsType(source, R.id.tool_bar_golden_peas_hot_list, "field 'toolBarGoldenPeasHotList'", Toolbar.class);
        View view;
        // The avatar is looked up once as a plain View and then cast, so the same instance
        // receives both the field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.iv_head_top_1, "field 'ivHeadTop1' and method 'onViewClicked'");
        target.ivHeadTop1 = Utils.castView(view, R.id.iv_head_top_1, "field 'ivHeadTop1'", SimpleDraweeView.class);
        viewIvHeadTop1 = view;
        // All three avatars share onViewClicked, and the activity tells them apart by the id of
        // the View passed in. The debouncing listener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_top_2, "field 'ivHeadTop2' and method 'onViewClicked'");
        target.ivHeadTop2 = Utils.castView(view, R.id.iv_head_top_2, "field 'ivHeadTop2'", SimpleDraweeView.class);
        viewIvHeadTop2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_top_3, "field 'ivHeadTop3' and method 'onViewClicked'");
        target.ivHeadTop3 = Utils.castView(view, R.id.iv_head_top_3, "field 'ivHeadTop3'", SimpleDraweeView.class);
        viewIvHeadTop3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The name, age and peas labels for the three top slots are bound by position, with suffix
        // 1, 2 or 3 matching in both field and id.
        target.tvNameTop1 = Utils.findRequiredViewAsType(source, R.id.tv_name_top_1, "field 'tvNameTop1'", TextView.class);
        target.tvNameTop2 = Utils.findRequiredViewAsType(source, R.id.tv_name_top_2, "field 'tvNameTop2'", TextView.class);
        target.tvNameTop3 = Utils.findRequiredViewAsType(source, R.id.tv_name_top_3, "field 'tvNameTop3'", TextView.class);
        target.tvAgeTop1 = Utils.findRequiredViewAsType(source, R.id.tv_age_top_1, "field 'tvAgeTop1'", TextView.class);
        target.tvAgeTop2 = Utils.findRequiredViewAsType(source, R.id.tv_age_top_2, "field 'tvAgeTop2'", TextView.class);
        target.tvAgeTop3 = Utils.findRequiredViewAsType(source, R.id.tv_age_top_3, "field 'tvAgeTop3'", TextView.class);
        target.tvPeasTop1 = Utils.findRequiredViewAsType(source, R.id.tv_peas_top_1, "field 'tvPeasTop1'", TextView.class);
        target.tvPeasTop2 = Utils.findRequiredViewAsType(source, R.id.tv_peas_top_2, "field 'tvPeasTop2'", TextView.class);
        target.tvPeasTop3 = Utils.findRequiredViewAsType(source, R.id.tv_peas_top_3, "field 'tvPeasTop3'", TextView.class);
        target.rvRankGoldenPeasHotList = Utils.findRequiredViewAsType(source, R.id.rv_rank_golden_peas_hot_list, "field 'rvRankGoldenPeasHotList'", RecyclerView.class);
        target.refreshLayoutGoldenPeasHotList = Utils.findRequiredViewAsType(source, R.id.refresh_layout_golden_peas_hot_list, "field 'refreshLayoutGoldenPeasHotList'", TwinklingRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBarGoldenPeasHotList = null;
        target.ivHeadTop1 = null;
        target.ivHeadTop2 = null;
        target.ivHeadTop3 = null;
        target.tvNameTop1 = null;
        target.tvNameTop2 = null;
        target.tvNameTop3 = null;
        target.tvAgeTop1 = null;
        target.tvAgeTop2 = null;
        target.tvAgeTop3 = null;
        target.tvPeasTop1 = null;
        target.tvPeasTop2 = null;
        target.tvPeasTop3 = null;
        target.rvRankGoldenPeasHotList = null;
        target.refreshLayoutGoldenPeasHotList = null;

        // Removing the listeners drops the anonymous classes' captured target, so the avatar views
        // no longer reference the activity.
        viewIvHeadTop1.setOnClickListener(null);
        viewIvHeadTop1 = null;
        viewIvHeadTop2.setOnClickListener(null);
        viewIvHeadTop2 = null;
        viewIvHeadTop3.setOnClickListener(null);
        viewIvHeadTop3 = null;

        // Marks the binder as cleared, so any later unbind fails the null check above.
        this.target = null;
    }
}
