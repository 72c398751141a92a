/*
 * Shows one confirmation row per color of a priced item. Each row shows the color name and image
 * and holds a four-column grid of that color's spec entries, drawn by a SpecUpShowRcyAdapter. The
 * caller passes the color list through setList, and each bind creates a fresh grid adapter for its
 * row.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import sizu.mingteng.com.yimeixuan.model.bean.PriceListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class UpConfirmAadapter extends RecyclerView.Adapter{
    /**
     * This is null until setList is called, and getItemCount then reports zero rows.
     */
    List<PriceListBean.DataBean> list;
    private Context context;

    public UpConfirmAadapter(Context context){
        this.context = context;
    }
    /**
     * The list is kept by reference and the view is not told of the change.
     */
    public void setList(List<PriceListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor rather than the parent's
        // context.
        View view = LayoutInflater.from(context).inflate(R.layout.wandian_item_upconfirm, parent, false);
        return new UpConfirmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UpConfirmViewHolder upConfirmViewHolder = (UpConfirmViewHolder) holder;
        // The element is read once and reused for the title, the image and the nested list.
        PriceListBean.DataBean dataBean = list.get(position);
        upConfirmViewHolder.title.setText(dataBean.getColorName());
        upConfirmViewHolder.img.setImageURI(HttpUrl.getImag_Url()+dataBean.getImg());

        // A new grid adapter replaces the one a recycled row held; with four columns, six spec
        // entries for example take two grid rows, four and then two.
        SpecUpShowRcyAdapter specUpShowRcyAdapter = new SpecUpShowRcyAdapter();
        upConfirmViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(context,4));
        specUpShowRcyAdapter.setList(dataBean.getPsslist());
        upConfirmViewHolder.recyclerview.setAdapter(specUpShowRcyAdapter);

    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty.
        return list == null?0:list.size();
    }

    static class UpConfirmViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        UpConfirmViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
