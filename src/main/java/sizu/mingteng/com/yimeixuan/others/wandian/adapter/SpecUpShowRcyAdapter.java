/*
 * Lists the specifications under one colour on the upload confirmation screen, showing each one's
 * price and stock. The rows come from setList, and each row uses the shared single-text item
 * layout.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.PriceListBean;

/**
 * 上传确认：一个颜色下每个规格的价格和库存
 */
public class SpecUpShowRcyAdapter extends RecyclerView.Adapter<SpecUpShowRcyAdapter.TextViewHolder> {
    /**
     * Null until setList is called, and an empty screen then shows zero rows.
     */
    private List<PriceListBean.DataBean.PsslistBean> list;

    /**
     * Only stores the reference; the caller must refresh the adapter afterwards.
     */
    public void setList(List<PriceListBean.DataBean.PsslistBean> list) {
        this.list = list;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        PriceListBean.DataBean.PsslistBean bean = list.get(position);
        // Each row is two lines: the spec name, then a yuan sign with the price and the stock
        // count. For example, name "M", price 99 and inventory 5 give "M", then "￥99  库存5".
        holder.text.setText(bean.getPsName() + "\n￥" + bean.getPrice() + "  库存" + bean.getInventory());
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
