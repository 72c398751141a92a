package sizu.mingteng.com.yimeixuan.model.bean.home;

/**
 * Answer of a topic praise (like) request.
 */
public class HomeTopicPraise {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
