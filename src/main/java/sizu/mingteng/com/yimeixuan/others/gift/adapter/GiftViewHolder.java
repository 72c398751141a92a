package sizu.mingteng.com.yimeixuan.others.gift.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.gift.GiftList;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * Holds one gift cell for a BaseViewHolder-based list, using the same item layout as
 * GiftListAdapter. It looks up the three child views once at construction. setData fills them with
 * the image URL, the price followed by 豆, and the name. It has no selection state or click
 * handling.
 */
public class GiftViewHolder extends BaseViewHolder<GiftList.Data.DataList> {

    private SimpleDraweeView ivGift;
    private TextView tvPeas;
    private TextView giftName;

    public GiftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_rv_gift_list);
        // The $ helper from BaseViewHolder looks up child views of the inflated item, and this is
        // done once per holder rather than on each setData.
        ivGift = $(R.id.iv_gift);
        tvPeas = $(R.id.tv_peas);
        giftName = $(R.id.gift_name);
    }

    @Override
    public void setData(GiftList.Data.DataList data) {
        // The superclass call runs first, before the views are filled.
        super.setData(data);
        String gift = HttpUrl.getImag_Url() + data.getImg();
        String peas = data.getPeas() + "豆";
        String giftname = data.getName();
        ivGift.setImageURI(gift);
        tvPeas.setText(peas);
        giftName.setText(giftname);
    }
}
