package sizu.mingteng.com.yimeixuan.model.bean.publish;

/**
 * Answer of a publish or profile update request: code and message.
 */
public class FriendsGroupPublish {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
