/*
 * Represents one page of past snatch records as code, message and a DataBean list of ListBean
 * rows. Each row carries indianaId as an int key, plus name, img, count and time.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 往期夺宝记录，一页
 */
public class SnatchRecordInfo {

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
             * A row without indianaId reads 0, which looks the same as a real id of 0.
             */
            private int indianaId;
            private String name;
            private String img;
            private int count;
            private String time;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getCount() {
                return count;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
