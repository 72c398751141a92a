/*
 * Binds NewsAtlasActivity's layout for ButterKnife: eleven views go into the activity's fields,
 * and eight views forward taps to its one onViewClicked. Three of them, iv_news_souchang,
 * ll_bottom_view and ll_util_view, are both field and tap target. The binding keeps each tapped
 * view in its own field so unbind can remove its listener. unbind clears everything once and
 * throws if called again.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.ViewPagerFixed;

/**
 * T may be NewsAtlasActivity or a subclass; the fields below are written directly on T from this
 * class, so they must be at least package-visible there.
 */
public class NewsAtlasActivity_ViewBinding<T extends NewsAtlasActivity> implements Unbinder {
  protected T target;

  /**
   * Each such View is held only so unbind can reach its listener; the activity's own fields are
   * cleared separately.
   */
  private View viewFlSeeNum;

  private View viewTvSend;

  private View viewTxtXiePingLun;

  private View viewRlBack;

  private View viewLlBottomView;

  private View viewLlUtilView;

  private View viewIvNewsSouchang;

  private View viewIvNewsShare;

  /**
   * Must run on the main thread, after the layout is in place, because each lookup below is
   * required and throws on a missing id.
   */
  @UiThread
  public NewsAtlasActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The layout must declare the project's ViewPagerFixed, or a subclass of it, at this id, or
    // the type check throws.
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vp'", ViewPagerFixed.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.newsToolbar = Utils.findRequiredViewAsType(source, R.id.news_toolbar, "field 'newsToolbar'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.txtLiuyanNum = Utils.findRequiredViewAsType(source, R.id.txt_liuyan_num, "field 'txtLiuyanNum'", TextView.class);
    // Fetched once as a plain View, then castView checks its type for the field; the same object
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_news_souchang, "field 'ivNewsSouchang' and method 'onViewClicked'");
    target.ivNewsSouchang = Utils.castView(view, R.id.iv_news_souchang, "field 'ivNewsSouchang'", ImageView.class);
    viewIvNewsSouchang = view;
    // The anonymous listener captures the final target, so the activity stays reachable from this
    // view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_view, "field 'llBottomView' and method 'onViewClicked'");
    target.llBottomView = Utils.castView(view, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    viewLlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_util_view, "field 'llUtilView' and method 'onViewClicked'");
    target.llUtilView = Utils.castView(view, R.id.ll_util_view, "field 'llUtilView'", LinearLayout.class);
    viewLlUtilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup only reads source, so this field binding sitting among the click bindings
    // changes nothing.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_see_num, "method 'onViewClicked'");
    viewFlSeeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All eight listeners pass the tapped view to the same method; adding a tappable id means
    // adding a branch there as well.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_xie_ping_lun, "method 'onViewClicked'");
    viewTxtXiePingLun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    // DebouncingOnClickListener ignores a tap that follows too quickly after one it has just
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_share, "method 'onViewClicked'");
    viewIvNewsShare = view;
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
    // target is set to null only at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so it holds no views of the discarded layout.
    target.vp = null;
    target.hint = null;
    target.txtContent = null;
    target.newsToolbar = null;
    target.etInput = null;
    target.layoutInput = null;
    target.txtLiuyanNum = null;
    target.ivNewsSouchang = null;
    target.llBottomView = null;
    target.llUtilView = null;
    target.txtTitle = null;

    // Each listener is removed before its View field is nulled; in the reverse order the call
    // would hit null.
    viewFlSeeNum.setOnClickListener(null);
    viewFlSeeNum = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTxtXiePingLun.setOnClickListener(null);
    viewTxtXiePingLun = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlBottomView.setOnClickListener(null);
    viewLlBottomView = null;
    viewLlUtilView.setOnClickListener(null);
    viewLlUtilView = null;
    viewIvNewsSouchang.setOnClickListener(null);
    viewIvNewsSouchang = null;
    viewIvNewsShare.setOnClickListener(null);
    viewIvNewsShare = null;

    // Nulled last, which arms the check above for any later call.
    this.target = null;
  }
}
