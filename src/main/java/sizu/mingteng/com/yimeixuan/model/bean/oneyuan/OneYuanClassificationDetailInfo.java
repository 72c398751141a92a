/*
 * Carries one page of items: an int status, a message and a DataBean list of ListBean. Each item
 * has the same fields as OneYuanInfo.TwoBean and OneYuanListPeopleTuiInfo.ListBean. The types are
 * separate, though, so an item of one can't be passed where another is expected.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 某个分类下的夺宝商品，一页
 */
public class OneYuanClassificationDetailInfo {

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
             * Text, so a price is shown as received and needs parsing before arithmetic.
             */
            private String money;
            /**
             * numberOne, numberTwo and numberThere are stored apart; nothing here checks that they
             * add up.
             */
            private int numberOne;
            private int numberTwo;
            private int numberThere;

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

            public int getNumberOne() {
                return numberOne;
            }

            public int getNumberTwo() {
                return numberTwo;
            }

            public int getNumberThere() {
                return numberThere;
            }
        }
    }
}
