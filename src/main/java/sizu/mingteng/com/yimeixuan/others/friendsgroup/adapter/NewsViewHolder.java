/*
 * Binds one message notification into an item_news row. It shows the related topic picture only
 * when there is one, loads the sender's avatar, fills in the name, content and time, and makes the
 * avatar open TwitterHomeActivity for that sender's userId.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.NewsInfo;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

/**
 * 朋友圈――消息ViewHolder
 */

public class NewsViewHolder extends BaseViewHolder<NewsInfo.DataBean.ListBean> {
    private ImageView headimg;
    private ImageView img;
    private TextView name;
    private TextView content;
    private TextView time;

    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_news);
        headimg = $(R.id.iv_news_head_img);  //头像
        img = $(R.id.iv_news_img);  //图片
        name = $(R.id.txt_news_name);   //姓名
        content = $(R.id.txt_news_content); //内容
        time = $(R.id.txt_news_time);   //时间
    }

    @Override
    public void setData(final NewsInfo.DataBean.ListBean data) {
        super.setData(data);
        // Visibility is set in both branches because the holder is reused: an item without a
        // picture must hide an image view that a previous item left visible.
        if (TextUtils.isEmpty(data.getTopicImgz())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // A value starting with "http" is used as a full URL; anything else, e.g. "a.jpg", is
            // treated as a path under the image base URL.
            if (data.getTopicImgz().startsWith("http")) {
                ImageLoader.getInstance().displayImage(data.getTopicImgz(), img, ImageLoadUtil.getOptions2());
            }else {
                ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + data.getTopicImgz(), img, ImageLoadUtil.getOptions2());
            }
        }
        // Unlike the topic image, the avatar path is always treated as relative and prefixed with
        // the image base URL.
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + data.getImg(), headimg, ImageLoadUtil.getOptions2());
        name.setText(data.getName());
        content.setText(data.getContent());
        time.setText(data.getTime());
        // Rebuilt on each bind so the click opens the sender of the item currently shown, passed
        // under the "userId" extra.
        headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),TwitterHomeActivity.class);
                intent.putExtra("userId", data.getUserId());
                getContext().startActivity(intent);
            }
        });
    }
}
