package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

/**
 * Answer of a praise toggle: data is true when the item is now praised.
 */
public class TrailCenterShowOrderPraise {

    private String message;
    private int code;
    private boolean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
