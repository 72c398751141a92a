/*
 * Holds a text string, a video file path and a multi flag, all set by the constructor and each
 * replaceable through its own setter. The boolean field's accessors follow bean naming as isMulti
 * and setMulti.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

public class VideoUploadBean {
    private String info;
    private String videoPath;
    private boolean Multi;
    public VideoUploadBean(String info,String videoPath,boolean multi){
        this.info=info;
        this.videoPath=videoPath;
        this.Multi=multi;
    }

    public boolean isMulti() {
        return Multi;
    }

    public void setMulti(boolean multi) {
        this.Multi = multi;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
