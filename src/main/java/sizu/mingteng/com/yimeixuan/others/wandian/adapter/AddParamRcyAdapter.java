/*
 * Binds editable key/value rows to two parallel string lists owned by the caller, so every edit is
 * written straight back into those lists. Each bind swaps the row's text watchers for new ones
 * tied to the current position. Delete clicks on rows past the protected prefix are posted as
 * WandianDeleteParamMessage for a subscriber to act on.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteParamMessage;

/**
 * 卖家上传商品：参数列表，每行一个参数名和参数值，输入写回 keys / values。
 * 前 disenableSize 行是已保存的参数，不能删除。
 */
public class AddParamRcyAdapter extends RecyclerView.Adapter<AddParamRcyAdapter.AddParamViewHolder> {
    /**
     * The row count comes from keys; values must hold at least as many entries, since each bind
     * reads values at the same index.
     */
    private List<String> keys;
    private List<String> values;
    /**
     * Rows with an index below this get no delete listener; it defaults to 0, so every row can be
     * deleted until it is set.
     */
    private int disenableSize;

    public AddParamRcyAdapter(List<String> keys, List<String> values) {
        this.keys = keys;
        this.values = values;
    }

    public void setDisenableSize(int disenableSize) {
        this.disenableSize = disenableSize;
    }

    @Override
    public AddParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddParamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_add_param, parent, false));
    }

    @Override
    public void onBindViewHolder(final AddParamViewHolder holder, final int position) {
        // The old watchers are detached before setText; otherwise this row's text would be written
        // into the list slot of whatever row the holder showed before.
        holder.key.removeTextChangedListener(holder.keyWatcher);
        holder.value.removeTextChangedListener(holder.valueWatcher);
        holder.key.setText(keys.get(position));
        holder.value.setText(values.get(position));
        // The new watchers capture this position, so later edits land in the right slot.
        holder.keyWatcher = new Watcher(keys, position);
        holder.valueWatcher = new Watcher(values, position);
        holder.key.addTextChangedListener(holder.keyWatcher);
        holder.value.addTextChangedListener(holder.valueWatcher);
        if (position < disenableSize) {
            // The listener must be cleared because holders are reused; a recycled holder would
            // otherwise keep the delete listener from a deletable row.
            holder.delete.setOnClickListener(null);
        } else {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position captured at bind time; the adapter removes nothing
                    // itself.
                    EventBus.getDefault().post(new WandianDeleteParamMessage(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return keys == null ? 0 : keys.size();
    }

    private static class Watcher implements TextWatcher {
        private final List<String> list;
        private final int position;

        Watcher(List<String> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Skips the write when the list has shrunk below this position, for example after rows
            // were removed, instead of throwing.
            if (position < list.size()) {
                list.set(position, editable.toString());
            }
        }
    }

    static class AddParamViewHolder extends RecyclerView.ViewHolder {
        EditText key, value;
        ImageView delete;
        TextWatcher keyWatcher, valueWatcher;

        AddParamViewHolder(View view) {
            super(view);
            key = (EditText) view.findViewById(R.id.wandian_add_param_key);
            value = (EditText) view.findViewById(R.id.wandian_add_param_value);
            delete = (ImageView) view.findViewById(R.id.wandian_add_param_img);
        }
    }
}
