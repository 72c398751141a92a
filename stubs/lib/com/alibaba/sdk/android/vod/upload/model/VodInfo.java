// Aliyun VOD upload SDK, plain stand-in of the VOD service: a video's description. The service is not there,
// so only what the callers read back (the title) is kept.
package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

public class VodInfo {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
    }

    public void setCateId(Integer cateId) {
    }

    public void setIsProcess(Boolean isProcess) {
    }

    public void setCoverUrl(String coverUrl) {
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
    }

    public void setTags(List<String> tags) {
    }

    public void setPriority(Integer priority) {
    }
}
