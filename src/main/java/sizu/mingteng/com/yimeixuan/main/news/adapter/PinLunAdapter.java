/*
 * Binds a comment row showing avatar, nickname, like count, time and text, and lets the user like
 * the comment. A click on the like label sends a GET with the comment id and the cached user
 * token. If the JSON reply carries code 200, both the bound item and the label are advanced by
 * one, so later rebinds agree with what is shown. Any other code shows the server message in a
 * toast.
 */
package sizu.mingteng.com.yimeixuan.main.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.goodview.GoodView;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.main.news.bean.PinglunBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class PinLunAdapter extends AbsBaseAdapter<PinglunBean.DataBean.ListBean> {
    private Context context;

    public PinLunAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }


    @Override
    public void bindData(final PinglunBean.DataBean.ListBean data, ViewHolder viewHolder, int position) {
        // A fresh GoodView is created on every bind, and the click listener captures it to play
        // the "+1" effect over the clicked view.
        final GoodView goodView=new GoodView(context);
        ImageView photo = (ImageView) viewHolder.findView(R.id.iv_news_plphoto);
        final TextView name = (TextView) viewHolder.findView(R.id.txt_news_name);
        final TextView zanNum = (TextView) viewHolder.findView(R.id.txt_news_zannum);
        TextView time = (TextView) viewHolder.findView(R.id.txt_news_time);
        TextView content = (TextView) viewHolder.findView(R.id.txt_news_content);


        // The avatar value is always prefixed with HttpUrl.getImag_Url(), so it is treated as a
        // relative path.
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + data.getUserImg(), photo, ImageLoadUtil.getOptions2());
        name.setText(data.getNickname());

        // Each branch sets both the selected state and the colour, so a recycled row reflects this
        // item's isIsLike flag.
        if (data.isIsLike()){
            zanNum.setSelected(true);
            zanNum.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            zanNum.setSelected(false);
            zanNum.setTextColor(context.getResources().getColor(R.color.contents_text));
        }

        // A zero count shows the placeholder "赞" instead of "0", and the success handler below
        // checks for that placeholder text.
        if (data.getLikeCount()>0){
            zanNum.setText(""+data.getLikeCount());
        }else {
            zanNum.setText("赞");
        }
        time.setText(data.getTime());
        content.setText(data.getContent());


        zanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               // The request carries the item's getJuHeCommentId and the token from
               // CachePreferences' user info.
               OkGo.get("https://www.news-api.example//api/juhenews/likeComment")
                       .tag(this)
                       .params("juHeCommentId",data.getJuHeCommentId())
                       .params("token", CachePreferences.getUserInfo().getToken())
                       .execute(new StringCallback() {
                           @Override
                           public void onSuccess(String s, Call call, Response response) {
                               PLBean info = new Gson().fromJson(s, PLBean.class);
                               // Only a code of 200 counts as success, and any other code surfaces
                               // getMessage in a toast.
                               if (info.getCode()!=200){

                                   Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                               }else {
                                   goodView.setText("+1");
                                   goodView.show(v);
                                   data.setIsLike(true);
                                   // Updating the bean keeps the count right when this row is
                                   // rebound later, and the label text is advanced separately
                                   // below.
                                   data.setLikeCount(data.getLikeCount()+1);
                                   zanNum.setSelected(true);
                                   zanNum.setTextColor(context.getResources().getColor(R.color.orange));
                                   // The label is advanced from its own current text. The
                                   // placeholder becomes "1", and a number n becomes n+1, so "7"
                                   // becomes "8".
                                   if (zanNum.getText().toString().equals("赞")){
                                       zanNum.setText("1");
                                   }else {
                                       zanNum.setText(""+(Integer.parseInt(zanNum.getText().toString())+1));
                                   }
                               }
                           }
                       });
            }
        });


    }
}
