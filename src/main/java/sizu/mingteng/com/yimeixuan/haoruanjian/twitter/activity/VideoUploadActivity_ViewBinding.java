/*
 * ButterKnife view binding for VideoUploadActivity. The constructor fills seven activity fields:
 * the toolbar, iv_clean, iv_start_video, the text field, the surfaceview image, the tag layout and
 * the address label. It wires six click targets, all to onViewClicked(View), which tells them
 * apart by the clicked view's id. Three targets are also fields (iv_clean, iv_start_video,
 * txt_address). The other three (txt_upload, iv_video, iv_xc) are held only here. unbind() clears
 * all seven fields, removes all six listeners and then refuses further calls.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import sizu.mingteng.com.yimeixuan.R;

public class VideoUploadActivity_ViewBinding<T extends VideoUploadActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per click target, and each exists only so that unbind() can remove that
   * target's listener.
   */
  private View viewIvClean;

  private View viewIvStartVideo;

  private View viewTxtAddress;

  private View viewTxtUpload;

  private View viewIvVideo;

  private View viewIvXc;

  @UiThread
  public VideoUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myTb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'myTb'", Toolbar.class);
    // For views that are both a field and a click target, the view is found once, then cast into
    // the field and kept here. The lookup fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description if
    // the type differs.
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    viewIvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_video, "field 'ivStartVideo' and method 'onViewClicked'");
    target.ivStartVideo = Utils.castView(view, R.id.iv_start_video, "field 'ivStartVideo'", ImageView.class);
    viewIvStartVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views get no listener; their lookup and type check happen in a single call.
    target.edtTwitter = Utils.findRequiredViewAsType(source, R.id.edt_twitter, "field 'edtTwitter'", EditText.class);
    // The view with id surfaceview is bound as an ImageView, so the layout's view at that id must
    // be an ImageView or binding throws.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", ImageView.class);
    target.typeFlowLayout = Utils.findRequiredViewAsType(source, R.id.type_flow_layout, "field 'typeFlowLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    viewTxtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_upload, iv_video and iv_xc have no activity field. They exist only as click targets, all
    // handled by the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_upload, "method 'onViewClicked'");
    viewTxtUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so rapid taps on a picker button produce one call.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xc, "method 'onViewClicked'");
    viewIvXc = view;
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
    // The guard relies on target being nulled at the end of the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are nulled so that the activity no longer refers to views of its
    // destroyed layout.
    target.myTb = null;
    target.ivClean = null;
    target.ivStartVideo = null;
    target.edtTwitter = null;
    target.surfaceView = null;
    target.typeFlowLayout = null;
    target.txtAddress = null;

    // The six listeners are detached in the same order they were attached. Each one has captured
    // target, so leaving one in place would keep the activity reachable from the view.
    viewIvClean.setOnClickListener(null);
    viewIvClean = null;
    viewIvStartVideo.setOnClickListener(null);
    viewIvStartVideo = null;
    viewTxtAddress.setOnClickListener(null);
    viewTxtAddress = null;
    viewTxtUpload.setOnClickListener(null);
    viewTxtUpload = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewIvXc.setOnClickListener(null);
    viewIvXc = null;

    // Marks the binding as spent; a later unbind() throws at the guard above.
    this.target = null;
  }
}
