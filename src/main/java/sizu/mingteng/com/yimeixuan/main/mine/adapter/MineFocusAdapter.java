/*
 * Shows each followed account in item_mine_focus with its name, experience, skill and avatar. The
 * cancel-follow button is exposed as a child-click target, so whatever listener the adapter is
 * given performs the cancel. MineFocusMeiRongAdapter binds the same fields into a different
 * layout.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineFocusInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineFocusAdapter extends BaseQuickAdapter<MineFocusInfo.DataBean.ListBean, BaseViewHolder> {

    public MineFocusAdapter(List<MineFocusInfo.DataBean.ListBean> listBeans) {
        super(R.layout.item_mine_focus, listBeans);

    }
    @Override
    protected void convert(BaseViewHolder holder, MineFocusInfo.DataBean.ListBean user) {
        holder.setText(R.id.mine_focus_name,user.getName())
                .setText(R.id.mine_focus_experience,user.getExperience())
                .setText(R.id.mine_focus_skill,user.getSkill())
                .addOnClickListener(R.id.my_cancle_focus);
        SimpleDraweeView img = holder.getView(R.id.mine_focus_img);
        // A "/" is inserted between the base URL and the image path, so getImg() works only
        // without a leading slash. Uri.parse then builds the Uri the drawee loads.
        Uri uri = Uri.parse(HttpUrl.getImag_Url()+"/"+user.getImg());
        img.setImageURI(uri);
    }

}
