/*
 * Holds one page of posts as returned by the server: a status code, the total page count and the
 * posts of that page, each with author name, image and level, text, tag and image strings, and
 * comment, like and view counters. Only the like count and the liked flag of a post have setters.
 * A list screen can therefore update one row in place after a like, while every other value stays
 * as it was received.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 往期晒单 /api/probation/sunList 的返回（分页）
 */
public class SunsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * totalPage tells a caller when to stop asking for more pages. list has no initializer and no
     * setter, so callers should treat a null list as an empty page.
     */
    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条晒单：plcount 评论数，dzcount 点赞数
         */
        public static class ListBean {
            private int sunId;
            private String userName;
            private String userImg;
            private int userLevel;
            private String time;
            private String content;
            private String tags;
            private String imgs;
            private int plcount;
            private int dzcount;
            private int viewCount;
            private boolean isLike;

            public int getSunId() {
                return sunId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getTags() {
                return tags;
            }

            public String getImgs() {
                return imgs;
            }

            public int getPlcount() {
                return plcount;
            }

            public int getDzcount() {
                return dzcount;
            }

            /**
             * Used together with setIsLike so one like shows at once without reloading the page:
             * for example, dzcount 12 becomes 13 and isLike becomes true.
             */
            public void setDzcount(int dzcount) {
                this.dzcount = dzcount;
            }

            public int getViewCount() {
                return viewCount;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }
        }
    }
}
