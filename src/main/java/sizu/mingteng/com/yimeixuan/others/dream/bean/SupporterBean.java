/*
 * Holds one supporter entry in plain fields with getters and setters: image path, name text, time
 * text, message and an integer id. SupporterAdaptr appends the image path to the image base URL
 * and sends sId as the "sId" extra when opening more comments.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

public class SupporterBean {

    private String sImg;
    private String nAndM;
    private String sTime;
    private String message;
    private int sId;

    public String getSImg() {
        return sImg;
    }

    public void setSImg(String sImg) {
        this.sImg = sImg;
    }

    public String getNAndM() {
        return nAndM;
    }

    public void setNAndM(String nAndM) {
        this.nAndM = nAndM;
    }

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSId() {
        return sId;
    }

    public void setSId(int sId) {
        this.sId = sId;
    }
}
