/*
 * Full-width bottom menu offering album, camera and cancel. It reports the choice to the caller's
 * Listener and then closes itself. The constructor inflates the layout and binds the three click
 * targets; show anchors the window to the bottom of the activity's decor view.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;

public class PicWindow extends PopupWindow {
    private final Activity activity;
    private final Listener listener;

    public PicWindow(Activity context, Listener listener) {
        super(context.getLayoutInflater().inflate(R.layout.layout_popu, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        this.activity = context;
        this.listener = listener;

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.btn_popu_album, R.id.btn_popu_camera, R.id.btn_popu_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_popu_album:
                listener.toGallery();
                break;
            case R.id.btn_popu_camera:
                listener.toCamera();
                break;
        }
        // dismiss runs after the switch for each of the three buttons. Cancel has no case, so it
        // only closes the window. Album and camera close it right after the listener is called.
        dismiss();
    }

    public interface Listener {
        void toGallery();

        void toCamera();
    }
}
