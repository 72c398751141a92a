/*
 * Holds a profile response (an int status, a message and a DataBean of profile values), exposed
 * only through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * 个人资料：米椒号、等级、身份类型、地址、邀请码、昵称和头像；message 是身份的名称。
 */
public class MineInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * level and type are primitives and read 0 when absent.
         */
        private int level;
        private int type;
        private String address;
        /**
         * A String, separate from the outer int code of MineInfo; the two share a name but not a
         * type.
         */
        private String code;
        private String nickname;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
