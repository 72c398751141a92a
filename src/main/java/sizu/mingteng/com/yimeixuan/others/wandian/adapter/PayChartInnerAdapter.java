/*
 * Lists the items of one shop inside a PayChartAdapter row. setList gives the items and a type
 * flag. onBindViewHolder loads the item image only when its URL differs from the last one set on
 * that view, then sets the name and the count. Depending on type it shows one of two price views
 * and hides the other.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ChartOrderBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class PayChartInnerAdapter extends RecyclerView.Adapter{

    /**
     * Null until setList runs; getItemCount treats null as empty.
     */
    List<ChartOrderBean.DataBean.ChartListBean.ShopsBean> list;
    private int type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_pay_immediately, parent, false);
        return new PayChartInnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayChartInnerViewHolder viewHolder = (PayChartInnerViewHolder)holder;
        ChartOrderBean.DataBean.ChartListBean.ShopsBean bean = list.get(position);
        String imgUrl = HttpUrl.getImag_Url() + bean.getImg();
        // The full URL is stored as the image view's tag. Rebinding a recycled holder to an item
        // with the same URL skips setImageURI, so the image is not requested again.
        if(!imgUrl.equals(viewHolder.img.getTag())){
            viewHolder.img.setTag(imgUrl);
            viewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        }
        viewHolder.name.setText(bean.getCName());

        // With type 0, price gets a one-character prefix before the value and price1 is hidden.
        // With any other type, price1 gets the bare value and price is hidden. Setting both
        // visibilities each time matters because a recycled holder may still show the other view.
        if(type == 0){
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price1.setVisibility(View.GONE);
            viewHolder.price.setText("\uffe5" + bean.getPrice());
        }else{
            viewHolder.price1.setVisibility(View.VISIBLE);
            viewHolder.price.setVisibility(View.GONE);
            viewHolder.price1.setText(""+ bean.getPrice());
        }
        // The quantity is shown with a leading "x"; a count of 3 reads "x3".
        viewHolder.count.setText("x"+ bean.getCount());
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null, so binding never reads a missing list.
        return list == null?0:list.size();
    }

    /**
     * The type applies to every item in the list; no notify is sent, and the owning
     * PayChartAdapter sets the list before attaching the adapter.
     */
    public void setList(List<ChartOrderBean.DataBean.ChartListBean.ShopsBean> list,int type) {
        this.list = list;
        this.type = type;
    }

    static class PayChartInnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.wandian_pay_immediately_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_pay_immediately_name)
        TextView name;
        @BindView(R.id.wandian_pay_immediately_tag)
        TextView tag;
        @BindView(R.id.wandian_pay_immediately_price)
        TextView price;
        @BindView(R.id.wandian_pay_immediately_price1)
        TextView price1;
        @BindView(R.id.wandian_pay_immediately_count)
        TextView count;

        PayChartInnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
