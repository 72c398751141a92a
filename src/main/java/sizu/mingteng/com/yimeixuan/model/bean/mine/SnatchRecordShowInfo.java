/*
 * Carries one page of posts: an int status, a message and a DataBean list whose items each hold a
 * name, a count, a text body and one image string.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 我的一元夺宝晒单一页。
 */
public class SnatchRecordShowInfo {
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
            private String productName;
            /**
             * Primitive; reads 0 if absent.
             */
            private int count;
            private String content;
            /**
             * A single string, not a list, so each item holds one image.
             */
            private String img;

            public String getProductName() {
                return productName;
            }

            public int getCount() {
                return count;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
