/*
 * Plain RecyclerView adapter for voucher cards. onCreateViewHolder inflates item_youhui_card and
 * caches four child views in the holder. onBindViewHolder fills in the shop name, the amount and
 * the spending threshold. It also makes the whole card clickable to open WandianShopHomeActivity
 * with the voucher's mId. The stored context is used both for inflating and for starting that
 * activity, so it must be able to start an activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.FlqBean;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;

public class CardAdapter  extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference and never copied. Changes the caller makes show up
     * once the adapter is notified.
     */
    private List<FlqBean.DataBean.CommodityVouchersBean> mDatas;
    private Context context;
    public CardAdapter(Context context, List<FlqBean.DataBean.CommodityVouchersBean> datas)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context=context;
    }
    @Override
    public int getItemCount()
    {
        // The list passed to the constructor must not be null, since its size is read here
        // directly.
        return mDatas.size();
    }
    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Passing false leaves the view detached so RecyclerView can add it itself. The holder's
        // fields are filled right after, because the ViewHolder constructor does not look them up.
        View view = mInflater.inflate(R.layout.item_youhui_card,
                viewGroup, false);
        CardAdapter.ViewHolder viewHolder = new CardAdapter.ViewHolder(view);
        viewHolder.ll_all=(LinearLayout) view.findViewById(R.id.ll_all);
        viewHolder.shopName = (TextView) view
                .findViewById(R.id.txt_shop_name);
        viewHolder.money = (TextView) view
                .findViewById(R.id.txt_money);
        viewHolder.conditionsMoney = (TextView) view
                .findViewById(R.id.txt_conditionsmoney);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder viewHolder, final int position)
    {
        viewHolder.shopName.setText(""+mDatas.get(position).getShopName());
        viewHolder.money.setText(""+mDatas.get(position).getMoney());
        // The threshold is wrapped as 满…使用, so a value of 100 shows as 满100使用 ("usable on spending
        // 100").
        viewHolder.conditionsMoney.setText("满"+mDatas.get(position).getConditionsMoney()+"使用");
        // A new listener is set on every bind because holders are recycled. It captures the bound
        // position, so at click time mDatas must still hold the same voucher at that index.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, WandianShopHomeActivity.class);
                // The shop id is passed under the extra key "mId".
                intent.putExtra("mId", mDatas.get(position).getmId());
                context.startActivity(intent);

            }
        });

    }
    /**
     * These fields start empty and are only assigned by onCreateViewHolder, never by this
     * constructor.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
        TextView shopName;
        TextView money;
        LinearLayout ll_all;
        TextView conditionsMoney;

    }


}
