/*
 * Wires the main profile page. Some views are only stored on the target: the refresh layout, the
 * two number labels and the member row container. Some are stored and clickable, and the rest are
 * only clickable. Every clickable view sends its clicks to target.onClick, so that one method
 * decides the action from the view passed in. Each clickable view is also kept in a private field
 * so unbind can detach its listener after the target fields are cleared.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;
  /**
   * There is one field per clickable view, 22 in all, and each exists only for unbind. A new click
   * binding needs a matching field here and a matching release step in unbind.
   */
  private View viewmine_mychengyuan;
  private View viewmine_MyProductManage;
  private View viewmine_FinshDream;
  private View viewmine_MyTwoMa;
  private View viewmine_MyYueOrder;
  private View viewmine_MyCollection;
  private View viewmine_MyInfo;
  private View viewmine_ApplyMoney;
  private View viewmine_AccountList;
  private View viewmine_Help;
  private View viewmine_feedback;
  private View viewshenfen_tv;
  private View viewmine_Focus;
  private View viewmine_head_img;
  private View viewmine_name;
  private View viewmine_MeiJiaoDou;
  private View viewmine_ChongZhi;
  private View viewmine_DianZiJuan;
  private View viewmine_MyOrder;
  private View viewmine_MeiJiaoBi;
  private View viewmine_sign;
  private View viewmine_InfoRelease;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each lookup in turn, so it is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // The refresh layout has no click handler, so it is found with findRequiredViewAsType and not
    // kept for unbind.
    target.mineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mineRefresh'", TwinklingRefreshLayout.class);
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg' and method 'onClick'");
    // castView checks that the found view is a CircleImageView and throws with the description
    // otherwise.
    target.mineHeadImg = Utils.castView(view, R.id.mine_head_img, "field 'mineHeadImg'", CircleImageView.class);
    viewmine_head_img = view;
    // This is the same debounced listener used on every other clickable view here. It forwards the
    // clicked view, so onClick can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_name, "field 'mineName' and method 'onClick'");
    target.mineName = Utils.castView(view, R.id.mine_name, "field 'mineName'", TextView.class);
    viewmine_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mychengyuan, "field 'mineMychengyuan' and method 'onClick'");
    target.mineMychengyuan = Utils.castView(view, R.id.mine_mychengyuan, "field 'mineMychengyuan'", TextView.class);
    viewmine_mychengyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two number labels are display-only: they are stored on the target and never given a
    // listener.
    target.mineMeiJiaoDouNumber = Utils.findRequiredViewAsType(source, R.id.mine_MeiJiaoDou_number, "field 'mineMeiJiaoDouNumber'", TextView.class);
    target.mineMeiJiaoBiNumber = Utils.findRequiredViewAsType(source, R.id.mine_MeiJiaoBi_number, "field 'mineMeiJiaoBiNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenfen_tv, "field 'shenfenTv' and method 'onClick'");
    target.shenfenTv = Utils.castView(view, R.id.shenfen_tv, "field 'shenfenTv'", TextView.class);
    viewshenfen_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container row is stored without a listener; clicks go only to the mineMychengyuan text
    // view bound above.
    target.llMineMychengyuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_mychengyuan, "field 'llMineMychengyuan'", LinearLayout.class);
    // From here on, views are bound only for clicks. No target field is set, so the target sees
    // these views only as onClick's argument.
    view = Utils.findRequiredView(source, R.id.mine_MyProductManage, "method 'onClick'");
    viewmine_MyProductManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_FinshDream, "method 'onClick'");
    viewmine_FinshDream = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MyTwoMa, "method 'onClick'");
    viewmine_MyTwoMa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MyYueOrder, "method 'onClick'");
    viewmine_MyYueOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MyCollection, "method 'onClick'");
    viewmine_MyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MyInfo, "method 'onClick'");
    viewmine_MyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ApplyMoney, "method 'onClick'");
    viewmine_ApplyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_AccountList, "method 'onClick'");
    viewmine_AccountList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Help, "method 'onClick'");
    viewmine_Help = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    viewmine_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Focus, "method 'onClick'");
    viewmine_Focus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MeiJiaoDou, "method 'onClick'");
    viewmine_MeiJiaoDou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ChongZhi, "method 'onClick'");
    viewmine_ChongZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_DianZiJuan, "method 'onClick'");
    viewmine_DianZiJuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MyOrder, "method 'onClick'");
    viewmine_MyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_MeiJiaoBi, "method 'onClick'");
    viewmine_MeiJiaoBi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign, "method 'onClick'");
    viewmine_sign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_InfoRelease, "method 'onClick'");
    viewmine_InfoRelease = view;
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
    // Guards against a second unbind, which would otherwise reach the view fields already set to
    // null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target fields are cleared first. This covers the eight views stored on the fragment,
    // including the display-only ones that have no listener to remove.
    target.mineRefresh = null;
    target.mineHeadImg = null;
    target.mineName = null;
    target.mineMychengyuan = null;
    target.mineMeiJiaoDouNumber = null;
    target.mineMeiJiaoBiNumber = null;
    target.shenfenTv = null;
    target.llMineMychengyuan = null;

    // Each clickable view loses its listener before its field is nulled. The order matters because
    // the listener call needs the reference that the next line drops.
    viewmine_mychengyuan.setOnClickListener(null);
    viewmine_mychengyuan = null;
    viewmine_MyProductManage.setOnClickListener(null);
    viewmine_MyProductManage = null;
    viewmine_FinshDream.setOnClickListener(null);
    viewmine_FinshDream = null;
    viewmine_MyTwoMa.setOnClickListener(null);
    viewmine_MyTwoMa = null;
    viewmine_MyYueOrder.setOnClickListener(null);
    viewmine_MyYueOrder = null;
    viewmine_MyCollection.setOnClickListener(null);
    viewmine_MyCollection = null;
    viewmine_MyInfo.setOnClickListener(null);
    viewmine_MyInfo = null;
    viewmine_ApplyMoney.setOnClickListener(null);
    viewmine_ApplyMoney = null;
    viewmine_AccountList.setOnClickListener(null);
    viewmine_AccountList = null;
    viewmine_Help.setOnClickListener(null);
    viewmine_Help = null;
    viewmine_feedback.setOnClickListener(null);
    viewmine_feedback = null;
    viewshenfen_tv.setOnClickListener(null);
    viewshenfen_tv = null;
    viewmine_Focus.setOnClickListener(null);
    viewmine_Focus = null;
    viewmine_head_img.setOnClickListener(null);
    viewmine_head_img = null;
    viewmine_name.setOnClickListener(null);
    viewmine_name = null;
    viewmine_MeiJiaoDou.setOnClickListener(null);
    viewmine_MeiJiaoDou = null;
    viewmine_ChongZhi.setOnClickListener(null);
    viewmine_ChongZhi = null;
    viewmine_DianZiJuan.setOnClickListener(null);
    viewmine_DianZiJuan = null;
    viewmine_MyOrder.setOnClickListener(null);
    viewmine_MyOrder = null;
    viewmine_MeiJiaoBi.setOnClickListener(null);
    viewmine_MeiJiaoBi = null;
    viewmine_sign.setOnClickListener(null);
    viewmine_sign = null;
    viewmine_InfoRelease.setOnClickListener(null);
    viewmine_InfoRelease = null;

    // Dropping the target last marks the binding as used, which is what the guard at the top
    // checks.
    this.target = null;
  }
}
