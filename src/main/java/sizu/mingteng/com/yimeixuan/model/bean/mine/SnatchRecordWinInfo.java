/*
 * Carries one page of entries: an int status, a message and a DataBean list whose items each hold
 * an int id, a name, a text code, a time string and an image.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 我中奖的夺宝一页；code 为中奖码。
 */
public class SnatchRecordWinInfo {
    /**
     * The response status, an int; not the same field as ListBean.code below.
     */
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
            private int indianaId;
            private String name;
            /**
             * A String, so leading zeros or letters are kept as received where an int would lose
             * them: "007" as an int would become 7.
             */
            private String code;
            private String time;
            private String img;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getTime() {
                return time;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
