/*
 * Holds a server reply that wraps one message record: the outer message and code describe the
 * reply, and the nested Data carries the record's text, ids, status and creation time. Every field
 * is read-only through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.msg;

public class SystemMsgDetailBean {


    private String message;
    private Data data;
    private int code;


    public String getMessage() {
        return message;
    }


    public Data getData() {
        return data;
    }


    public int getCode() {
        return code;
    }


    public static class Data {

        private String message;
        private int id;
        private int status;
        private int userId;
        /**
         * Typed Object, so its runtime type depends on whatever filled it, and callers must check
         * it before casting.
         */
        private Object adminId;
        /**
         * A long, so values beyond the int range fit.
         */
        private long createDate;

        public String getMessage() {
            return message;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public Object getAdminId() {
            return adminId;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
