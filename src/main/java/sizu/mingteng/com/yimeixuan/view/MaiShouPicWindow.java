/*
 * Shows a small drop-down menu below an anchor view and passes the tapped entry to a Listener
 * supplied by the caller. The constructor inflates the menu layout, binds its click handlers and
 * makes the window focusable. show anchors the window, and onClick maps the tapped view id to
 * toGallery or toCamera.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;

public class MaiShouPicWindow extends PopupWindow {
    private TextView textView;


    private final Activity activity;
    private final Listener listener;

    public MaiShouPicWindow(Activity context, Listener listener) {
        super(context.getLayoutInflater().inflate(R.layout.layout_storer_seleter, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, getContentView());
        this.activity = context;
        this.listener = listener;
        setFocusable(true);
        // PopupWindow handles outside-touch and back-key dismissal only when it has a background,
        // so an empty BitmapDrawable is set for that reason.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show(View parent) {
        showAsDropDown(parent);
    }

    /**
     * This handler never calls dismiss. The menu stays shown after a choice unless the listener
     * closes it.
     */
    @OnClick({R.id.zhuye, R.id.xiaoxi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuye:
                listener.toGallery();
                break;
            case R.id.xiaoxi:
                listener.toCamera();
                break;
        }
    }

    public interface Listener {
        void toGallery();

        void toCamera();
    }
}
