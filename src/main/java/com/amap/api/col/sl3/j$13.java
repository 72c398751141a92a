/*
 * Runnable that, when run, calls a static accessor on the held delegate.
 */
package com.amap.api.col.sl3;

final class j$13 implements Runnable {

    final j delegate;

    j$13(j delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        j.access$8600(delegate);
    }
}
