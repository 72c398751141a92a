/*
 * Carries one page of entries: an int status, a message and a DataBean list whose items each hold
 * four text values.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 晒单的评论，一页
 */
public class OneYuanPllistInfo {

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

            private String name;
            /**
             * Text, like every item field here; none of them is parsed.
             */
            private String head;
            private String time;
            /**
             * Field name kept as infor, read through getInfor.
             */
            private String infor;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }
        }
    }
}
