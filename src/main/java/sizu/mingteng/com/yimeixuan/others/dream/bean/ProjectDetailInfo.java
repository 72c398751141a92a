/*
 * Wraps the reply in code, message and data. data carries one content string and a vImg list, read
 * with getVImg(), which returns the stored list and may be null.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 项目图文详情：content 文字，vImg 图片路径
 */
public class ProjectDetailInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private List<String> vImg;

        public String getContent() {
            return content;
        }

        public List<String> getVImg() {
            return vImg;
        }
    }
}
