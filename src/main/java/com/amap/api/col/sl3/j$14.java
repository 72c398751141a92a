/*
 * Runnable that resolves a tap's screen position into a Poi through the delegate and sends it as a
 * message with what 20, otherwise passing the tap event to a fallback on the delegate.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class j$14 implements Runnable {

    final j delegate;
    final MotionEvent tapEvent;

    j$14(j delegate, MotionEvent tapEvent) {
        this.delegate = delegate;
        this.tapEvent = tapEvent;
    }

    @Override
    public final void run() {
        try {
            Message msg = Message.obtain();
            // Float coordinates are truncated to int before the lookup.
            Poi poi = j.access$6100(
                    delegate,
                    (int) tapEvent.getX(),
                    (int) tapEvent.getY()
            );
            // The Poi is sent only when B is non-null; otherwise the event goes to the fallback.
            if (delegate.B != null) {
                if (poi != null) {
                    msg.what = 20;
                    msg.obj = poi;
                    delegate.i.sendMessage(msg);
                } else {
                    j.access$6300(delegate, tapEvent);
                }
            } else {
                j.access$6300(delegate, tapEvent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
