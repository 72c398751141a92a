/*
 * Binds a NearbyFragment's view fields to views found in a layout and sends clicks on eight of
 * those views to the fragment's onViewClicked(View). The constructor looks up each required view
 * by id in source and casts it into the matching target field. For each clickable view it also
 * keeps the view in a private field, so that unbind can detach the listener later. unbind runs
 * once after the constructor: it nulls the target's fields, clears every listener set here and
 * drops target, so a second call throws.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import sizu.mingteng.com.yimeixuan.R;

/**
 * Generic over T so any NearbyFragment subtype can be bound; target is protected and so is visible
 * to subclasses of this binder.
 */
public class NearbyFragment_ViewBinding<T extends NearbyFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps a clicked view so unbind can remove its listener. txt_status,
   * iv_nearby_store_upload and rl_nearby_sousuo have only these fields and no matching target
   * field.
   */
  private View viewRlNearbyFenlei;

  private View viewIvNearbyQiehuan;

  private View viewTxtNearbyCity;

  private View viewRlNearbyRmtj;

  private View viewRlNearbyZnpx;

  private View viewTxtStatus;

  private View viewIvNearbyStoreUpload;

  private View viewRlNearbySousuo;

  @UiThread
  public NearbyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_nearby_list, "field 'recyclerView'", XRecyclerView.class);
    // Views that need both a field and a click listener are found once as a plain View and then
    // cast, so the same reference can be stored for unbind. Field-only views use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.rl_nearby_fenlei, "field 'rlNearbyFenlei' and method 'onViewClicked'");
    target.rlNearbyFenlei = Utils.castView(view, R.id.rl_nearby_fenlei, "field 'rlNearbyFenlei'", RelativeLayout.class);
    viewRlNearbyFenlei = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread runs, and that flag is shared by all such listeners, so rapid taps reach
    // onViewClicked once. The clicked view is passed on so the fragment can tell which view was
    // clicked by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_qiehuan, "field 'ivNearbyQiehuan' and method 'onViewClicked'");
    target.ivNearbyQiehuan = Utils.castView(view, R.id.iv_nearby_qiehuan, "field 'ivNearbyQiehuan'", ImageView.class);
    viewIvNearbyQiehuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlQiehuan = Utils.findRequiredViewAsType(source, R.id.rl_qiehuan, "field 'rlQiehuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_nearby_city, "field 'txtNearbyCity' and method 'onViewClicked'");
    target.txtNearbyCity = Utils.castView(view, R.id.txt_nearby_city, "field 'txtNearbyCity'", TextView.class);
    viewTxtNearbyCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNearbyRmtj = Utils.findRequiredViewAsType(source, R.id.txt_nearby_rmtj, "field 'txtNearbyRmtj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nearby_rmtj, "field 'rlNearbyRmtj' and method 'onViewClicked'");
    target.rlNearbyRmtj = Utils.castView(view, R.id.rl_nearby_rmtj, "field 'rlNearbyRmtj'", RelativeLayout.class);
    viewRlNearbyRmtj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNearbyZnpx = Utils.findRequiredViewAsType(source, R.id.txt_nearby_znpx, "field 'txtNearbyZnpx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nearby_znpx, "field 'rlNearbyZnpx' and method 'onViewClicked'");
    target.rlNearbyZnpx = Utils.castView(view, R.id.rl_nearby_znpx, "field 'rlNearbyZnpx'", RelativeLayout.class);
    viewRlNearbyZnpx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNearbyFenlei = Utils.findRequiredViewAsType(source, R.id.txt_nearby_fenlei, "field 'txtNearbyFenlei'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.txtInputTag = Utils.findRequiredViewAsType(source, R.id.txt_input_tag, "field 'txtInputTag'", TextView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    // The fragment keeps no field for txt_status, so it is looked up only for its click and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.txt_status, "method 'onViewClicked'");
    viewTxtStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_store_upload, "method 'onViewClicked'");
    viewIvNearbyStoreUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nearby_sousuo, "method 'onViewClicked'");
    viewRlNearbySousuo = view;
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
    // The guard turns a second unbind into an IllegalStateException, so callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.rlNearbyFenlei = null;
    target.ivNearbyQiehuan = null;
    target.rlQiehuan = null;
    target.txtNearbyCity = null;
    target.txtNearbyRmtj = null;
    target.rlNearbyRmtj = null;
    target.txtNearbyZnpx = null;
    target.rlNearbyZnpx = null;
    target.txtNearbyFenlei = null;
    target.loading = null;
    target.llTable = null;
    target.txtInputTag = null;
    target.txtEmpty = null;

    // The anonymous listeners capture target, so leaving them on views that outlive the binding
    // would keep the fragment reachable. Removing them before nulling each view field is required,
    // because the fields are the only references kept for this.
    viewRlNearbyFenlei.setOnClickListener(null);
    viewRlNearbyFenlei = null;
    viewIvNearbyQiehuan.setOnClickListener(null);
    viewIvNearbyQiehuan = null;
    viewTxtNearbyCity.setOnClickListener(null);
    viewTxtNearbyCity = null;
    viewRlNearbyRmtj.setOnClickListener(null);
    viewRlNearbyRmtj = null;
    viewRlNearbyZnpx.setOnClickListener(null);
    viewRlNearbyZnpx = null;
    viewTxtStatus.setOnClickListener(null);
    viewTxtStatus = null;
    viewIvNearbyStoreUpload.setOnClickListener(null);
    viewIvNearbyStoreUpload = null;
    viewRlNearbySousuo.setOnClickListener(null);
    viewRlNearbySousuo = null;

    // Cleared last because it is the marker the guard above checks.
    this.target = null;
  }
}
