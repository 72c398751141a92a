/*
 * Binds coupon records to checkable cards and keeps the ids and amounts of the coupons the user
 * has ticked, across all rows. Each bind redraws a card from the record's selected and available
 * flags. A click on the check box saves the new state to the record and adds to or removes from
 * two running lists. It then posts a ChoiceEvent on the default EventBus that carries those same
 * lists, so a subscriber always sees the whole current selection.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.adapter;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChoiceConponListBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ChoiceEvent;

public class ChoiceCouponAdapter extends BaseQuickAdapter<ChoiceConponListBean.DataBean ,BaseViewHolder> {
    /**
     * Selected coupon ids as strings, in click order. They are added and removed together with
     * choiceMoney, and each posted event gets this list by reference.
     */
    private List<String> choiceId = new ArrayList<>();
    private List<String> choiceMoney = new ArrayList<>();
    public ChoiceCouponAdapter(final List<ChoiceConponListBean.DataBean> data) {
        super(R.layout.item_choice_coupon,data);

    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ChoiceConponListBean.DataBean data) {
         baseViewHolder
                .setText(R.id.txt_money,data.getMoney()+"")
                .setText(R.id.txt_conditionsmoney,"（满"+data.getConditionsMoney()+"元使用）")
                .setText(R.id.txt_shop_name,data.getShopName()+"")
                .setText(R.id.qixian,data.getBeginDate()+" - "+data.getEndDate())
         ;

        final CheckBox checkBox = baseViewHolder.getView(R.id.cheak_box);
        ImageView yhj = (ImageView) baseViewHolder.getView(R.id.iv_yhj_img);
        LinearLayout kuang = (LinearLayout) baseViewHolder.getView(R.id.ll_kuang);

        // The tick is reset from the record on every bind because rows are reused; without this, a
        // recycled row would show another coupon's tick.
        if(data.isSelected()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        // Unavailable coupons hide and disable the box, so they can never enter the selection
        // lists, and their card is drawn in grey.
        if(data.isIsAvailable()){
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
            checkBox.setVisibility(View.VISIBLE);
            yhj.setImageResource(R.mipmap.yhj);
            kuang.setBackgroundResource(R.drawable.bg_card);

        }else {
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            checkBox.setVisibility(View.GONE);
            yhj.setImageResource(R.mipmap.yhj_grave);
            kuang.setBackgroundResource(R.drawable.bg_card_grave);
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the box has already toggled, so isChecked() is the new
                // state, and it is stored for later binds.
                data.setSelected(checkBox.isChecked());
                if(checkBox.isChecked()){
                    choiceId.add(data.getCommodityVoucherUserId()+"");
                    choiceMoney.add(data.getMoney()+"");
                    Log.e("dd","id:"+data.getCommodityVoucherUserId()+"选中"+choiceId.size());
                    EventBus.getDefault().post(new ChoiceEvent(choiceId,choiceMoney));
                }else {
                    choiceId.remove(data.getCommodityVoucherUserId()+"");
                    choiceMoney.remove(data.getMoney()+"");
                    Log.e("dd","id:"+data.getCommodityVoucherUserId()+"取消"+choiceId.size());
                    EventBus.getDefault().post(new ChoiceEvent(choiceId,choiceMoney));
                }
            }
        });


    }
}
