// Aliyun VOD upload SDK, a working replacement, written from its callers: a short video's description, which the
// short-video upload sends to the VOD service with the video.
package com.alibaba.sdk.android.vod.upload.model;

public class SvideoInfo {

    private String title, desc;
    private Integer cateId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }
}
