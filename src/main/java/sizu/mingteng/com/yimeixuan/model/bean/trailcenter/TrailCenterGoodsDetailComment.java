/*
 * Carries the show-order rows of a trial product: message, code and a Data object whose list holds
 * DataList entries with img, name, time and infor Strings.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心：试用商品详情的晒单列表
 */
public class TrailCenterGoodsDetailComment {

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

        /**
         * getList returns the stored list, or null when none was bound, so callers should check
         * before iterating.
         */
        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private String img;
            private String name;
            private String time;
            private String infor;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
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
