// Aliyun VOD upload SDK, a working replacement, written from its callers: what one short-video upload sends (the
// video, its cover, the STS credentials, the description and whether the video is transcoded). The expiry time
// and the network settings are not kept: the service says when a token has expired.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {

    private final Builder b;

    private VodSessionCreateInfo(Builder b) {
        this.b = b;
    }

    public String getVideoPath() {
        return b.videoPath;
    }

    public String getImagePath() {
        return b.imagePath;
    }

    public String getAccessKeyId() {
        return b.accessKeyId;
    }

    public String getAccessKeySecret() {
        return b.accessKeySecret;
    }

    public String getSecurityToken() {
        return b.securityToken;
    }

    public boolean isTranscode() {
        return b.transcode;
    }

    public SvideoInfo getSvideoInfo() {
        return b.svideoInfo;
    }

    public static class Builder {
        private String videoPath, imagePath, accessKeyId, accessKeySecret, securityToken;
        private boolean transcode = true;
        private SvideoInfo svideoInfo;

        public Builder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            return this;
        }

        public Builder setIsTranscode(boolean transcode) {
            this.transcode = transcode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo info) {
            this.svideoInfo = info;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo(this);
        }
    }
}
