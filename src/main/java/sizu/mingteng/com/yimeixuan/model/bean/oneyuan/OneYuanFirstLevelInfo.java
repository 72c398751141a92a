/*
 * Holds a list of menu entries, each an int id and a name, under an int status and a message.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 夺宝分类（菜单）：一级或某一级下的子级
 */
public class OneYuanFirstLevelInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int menuId;
        /**
         * Gson fills this field from the key menuName instead of name; getName returns that value,
         * and a key called name would not be mapped.
         */
        @SerializedName("menuName")
        private String name;

        public int getMenuId() {
            return menuId;
        }

        public String getName() {
            return name;
        }
    }
}
