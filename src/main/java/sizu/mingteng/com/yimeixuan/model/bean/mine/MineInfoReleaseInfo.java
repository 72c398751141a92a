/*
 * Carries one page of posted entries: an int status, a message, and a DataBean whose list holds
 * one ListBean per entry. Every value is read through a getter that returns the stored field.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 我发布的招聘信息一页。
 */
public class MineInfoReleaseInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Its getter is spelled getRId, with a capital R, so code that looks it up by bean
             * naming must use that spelling.
             */
            private int rId;
            private String name;
            private String infor;
            /**
             * Upper-case field name, unlike its neighbours; its getter is getQQ and no annotation
             * renames it.
             */
            private String QQ;
            private String email;
            private String address;
            private String phone;
            /**
             * Kept as text, not parsed into a date, so any date handling must parse it first.
             */
            private String time;

            public int getRId() {
                return rId;
            }

            public String getName() {
                return name;
            }

            public String getInfor() {
                return infor;
            }

            public String getQQ() {
                return QQ;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
