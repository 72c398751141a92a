// Aliyun short-video SDK, plain stand-in of the recorder device: the flash setting.
package com.aliyun.struct.recorder;

public enum FlashType {
    OFF,
    ON
}
