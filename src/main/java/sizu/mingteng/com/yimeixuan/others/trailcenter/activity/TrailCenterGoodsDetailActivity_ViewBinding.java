/*
 * Wires TrailCenterGoodsDetailActivity's fields and click handlers to the views in the given root,
 * and undoes that wiring in unbind. Each field is filled by a required lookup that expects its ID
 * to exist with the stated type. The shop avatar, the shop name and the enter-shop view all call
 * onShopClick, the apply button calls onClick(View), and the share icon calls the onClick that
 * takes no parameters. Every view given a listener is also kept in a private field so unbind can
 * remove that listener before clearing the activity fields and target; a second unbind throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class TrailCenterGoodsDetailActivity_ViewBinding<T extends TrailCenterGoodsDetailActivity> implements Unbinder {
    /**
     * Activity that receives the views and the clicks; null after unbind.
     */
    protected T target;

    /**
     * Shop avatar view, kept only so unbind can detach its click listener.
     */
    private View view2131757465;
    /**
     * Shop name view, kept for the same reason.
     */
    private View view2131757466;
    /**
     * Apply button view, kept so unbind can detach its listener.
     */
    private View view2131755978;
    /**
     * Enter-shop view, which has no activity field and is held only here.
     */
    private View view2131757467;
    /**
     * Share icon view, also held only here.
     */
    private View view2131756852;

    @UiThread
    public TrailCenterGoodsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener: it is looked up as a
        // plain View, stored, then cast into the typed field.
        View view;
        target.ivImageGoodsDetail = Utils.findRequiredViewAsType(source, R.id.iv_image_goods_detail, "field 'ivImageGoodsDetail'", SimpleDraweeView.class);
        target.tvGoodsNameDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_detail_trail_center, "field 'tvGoodsNameDetailTrailCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_head_detail_trail_center, "field 'ivShopHeadDetailTrailCenter' and method 'onShopClick'");
        target.ivShopHeadDetailTrailCenter = Utils.castView(view, R.id.iv_shop_head_detail_trail_center, "field 'ivShopHeadDetailTrailCenter'", SimpleDraweeView.class);
        view2131757465 = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_name_detail_trail_center, "field 'tvShopNameDetailTrailCenter' and method 'onShopClick'");
        target.tvShopNameDetailTrailCenter = Utils.castView(view, R.id.tv_shop_name_detail_trail_center, "field 'tvShopNameDetailTrailCenter'", TextView.class);
        view2131757466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        target.tvGoodsTagDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag_detail_trail_center, "field 'tvGoodsTagDetailTrailCenter'", TextView.class);
        target.tvGoodsMoneyDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_detail_trail_center, "field 'tvGoodsMoneyDetailTrailCenter'", TextView.class);
        target.toolBarGoodsDetailTrailCenter = Utils.findRequiredViewAsType(source, R.id.tool_bar_goods_detail_trail_center, "field 'toolBarGoodsDetailTrailCenter'", Toolbar.class);
        target.scoll_view = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods_detail_trail_center, "field 'scoll_view'", ScrollView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.web_text, "field 'textView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_goods_detail_trail_center, "field 'btnApplyGoodsDetailTrailCenter' and method 'onClick'");
        target.btnApplyGoodsDetailTrailCenter = Utils.castView(view, R.id.btn_apply_goods_detail_trail_center, "field 'btnApplyGoodsDetailTrailCenter'", Button.class);
        view2131755978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view selects the apply handler, onClick(View).
                target.onClick(p0);
            }
        });
        // Looked up only for its click listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.enter_shop_detail_trail_center, "method 'onShopClick'");
        view2131757467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131756852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The share icon is sent to the onClick that takes no parameters.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImageGoodsDetail = null;
        target.tvGoodsNameDetailTrailCenter = null;
        target.ivShopHeadDetailTrailCenter = null;
        target.tvShopNameDetailTrailCenter = null;
        target.tvGoodsTagDetailTrailCenter = null;
        target.tvGoodsMoneyDetailTrailCenter = null;
        target.toolBarGoodsDetailTrailCenter = null;
        target.scoll_view = null;
        target.textView = null;
        target.btnApplyGoodsDetailTrailCenter = null;

        // Listeners are removed so the released views no longer call back into the activity.
        view2131757465.setOnClickListener(null);
        view2131757465 = null;
        view2131757466.setOnClickListener(null);
        view2131757466 = null;
        view2131755978.setOnClickListener(null);
        view2131755978 = null;
        view2131757467.setOnClickListener(null);
        view2131757467 = null;
        view2131756852.setOnClickListener(null);
        view2131756852 = null;

        this.target = null;
    }
}
