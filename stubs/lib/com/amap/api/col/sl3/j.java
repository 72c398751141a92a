// AMap 3D map, plain stand-in of the map renderer's class j (a renderer, not rebuilt). No served map package
// holds it (com.amap.api:3dmap 6.0.0 and 8.0.0 have no col.sl3 package), and javac can't call a jar's
// synthetic access$ members anyway. It holds only what the renderer's pieces j$13 and j$14 (in src/main/java)
// use, and runs them where a tap on the map would: onSingleTap posts j$14, which asks for the POI under the
// finger (message 20 hands one to the POI listener B) or else treats the tap as a plain map tap, which posts
// j$13 to redraw. The stand-in draws no map content, so there is never a POI under the finger and a redraw
// has nothing to draw.
package com.amap.api.col.sl3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

public class j {

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    /** The POI listener; null when none is set. */
    OnPOIClickListener B;

    /** The renderer's main-thread handler. */
    final Handler i = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 20 && B != null) B.onPOIClick((Poi) msg.obj);
        }
    };

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        B = listener;
    }

    public void onSingleTap(MotionEvent event) {
        i.post(new j$14(this, MotionEvent.obtain(event)));
    }

    /** The POI drawn at (x, y): none, as nothing is drawn. */
    static Poi access$6100(j map, int x, int y) {
        return null;
    }

    /** A tap on the map away from any POI: the map redraws. */
    static void access$6300(j map, MotionEvent event) {
        map.i.post(new j$13(map));
    }

    /** A redraw. */
    static void access$8600(j map) {
    }
}
