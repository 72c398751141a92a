/*
 * Holds one post as plain fields read by getters, including two lists of picture paths, two float
 * measurements for a single picture, and counters. Only like and number have setters, so they are
 * the only fields Java code can change after the object is filled.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup;

import java.util.List;

/**
 * One post of the friends circle: thumbnailz are the small pictures, imgs2 the large ones; like and
 * number (the praise count) change on the phone when the user praises it.
 */
public class TopicBean {

    private int tId;
    private int userId;
    private String name;
    private String url;
    private int userLevel;
    private String title;
    private String infor;
    private String time;
    /**
     * imgs is a single string, kept apart from the thumbnailz and imgs2 lists; nothing here keeps
     * them in step.
     */
    private String imgs;
    private List<String> thumbnailz;
    private List<String> imgs2;
    /**
     * singlePicWidth and singlePicHeight are floats that default to 0, so any ratio built from
     * them must guard against division by zero.
     */
    private float singlePicWidth;
    private float singlePicHeight;
    private boolean like;
    private int number;
    private int evaluateCount;

    public int getTId() {
        return tId;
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

    public String getTitle() {
        return title;
    }

    public String getInfor() {
        return infor;
    }

    public String getTime() {
        return time;
    }

    public String getImgs() {
        return imgs;
    }

    public List<String> getThumbnailz() {
        return thumbnailz;
    }

    public List<String> getImgs2() {
        return imgs2;
    }

    public float getSinglePicWidth() {
        return singlePicWidth;
    }

    public float getSinglePicHeight() {
        return singlePicHeight;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * setLike and setNumber are independent. A caller that changes one must change the other
     * itself so the flag and the count agree.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }
}
