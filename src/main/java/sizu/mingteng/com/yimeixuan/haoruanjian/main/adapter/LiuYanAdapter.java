/*
 * Binds one message-board comment row: the commenter's avatar, name, text, date and like count,
 * plus an optional author reply block with its own like count. bindData fills every view from the
 * ListBean, then attaches a click listener to each of the two like labels. Each click sends a GET
 * to the same commentLike endpoint with a comment id and the cached user token. When the response
 * code is 200, the callback updates both the bean and the label, so a later rebind of the same
 * item shows the new count and liked state. The bean is captured as final and shared between the
 * binding and the asynchronous callbacks.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.wx.goodview.GoodView;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.CannaPicturesBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

/**
 * 留言板
 */

public class LiuYanAdapter extends AbsBaseAdapter<CannaPicturesBean.DataBean.CommentsBean.ListBean> {

    /**
     * Set once in the constructor; the click listeners and response callbacks use it to read color
     * resources, build GoodView and show toasts.
     */
    private Context context;

    public LiuYanAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public void bindData(final CannaPicturesBean.DataBean.CommentsBean.ListBean data, ViewHolder viewHolder, int position) {


        /**
         * 点赞
         */
        final GoodView goodView = new GoodView(context);

        /**
         * 留言人信息
         */
        CircleImageView headimg = (CircleImageView) viewHolder.findView(R.id.iv_plphoto);
        // All row views are looked up again on every bindData call, and each one gets fresh text,
        // visibility or selected state below.
        TextView name = (TextView) viewHolder.findView(R.id.txt_name);
        final TextView zan = (TextView) viewHolder.findView(R.id.txt_zannum);
        TextView content = (TextView) viewHolder.findView(R.id.txt_content);
        TextView time = (TextView) viewHolder.findView(R.id.txt_time);

        /**
         * 有留言回复的布局
         */

        View view = viewHolder.findView(R.id.author_view);
        LinearLayout ll_author = (LinearLayout) viewHolder.findView(R.id.ll_author);
        TextView author_name = (TextView) viewHolder.findView(R.id.txt_author_name);
        final TextView author_zan = (TextView) viewHolder.findView(R.id.txt_author_zannum);
        TextView author_content = (TextView) viewHolder.findView(R.id.txt_suthor_content);
        TextView author_time = (TextView) viewHolder.findView(R.id.txt_author_time);


        /**
         *  赋值
         */
        Glide.with(headimg.getContext()).
                load(HttpUrl.getImag_Url() + data.getUserImg()).
                error(R.drawable.morenbanner).
                crossFade().
                into(headimg);

        name.setText("" + data.getUserNickname());
        content.setText("" + data.getContent());
        time.setText("" + data.getDate());

        // A count of 0 or less shows the word "赞" instead of a number. The click handlers check
        // for that exact text to know the count was zero.
        if (data.getLikeCount() > 0) {
            zan.setText("" + data.getLikeCount());
        } else {
            zan.setText("赞");
        }
        // The selected state and the text color both follow isIsLike. Each branch sets both, so
        // neither is left over from an earlier binding of these views.
        if (data.isIsLike()) {
            zan.setSelected(true);
            zan.setTextColor(context.getResources().getColor(R.color.sblue));
        } else {
            zan.setSelected(false);
            zan.setTextColor(context.getResources().getColor(R.color.btn_gray_pressed));
        }


        /**
         * 判断是否有官方回复
         *
         */

        if (data.isAuthorIs()) {//true
            // The separator view and the reply container are shown and hidden together. With no
            // author reply, the reply text views keep their old text but stay hidden.
            view.setVisibility(View.VISIBLE);
            ll_author.setVisibility(View.VISIBLE);

            author_name.setText("" + data.getAuthorName());
            author_content.setText("" + data.getAuthorContent());
            author_time.setText("" + data.getAuthorDate());

            // Uses the same zero rule as the comment's own label: a count of 0 or less shows "赞".
            if (data.getAuthorLikeCount() > 0) {
                author_zan.setText("" + data.getAuthorLikeCount());
            } else {
                author_zan.setText("赞");
            }
            if (data.isAuthorIsLike()) {
                author_zan.setSelected(true);
                author_zan.setTextColor(context.getResources().getColor(R.color.sblue));
            } else {
                author_zan.setSelected(false);
                author_zan.setTextColor(context.getResources().getColor(R.color.btn_gray_pressed));
            }


        } else {
            view.setVisibility(View.GONE);
            ll_author.setVisibility(View.GONE);
        }


        /**
         * 留言点赞
         */

        zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The comment id is sent as systemShowWebCommentId. The token is read from the
                // cached user info when the user taps, not when the row is bound.
                OkGo.get("https://www.app-server.example//api/systemShowWeb/commentLike")
                        .tag(this)
                        .params("systemShowWebCommentId", data.getSystemShowWebCommentId())
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {


                                // Only the code and message of the parsed PLBean are used. Any
                                // code other than 200 shows the server message as a toast and
                                // leaves the bean and the label unchanged.
                                PLBean info = new Gson().fromJson(s, PLBean.class);

                                if (info.getCode() != 200) {
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The GoodView "+1" animation plays on the tapped view. The
                                    // bean is updated before the label, so a rebind of this item
                                    // shows the liked state and the incremented count.
                                    goodView.setText("+1");
                                    goodView.show(v);
                                    data.setIsLike(true);
                                    data.setLikeCount(data.getLikeCount() + 1);
                                    zan.setSelected(true);
                                    zan.setTextColor(context.getResources().getColor(R.color.sblue));
                                    // The label is incremented from its current text, not from the
                                    // bean: "赞" becomes "1", and "4" becomes "5". Each successful
                                    // response adds one, whether or not the item was already
                                    // liked.
                                    if (zan.getText().toString().equals("赞")) {
                                        zan.setText("1");
                                    } else {
                                        zan.setText("" + (Integer.parseInt(zan.getText().toString()) + 1));
                                    }
                                }
                            }

                        });
            }
        });

        /**
         * 回复留言点赞
         */

        author_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Calls the same endpoint with the same parameter name as the comment like, but
                // sends getAuthorCommentId, so the reply is liked as a comment of its own.
                OkGo.get("https://www.app-server.example//api/systemShowWeb/commentLike")
                        .tag(this)
                        .params("systemShowWebCommentId", data.getAuthorCommentId())
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {


                                PLBean info = new Gson().fromJson(s, PLBean.class);

                                if (info.getCode() != 200) {
                                    Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    goodView.setText("+1");
                                    goodView.show(v);
                                    // Does the same as the comment branch, but on the author
                                    // fields: the author like flag, the author like count and the
                                    // author_zan label.
                                    data.setAuthorIsLike(true);
                                    data.setAuthorLikeCount(data.getAuthorLikeCount() + 1);
                                    author_zan.setSelected(true);
                                    author_zan.setTextColor(context.getResources().getColor(R.color.sblue));
                                    if (author_zan.getText().toString().equals("赞")) {
                                        author_zan.setText("1");
                                    } else {
                                        // Uses the same text-based increment: "赞" becomes "1", and
                                        // "2" becomes "3".
                                        author_zan.setText("" + (Integer.parseInt(author_zan.getText().toString()) + 1));
                                    }

                                }
                            }

                        });
            }
        });
    }
}
