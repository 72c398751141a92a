// NIM IM SDK, plain stand-in of the IM service's online-status events (not rebuilt): the observers registered
// with observeOnlineStatus get each status that the IM server reports; here only a test reports one.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {

    private final List<Observer<StatusCode>> mObservers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) mObservers.add(observer);
        else mObservers.remove(observer);
    }

    /** Stand-in only: the IM server reports a status (a test's own call), as on the main thread. */
    public void reportOnlineStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(mObservers)) observer.onEvent(code);
    }
}
