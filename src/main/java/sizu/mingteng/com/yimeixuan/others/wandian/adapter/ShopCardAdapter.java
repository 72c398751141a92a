/*
 * Shows a shop's vouchers as cards. Tapping an unclaimed card while logged in asks the server for
 * the voucher and greys the card at once; without a token, the tap opens LoginActivity instead.
 * The claimed set holds voucher IDs tapped in this adapter, so a card stays grey on rebinding even
 * though its bean still reports not taken. getCoupon's callbacks remove the ID when the claim
 * fails and redraw all rows, which returns that card to its unclaimed look.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianShopHomePageBean;
import sizu.mingteng.com.yimeixuan.others.wandian.bena.GetCouponBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class ShopCardAdapter extends RecyclerView.Adapter<ShopCardAdapter.ViewHolder>{

	private LayoutInflater mInflater;
	private List<WandianShopHomePageBean.DataBean.CommodityVoucherShopsBean> mDatas;
	private Context context;
	/**
	 * Holds the IDs of vouchers claimed through this adapter. An ID is added before the request is
	 * sent and removed only when the claim fails.
	 */
	private final Set<Integer> claimed = new HashSet<>();

	public ShopCardAdapter(Context context, List<WandianShopHomePageBean.DataBean.CommodityVoucherShopsBean> datats) {
		mInflater = LayoutInflater.from(context);
		// The list is kept as given and not null-checked; getItemCount calls size on it directly.
		mDatas = datats;
		this.context=context;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

		View view = mInflater.inflate(R.layout.item_shop_youhui_card, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(view);
		// These views are looked up by ID by hand, once per holder, and stored on it for binding.
		viewHolder.fl_all= (FrameLayout)view.findViewById(R.id.fl_all);
        viewHolder.ll_kuang= (LinearLayout)view.findViewById(R.id.ll_kuang);
		viewHolder.money=(TextView)view.findViewById(R.id.txt_money);
		viewHolder.conditionsmoney=(TextView)view.findViewById(R.id.txt_conditionsmoney);
		viewHolder.img=(ImageView)view.findViewById(R.id.iv_yhj_bg);
		viewHolder.btn=(TextView)view.findViewById(R.id.btn_lingqu);
		// The card's original background and button text colors are saved once per holder. Binding
		// can then restore the unclaimed look after the same holder has shown a grey card.
		viewHolder.kuangBg = viewHolder.ll_kuang.getBackground();
		viewHolder.btnColors = viewHolder.btn.getTextColors();
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
	    // A card is grey if the data says it was taken or if its ID is in claimed. The second
	    // check covers taps made since the data was loaded.
	    if(mDatas.get(position).isGet() || claimed.contains(mDatas.get(position).getCommodityVoucherShopId())){
	        holder.img.setImageResource(R.mipmap.yhj_grave);
            holder.ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
            holder.btn.setText("已领取");
            holder.btn.setTextColor(0xffDBDADA);
        }else{
	        holder.img.setImageResource(R.mipmap.yhj);
            // Restoring the saved background and colors is needed because a recycled holder may
            // still carry the grey look from another voucher.
            holder.ll_kuang.setBackgroundDrawable(holder.kuangBg);
            holder.btn.setText("立即领取");
            holder.btn.setTextColor(holder.btnColors);
        }
		holder.money.setText(""+mDatas.get(position).getMoney());
		// The condition amount is wrapped in fixed text; an amount of 100 appears between the
		// prefix and the suffix.
		holder.conditionsmoney.setText("(满"+mDatas.get(position).getConditionsMoney()+"元使用)");
        holder.fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token sends the user to log in, and no request is made.
                if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
                    LoginActivity.start(context, true);
                } else{
                    // Same two checks as in binding, so a card that is already taken or pending
                    // ignores further taps.
                    if(!mDatas.get(position).isGet() && !claimed.contains(mDatas.get(position).getCommodityVoucherShopId())){
                        // Adding the ID before the request makes repeat taps during the request do
                        // nothing. The card is greyed immediately instead of waiting for the
                        // reply.
                        claimed.add(mDatas.get(position).getCommodityVoucherShopId());
                        getCoupon(mDatas.get(position).getCommodityVoucherShopId());
                        holder.img.setImageResource(R.mipmap.yhj_grave);
                        holder.ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
                        holder.btn.setText("已领取");
                        holder.btn.setTextColor(0xffDBDADA);
                    }
                }
            }
        });
	}
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView btn;
        TextView money, conditionsmoney;
        FrameLayout fl_all;
        LinearLayout ll_kuang;
        ImageView img;
        Drawable kuangBg;
        ColorStateList btnColors;
        public ViewHolder(View arg0) {
            super(arg0);
        }
    }
    /**
     * Sends a GET with the user's token and the voucher ID. The request is tagged with this
     * adapter so it can be found by that tag in OkGo.
     */
    private void getCoupon(final int id){
        ((GetRequest) OkGo.get("https://www.shop.example//api/commodityVoucher/receiveVoucher").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("commodityVoucherShopId", id))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The server's message is shown in the success dialog for code 200, else in an error
                        // dialog, and the voucher shows unclaimed and can be claimed again.
                        GetCouponBean info=new Gson().fromJson(s, GetCouponBean.class);
                        // A null parse result is treated like a non-200 code and goes to the
                        // failure branch.
                        if (info != null && info.getCode() == 200) {
                            FengSweetDialog.showSuccess(context,""+info.getMessage());
                        } else {
                            // The whole list is redrawn because no position is kept here;
                            // rebinding then finds the ID gone and shows the card as unclaimed.
                            claimed.remove(id);
                            notifyDataSetChanged();
                            FengSweetDialog.showError(context, info == null ? "领取失败" : ""+info.getMessage());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request shows an error, and the voucher shows unclaimed again.
                        super.onError(call, response, e);
                        // Same rollback as a rejected claim, so a network failure leaves the
                        // voucher tappable again.
                        claimed.remove(id);
                        notifyDataSetChanged();
                        FengSweetDialog.showError(context, "领取失败");
                    }
                });
    }

}
