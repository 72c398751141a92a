/*
 * Connects OneYuanPeopleDetailActivity's view fields and its onClick handler to the inflated
 * layout. The constructor looks up each view by id in source and writes ten fields on target. It
 * also gives five views a DebouncingOnClickListener that forwards to target.onClick. Those five
 * views are kept in private fields so unbind can detach their listeners later. unbind nulls the
 * target's fields, clears the listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;

public class OneYuanPeopleDetailActivity_ViewBinding<T extends OneYuanPeopleDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  protected T target;

  /**
   * This and the four view fields below hold the clickable views, only so unbind can remove their
   * listeners.
   */
  private View view2131755786;

  private View view2131755775;

  private View view2131755784;

  private View view2131755785;

  private View view2131755776;

  @UiThread
  public OneYuanPeopleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the library's error when the id is missing from the layout
    // or the view has the wrong type.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.peopleDetailImg = Utils.findRequiredViewAsType(source, R.id.people_detail_img, "field 'peopleDetailImg'", SimpleDraweeView.class);
    target.peopleDetailName = Utils.findRequiredViewAsType(source, R.id.people_detail_name, "field 'peopleDetailName'", TextView.class);
    target.peopleDetailMoney = Utils.findRequiredViewAsType(source, R.id.people_detail_money, "field 'peopleDetailMoney'", TextView.class);
    target.peopleDetailPb = Utils.findRequiredViewAsType(source, R.id.people_detail_pb, "field 'peopleDetailPb'", ProgressBar.class);
    target.peopleDetailOne = Utils.findRequiredViewAsType(source, R.id.people_detail_one, "field 'peopleDetailOne'", TextView.class);
    target.peopleDetailTwo = Utils.findRequiredViewAsType(source, R.id.people_detail_two, "field 'peopleDetailTwo'", TextView.class);
    target.peopleDetailThere = Utils.findRequiredViewAsType(source, R.id.people_detail_there, "field 'peopleDetailThere'", TextView.class);
    // people_detail_show is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.people_detail_show, "field 'peopleDetailShow' and method 'onClick'");
    target.peopleDetailShow = Utils.castView(view, R.id.people_detail_show, "field 'peopleDetailShow'", TextView.class);
    view2131755786 = view;
    // The debouncing listener drops a click that follows another one too quickly, so one tap
    // cannot launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.peopleDetailRv = Utils.findRequiredViewAsType(source, R.id.people_detail_rv, "field 'peopleDetailRv'", RecyclerView.class);
    // share, people_detail_img_detail, people_detail_all_record and people_detail_buy have no
    // field on target; they are looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_detail_img_detail, "method 'onClick'");
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_detail_all_record, "method 'onClick'");
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_detail_buy, "method 'onClick'");
    view2131755776 = view;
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
    // Guards against a second unbind, which would otherwise dereference the stored views after
    // they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.peopleDetailImg = null;
    target.peopleDetailName = null;
    target.peopleDetailMoney = null;
    target.peopleDetailPb = null;
    target.peopleDetailOne = null;
    target.peopleDetailTwo = null;
    target.peopleDetailThere = null;
    target.peopleDetailShow = null;
    target.peopleDetailRv = null;

    // Removing the listeners stops the views from keeping a reference to target through the
    // anonymous listener.
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
    view2131755776.setOnClickListener(null);
    view2131755776 = null;

    this.target = null;
  }
}
