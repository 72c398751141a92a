/*
 * Shows at most one row: a single commodity with its image, name, tag, price and quantity. setBean
 * supplies the commodity and raises a zero count to 1, and setCount sets the quantity.
 * getItemCount gives one row only while the count is positive. The price format depends on the
 * type fixed in the constructor.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ImmediatelyPayBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class PayImmediatelyRcyAdapter extends RecyclerView.Adapter{

    /**
     * Quantity shown as "x" plus the count; it also decides whether the single row exists at all.
     */
    private int count = 0;
    private Context context;
    private DecimalFormat decimalFormat;
    private ImmediatelyPayBean.DataBean.CommodityBean bean;
    private int type;

    public PayImmediatelyRcyAdapter(Context context, int type) {
        this.type = type;
        this.context = context;
        // The pattern always gives two decimals and at least one integer digit: 5 gives "5.00" and
        // 0.5 gives "0.50".
        decimalFormat = new DecimalFormat("#######0.00");
    }

    public void setBean(ImmediatelyPayBean.DataBean.CommodityBean bean) {
        this.bean = bean;
        // Only a zero count is raised, so a quantity already set is kept; setCount(3) followed by
        // setBean(b) still shows "x3". A null bean leaves count unchanged.
        if(this.bean != null && this.count == 0){
            this.count = 1;
        }
    }

    public void setCount(int count){
        this.count=count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_pay_immediately, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.img.setImageURI(HttpUrl.getImag_Url() + "/" + Uri.parse(bean.getCommodityImg()));

        // Type 2 shows the price cut to an integer after a space, with the bean_03 drawable on its
        // left: 19.9 gives " 19". Other types give "￥" plus the two-decimal form, so 19.9 gives
        // "￥19.90".
        if(type == 2){
            viewHolder.price.setText(" " + ((int)bean.getCommodityPrice()));
            Drawable drawable = context.getResources().getDrawable(R.drawable.bean_03);
            // setCompoundDrawables draws only a drawable whose bounds are already set, so the
            // bounds are set to its own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.price.setCompoundDrawables(drawable, null, null, null);
        }else{
            viewHolder.price.setText("￥" + decimalFormat.format(bean.getCommodityPrice()));
        }

        viewHolder.name.setText(bean.getCommodityName());
        viewHolder.tag.setText(bean.getCommodityTag());
        viewHolder.count.setText("x" + count);
    }

    @Override
    public int getItemCount() {
        // A count of 3 still gives one row, with the quantity shown as text. A count of 0 gives
        // none, so onBindViewHolder, which reads bean, is not called.
        return count>0?1:count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_pay_immediately_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_pay_immediately_name)
        TextView name;
        @BindView(R.id.wandian_pay_immediately_price)
        TextView price;
        @BindView(R.id.wandian_pay_immediately_count)
        TextView count;
        @BindView(R.id.wandian_pay_immediately_tag)
        TextView tag;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
