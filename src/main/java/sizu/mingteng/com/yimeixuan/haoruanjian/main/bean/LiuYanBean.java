/*
 * Holds one message-board reply: a status code, a message and a single DataBean record. The record
 * joins a user's comment (text, date, nickname, avatar, like count and whether it is liked) with
 * an author reply to it (text, date, name, like count and whether it is liked). It has plain
 * fields with matching getters and setters, and no logic.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

public class LiuYanBean {

    /**
     * Status code of the reply; other screens in this code treat 200 as success.
     */
    private int code;
    /**
     * Text that comes with the status code.
     */
    private String message;
    /**
     * The comment record; it may be absent when the reply carries no data.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One comment and its author reply, kept flat in a single object instead of two nested ones.
     */
    public static class DataBean {

        /**
         * Date of the user's comment, kept as text exactly as given.
         */
        private String date;
        /**
         * Text of the author's reply to the comment.
         */
        private String authorContent;
        private int authorLikeCount;
        private String userImg;
        /**
         * Date of the author's reply, kept as text like date.
         */
        private String authorDate;
        /**
         * Whether the current user has liked the comment; its getter is isIsLike because of the
         * field name.
         */
        private boolean isLike;
        /**
         * Identifier of the comment itself.
         */
        private int systemShowWebCommentId;
        private String userNickname;
        private int likeCount;
        private String content;
        /**
         * Whether the author's reply is liked; paired with authorLikeCount the way isLike pairs
         * with likeCount.
         */
        private boolean authorIsLike;
        /**
         * Identifier of the author's reply, separate from systemShowWebCommentId.
         */
        private int authorCommentId;
        private String authorName;
        /**
         * Flag whose meaning is set by its users; the shown code only stores it.
         */
        private boolean authorIs;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAuthorContent() {
            return authorContent;
        }

        public void setAuthorContent(String authorContent) {
            this.authorContent = authorContent;
        }

        public int getAuthorLikeCount() {
            return authorLikeCount;
        }

        public void setAuthorLikeCount(int authorLikeCount) {
            this.authorLikeCount = authorLikeCount;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getAuthorDate() {
            return authorDate;
        }

        public void setAuthorDate(String authorDate) {
            this.authorDate = authorDate;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public int getSystemShowWebCommentId() {
            return systemShowWebCommentId;
        }

        public void setSystemShowWebCommentId(int systemShowWebCommentId) {
            this.systemShowWebCommentId = systemShowWebCommentId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isAuthorIsLike() {
            return authorIsLike;
        }

        public void setAuthorIsLike(boolean authorIsLike) {
            this.authorIsLike = authorIsLike;
        }

        public int getAuthorCommentId() {
            return authorCommentId;
        }

        public void setAuthorCommentId(int authorCommentId) {
            this.authorCommentId = authorCommentId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public boolean isAuthorIs() {
            return authorIs;
        }

        public void setAuthorIs(boolean authorIs) {
            this.authorIs = authorIs;
        }
    }
}
