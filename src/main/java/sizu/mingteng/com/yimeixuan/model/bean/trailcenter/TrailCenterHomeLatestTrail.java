/*
 * Holds one paged reply listing trial products: code and message describe the reply, and data
 * carries the page. Every field is private and has only a getter, so no value can be changed
 * through this class. An unset object or String field reads as null and an unset number reads as
 * 0.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心首页：最新试用（分页）
 */
public class TrailCenterHomeLatestTrail {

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
         * totalPage is held apart from list and is not derived from its length; it reads 0 when
         * the reply leaves it out.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Returns the stored list itself, not a copy, so any change made through it changes this
         * bean; it is null when the reply had no list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int pId;
            private String name;
            private String img;
            private int applyCount;
            private int peopleNumber;
            private int winningNumber;

            public int getPId() {
                return pId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getApplyCount() {
                return applyCount;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getWinningNumber() {
                return winningNumber;
            }
        }
    }
}
