/*
 * Holds a user's album as two pages of image URL strings, one for thumbnails (urlPage) and one for
 * originals (urlOriginalPage), each with its own total page count. Nothing here ties an entry in
 * one list to an entry in the other.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

/**
 * 个人主页的相册：缩略图与原图分页（/api/social/personalPicturePage）
 */
public class TwitterAlbumBean {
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
        private UrlPageBean urlPage;
        private UrlPageBean urlOriginalPage;

        public UrlPageBean getUrlPage() {
            return urlPage;
        }

        public UrlPageBean getUrlOriginalPage() {
            return urlOriginalPage;
        }

        public static class UrlPageBean {
            private int totalPage;
            /**
             * Null when the page was not supplied. Entries are plain URL strings and carry no size
             * data.
             */
            private List<String> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<String> getList() {
                return list;
            }
        }
    }
}
