/*
 * Fills one product card in a two-column listing: image, title, a price with a styled currency
 * sign, a purchase-count line, and a badge shown only when the distribution status is non-zero.
 * The constructor inflates the card and finds its five views once. setData then runs for each item
 * bound to the card.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityOtherBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class WanDianP2ViewHolder extends BaseViewHolder<WandianCommodityOtherBean.DataBean.ListBean> {


    private SimpleDraweeView img;
    private TextView tvTitle, tvPrice, tvSoldcount, letterXiao;

    public WanDianP2ViewHolder(ViewGroup parent) {
        super(parent, R.layout.wandian_column2_item);

        img = (SimpleDraweeView) $(R.id.wandian_c2_img);
        tvTitle = (TextView) $(R.id.wandian_c2_tvtitle);
        tvPrice = (TextView) $(R.id.wandian_c2_tvprice);
        tvSoldcount = (TextView) $(R.id.wandian_c2_tvsoldcount);
        letterXiao = (TextView) $(R.id.letter_xiao);



    }

    @Override
    public void setData(WandianCommodityOtherBean.DataBean.ListBean data) {
        super.setData(data);

        // style only the leading currency sign
        SpannableString spannableString = new SpannableString("\uffe5" + data.getMoney());
        TextAppearanceSpan style2 = new TextAppearanceSpan(getContext(), R.style.WandianRMBTextStyle);
        // Example: money 99 gives a three-character text, and the span from 0 to 1 styles its
        // first character only, leaving the digits in normal style.
        spannableString.setSpan(style2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String url = HttpUrl.getImag_Url() + data.getImg();
        // The tag remembers the last URL, so rebinding the same item does not reload the image.
        if (!url.equals(img.getTag())) {
            img.setTag(url);
            img.setImageURI(url);
        }

        if (data.getDistributionStatus() == 0) {
            letterXiao.setVisibility(View.GONE);
        } else {
            letterXiao.setVisibility(View.VISIBLE);
        }

        tvPrice.setText(spannableString, TextView.BufferType.SPANNABLE);
        tvTitle.setText(data.getName());
        // The sales number is followed by a fixed text suffix.
        tvSoldcount.setText(data.getSales() + "人购买");
    }
}
