/*
 * Shows colour entries as rows of image plus name, and opens WandianUpColorActivity for the tapped
 * entry. setList supplies the entries, which onBindViewHolder and getItemCount read. Each launch
 * carries the cId given to the constructor, along with the tapped entry's colour id, name, image
 * path and getPsslist value.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUpColorActivity;

public class ColorChoseAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private List<WandianColorListBean.DataBean> list;
    private Context context;
    /**
     * Passed to the constructor and forwarded unchanged as the cId extra on each click.
     */
    private int cId;

    public ColorChoseAdapter(Context context, int cId) {
        this.context = context;
        this.cId = cId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the reference; rows change once the caller has the RecyclerView rebind, for
     * example through notifyDataSetChanged.
     */
    public void setList(List<WandianColorListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.wandian_item_color_edit_chose, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        final WandianColorListBean.DataBean bean = list.get(position);
        // The bean's image path is appended to the base from HttpUrl.getImag_Url() to form the URI
        // that the drawee view loads.
        colorViewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        colorViewHolder.name.setText(bean.getColorName());
        // The bean is captured at bind time, so a click launches with the entry this row was last
        // bound to, even if setList has since replaced the list.
        colorViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,WandianUpColorActivity.class);
                intent.putExtra("cId",cId);
                intent.putExtra("colorId",bean.getColorId());
                intent.putExtra("idEdit",true);
                intent.putExtra("color",bean.getColorName());
                intent.putExtra("imgUrl",bean.getImg());
                intent.putExtra("list",bean.getPsslist());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, counts as zero rows, so no item is requested for
        // binding.
        return list == null ? 0 : list.size();
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img)
        SimpleDraweeView img;
        @BindView(R.id.container)
        LinearLayout container;

        ColorViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the binding class named after this holder's class with
            // _ViewBinding appended, and that class fills every @BindView field.
            ButterKnife.bind(this, view);
        }
    }
}
