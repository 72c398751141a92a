/*
 * Models one page of evaluation rows: message, code and a DataBean list of ListBean entries, each
 * with four Strings (name, img, time, infor) read through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 卖手的全部评价（分页）
 */
public class SellerDetailTopicsCommentsListInfo {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * getList returns the stored list, or null when none was bound, so a caller must check for
         * null before appending it to earlier pages.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String img;
            private String time;
            private String infor;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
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
