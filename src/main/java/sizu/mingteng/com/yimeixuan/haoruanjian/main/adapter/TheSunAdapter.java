/*
 * Binds each shared-order entry on the trial screen to a row: author name, level, content,
 * comment, view and like counts, the like state, a product image and a circular avatar. The
 * product image goes through Universal Image Loader with display options from ImageLoadUtil, while
 * the avatar uses Glide with an error fallback.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.ProbationV3Bean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

/**
 * 试用 晒单adapter
 */
public class TheSunAdapter extends BaseQuickAdapter<ProbationV3Bean.DataBean.ProbationSunsBean, BaseViewHolder> {

    public TheSunAdapter(@LayoutRes int layoutResId, @Nullable List<ProbationV3Bean
            .DataBean.ProbationSunsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProbationV3Bean.DataBean.ProbationSunsBean item) {
        // Counts are appended to "" to become Strings, so setText never reads them as resource
        // ids. A level of 2 shows as "LV2".
        helper.setText(R.id.txt_name, item.getUserName() + "")
                .setText(R.id.txt_lv, "LV" + item.getUserLevel() + "")
                .setText(R.id.txt_content, item.getContent() + "")
                .setText(R.id.txt_pl, item.getCommentCount() + "")
                .setText(R.id.txt_see_num, item.getViewCount() + "")
                .setText(R.id.txt_zan, item.getLikeCount() + "");
        TextView zan = helper.getView(R.id.txt_zan);
        // isLike() decides the like text's selected state. It is set in both branches because
        // recycled rows keep their old state.
        if (item.isLike() == true) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        ImageView sp_img = helper.getView(R.id.iv_sp_img);
        CircleImageView head_img = helper.getView(R.id.iv_headimg);
        // Universal Image Loader's singleton must already be initialized with a configuration
        // before this call. Its ImageLoader is a different class from the carousel's loader base
        // class.
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + item.getImg(), sp_img, ImageLoadUtil.getOptions2());
        // A failed avatar load shows the default banner drawable instead.
        Glide.with(head_img.getContext()).load(HttpUrl.getImag_Url() + item.getUserImg()).error(R.drawable.morenbanner).crossFade().into(head_img);

    }
}
