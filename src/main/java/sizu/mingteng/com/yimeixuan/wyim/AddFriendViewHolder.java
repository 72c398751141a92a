/*
 * Shows one search result row: a round avatar and a nickname taken from an AddFriendBean list
 * item. The constructor inflates the row layout and caches both views; setData fills them each
 * time the row is bound.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.bean.AddFriendBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

class AddFriendViewHolder extends BaseViewHolder<AddFriendBean.DataBean.ListBean> {
    private CircleImageView img;
    private TextView name;
    public AddFriendViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_add_friends_activity);
        img = $(R.id.iv_photo);
        name = $(R.id.txt_nike_name);

    }

    @Override
    public void setData(AddFriendBean.DataBean.ListBean data) {
        super.setData(data);
          name.setText(data.getNickname());
        // A null image path shows a bundled placeholder. Otherwise the path is appended to
        // HttpUrl.getImag_Url() and loaded by ImageLoader with the options from
        // ImageLoadUtil.getOptions2().
        if(data.getImg()==null){

            img.setImageResource(R.mipmap.mbanner);
        }else{
            ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url()+ data.getImg(), img, ImageLoadUtil.getOptions2());
        }
    }
}
