/*
 * Holds one topic's author, text, images and counters as private fields read through getters. Only
 * like, count and thumbCount have setters, so those three are the only values outside code can
 * change on a live object. Every other field keeps whatever it was filled with.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.util.List;

/**
 * One topic (post) of a shop or of the hot-topic list; like and count change on the phone when the
 * user praises it.
 */
public class TopicBean {

    /**
     * The getters are getTId and getMId; both ints read 0 when absent, which cannot be told apart
     * from a real id 0.
     */
    private int tId;
    private int mId;
    private String title;
    private String content;
    private String infor;
    private String name;
    private String nickname;
    private String userImg;
    private String img;
    /**
     * imgs and thumbnail are separate lists; nothing here ties their sizes or order together, and
     * either can be null.
     */
    private List<String> imgs;
    private List<String> thumbnail;
    private String time;
    /**
     * This is a primitive boolean, so it reads false when absent, never null.
     */
    private boolean like;
    /**
     * count and thumbCount are independent ints. Setting one does not touch the other, so a caller
     * changing both must call both setters.
     */
    private int count;
    private int thumbCount;
    /**
     * evaluateCount and commentsCount have no setters and stay as filled.
     */
    private int evaluateCount;
    private int commentsCount;

    public int getTId() {
        return tId;
    }

    public int getMId() {
        return mId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getInfor() {
        return infor;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getImg() {
        return img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public String getTime() {
        return time;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
