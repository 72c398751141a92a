/*
 * Fills one card of the trial-product list: winner count, product name, applicant count, remaining
 * places, total places and the product image. The remaining count is computed from two fields of
 * the item. The status value decides which of two overlay images, if any, is visible.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.ProbationV3Bean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class OnTrialAdapter extends BaseQuickAdapter<ProbationV3Bean.DataBean.PageBean.ListBean, BaseViewHolder> {


    public OnTrialAdapter(@LayoutRes int layoutResId, @Nullable List<ProbationV3Bean.DataBean.PageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProbationV3Bean.DataBean.PageBean.ListBean item) {

        // Remaining places are peopleNumber minus applyCount; 20 places with 7 applications shows
        // 13. The result is not clamped, so more applications than places shows a negative number.
        helper.setText(R.id.txt_xl_num, item.getWinningNumber() + "")//获奖者人数
                .setText(R.id.txt_name, item.getCommodityName() + "")//商品名称
                .setText(R.id.txt_cy_num, item.getApplyCount() + "")//参与人数
                .setText(R.id.txt_shengyu, (item.getPeopleNumber() - item.getApplyCount()) + "")//剩余名额
                .setText(R.id.txt_all_num, item.getPeopleNumber() + "");//可申请

        ImageView img = (ImageView) helper.getView(R.id.iv_img);

        ImageView apply_img = (ImageView) helper.getView(R.id.iv_an_apply);
        ImageView ivfinish = (ImageView) helper.getView(R.id.iv_finish);

        // Status 2 shows only the finish image, status 1 shows only the apply image, and any other
        // value hides both. Each branch sets both views, so neither keeps its visibility from an
        // earlier item.
        if (item.getStatus() == 2) {
            ivfinish.setVisibility(View.VISIBLE);
            apply_img.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            ivfinish.setVisibility(View.GONE);
            apply_img.setVisibility(View.VISIBLE);
        } else {
            ivfinish.setVisibility(View.GONE);
            apply_img.setVisibility(View.GONE);
        }

        // The image is loaded with Universal Image Loader and the options from
        // ImageLoadUtil.getOptions2, not with Glide like the other rows in this package.
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + item.getIndexUrl(), img, ImageLoadUtil.getOptions2());
    }
}
