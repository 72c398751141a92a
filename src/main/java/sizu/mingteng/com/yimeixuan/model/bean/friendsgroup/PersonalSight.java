/*
 * Holds one entry's id, title, image text, time and evaluation count; only number is writable.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

/**
 * 朋友圈：个人主页里的一条看看
 */
public class PersonalSight {

    private int tId;
    private String title;
    /**
     * imgs is one string, not a list, so any splitting is up to the caller.
     */
    private String imgs;
    private String time;
    private int evaluateCount;
    private int number;

    public int getTId() {
        return tId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgs() {
        return imgs;
    }

    public String getTime() {
        return time;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public int getNumber() {
        return number;
    }

    /**
     * This is the only setter, so number is the one value that can change after filling.
     */
    public void setNumber(int number) {
        this.number = number;
    }
}
