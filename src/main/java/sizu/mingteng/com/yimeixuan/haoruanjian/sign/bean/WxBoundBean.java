/*
 * Wraps a single boolean under data, read as getData().isIsWxBounded(); if data is never assigned,
 * getData returns null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

/**
 * 是否已绑定微信 /api/draw/isWxBounded 的返回（领微信红包前问）
 */
public class WxBoundBean {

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
        /**
         * Defaults to false when never set.
         */
        private boolean isWxBounded;

        public boolean isIsWxBounded() {
            return isWxBounded;
        }
    }
}
