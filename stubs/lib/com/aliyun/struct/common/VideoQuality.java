// Aliyun short-video SDK, plain stand-in of the recorder device: the recording qualities.
package com.aliyun.struct.common;

public enum VideoQuality {
    SD,
    HD
}
