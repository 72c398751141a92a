/*
 * Connects MineElectronicVolumeActivity to its layout. The constructor looks up the toolbar, tab
 * strip and pager by id and stores them in the activity's fields. It also wires the buy view to
 * the activity's onClick through a debouncing listener, which ignores rapid repeat taps. unbind
 * undoes all of this and may run only once; a second call throws IllegalStateException because
 * target is already null.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineElectronicVolumeActivity_ViewBinding<T extends MineElectronicVolumeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131755485;

  @UiThread
  public MineElectronicVolumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.electronicVolumeToolbar = Utils.findRequiredViewAsType(source, R.id.electronic_volume_toolbar, "field 'electronicVolumeToolbar'", Toolbar.class);
    target.electronicVolumeTablayout = Utils.findRequiredViewAsType(source, R.id.electronic_volume_tablayout, "field 'electronicVolumeTablayout'", TabLayout.class);
    target.electronicVolumeViewpager = Utils.findRequiredViewAsType(source, R.id.electronic_volume_viewpager, "field 'electronicVolumeViewpager'", ViewPager.class);
    // The required lookups throw an exception naming the field or method when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.electronic_volume_buy, "method 'onClick'");
    view2131755485 = view;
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

    target.electronicVolumeToolbar = null;
    target.electronicVolumeTablayout = null;
    target.electronicVolumeViewpager = null;

    view2131755485.setOnClickListener(null);
    view2131755485 = null;

    this.target = null;
  }
}
