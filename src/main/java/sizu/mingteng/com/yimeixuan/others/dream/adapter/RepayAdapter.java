/*
 * Shows repayment tiers from DetailBean. Each row gets an image, a description, the amount to
 * support and the number of places left. The list is set by reference through setList, and
 * getItemCount returns 0 until that is called. The holder binds its views with ButterKnife in its
 * constructor.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.net.Uri;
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
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DetailBean;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class RepayAdapter extends RecyclerView.Adapter {
    private List<DetailBean.DataBean.RepayDetailsBean> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_repay, parent, false);
        return new SupporterViewHolder(view);
    }

    public void setList(List<DetailBean.DataBean.RepayDetailsBean> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupporterViewHolder viewHolder = (SupporterViewHolder) holder;
        DetailBean.DataBean.RepayDetailsBean bean = list.get(position);

        // The base image URL and the path are joined with no separator.
        String imgUrl = HttpUrl.getImag_Url() + bean.getImg();
        //解决滑动后 图片混乱问题
        if (!imgUrl.equals(viewHolder.img.getTag())) {
            YasuoImage.load(Uri.parse(imgUrl), viewHolder.img, 200, 200);
            viewHolder.img.setTag(imgUrl);
        }
        viewHolder.summery.setText(bean.getContent());
        // For example, money 50 gives "支持50元" and a remaining count of 3 gives "剩3份".
        viewHolder.repay.setText("支持" + bean.getMoney() + "元");
        viewHolder.rest.setText("剩" + bean.getTheRest() + "份");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SupporterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dream_repay_img)
        SimpleDraweeView img;
        @BindView(R.id.dream_repay_summery)
        TextView summery;
        @BindView(R.id.dream_repay_repay)
        TextView repay;
        @BindView(R.id.dream_repay_left)
        TextView rest;

        public SupporterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
