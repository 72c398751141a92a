/*
 * Holds one page of a news item's comments as read from a server reply: the top object has the
 * status code and a DataBean, whose list has one ListBean per comment. The beans have no logic.
 * Values come in through the fields and go out through the getters, and a ListBean can also be
 * filled field by field with its setters.
 */
package sizu.mingteng.com.yimeixuan.main.news.bean;

import java.util.List;

/**
 * Answer of /api/juhenews/commentList: a news item's comments (code 500 when the page is empty). A comment just
 * sent is added on the phone with the setters.
 */
public class PinglunBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One comment; isLike and likeCount change on the phone when the user likes it.
         */
        public static class ListBean {
            /**
             * A comment built on the phone gets no value here from any reply, so setJuHeCommentId
             * has to fill it; otherwise it keeps Java's default of 0.
             */
            private int juHeCommentId;
            private String nickname;
            private String userImg;
            /**
             * The time is kept as the text that was sent and is not parsed here, so a comment
             * built on the phone needs its own text set through setTime.
             */
            private String time;
            private String content;
            /**
             * likeCount and isLike are plain fields with no tie between them and no bound check.
             * When isLike is flipped, the caller must raise or lower likeCount by one to keep the
             * shown count matching.
             */
            private int likeCount;
            private boolean isLike;

            public int getJuHeCommentId() {
                return juHeCommentId;
            }

            public void setJuHeCommentId(int juHeCommentId) {
                this.juHeCommentId = juHeCommentId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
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
