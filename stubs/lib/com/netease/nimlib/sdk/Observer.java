// NIM IM SDK, plain stand-in of the IM service (not rebuilt): a listener that the service calls with each event
// it observes for the app.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
