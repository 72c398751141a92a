/*
 * Unlike the other responses, data is a list directly, with no wrapper and no paging. Each row
 * pairs a numeric type with its display label typeString, an icon, the latest text, a time and a
 * status flag.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 消息中心 /api/systemMessage/indexList 的返回：每类消息一行（最新一条、时间、是否已读）
 */
public class MsgInfo {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 消息类别，9 为平台公告
         */
        private int type;
        /**
         * typeString is sent alongside type, and nothing here checks that the two agree.
         */
        private String typeString;
        private String img;
        private String message;
        private String time;
        /**
         * 0 未读
         */
        private int status;

        public int getType() {
            return type;
        }

        public String getTypeString() {
            return typeString;
        }

        public String getImg() {
            return img;
        }

        public String getMessage() {
            return message;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }
    }
}
