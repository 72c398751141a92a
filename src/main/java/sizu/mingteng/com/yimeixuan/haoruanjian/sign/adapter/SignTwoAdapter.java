/*
 * Fills one cash award record: it loads the avatar from the image base joined to the record's
 * path, sets the name, and puts 抽中 in front of the prize name.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.SignTwoBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 签到页底部横向滚动的现金奖记录：谁抽中了什么
 */
public class SignTwoAdapter extends BaseQuickAdapter<SignTwoBean.DataBean.CashAwardRecordsBean, BaseViewHolder> {

    public SignTwoAdapter(@LayoutRes int layoutResId, @Nullable List<SignTwoBean.DataBean.CashAwardRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignTwoBean.DataBean.CashAwardRecordsBean item) {
        ImageView img = helper.getView(R.id.iv_headimg);
        // Joining as strings means a null image path gives a URL ending in "null".
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), img);
        // Only a name and a prize are bound, since this record type has no date field, unlike the
        // winner list rows.
        helper.setText(R.id.txt_name, item.getUserName() + "")
                .setText(R.id.txt_award, "抽中" + item.getName());
    }
}
