/*
 * Carries the reply to a video upload request. Beside the status envelope, DataBean holds the
 * upload credential, the upload address and the video id needed for the upload, plus a duration
 * value.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 视频上传凭证与地址（/api/aliyun/video/getVideoAuth）
 */
public class VideoAuthBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uploadAuth;
        private String uploadAddress;
        private String videoId;
        /**
         * All four values are Strings and are used as given; nothing here parses or decodes them.
         */
        private String listVideoUploadDuration;

        public String getUploadAuth() {
            return uploadAuth;
        }

        public String getUploadAddress() {
            return uploadAddress;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getListVideoUploadDuration() {
            return listVideoUploadDuration;
        }
    }
}
