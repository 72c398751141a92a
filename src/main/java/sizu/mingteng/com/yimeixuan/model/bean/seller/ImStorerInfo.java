/*
 * Holds one page of store-owner recruitment rows: message, code and a DataBean whose list holds
 * ListBean entries with mId, name, img, infor and time, each exposed only by a getter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 店主招聘列表（分页）
 */
public class ImStorerInfo {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * mId is read through getMId; as a primitive it reads 0 when missing, which callers
             * cannot tell apart from a real 0.
             */
            private int mId;
            private String name;
            private String img;
            private String infor;
            private String time;

            public int getMId() {
                return mId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getInfor() {
                return infor;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
