/*
 * Binds one row of the panic-buying goods list. The only view it touches is the SaleProgressView,
 * whose total and current counts it sets.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.QaingBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.SaleProgressView;

/**
 * 马上就要抢的商品
 */


public class QiangAdapter extends AbsBaseAdapter<QaingBean.DataBean.PanicBuyingListBean.ListBean> {

    public QiangAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void bindData(QaingBean.DataBean.PanicBuyingListBean.ListBean data, ViewHolder viewHolder, int position) {

        /**
         * 进度条
         */
        SaleProgressView sale_progess_view = (SaleProgressView) viewHolder.findView(R.id.spv);

        sale_progess_view.setTotalAndCurrentCount(100, 77);


    }
}
