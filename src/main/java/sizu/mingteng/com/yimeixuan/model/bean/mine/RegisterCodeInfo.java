package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * Answer with code, message and a data value whose kind depends on the request: a signed Alipay order
 * string, a balance, a verification code. Callers read it as text, or cast it to a number.
 */
public class RegisterCodeInfo {

    private String message;
    private int code;
    private Object data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
