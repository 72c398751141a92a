/*
 * Connects GroupPurchaseDetailActivity to its layout by looking up each required view by id,
 * assigning it to the matching activity field and attaching debounced click listeners. unbind
 * later clears those fields and listeners. Taps on the single-purchase, group-purchase and chat
 * views all go to one onPurchaseClick handler, which receives the tapped view and must tell the
 * three apart by it. The share view calls onShareClick with no argument. Each click view is also
 * kept in a private field so that its listener can be removed on unbind.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

import sizu.mingteng.com.yimeixuan.R;

public class GroupPurchaseDetailActivity_ViewBinding<T extends GroupPurchaseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the single-purchase, group-purchase, chat and share views, in that
   * order, so that unbind can detach their listeners.
   */
  private View view2131757379;

  private View view2131757380;

  private View view2131757381;

  private View view2131756852;

  @UiThread
  public GroupPurchaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or if the view has a different type,
    // and the quoted text names the field in that failure.
    target.bannerGoodsImg = Utils.findRequiredViewAsType(source, R.id.banner_goods_img, "field 'bannerGoodsImg'", Banner.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'", TextView.class);
    // Six radio buttons are bound one to one, from rb_people_num_01 onto rbPeopleNum01 through
    // rb_people_num_06 onto rbPeopleNum06.
    target.rbPeopleNum01 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_01, "field 'rbPeopleNum01'", RadioButton.class);
    target.rbPeopleNum02 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_02, "field 'rbPeopleNum02'", RadioButton.class);
    target.rbPeopleNum03 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_03, "field 'rbPeopleNum03'", RadioButton.class);
    target.rbPeopleNum04 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_04, "field 'rbPeopleNum04'", RadioButton.class);
    target.rbPeopleNum05 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_05, "field 'rbPeopleNum05'", RadioButton.class);
    target.rbPeopleNum06 = Utils.findRequiredViewAsType(source, R.id.rb_people_num_06, "field 'rbPeopleNum06'", RadioButton.class);
    target.rvImgDetail = Utils.findRequiredViewAsType(source, R.id.rv_img_detail, "field 'rvImgDetail'", RecyclerView.class);
    target.refreshLayoutContentGroupPurchase = Utils.findRequiredViewAsType(source, R.id.refresh_layout_content_group_purchase, "field 'refreshLayoutContentGroupPurchase'", TwinklingRefreshLayout.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once without a type for the
    // listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_single_purchase, "field 'tvSinglePurchase' and method 'onPurchaseClick'");
    target.tvSinglePurchase = Utils.castView(view, R.id.tv_single_purchase, "field 'tvSinglePurchase'", TextView.class);
    view2131757379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_purchase, "field 'tvGroupPurchase' and method 'onPurchaseClick'");
    target.tvGroupPurchase = Utils.castView(view, R.id.tv_group_purchase, "field 'tvGroupPurchase'", TextView.class);
    view2131757380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick(p0);
      }
    });
    // The layout id txt_no_people is bound to the field nopeople, so the names differ between the
    // XML and the Java.
    target.nopeople = Utils.findRequiredViewAsType(source, R.id.txt_no_people, "field 'nopeople'", TextView.class);
    target.rvAttendGroup = Utils.findRequiredViewAsType(source, R.id.rv_attend_group, "field 'rvAttendGroup'", RecyclerView.class);
    target.activityGroupPurchaseDetail = Utils.findRequiredViewAsType(source, R.id.activity_group_purchase_detail, "field 'activityGroupPurchaseDetail'", RelativeLayout.class);
    target.toolbarDetailGroupPurchase = Utils.findRequiredViewAsType(source, R.id.toolbar_detail_group_purchase, "field 'toolbarDetailGroupPurchase'", Toolbar.class);
    // The chat view gets a click listener but no activity field, so the activity reaches it only
    // through the argument of onPurchaseClick.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onPurchaseClick'");
    view2131757381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPurchaseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShareClick'");
    view2131756852 = view;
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

    target.bannerGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvSalesNum = null;
    target.tvGoodsRemark = null;
    target.rbPeopleNum01 = null;
    target.rbPeopleNum02 = null;
    target.rbPeopleNum03 = null;
    target.rbPeopleNum04 = null;
    target.rbPeopleNum05 = null;
    target.rbPeopleNum06 = null;
    target.rvImgDetail = null;
    target.refreshLayoutContentGroupPurchase = null;
    target.tvGoodsTitle = null;
    target.tvSinglePurchase = null;
    target.tvGroupPurchase = null;
    target.nopeople = null;
    target.rvAttendGroup = null;
    target.activityGroupPurchaseDetail = null;
    target.toolbarDetailGroupPurchase = null;

    // Listeners are removed after the fields are nulled, through the views kept in this class
    // rather than through the activity fields that were just cleared.
    view2131757379.setOnClickListener(null);
    view2131757379 = null;
    view2131757380.setOnClickListener(null);
    view2131757380 = null;
    view2131757381.setOnClickListener(null);
    view2131757381 = null;
    view2131756852.setOnClickListener(null);
    view2131756852 = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
