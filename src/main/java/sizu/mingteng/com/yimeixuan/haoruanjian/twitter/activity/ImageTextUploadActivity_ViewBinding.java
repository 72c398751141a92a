/*
 * ButterKnife view binding for ImageTextUploadActivity. The constructor fills the toolbar, text
 * field, grid, tag layout and address label fields from source. It points txt_address and
 * txt_upload at onViewClicked(View), passing the clicked view so the activity can switch on its
 * id. unbind() clears the fields and both listeners and then refuses to run again.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import sizu.mingteng.com.yimeixuan.R;

public class ImageTextUploadActivity_ViewBinding<T extends ImageTextUploadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the listener. txtAddress on the activity is cleared
   * separately.
   */
  private View viewTxtAddress;

  private View viewTxtUpload;

  @UiThread
  public ImageTextUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    target.edtTwitter = Utils.findRequiredViewAsType(source, R.id.edt_twitter, "field 'edtTwitter'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.typeFlowLayout = Utils.findRequiredViewAsType(source, R.id.type_flow_layout, "field 'typeFlowLayout'", FlowTagLayout.class);
    // txt_address serves as both a field and a click target, so it is found once and then cast.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    viewTxtAddress = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so a double tap on upload starts only one post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_upload has no activity field, so only this binding holds it, for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_upload, "method 'onViewClicked'");
    viewTxtUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a completed unbind(), so this check catches a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myTb = null;
    target.edtTwitter = null;
    target.recyclerView = null;
    target.typeFlowLayout = null;
    target.txtAddress = null;

    // Clearing the listeners releases the activity reference captured by each anonymous listener.
    viewTxtAddress.setOnClickListener(null);
    viewTxtAddress = null;
    viewTxtUpload.setOnClickListener(null);
    viewTxtUpload = null;

    this.target = null;
  }
}
