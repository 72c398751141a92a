/*
 * Shows a list of repay-support options, each row with content text, an amount and a check box.
 * Before any row is bound, the caller supplies the data list, a parallel list of selection flags
 * and a listener. Binding reads each flag to draw the row checked in black or unchecked in gray. A
 * click on a row's container writes the new selection back into the shared flag list, remembers it
 * in lastSelected and reports the position to the listener.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.activity.SupportTasteActivity;
import sizu.mingteng.com.yimeixuan.others.dream.bean.RepaySupportBean;

public class RepaySupportAdapter extends RecyclerView.Adapter {
    private List<RepaySupportBean.DataBean> list;
    /**
     * Entry i decides how row i is drawn; it needs at least as many entries as list, and a null
     * entry fails when unboxed at bind time.
     */
    private List<Boolean> status;
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * -1 means no row has been clicked yet; it records only clicks, not flags that were already
     * true in status.
     */
    private int lastSelected = -1;
    private SupportTasteActivity.ItemChosedListener listener;

    public void setListener(SupportTasteActivity.ItemChosedListener listener) {
        this.listener = listener;
    }

    public void setStatus(List<Boolean> status) {
        this.status = status;
    }

    public void setList(List<RepaySupportBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_repay_support, parent, false);
        return new RepayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RepayViewHolder viewHolder = (RepayViewHolder) holder;
        // The amount is turned into text by concatenation, so a numeric value shows in its plain
        // decimal form.
        viewHolder.content.setText(list.get(position).getContent());
        viewHolder.money.setText(list.get(position).getMoney() + "");
        if (status.get(position)) {
            viewHolder.content.setTextColor(Color.BLACK);
            viewHolder.money.setTextColor(Color.BLACK);
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.content.setTextColor(Color.GRAY);
            viewHolder.money.setTextColor(Color.GRAY);
            viewHolder.checkBox.setChecked(false);
        }
        // The listener keeps the position from this bind; a recycled holder gets a new listener
        // the next time it is bound.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // select this item and deselect the previously selected one
                if (lastSelected != position) {
                    // Example: with lastSelected 2, a click on row 5 sets flag 5 true and flag 2
                    // false, stores 5 and calls chose(5); a second click on row 5 does nothing.
                    status.set(position, new Boolean(true));
                    if (lastSelected != -1) {
                        status.set(lastSelected, new Boolean(false));
                    }
                    lastSelected = position;
                    listener.chose(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until setList is called.
        return list == null ? 0 : list.size();
    }


    static class RepayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.repay_support_money)
        TextView money;
        @BindView(R.id.repay_support_content)
        TextView content;
        @BindView(R.id.repay_support_container)
        LinearLayout container;
        @BindView(R.id.support_cb)
        CheckBox checkBox;

        RepayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
