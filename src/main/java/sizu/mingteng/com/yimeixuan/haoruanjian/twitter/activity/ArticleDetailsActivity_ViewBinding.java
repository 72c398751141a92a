/*
 * Wires the article screen's views to the target. The constructor finds each required child in the
 * source view and assigns it to a field on the target. For ten clickable views it also installs a
 * debouncing listener that passes the tapped view to the target's single onViewClicked method, and
 * it keeps those views in private fields. unbind nulls every target field, removes those listeners
 * and clears the target, so it can run only once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.StickHeadScrollView;

public class ArticleDetailsActivity_ViewBinding<T extends ArticleDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Each of these private fields holds one clickable view so unbind can remove its listener;
   * several of them have no matching field on the target.
   */
  private View viewTxtGuanzhu;

  private View viewTxtZan;

  private View viewTvSend;

  private View viewIvDiandian;

  private View viewLlZf;

  private View viewLlPl;

  private View viewLlZan;

  private View viewTxtPl;

  private View viewTxtGift;

  private View viewArticleOtherClick;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused variable: each clickable lookup stores into it, then it is cast if needed and given
    // its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so the layout must contain every id bound below.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // StickHeadScrollView and NoScrollListView are project view classes; the cast requires the
    // inflated view to be that class or a subclass.
    target.mStickHeadScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mStickHeadScrollView'", StickHeadScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.my_tb = Utils.findRequiredViewAsType(source, R.id.my_tb, "field 'my_tb'", Toolbar.class);
    // The three counters and the three underline views are plain lookups with no listener.
    target.forwardNum = Utils.findRequiredViewAsType(source, R.id.txt_title_zf, "field 'forwardNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.txt_title_pl, "field 'commentNum'", TextView.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.txt_title_zan, "field 'praiseNum'", TextView.class);
    target.viewZf = Utils.findRequiredViewAsType(source, R.id.view_zf, "field 'viewZf'", View.class);
    target.viewPl = Utils.findRequiredViewAsType(source, R.id.view_pl, "field 'viewPl'", View.class);
    target.viewZan = Utils.findRequiredViewAsType(source, R.id.view_zan, "field 'viewZan'", View.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Found as a plain view first so the same instance can be cast into the target field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_guanzhu, "field 'txtGuanzhu' and method 'onViewClicked'");
    target.txtGuanzhu = Utils.castView(view, R.id.txt_guanzhu, "field 'txtGuanzhu'", TextView.class);
    viewTxtGuanzhu = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with the tapped view, so the target must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zan, "field 'txtZan' and method 'onViewClicked'");
    target.txtZan = Utils.castView(view, R.id.txt_zan, "field 'txtZan'", TextView.class);
    viewTxtZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handler; they only fill target fields.
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
    target.llUtil = Utils.findRequiredViewAsType(source, R.id.ll_util, "field 'llUtil'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", NoScrollListView.class);
    // The description names only the method, because tv_send is bound for clicks but not stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_diandian, "method 'onViewClicked'");
    viewIvDiandian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zf, "method 'onViewClicked'");
    viewLlZf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pl, "method 'onViewClicked'");
    viewLlPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pl, "method 'onViewClicked'");
    viewTxtPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift, "method 'onViewClicked'");
    viewTxtGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only binding; like every one from tv_send on, this view is kept only in this
    // class's private fields.
    view = Utils.findRequiredView(source, R.id.article_other_click, "method 'onViewClicked'");
    viewArticleOtherClick = view;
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
    // A second call finds target null and throws, which also keeps the listener removals below
    // from running on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set on the target, so the target no longer holds these
    // views after unbind.
    target.contentLayout = null;
    target.mStickHeadScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.my_tb = null;
    target.forwardNum = null;
    target.commentNum = null;
    target.praiseNum = null;
    target.viewZf = null;
    target.viewPl = null;
    target.viewZan = null;
    target.topTab = null;
    target.ivHeadimg = null;
    target.txtName = null;
    target.txtGuanzhu = null;
    target.txtZan = null;
    target.layoutInput = null;
    target.llUtil = null;
    target.etInput = null;
    target.lvListview = null;

    // The listener objects capture target, so leaving them on the views would keep the target
    // reachable through those views.
    viewTxtGuanzhu.setOnClickListener(null);
    viewTxtGuanzhu = null;
    viewTxtZan.setOnClickListener(null);
    viewTxtZan = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIvDiandian.setOnClickListener(null);
    viewIvDiandian = null;
    viewLlZf.setOnClickListener(null);
    viewLlZf = null;
    viewLlPl.setOnClickListener(null);
    viewLlPl = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewTxtPl.setOnClickListener(null);
    viewTxtPl = null;
    viewTxtGift.setOnClickListener(null);
    viewTxtGift = null;
    viewArticleOtherClick.setOnClickListener(null);
    viewArticleOtherClick = null;

    // Cleared last, after all the field and listener work that reads target.
    this.target = null;
  }
}
