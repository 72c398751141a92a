// NIM IM SDK, plain stand-in of the IM service: the SDK's settings, handed to NIMClient.init (none are used).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
