/*
 * Holds one topic row as read from a reply: ids, title, time, an image field, two counts and a
 * like flag. Only number and isLike have setters, so they are the only fields that can change
 * after parsing.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.util.List;

/**
 * 个人主页的一条看看（话题）
 */
public class KKTopic {

    private int tId;
    private int userId;
    private String title;
    private String time;
    /**
     * imgs is a single String, while thumbnailz is a list; any splitting of imgs is left to the
     * callers.
     */
    private String imgs;
    private int evaluateCount;
    private int number;
    private boolean isLike;
    private List<String> thumbnailz;

    public int getTId() {
        return tId;
    }

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getImgs() {
        return imgs;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public List<String> getThumbnailz() {
        return thumbnailz;
    }
}
