/*
 * Connects MoreCommentsActivity to its inflated layout. The constructor looks up the four required
 * views by id, casts them into the activity's fields and attaches a debounced click listener to
 * the send button that calls target.onClick(). unbind undoes all of this: it nulls the fields,
 * detaches the listener and drops the target, so a second unbind throws IllegalStateException.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class MoreCommentsActivity_ViewBinding<T extends MoreCommentsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the send button's listener after the activity's fields have been
   * cleared.
   */
  private View view2131755726;

  @UiThread
  public MoreCommentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtn, "method 'onClick'");
    view2131755726 = view;
    // A debounced listener filters rapid repeat taps, so one quick double tap does not start two
    // comment posts.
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
    // target is nulled at the end of the first unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.mRv = null;
    target.mRefresh = null;
    target.mEditText = null;

    view2131755726.setOnClickListener(null);
    view2131755726 = null;

    this.target = null;
  }
}
