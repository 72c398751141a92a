// Alipay SDK, plain stand-in: which Alipay environment orders go to (the stand-in pays in none, so the choice
// changes nothing).
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    public static void setEnv(EnvEnum env) {
    }
}
