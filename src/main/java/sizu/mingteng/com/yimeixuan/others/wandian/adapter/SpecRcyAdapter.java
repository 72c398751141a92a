/*
 * Shows a product's specifications as tappable chips, labelled from list, with the parallel flags
 * in status deciding which chips are drawn as selected. A tap does not change the selection here.
 * It posts a SpecPressedMessage carrying the spec's id and its position on the default EventBus.
 * The highlight changes only when a caller passes in a new status list and refreshes the adapter.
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
import sizu.mingteng.com.yimeixuan.others.wandian.message.SpecPressedMessage;

/**
 * 商品规格选择：选中的规格高亮，点一个规格发出 SpecPressedMessage
 */
public class SpecRcyAdapter extends RecyclerView.Adapter<SpecRcyAdapter.ChipViewHolder> {
    private List<WandianColorAndSpec.DataBean.SpecificationsBean> list;
    /**
     * Indexed in parallel with list. When set, it needs at least as many entries as list, and
     * every entry must be non-null, because each one is unboxed while binding. When it is null, no
     * chip is selected.
     */
    private List<Boolean> status;

    public void setSpecList(List<WandianColorAndSpec.DataBean.SpecificationsBean> list) {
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
        final WandianColorAndSpec.DataBean.SpecificationsBean bean = list.get(position);
        holder.text.setText(bean.getTheUnit());
        // setSelected drives the selected state of the item's background and text, so a chip whose
        // flag is true shows highlighted.
        holder.text.setSelected(status != null && status.get(position));
        // A new listener is set on every bind and replaces the one from the row's previous
        // position. The bean and position it captures are those of the current bind, so a recycled
        // row never posts an old spec.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SpecPressedMessage(bean.getId(), position));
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
