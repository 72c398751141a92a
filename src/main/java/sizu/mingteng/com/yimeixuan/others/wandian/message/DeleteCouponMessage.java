package sizu.mingteng.com.yimeixuan.others.wandian.message;

/**
 * A coupon was deleted.
 */
public class DeleteCouponMessage {
}
