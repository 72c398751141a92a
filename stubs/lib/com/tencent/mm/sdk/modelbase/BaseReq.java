// WeChat SDK (old package), plain stand-in of the WeChat app's pay and sign-in services: a request to it.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
