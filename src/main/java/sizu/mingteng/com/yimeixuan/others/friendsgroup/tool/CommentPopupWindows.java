/*
 * A popup that inflates pop_comment_window, wires three views to itself, and reports which one was
 * tapped. The caller sets a PopupwindowClickListener, then calls showLeft(anchor). A tap dismisses
 * the window and passes the tapped view's id to the listener.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.tool;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 看看的操作弹窗（转发、送礼物、评论），显示在评论按钮的左边
 */
public class CommentPopupWindows extends PopupWindow implements View.OnClickListener {

    private PopupwindowClickListener listener;

    public CommentPopupWindows(Context context) {
        // Inflating with a null root drops the layout root's own size parameters, so the
        // WRAP_CONTENT sizes given here decide the window size.
        super(LayoutInflater.from(context).inflate(R.layout.pop_comment_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        view.findViewById(R.id.pop_win_layout_share).setOnClickListener(this);
        view.findViewById(R.id.pop_win_layout_gift).setOnClickListener(this);
        view.findViewById(R.id.pop_win_layout_comment).setOnClickListener(this);
        // 有背景时点击外部才能关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent drawable leaves the window looking exactly as the layout draws it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setPopupwindowClickListener(PopupwindowClickListener listener) {
        this.listener = listener;
    }

    /**
     * 在 anchor 左侧、与其垂直居中显示
     */
    public void showLeft(View anchor) {
        View content = getContentView();
        // The window is not shown yet, so the content is measured first; otherwise
        // getMeasuredWidth and getMeasuredHeight would be 0.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // These are screen coordinates. With the anchor at (600, 1000), anchor height 80 and
        // content 300 by 120, x = 600 - 300 = 300 and y = 1000 + 40 - 60 = 980.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - content.getMeasuredWidth(),
                location[1] + anchor.getHeight() / 2 - content.getMeasuredHeight() / 2);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back; with no listener set, a tap only closes the window.
        dismiss();
        if (listener != null) {
            listener.onClick(v.getId());
        }
    }

    public interface PopupwindowClickListener {
        void onClick(int id);
    }
}
