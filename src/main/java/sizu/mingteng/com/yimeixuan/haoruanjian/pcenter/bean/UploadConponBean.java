/*
 * Carries just a result code and a message, both read-only through getters, with no payload.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

/**
 * 发布店铺优惠券 /api/commodityVoucher/add 的返回
 */
public class UploadConponBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
