/*
 * Adapts the shared gift list to grid cells and tracks a single selected gift. A tap on a cell's
 * image either clears the highlight or selects that cell, first clearing the highlight from every
 * image view bound so far. GiftActivity reads getSelectedPosition when the give button is pressed.
 */
package sizu.mingteng.com.yimeixuan.others.gift.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.gift.GiftList;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftListViewHolder> {

    /**
     * This is the caller's list itself, so changes the activity makes to it appear here after a
     * notify call.
     */
    private List<GiftList.Data.DataList> mGifts;
    /**
     * Every bound image view is recorded so that a new selection can clear the highlight on all of
     * them.
     */
    private List<SimpleDraweeView> mIvGifts = new ArrayList<>();
    /**
     * -1 means nothing is selected. Otherwise it holds the adapter position passed to
     * onBindViewHolder for the tapped cell.
     */
    private int mSelectedPosition = -1;

    public GiftListAdapter(List<GiftList.Data.DataList> gifts) {
        mGifts = gifts;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public GiftListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final GiftListViewHolder holder, final int position) {
        // A view is added each time its holder is bound, so a recycled holder's image can appear
        // in the list more than once.
        mIvGifts.add(holder.ivGift);
        GiftList.Data.DataList data = mGifts.get(position);
        // The image URL is HttpUrl.getImag_Url() followed by the item's image path. The price
        // label appends 豆 to the number, so 30 shows as "30豆".
        final String gift = HttpUrl.getImag_Url() + data.getImg();
        String peas = data.getPeas() + "豆";
        String giftName = data.getName();
        holder.ivGift.setImageURI(gift);
        // Resetting selected state on every bind stops a recycled view from keeping another cell's
        // highlight.
        holder.ivGift.setSelected(position == mSelectedPosition);
        holder.tvPeas.setText(peas);
        holder.giftName.setText(giftName);

        holder.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected cell clears the selection back to -1. Tapping any other
                // cell clears every recorded image, then marks this one and stores its position.
                if (holder.ivGift.isSelected()) {
                    holder.ivGift.setSelected(false);
                    mSelectedPosition = -1;
                } else {
                    for (SimpleDraweeView iv :
                            mIvGifts) {
                        iv.setSelected(false);
                    }
                    holder.ivGift.setSelected(true);
                    mSelectedPosition = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by the binding class
     * through ButterKnife.bind.
     */
    static class GiftListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        SimpleDraweeView ivGift;
        @BindView(R.id.tv_peas)
        TextView tvPeas;
        @BindView(R.id.gift_name)
        TextView giftName;

        GiftListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
