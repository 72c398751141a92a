/*
 * Shows one text chip per color and marks chips selected from a parallel list of flags. Clicks are
 * posted on the EventBus with the color id and row position, so the subscriber decides the
 * selection change. The setters only swap references, so the caller must notify the adapter to
 * redraw.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorAndSpec;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ColorPressedMessage;

/**
 * 商品颜色选择：选中的颜色高亮，点一个颜色发出 ColorPressedMessage
 */
public class ColorRcyAdapter extends RecyclerView.Adapter<ColorRcyAdapter.ChipViewHolder> {
    private List<WandianColorAndSpec.DataBean.ColorBean> list;
    /**
     * Parallel to the color list: entry i says whether color i is selected, and when set it must
     * be at least as long as the color list.
     */
    private List<Boolean> status;

    public void setColorList(List<WandianColorAndSpec.DataBean.ColorBean> list) {
        this.list = list;
    }

    public void setStatus(List<Boolean> status) {
        this.status = status;
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, final int position) {
        final WandianColorAndSpec.DataBean.ColorBean bean = list.get(position);
        holder.text.setText(bean.getColorName());
        // When no status list is set, every chip shows unselected.
        holder.text.setSelected(status != null && status.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ColorPressedMessage(bean.getId(), position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ChipViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ChipViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.wandian_item_text);
        }
    }
}
