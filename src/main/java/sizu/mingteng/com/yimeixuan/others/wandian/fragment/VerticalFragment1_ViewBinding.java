/*
 * Connects 34 widgets of a detail layout to the fields of a VerticalFragment1 target and releases
 * them again. The constructor runs on the UI thread and looks up each id inside the given source
 * view. It stores each result in the matching target field, cast to that field's widget type.
 * Every lookup is required, so a layout lacking one of these ids, or holding a widget of another
 * type, fails during binding rather than later. unbind nulls the same fields in the same order and
 * then drops the target, so only the first call succeeds. Adding a bound field to the target means
 * adding a matching line to both methods.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;

public class VerticalFragment1_ViewBinding<T extends VerticalFragment1> implements Unbinder {
  protected T target;

  @UiThread
  public VerticalFragment1_ViewBinding(T target, View source) {
    // Stored first so that unbind can reach the fields it must clear; a non-null target also marks
    // the binding as live.
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.wandian_cm_detail_banner, "field 'banner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pri01 = Utils.findRequiredViewAsType(source, R.id.pri_01, "field 'pri01'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.postage01 = Utils.findRequiredViewAsType(source, R.id.postage_01, "field 'postage01'", TextView.class);
    target.sales01 = Utils.findRequiredViewAsType(source, R.id.sales_01, "field 'sales01'", TextView.class);
    target.address01 = Utils.findRequiredViewAsType(source, R.id.address_01, "field 'address01'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.containerSpec = Utils.findRequiredViewAsType(source, R.id.container_spec, "field 'containerSpec'", LinearLayout.class);
    target.productparameters = Utils.findRequiredViewAsType(source, R.id.product_parameters, "field 'productparameters'", LinearLayout.class);
    target.containerComment = Utils.findRequiredViewAsType(source, R.id.container_comment, "field 'containerComment'", RelativeLayout.class);
    target.imageView01 = Utils.findRequiredViewAsType(source, R.id.imageView_01, "field 'imageView01'", SimpleDraweeView.class);
    // Looked up without a type argument, so the field only needs to be a View and any widget class
    // under this id is accepted.
    target.containerShopImg = Utils.findRequiredView(source, R.id.container_shop_img, "field 'containerShopImg'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCollectioNumber = Utils.findRequiredViewAsType(source, R.id.tv_collectio_number, "field 'tvCollectioNumber'", TextView.class);
    // The target keeps this web view, and through it the view hierarchy, reachable until unbind
    // clears the field below.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pdBar = Utils.findRequiredViewAsType(source, R.id.pd_bar, "field 'pdBar'", ProgressBar.class);
    target.shopInfo = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'shopInfo'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.letterXiao = Utils.findRequiredViewAsType(source, R.id.letter_xiao, "field 'letterXiao'", ImageView.class);
    // The field names from here through the rating and time fields are written exactly as the
    // target declares them, because each line assigns to that field by name.
    target.PlTx = Utils.findRequiredViewAsType(source, R.id.iv_vertical_tx, "field 'PlTx'", CircleImageView.class);
    target.PlName = Utils.findRequiredViewAsType(source, R.id.tv_vertical_name, "field 'PlName'", TextView.class);
    // This field and wandianShopScore below both use the third-party RatingBar class, not the
    // platform one, so the layout must declare that class for both ids or binding fails.
    target.PlRatingbar = Utils.findRequiredViewAsType(source, R.id.vertical_ratingbar, "field 'PlRatingbar'", RatingBar.class);
    target.PlTime = Utils.findRequiredViewAsType(source, R.id.tv_vertical_time, "field 'PlTime'", TextView.class);
    target.Pj = Utils.findRequiredViewAsType(source, R.id.tv_vertical_pj, "field 'Pj'", TextView.class);
    target.tvAllnumber = Utils.findRequiredViewAsType(source, R.id.tv_allnumber, "field 'tvAllnumber'", TextView.class);
    target.Pl = Utils.findRequiredViewAsType(source, R.id.rl_pl, "field 'Pl'", RelativeLayout.class);
    target.infopjRecyclerview = Utils.findRequiredViewAsType(source, R.id.info_pj_recyclerview, "field 'infopjRecyclerview'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.txtPingjiaNum = Utils.findRequiredViewAsType(source, R.id.txt_pingjia_num, "field 'txtPingjiaNum'", TextView.class);
    // The button is only bound here; no listener is attached, so any click handling has to be set
    // up by the target itself.
    target.allComments = Utils.findRequiredViewAsType(source, R.id.all_comments, "field 'allComments'", Button.class);
    target.tvFanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'tvFanli'", TextView.class);
    target.wandianShopScore = Utils.findRequiredViewAsType(source, R.id.wandian_shop_score, "field 'wandianShopScore'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so a repeated call
    // throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the widgets be released while the target object lives on, since a
    // fragment can outlive its view.
    target.banner = null;
    target.name = null;
    target.pri01 = null;
    target.tvOriginalPrice = null;
    target.tvTag = null;
    target.postage01 = null;
    target.sales01 = null;
    target.address01 = null;
    target.tvSize = null;
    target.containerSpec = null;
    target.productparameters = null;
    target.containerComment = null;
    target.imageView01 = null;
    target.containerShopImg = null;
    target.tvShopName = null;
    target.tvCollectioNumber = null;
    target.webview = null;
    target.pdBar = null;
    target.shopInfo = null;
    target.ivShare = null;
    target.letterXiao = null;
    target.PlTx = null;
    target.PlName = null;
    target.PlRatingbar = null;
    target.PlTime = null;
    target.Pj = null;
    target.tvAllnumber = null;
    target.Pl = null;
    target.infopjRecyclerview = null;
    target.txtEmpty = null;
    target.txtPingjiaNum = null;
    target.allComments = null;
    target.tvFanli = null;
    target.wandianShopScore = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
