/*
 * Connects the photo-upload page's toolbar, text box and grid fields to their views by id, and
 * sends clicks on the publish button to the page's onClick. unbind undoes this and may run only
 * once.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;

public class MineSnatchRecordWinUpImgActivity_ViewBinding<T extends MineSnatchRecordWinUpImgActivity> implements Unbinder {
  protected T target;

  private View upImgBtn;

  @UiThread
  public MineSnatchRecordWinUpImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change shows up at bind time.
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.upImgContext = Utils.findRequiredViewAsType(source, R.id.up_img_context, "field 'upImgContext'", EditText.class);
    target.upImgRv = Utils.findRequiredViewAsType(source, R.id.up_img_rv, "field 'upImgRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.up_img_btn, "method 'onClick'");
    upImgBtn = view;
    // The debouncing listener drops quick repeat taps, which keeps one press from starting two
    // uploads.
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
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.upImgContext = null;
    target.upImgRv = null;

    // The listener is removed so the button no longer holds a reference to the page.
    upImgBtn.setOnClickListener(null);
    upImgBtn = null;

    this.target = null;
  }
}
