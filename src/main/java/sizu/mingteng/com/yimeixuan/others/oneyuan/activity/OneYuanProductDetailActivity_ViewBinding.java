/*
 * Connects OneYuanProductDetailActivity to its layout. The constructor looks up each required view
 * by id under source, casts it and stores it in the activity's fields. It also routes clicks on
 * three views to the activity's single onClick method. Those three clickable views are kept here
 * so unbind can detach their listeners. unbind undoes the constructor and may be called once.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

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

public class OneYuanProductDetailActivity_ViewBinding<T extends OneYuanProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the next two fields do the same for views that
   * have no field on the activity.
   */
  private View problemDetailShowView;

  private View problemDetailImgDetailView;

  private View problemDetailAllRecordView;

  @UiThread
  public OneYuanProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.productDetailImg = Utils.findRequiredViewAsType(source, R.id.product_detail_img, "field 'productDetailImg'", SimpleDraweeView.class);
    target.productDetailName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'productDetailName'", TextView.class);
    target.problemDetailTime = Utils.findRequiredViewAsType(source, R.id.problem_detail_time, "field 'problemDetailTime'", TextView.class);
    // Fetched as a plain View first so one reference can be cast into the activity's field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.problem_detail_show, "field 'problemDetailShow' and method 'onClick'");
    target.problemDetailShow = Utils.castView(view, R.id.problem_detail_show, "field 'problemDetailShow'", TextView.class);
    problemDetailShowView = view;
    // The debouncing listener filters rapid repeat clicks, then hands the clicked view to onClick,
    // which must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productDetailRv = Utils.findRequiredViewAsType(source, R.id.product_detail_rv, "field 'productDetailRv'", RecyclerView.class);
    target.productDetailMoney = Utils.findRequiredViewAsType(source, R.id.product_detail_money, "field 'productDetailMoney'", TextView.class);
    target.productDetailRefresh = Utils.findRequiredViewAsType(source, R.id.product_detail_refresh, "field 'productDetailRefresh'", TwinklingRefreshLayout.class);
    // Bound only for its click, so nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.problem_detail_img_detail, "method 'onClick'");
    problemDetailImgDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_detail_all_record, "method 'onClick'");
    problemDetailAllRecordView = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTb = null;
    target.productDetailImg = null;
    target.productDetailName = null;
    target.problemDetailTime = null;
    target.problemDetailShow = null;
    target.productDetailRv = null;
    target.productDetailMoney = null;
    target.productDetailRefresh = null;

    // Clearing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    problemDetailShowView.setOnClickListener(null);
    problemDetailShowView = null;
    problemDetailImgDetailView.setOnClickListener(null);
    problemDetailImgDetailView = null;
    problemDetailAllRecordView.setOnClickListener(null);
    problemDetailAllRecordView = null;
  }
}
