/*
 * Lists the goods of one order's shop group, showing image, name, tag, price and count for each,
 * and opens a commodity detail screen when a row is tapped. setList supplies a group whose getList
 * holds the items and whose getShop carries an integral flag. That flag changes both the price
 * display and the type sent to the detail screen. The context from the constructor is used for
 * resources and for starting the activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;

public class UserOrderInnerRcyAdapter extends RecyclerView.Adapter {


    private WandianOrderListBean.DataBean.ListBeanX beanX;
    private Context context;

    public void setList(WandianOrderListBean.DataBean.ListBeanX beanX) {
        this.beanX = beanX;
    }


    public UserOrderInnerRcyAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_pay_immediately, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final List<WandianOrderListBean.DataBean.ListBeanX.ListBean> list = beanX.getList();

        String url = HttpUrl.getImag_Url() + list.get(position).getImg();
        // The URL is kept as the image view's tag, so rebinding with the same URL skips reloading
        // the image, while a recycled row with a different URL loads the new one.
        if (!url.equals(viewHolder.img.getTag())) {
            viewHolder.img.setTag(url);
            viewHolder.img.setImageURI(url);
        }

        // When the shop's integral flag is set, the price shows a drawable before the number
        // instead of the currency sign. The bounds must be set because setCompoundDrawables,
        // unlike the intrinsic-bounds variant, draws nothing without them.
        if (beanX.getShop().isIsIntegral()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bean_03);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.price.setCompoundDrawables(drawable, null, null, null);
            viewHolder.price.setText(" " + list.get(position).getPrice());
        } else {
            // Clearing the drawable here matters because holders are recycled; a row that last
            // showed an integral item would otherwise keep the icon.
            viewHolder.price.setCompoundDrawables(null, null, null, null);
            viewHolder.price.setText("￥" + list.get(position).getPrice());
        }

        viewHolder.name.setText(list.get(position).getName());
        viewHolder.tag.setText(list.get(position).getTag());


        viewHolder.count.setText("x" + list.get(position).getCount());
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                // type is 2 when the shop's integral flag is set and 1 otherwise, and commodityId
                // comes from the tapped item.
                if (beanX.getShop().isIsIntegral()) {
                    intent.putExtra("type", 2);
                } else {
                    intent.putExtra("type", 1);
                }
                intent.putExtra("commodityId", list.get(position).getCommodityId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero items until setList is called.
        return beanX == null ? 0 : beanX.getList().size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_pay_immediately_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_pay_immediately_name)
        TextView name;
        @BindView(R.id.wandian_pay_immediately_tag)
        TextView tag;
        @BindView(R.id.wandian_pay_immediately_price)
        TextView price;
        @BindView(R.id.wandian_pay_immediately_count)
        TextView count;
        @BindView(R.id.container)
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
