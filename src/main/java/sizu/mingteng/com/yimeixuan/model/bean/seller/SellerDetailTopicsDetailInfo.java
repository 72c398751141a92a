/*
 * Represents one topic detail: message, code and a DataBean with author fields, text, image sizes,
 * and lists for thumbnails, images, statis, gift and commentss. Most fields are read-only, but
 * DataBean lets a caller change isLike and seeAll2, and StatisBean has setters for both its
 * fields, so rows can be built or edited locally. seeAll2 is the only field given a starting value
 * in code; all the others start at Java defaults until bound.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 话题（看看）详情：内容、图片、点赞的人、礼物和评论
 */
public class SellerDetailTopicsDetailInfo {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private int topicId;
        private int userId;
        private String name;
        private String url;
        private int userLevel;
        private String time;
        private String infor;
        /**
         * The accessors are isIsLike and setIsLike, so callers must use those names, and setIsLike
         * changes only this object.
         */
        private boolean isLike;
        /**
         * singlePicWidth and singlePicHeight are floats that read 0 when absent. A ratio such as
         * 300f / 0f then gives Infinity, and 0f / 0f gives NaN, not an exception.
         */
        private float singlePicWidth;
        private float singlePicHeight;
        /**
         * thumbnailz and imgs are two independent lists of Strings, and nothing here ties their
         * sizes together, so an index that is valid in one may not be valid in the other.
         */
        private List<String> thumbnailz;
        private List<String> imgs;
        private List<StatisBean> statis;
        private List<GiftBean> gift;
        /**
         * commentss is returned as the stored list itself; even while seeAll2 is true it holds
         * every bound entry, since no code here trims it.
         */
        private List<CommentssBean> commentss;
        /**
         * 评论只显示前 10 条时为 true（本地状态，不来自服务器）
         */
        private boolean seeAll2 = true;

        public int getTopicId() {
            return topicId;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getTime() {
            return time;
        }

        public String getInfor() {
            return infor;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public float getSinglePicWidth() {
            return singlePicWidth;
        }

        public float getSinglePicHeight() {
            return singlePicHeight;
        }

        public List<String> getThumbnailz() {
            return thumbnailz;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<StatisBean> getStatis() {
            return statis;
        }

        public List<GiftBean> getGift() {
            return gift;
        }

        public List<CommentssBean> getCommentss() {
            return commentss;
        }

        public boolean isSeeAll2() {
            return seeAll2;
        }

        public void setSeeAll2(boolean seeAll2) {
            this.seeAll2 = seeAll2;
        }

        /**
         * 点赞的人
         */
        public static class StatisBean {

            /**
             * Of the row types, StatisBean alone has setters, so a caller can fill a new
             * StatisBean with userId and userImg without any bound input.
             */
            private int userId;
            private String userImg;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }
        }

        public static class GiftBean {

            private String userName;
            private String giftName;

            public String getUserName() {
                return userName;
            }

            public String getGiftName() {
                return giftName;
            }
        }

        /**
         * 评论或回复（toName 为空时是评论）
         */
        public static class CommentssBean {

            private int commentsId;
            private String fromName;
            private String toName;
            private String content;

            public int getCommentsId() {
                return commentsId;
            }

            public String getFromName() {
                return fromName;
            }

            public String getToName() {
                return toName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
