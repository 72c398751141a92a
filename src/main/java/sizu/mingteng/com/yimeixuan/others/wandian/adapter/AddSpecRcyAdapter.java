/*
 * Shows an editable row for each string in a list it shares with its caller, and writes each edit
 * straight back into that list. Rows below diseditableSize get no delete action. Tapping the image
 * on any other row posts a WandianDeleteSpecMessage with that row's position, and whoever handles
 * the message does the removal. A stored value of "0" is shown as an empty field.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteSpecMessage;

public class AddSpecRcyAdapter extends RecyclerView.Adapter {
    static class AddSpecViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_add_spec_img)
        ImageView specImg;
        @BindView(R.id.wandian_add_spec_text)
        EditText spec;
        /**
         * Kept on the holder so the previous row's watcher can be detached when the holder is
         * rebound.
         */
        TextWatcher watcher;


        AddSpecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private List<String> list;
    private Context context;
    private boolean isAdd;
    private Drawable drawable;
    /**
     * Number of leading rows whose delete image does nothing.
     */
    private int diseditableSize;

    public void setDiseditableSize(int diseditableSize) {
        this.diseditableSize = diseditableSize;
    }


    public AddSpecRcyAdapter(List<String> list) {
        // The list is held, not copied, so edits written in afterTextChanged appear in the
        // caller's list.
        this.list = list;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_add_spec, parent, false);
        return new AddSpecViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final AddSpecViewHolder viewHolder = (AddSpecViewHolder) holder;
        // With diseditableSize 2, rows 0 and 1 ignore taps, while row 2 posts a message carrying
        // 2.
        if (position < diseditableSize) {
            viewHolder.specImg.setOnClickListener(null);
        } else {
            viewHolder.specImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new WandianDeleteSpecMessage(position));
                }
            });
        }

        // Detach the old watcher before setText. Otherwise setText would fire it and write this
        // row's text into the position the holder showed before.
        if (viewHolder.watcher != null) {
            viewHolder.spec.removeTextChangedListener(viewHolder.watcher);
        }
        // The list itself keeps "0" until the user types, because no watcher is attached while
        // this text is set.
        if ("0".equals(list.get(position))) {
            viewHolder.spec.setText("");
        } else {
            viewHolder.spec.setText(list.get(position));
        }

        Log.e("AddSpecRcyAdapter: ", " " + position);

        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Writes the whole field text to the position captured when the row was bound.
                list.set(position, viewHolder.spec.getText().toString());
            }
        };
        viewHolder.spec.addTextChangedListener(viewHolder.watcher);

    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }
}
