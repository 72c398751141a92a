/*
 * Read-only holder of a code, a message and a yes/no value.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * Answer with a yes/no datum.
 */
public class SimpleBooleanBean {
    private int code;
    private String message;
    /**
     * This is a boxed Boolean, so a missing value reads as null rather than false, and callers
     * must check for null before unboxing.
     */
    private Boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getData() {
        return data;
    }
}
