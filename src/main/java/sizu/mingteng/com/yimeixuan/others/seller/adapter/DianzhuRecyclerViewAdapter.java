/*
 * Feeds ImSellerInfo.DataBean.ListBean items to an EasyRecyclerView list: RecyclerArrayAdapter
 * holds the items and hands each one to its holder, and every row, whatever its viewType, is a
 * DianzhuViewHolder built on the parent.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import sizu.mingteng.com.yimeixuan.model.bean.seller.ImSellerInfo;
import sizu.mingteng.com.yimeixuan.others.seller.viewholder.DianzhuViewHolder;

public class DianzhuRecyclerViewAdapter extends RecyclerArrayAdapter<ImSellerInfo.DataBean.ListBean> {

    public DianzhuRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DianzhuViewHolder(parent);
    }
}
