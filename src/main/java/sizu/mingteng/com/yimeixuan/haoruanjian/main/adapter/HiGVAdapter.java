/*
 * A subclass of the grid adapter with the same behaviour, used for recommended goods, where each
 * cell shows an image and a name exactly as in its parent.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;

import java.util.List;

import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;

/**
 * 首页好物商城推荐商品的宫格，和功能入口的一样
 */
public class HiGVAdapter extends TodayGVAdapter {

    public HiGVAdapter(Context context, List<MainBean.DataBean.ItemBean> datas) {
        super(context, datas);
    }
}
