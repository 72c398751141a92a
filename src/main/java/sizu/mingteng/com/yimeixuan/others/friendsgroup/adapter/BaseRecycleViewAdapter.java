/*
 * Gives subclasses a shared datas list and a totalCount to work from.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.FriendsBean.DataBean.ListBean;

/**
 * 朋友圈列表适配器的基类：保存看看列表和服务器上的总条数
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so code that reads it before setDatas does not meet null; setDatas
     * can still store null.
     */
    protected List<ListBean> datas = new ArrayList<>();
    protected int totalCount;

    /**
     * totalCount is stored apart from datas.size(), and neither assignment notifies the
     * RecyclerView.
     */
    public void setDatas(List<ListBean> datas, int totalCount) {
        this.datas = datas;
        this.totalCount = totalCount;
    }
}
