/*
 * Renders the rows of a comment thread. A triangle marker is shown only on the row at holder
 * position 1. Rows with parentId 0 show just the user name and content. Other rows show
 * "name回复toName" and recolour the two characters 回复 (reply) with a span. Each bind logs which
 * visibility branch it took.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.CommentDetailsBean;

/**
 * 评论详情适配器
 */
public class CommentDetailsAdapter extends BaseQuickAdapter<CommentDetailsBean.DataBean.CommentPageBean.ListBean, BaseViewHolder> {
private Context context;
    public CommentDetailsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommentDetailsBean.DataBean.CommentPageBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDetailsBean.DataBean.CommentPageBean.ListBean item) {

        ImageView sjx=helper.getView(R.id.iv_sjx);

        // Both branches set the visibility explicitly. A recycled view that once showed the marker
        // would otherwise keep it on other positions.
        if (helper.getPosition()==1){
            Log.e("dd",helper.getPosition()+"sjx.setVisibility(View.VISIBLE);");
            sjx.setVisibility(View.VISIBLE);
        }else {
            Log.e("dd",helper.getPosition()+"sjx.setVisibility(View.GONE);");
            sjx.setVisibility(View.GONE);
        }
       // A parentId of 0 takes the plain-name branch. Any other value is treated as a reply to
       // getToUserName.
       if (item.getParentId()==0){
           helper.setText(R.id.txt_name, item.getUserName())
                   .setText(R.id.txt_info, item.getContent())
           ;
       }else {
           helper.setText(R.id.txt_name, item.getUserName()+"回复"+item.getToUserName())
                   .setText(R.id.txt_info, item.getContent())
           ;

           TextView name = helper.getView(R.id.txt_name);
           String strname=item.getUserName();
           // The builder is made from the text just set, so the span indices line up with it. For
           // user "Li" replying to "Wang", the text is "Li回复Wang". The span covers indices 2 to 4,
           // which is exactly 回复.
           SpannableStringBuilder builder = new SpannableStringBuilder(name.getText().toString());
           //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
           ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.BLACK);
           builder.setSpan(redSpan, strname.length(), strname.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           name.setText(builder);

       }
    }
}
