/*
 * Row holder for the EasyRecyclerView bill list. The constructor inflates item_mine_expemditure
 * and looks up four text views once, and setData fills them for each bill.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ExpenditureInfo;

public class ExpenditureViewHolder extends BaseViewHolder<ExpenditureInfo.DataBean.ListBean> {

    private TextView infor;
    private TextView type;
    private TextView money;
    private TextView time;

    public ExpenditureViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_mine_expemditure);
        infor = $(R.id.txt_content);
        type = $(R.id.txt_fangshi);
        money = $(R.id.txt_money);
        time = $(R.id.txt_time);
    }

    @Override

    public void setData(ExpenditureInfo.DataBean.ListBean data) {
        super.setData(data);
        // Bill type 0 gets a minus sign and every other type a plus, so an amount of 25 reads
        // "-25" or "+25"; both branches use the same red.
        if (data.getBillType() == 0) {
            money.setText("-" + data.getMoney() + "");
            money.setTextColor(Color.parseColor("#FF0000"));
        } else {
            money.setText("+" + data.getMoney() + "");
            money.setTextColor(Color.parseColor("#FF0000"));
        }


        // Prefixing "" turns each value into text, and a null value shows as "null".
        infor.setText("" + data.getContext());
        type.setText("" + data.getExpenditure());
        time.setText("" + data.getCreateDateString());
    }

}
