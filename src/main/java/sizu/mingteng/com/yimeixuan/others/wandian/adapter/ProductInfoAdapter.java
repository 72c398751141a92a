/*
 * Shows a product's parameters as a RecyclerView list with one text row per parameter, taken from
 * the list handed in through setList. Each row inflates the shared single-text item layout, and
 * its holder looks up the TextView once in its constructor, so binding a row only sets the text.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ProductParametersBean;

/**
 * 商品参数：每行一个参数名和它的值
 */
public class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.TextViewHolder> {
    /**
     * Null until setList is called, and getItemCount then reports zero rows.
     */
    private List<ProductParametersBean.DataBean.ParamListBean> list;

    /**
     * Only stores the reference and notifies nothing, so the caller has to refresh the adapter
     * itself before new rows appear.
     */
    public void setList(List<ProductParametersBean.DataBean.ParamListBean> list) {
        this.list = list;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        ProductParametersBean.DataBean.ParamListBean bean = list.get(position);
        // Name and value are joined by a full-width colon, so name "Material" with vals "Cotton"
        // shows as "Material：Cotton".
        holder.text.setText(bean.getName() + "：" + bean.getVals());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        TextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.wandian_item_text);
        }
    }
}
