/*
 * Lists a product's colour entries, showing each one's image and name, with an edit control that
 * opens WandianUpColorActivity in edit mode for that colour. setList supplies the entries. The
 * context used to start the activity is captured from the parent view when holders are created, so
 * it is set before any click can happen.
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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorAndSpec;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUpColorActivity;

public class WandianEditColorRcyAdapter extends RecyclerView.Adapter {

    List<WandianColorAndSpec.DataBean.ColorBean> list;
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    private Context context;

    public void setList(List<WandianColorAndSpec.DataBean.ColorBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent because the adapter has no constructor argument. A click always
        // comes after at least one holder is created, so context is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_edit_color, parent, false);
        return new EditColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        EditColorViewHolder viewHolder = (EditColorViewHolder) holder;

        viewHolder.color.setText(list.get(position).getColorName());
        // Each bind sets the image URI again, with no tag check to skip an unchanged URL.
        viewHolder.img.setImageURI(HttpUrl.getImag_Url() + list.get(position).getImgurl());

        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WandianUpColorActivity.class);
                // The colour id is sent under both cId and colorId, together with the edit flag,
                // the colour name, and the image path as stored, without the base URL.
                intent.putExtra("cId", list.get(position).getId());
                intent.putExtra("edit", true);
                intent.putExtra("colorId", list.get(position).getId());
                intent.putExtra("color", list.get(position).getColorName());
                intent.putExtra("path", list.get(position).getImgurl());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There are zero rows while no list is set.
        return list == null ? 0 : list.size();
    }

    static class EditColorViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.wandian_edit_color_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_edit_color_color)
        TextView color;
        @BindView(R.id.wandian_edit_color_edit)
        TextView edit;

        EditColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
