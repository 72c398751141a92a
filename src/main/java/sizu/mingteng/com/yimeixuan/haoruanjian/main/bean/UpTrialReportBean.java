package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.io.File;

/**
 * One block of a report or article being written: a picture from the phone and its text.
 */
public class UpTrialReportBean {
    private File img;
    private String content;

    public File getImg() {
        return img;
    }

    public void setImg(File img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
