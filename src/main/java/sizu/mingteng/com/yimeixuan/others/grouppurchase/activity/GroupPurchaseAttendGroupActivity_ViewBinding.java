/*
 * Binds the activity's annotated view fields and its two click handlers at construction, and
 * clears them in unbind. The constructor looks up each view by id in the source view and assigns
 * it to the target's field. It then attaches debounced listeners that forward attend-button taps
 * to onClick and share-icon taps to onShareClick. unbind nulls each field and listener and then
 * the target, so a second call throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseAttendGroupActivity_ViewBinding<T extends GroupPurchaseAttendGroupActivity>
        implements Unbinder {
    /**
     * Null after unbind, and unbind uses that as its already-cleared check.
     */
    protected T target;

    /**
     * Kept so unbind can remove the listener attached to this view.
     */
    private View btnAttendNowView;

    private View ivShareView;

    @UiThread
    public GroupPurchaseAttendGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class. The quoted name appears in that failure message.
        target.toolbarAttendGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_attend_group_purchase,
                "field 'toolbarAttendGroupPurchase'", Toolbar.class);
        target.bannerGoodsImg = Utils.findRequiredViewAsType(source, R.id.banner_goods_img,
                "field 'bannerGoodsImg'", Banner.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price,
                "field 'tvGoodsPrice'", TextView.class);
        target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num,
                "field 'tvSalesNum'", TextView.class);
        target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content,
                "field 'tvGoodsContent'", TextView.class);
        target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark,
                "field 'tvGoodsRemark'", TextView.class);
        target.rvAlreadyInGroup = Utils.findRequiredViewAsType(source, R.id.rv_already_in_group,
                "field 'rvAlreadyInGroup'", RecyclerView.class);
        target.refreshLayoutContentAttendGroupPurchase = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout_content_attend_group_purchase,
                "field 'refreshLayoutContentAttendGroupPurchase'", TwinklingRefreshLayout.class);
        target.tvNeededPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_needed_people_num,
                "field 'tvNeededPeopleNum'", TextView.class);
        target.tvJoined = Utils.findRequiredViewAsType(source, R.id.tv_joined,
                "field 'tvJoined'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_attend_now, "method 'onClick'");
        btnAttendNowView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it handled, so rapid
        // taps don't start the attend flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbarAttendGroupPurchase = null;
        target.bannerGoodsImg = null;
        target.tvGoodsPrice = null;
        target.tvSalesNum = null;
        target.tvGoodsContent = null;
        target.tvGoodsRemark = null;
        target.rvAlreadyInGroup = null;
        target.refreshLayoutContentAttendGroupPurchase = null;
        target.tvNeededPeopleNum = null;
        target.tvJoined = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        btnAttendNowView.setOnClickListener(null);
        btnAttendNowView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        this.target = null;
    }
}
