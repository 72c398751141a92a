/*
 * Holds only the status code and message returned after saving one item's stock; no data comes
 * with it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

/**
 * 保存一件商品库存 /api/coordinateRecord/setStock 的返回
 */
public class StockBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
