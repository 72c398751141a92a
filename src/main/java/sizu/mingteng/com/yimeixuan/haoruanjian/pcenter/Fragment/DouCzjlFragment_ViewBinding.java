/*
 * Binds one EasyRecyclerView into expenditureRv and releases it on unbind. The guard in unbind
 * makes the pair one-shot, since target becomes null only at its end.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import sizu.mingteng.com.yimeixuan.R;

public class DouCzjlFragment_ViewBinding<T extends DouCzjlFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DouCzjlFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field name and the id differ, expenditureRv versus expenditure_refresh, and both must be
    // kept in step with the fragment and the layout.
    target.expenditureRv = Utils.findRequiredViewAsType(source, R.id.expenditure_refresh, "field 'expenditureRv'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expenditureRv = null;

    this.target = null;
  }
}
