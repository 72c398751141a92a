/*
 * Binds each probation parameter entry into two text fields: getText goes into txt_title and
 * getImg into txt_name. The values are passed unchanged, with no prefix or empty-string handling,
 * and nothing else in the row is touched.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OntrialDetailsBean;

public class Csadapter  extends BaseQuickAdapter<OntrialDetailsBean.DataBean.ProbationBean.ProbationParameterContentBean, BaseViewHolder> {
    public Csadapter(@LayoutRes int layoutResId, @Nullable List<OntrialDetailsBean.DataBean.ProbationBean.ProbationParameterContentBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OntrialDetailsBean.DataBean.ProbationBean.ProbationParameterContentBean item) {
        helper.setText(R.id.txt_title, item.getText())
                .setText(R.id.txt_name, item.getImg())
         ;
    }
}
