// Aliyun short-video SDK, plain stand-in of the recorder device: which camera records.
package com.aliyun.struct.recorder;

public enum CameraType {
    BACK,
    FRONT
}
