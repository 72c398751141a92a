/*
 * Renders each bean-balance bill entry with a signed, colored amount plus its description, method
 * and creation date.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.JiXiangDouExpendInfo;

public class MineJiXiangDouExpendAdapter extends BaseQuickAdapter<JiXiangDouExpendInfo.DataBean.ListBean,BaseViewHolder> {
    public MineJiXiangDouExpendAdapter(List<JiXiangDouExpendInfo.DataBean.ListBean> data) {
        super(R.layout.item_jixiangdou_expend, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JiXiangDouExpendInfo.DataBean.ListBean listBean) {
        // A bill type of 0 is shown as an outflow, so money 20 becomes "-20" in red (#FF0000). Any
        // other type, not only 1, becomes "+20" in black. Both branches set the color, so a
        // recycled row never keeps the previous entry's color.
        if (listBean.getBillType()==0){
            baseViewHolder.setText(R.id.txt_money,"-"+listBean.getMoney());
            baseViewHolder.setTextColor(R.id.txt_money, Color.parseColor("#FF0000"));
        }else {
            baseViewHolder.setText(R.id.txt_money,"+"+listBean.getMoney());
            baseViewHolder.setTextColor(R.id.txt_money,Color.parseColor("#000000"));
        }

            // ""+ turns each value into a String, so a null field shows as "null" rather than
            // failing.
            baseViewHolder.setText(R.id.txt_content,""+listBean.getContext())
                    .setText(R.id.txt_fangshi,""+listBean.getExpenditure())
                    .setText(R.id.txt_time,""+listBean.getCreateDateString());
    }
}
