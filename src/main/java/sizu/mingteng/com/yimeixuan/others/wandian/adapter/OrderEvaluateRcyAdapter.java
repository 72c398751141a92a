/*
 * Lists the items of an order for evaluation, showing image, name, tag, price and quantity in each
 * row. Rows that are not yet evaluated get a button that opens EvaluateCommodityActivity for that
 * item, and evaluated rows show a passive label. The rows come from setList. The Context used to
 * start activities is taken from the parent in onCreateViewHolder.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderEvaluateBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.EvaluateCommodityActivity;

public class OrderEvaluateRcyAdapter extends RecyclerView.Adapter {
    private List<WandianOrderEvaluateBean.DataBean> list;
    /**
     * Set in onCreateViewHolder, so it exists only after the first holder is created; the click
     * listeners read it at tap time.
     */
    private Context context;
    /**
     * Keeps the caller's list reference; the adapter must be notified after the list changes.
     */
    public void setList(List<WandianOrderEvaluateBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_order_evaluate, parent, false);
        context = parent.getContext();
        return new OrderEvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderEvaluateViewHolder viewHolder = (OrderEvaluateViewHolder) holder;
        final WandianOrderEvaluateBean.DataBean bean = list.get(position);
        // For example, a count of 3 is shown as "x3".
        viewHolder.count.setText("x" + bean.getCount());
        // The bean holds a path relative to the image base URL, so the two are joined before
        // loading.
        viewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        viewHolder.name.setText(bean.getName());
        viewHolder.tag.setText(bean.getTag());
        // The price gets the yuan sign as a prefix, e.g. 99 becomes "￥99".
        viewHolder.price.setText("￥"+bean.getPrice());
        // Only the value 1 counts as evaluated; any other value shows the evaluate button.
        if (bean.getIsEvaluate()==1){
            viewHolder.evaluate.setText(" 已评价 ");
            // The listener must be cleared because a recycled holder may still carry the one set
            // for an unevaluated row.
            viewHolder.evaluate.setOnClickListener(null);
        }else {
            viewHolder.evaluate.setText("立即评价");
            viewHolder.evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EvaluateCommodityActivity.class);
                    // The activity receives the item id under the key "cId".
                    intent.putExtra("cId",bean.getCId());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list==null?0:list.size();
    }

   static class OrderEvaluateViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.wandian_item_order_evaluate_img)
       SimpleDraweeView img;
       @BindView(R.id.wandian_item_order_evaluate_name)
       TextView name;
       @BindView(R.id.wandian_item_order_evaluate_tag)
       TextView tag;
       @BindView(R.id.wandian_item_order_evaluate_price)
       TextView price;
       @BindView(R.id.wandian_item_order_evaluate_count)
       TextView count;
       @BindView(R.id.wandian_item_order_evaluate_evaluate)
       TextView evaluate;
       OrderEvaluateViewHolder(View view) {
           super(view);
           ButterKnife.bind(this,view);
       }
   }
}
