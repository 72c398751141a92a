/*
 * Binds NewsDetailsActivity's layout for ButterKnife: nine views go into the activity's fields,
 * and six views send taps to its single onViewClicked. Only iv_news_souchang is both field and tap
 * target. The binding keeps the six tapped views so unbind can detach their listeners, which also
 * releases the activity each listener captured. unbind works once; later calls throw.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

/**
 * T may be the activity or a subclass, whose bound fields must be visible from this package.
 */
public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
  protected T target;

  private View viewRlBack;

  private View viewFlSeeNum;

  private View viewTxtXiePingLun;

  private View viewTvSend;

  private View viewIvNewsShare;

  private View viewIvNewsSouchang;

  @UiThread
  public NewsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The layout must place a WaveSwipeRefreshLayout at this id, or the type check throws.
    target.newsDetalisSwipe = Utils.findRequiredViewAsType(source, R.id.news_detalis_swipe, "field 'newsDetalisSwipe'", WaveSwipeRefreshLayout.class);
    target.lvYouLike = Utils.findRequiredViewAsType(source, R.id.lv_you_like, "field 'lvYouLike'", ListView.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.txtLiuyanNum = Utils.findRequiredViewAsType(source, R.id.txt_liuyan_num, "field 'txtLiuyanNum'", TextView.class);
    // Bound as a field only, with no listener, unlike the atlas binding, which also listens for
    // taps on ll_util_view.
    target.llUtilView = Utils.findRequiredViewAsType(source, R.id.ll_util_view, "field 'llUtilView'", LinearLayout.class);
    // One lookup feeds both the field, after castView's type check, and the click binding below.
    view = Utils.findRequiredView(source, R.id.iv_news_souchang, "field 'ivNewsSouchang' and method 'onViewClicked'");
    target.ivNewsSouchang = Utils.castView(view, R.id.iv_news_souchang, "field 'ivNewsSouchang'", ImageView.class);
    viewIvNewsSouchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five listeners are alike: each passes the tapped view to onViewClicked, which tells
    // the ids apart.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_see_num, "method 'onViewClicked'");
    viewFlSeeNum = view;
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
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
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
    // Reached on a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding views of the discarded layout.
    target.txtTitle = null;
    target.newsDetalisSwipe = null;
    target.lvYouLike = null;
    target.rlProgressbar = null;
    target.layoutInput = null;
    target.etInput = null;
    target.txtLiuyanNum = null;
    target.llUtilView = null;
    target.ivNewsSouchang = null;

    // Each listener goes before its field is nulled; swapping the two lines would call on null.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewFlSeeNum.setOnClickListener(null);
    viewFlSeeNum = null;
    viewTxtXiePingLun.setOnClickListener(null);
    viewTxtXiePingLun = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvNewsShare.setOnClickListener(null);
    viewIvNewsShare = null;
    viewIvNewsSouchang.setOnClickListener(null);
    viewIvNewsSouchang = null;

    // Last step, so a later unbind trips the check above.
    this.target = null;
  }
}
