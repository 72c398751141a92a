/*
 * Keeps only an int code; nothing else in the reply is held here.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

/**
 * 项目支持者的下一页
 */
public class DreamDetailByPageBean {

    private int code;

    public int getCode() {
        return code;
    }
}
