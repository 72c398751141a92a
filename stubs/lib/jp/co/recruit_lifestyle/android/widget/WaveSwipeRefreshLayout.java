// WaveSwipeRefreshLayout (jp.co.recruit_lifestyle.android.widget): a working replacement, written from its
// callers. The support library's SwipeRefreshLayout does the pull and the listener call; the wave colour
// becomes the spinner's background.
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public WaveSwipeRefreshLayout(Context context) {
        super(context);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveRGBColor(int r, int g, int b) {
        setProgressBackgroundColorSchemeColor(Color.rgb(r, g, b));
    }
}
