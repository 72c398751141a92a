package sizu.mingteng.com.yimeixuan.others.wandian.bena;

/**
 * Answer to claiming a shop voucher.
 */
public class GetCouponBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
