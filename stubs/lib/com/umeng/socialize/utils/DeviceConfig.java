// UMeng share, plain stand-in: the context the SDK works in, set by the app.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {

    public static Context context;
}
