/*
 * Carries one page of items: an int status, a message and a DataBean list whose items hold an id,
 * a name, an image, a text money value and a long time.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 最新揭晓列表，一页；time 是开奖时刻（毫秒）
 */
public class OneYuanListLatestProductInfo {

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
            private String img;
            /**
             * Text; a caller must parse it for arithmetic.
             */
            private String money;
            /**
             * A long because millisecond values pass the int limit of 2147483647; reads 0 if
             * absent.
             */
            private long time;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
