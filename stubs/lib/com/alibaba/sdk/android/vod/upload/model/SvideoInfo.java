// Aliyun VOD upload SDK, plain stand-in: a short video's description (the service is not there, so it keeps
// nothing).
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {

    public void setTitle(String title) {
    }

    public void setDesc(String desc) {
    }

    public void setCateId(Integer cateId) {
    }
}
