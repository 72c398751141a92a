package sizu.mingteng.com.yimeixuan.main.nearby.bean;

/**
 * Answer of /api/coordinateRecord/inputTag: data is the hint shown in the search box.
 */
public class InputTagInfo {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
