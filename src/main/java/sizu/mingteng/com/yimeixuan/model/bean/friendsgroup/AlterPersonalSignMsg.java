package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

/**
 * Answer of the change-personal-signature (and similar profile) requests.
 */
public class AlterPersonalSignMsg {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
