/*
 * Shows a list of SignSuccess.DataBean.TwoBean entries in a RecyclerView, one item_rv_gift_sign
 * row each, with the entry's day and its getImazamox value as text. Each row's two text views are
 * marked selected when the entry's status equals ALREADY_SIGN and unselected otherwise, so a
 * recycled row never keeps an old state. The adapter keeps the caller's list reference and reads
 * it on every bind and count.
 */
package sizu.mingteng.com.yimeixuan.others.sign.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.sign.SignSuccess;

public class ContinueSignGiftAdapter extends RecyclerView.Adapter<ContinueSignGiftAdapter.ContinueSignGiftViewHolder> {

    private List<SignSuccess.DataBean.TwoBean> mGift;
    /**
     * Status value that counts as signed; any other value, including 0, leaves the row unselected.
     */
    private static final int ALREADY_SIGN = 1;


    public ContinueSignGiftAdapter(List<SignSuccess.DataBean.TwoBean> gift) {
        mGift = gift;
    }

    @Override
    public ContinueSignGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContinueSignGiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_gift_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(ContinueSignGiftViewHolder holder, int position) {

        SignSuccess.DataBean.TwoBean data = mGift.get(position);
        int status = data.getStatus();

        String day = String.valueOf(data.getDay());
        String peas = String.valueOf(data.getImazamox());

        holder.tvDayItemRvGiftSign.setText(day);
        holder.tvImageItemRvGiftSign.setText(peas);

        // Both views get the same flag, so a row is highlighted as a whole: status 1 gives
        // setSelected(true) on the day and the value, and status 2 gives false on both.
        setContinueSignStatus(holder.tvDayItemRvGiftSign, checkSignStatus(status));
        setContinueSignStatus(holder.tvImageItemRvGiftSign, checkSignStatus(status));
    }

    @Override
    public int getItemCount() {
        return mGift.size();
    }

    static class ContinueSignGiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_image_item_rv_gift_sign)
        TextView tvImageItemRvGiftSign;
        @BindView(R.id.tv_day_item_rv_gift_sign)
        TextView tvDayItemRvGiftSign;

        ContinueSignGiftViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 判断是否已经签到
     *
     * @param status 是否签到
     * @return 签到状态
     */
    private boolean checkSignStatus(int status) {
        return status == ALREADY_SIGN;
    }

    /**
     * 设置连续签到的状态
     *
     * @param continueDays 签到天数
     * @param status       签到的状态
     */
    private void setContinueSignStatus(TextView continueDays, boolean status) {
        continueDays.setSelected(status);
    }

}
