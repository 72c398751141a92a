/*
 * Shows the comments of a seller topic detail as rows in a LinearLayout, rebuilt from scratch on
 * each setCommentList or notifyDataSetChanged call. Each row renders the author, an optional reply
 * target and the text as a styled span string. A tap on someone else's comment sends a reply
 * request to the Handler set through setHandler. A long press opens a popup that copies the text
 * or, when the current user wrote the comment, deletes it on the server. A successful delete
 * shrinks the shared list, rebuilds the rows and posts an EventBus event once no comments remain.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.DeleteMsg;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsDetailInfo;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.DeleteMsgEvent;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class DetailsCommentLinearLayout extends LinearLayout {

    private static final String TAG = "CommentLinearLayout";

    /**
     * Kept by reference from setCommentList, so deletes also change the caller's list object.
     */
    private List<SellerDetailTopicsDetailInfo.DataBean.CommentssBean> commentList;
    private LayoutInflater layoutInflater;
    /**
     * Stays null until setHandler runs; taps are ignored while it is null.
     */
    private Handler myHandler;
    /**
     * Recreated on every long press; onLongClick measures and shows the instance just created.
     */
    private PopupWindow popupWindow;

    //点击时的背景颜色
    private int clickItemBg = 0x00b5b5b5;
    //名字颜色
    private int nameColor;
    /**
     * Index of the owning post, carried in reply messages and in DeleteMsgEvent.
     */
    private int posSS;
    private ProgressDialog mProgressDialog;
    /**
     * Count of rows to build. setCommentList sets it and each successful delete lowers it by one.
     * It must not exceed commentList.size(), since createView calls get for each index below it.
     */
    private int size;

    public DetailsCommentLinearLayout(Context context) {
        super(context);
        // The name color is looked up once per instance and reused by every name span.
        nameColor = ContextCompat.getColor(context, R.color.friend_blue);
    }

    public DetailsCommentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameColor = ContextCompat.getColor(context, R.color.friend_blue);
    }

    public DetailsCommentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nameColor = ContextCompat.getColor(context, R.color.friend_blue);
    }

    /**
     * Inflates the row for one comment and wires listeners that capture its author, id and text.
     * Stale captures cannot survive a data change, because each refresh rebuilds every row.
     */
    private View createView(final int position){
        // Each row build makes a new progress dialog, so the field is left holding the last one.
        setProgressDialog();
        if (layoutInflater == null){
            layoutInflater = LayoutInflater.from(getContext());
        }
        // Not attached here; notifyDataSetChanged adds the row with its own params at its list
        // index.
        final View view = layoutInflater.inflate(R.layout.view_comment, this, false);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        final String fromUser = commentList.get(position).getFromName();
        final int  commentsId = commentList.get(position).getCommentsId();
        final String info = commentList.get(position).getContent();
        //长按
        tvMsg.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                boolean isMine;
                // The comment counts as the user's own when its author name equals the cached user
                // name; a null fromUser would throw here.
                if (fromUser.equals(CachePreferences.getUserInfo().getName())){
                    isMine = true;
                }else {
                    isMine = false;
                }
                initPopWindow(commentsId, position, info, isMine);
                int[] location = new int[2];
                v.getLocationOnScreen(location);// 获取点在屏幕中的绝对坐标
                View contentView = popupWindow.getContentView();
                // An UNSPECIFIED measure yields the popup's natural size before it is shown, which
                // the placement needs.
                contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Places the popup centered above the text. Example: text at x=40 with width 300
                // and popup width 100 gives x = 40 + 150 - 50 = 140; text at y=600 with popup
                // height 90 gives y = 510.
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0]
                        + v.getWidth() / 2  - contentView.getMeasuredWidth() / 2,
                        location[1] - contentView.getMeasuredHeight());
                // Consuming the long press keeps the tap listener from also firing.
                return true;
            }
        });

        //点击
        tvMsg.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (myHandler != null) {
                    // Nothing is sent for one's own comment. Otherwise the post index, the comment
                    // id and the author as reply target go to the host.
                    if (!fromUser.equals(CachePreferences.getUserInfo().getName())){
                        Message message = new Message();
                        message.what = Constants.HANDLER_FLAG_SHOW_EDITTEXT;
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.BUNDLE_KEY_SHUOSHUO_POS, posSS);
                        bundle.putInt(Constants.BUNDLE_KEY_SEND_ID, commentsId);
                        bundle.putSerializable(Constants.BUNDLE_KEY_TO_USER, fromUser);
                        message.setData(bundle);
                        myHandler.sendMessage(message);
                    }
                }
            }
        });

        String fromName = commentList.get(position).getFromName();
        String toName = null;
        if (commentList.get(position).getToName() != null){
            toName = commentList.get(position).getToName();
        }
        String msg = commentList.get(position).getContent();

        //设置回复或评论
        tvMsg.setText(getStringComment(fromName, toName, msg));

        return view;

    }
    /**
     * Builds a dialog that outside touches cannot close; the delete callbacks dismiss it on
     * success and on error.
     */
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在发布，请稍等...");
    }

    /**
     * 长按显示复制/删除弹窗
     */
    public void initPopWindow(final int Id, final int position,final String content,boolean isMine ) {

        Log.e("dd","p："+position+"Id："+Id);
        // 初始化PopupWindow
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_qq_msg, null);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        // The background together with outside touchability lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        popupWindow.setOutsideTouchable(true);

        TextView tvCopy = popView.findViewById(R.id.comments_fuzhi);
        TextView tvDelete= popView.findViewById(R.id.comments_delete);
        // The delete action is visible only to the comment's author.
        if (isMine){
            tvDelete.setVisibility(VISIBLE);
        }else{
            tvDelete.setVisibility(GONE);
        }
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null text skips copying, yet the popup still closes.
                if (content!=null){
                    ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(content);
                    ToastUtils.showMessage(getContext(), "复制成功");
                }
                popupWindow.dismiss();
            }
        });

        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capturing the object before the request makes the callback remove that object,
                // not whatever occupies the index later.
                final SellerDetailTopicsDetailInfo.DataBean.CommentssBean comment = commentList.get(position);
                OkGo.get("https://www.server.example//api/lock/deleteComments")
                        .tag(this)
                        .params("commentsId",Id)
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                DeleteMsg deleteMsg = new Gson().fromJson(s, DeleteMsg.class);
                                // A 200 code shrinks both the list and size and rebuilds the rows;
                                // any other code shows the server message and changes nothing
                                // locally.
                                if (deleteMsg.getCode() == 200) {
                                    size --;
                                    commentList.remove(comment);
                                    notifyDataSetChanged();
                                    // When no comments remain, DeleteMsgEvent carries the post
                                    // index to any subscriber.
                                    if (commentList.size() == 0){
                                        EventBus.getDefault().post(new DeleteMsgEvent(posSS));
                                    }
                                } else {
                                    ToastUtils.showMessage(getContext(), deleteMsg.getMessage());
                                }
                                mProgressDialog.dismiss();
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mProgressDialog.dismiss();
                            }
                        });

                // The popup is dismissed right after the request is sent, before any response
                // arrives.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 获取评论或回复字符串
     *
     * @param toName   null或""则是评论，否则是回复
     */
    private SpannableStringBuilder getStringComment(String fromName, String toName, String msg) {
        // Example: fromName "ab", toName "cde" and msg "ok" give "ab回复cde: ok", with spans over
        // [0,2) and [4,7); the +2 accounts for 回复. A null fromName or msg would fail here.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(fromName);
        stringBuilder.setSpan(new SpanStringClickListener(), 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (toName != null && !toName.equals("")) {
            stringBuilder.append("回复");
            stringBuilder.append(toName);
            stringBuilder.setSpan(new SpanStringClickListener(), fromName.length() + 2,
                    fromName.length() + 2 + toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        stringBuilder.append(": ");
        stringBuilder.append(msg);
        return stringBuilder;
    }

    /**
     * Saves the list reference, the post index and the row count, then redraws at once.
     */
    public void setCommentList(List<SellerDetailTopicsDetailInfo.DataBean.CommentssBean> commentList,int posSS,int size) {
        this.commentList = (commentList);
        this.posSS = posSS;
        this.size = size;
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.myHandler = handler;
    }

    /**
     * Drops every row and rebuilds them; a null or empty list leaves the layout empty. Rows are
     * built up to size, not the list's length, so the two must agree.
     */
    public void notifyDataSetChanged(){
        this.removeAllViews();
        if(commentList == null || commentList.size() == 0){
            return;
        }
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < size; i++) {
            final int index = i;
            View itemView = createView(index);
            if(itemView == null){
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Adding at index keeps the rows in the same order as the list.
            this.addView(itemView, index, layoutParams);
        }
    }

    /**
     * 评论人和被回复人点击事件
     */
    class SpanStringClickListener extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Toast.makeText(getContext(), "dddd",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Uses nameColor without underline or shadow instead of ClickableSpan's default link
            // styling.
            ds.setColor(nameColor);
            ds.setUnderlineText(false);//是否下划线，false则不显示
            ds.clearShadowLayer();
        }
    }

}
