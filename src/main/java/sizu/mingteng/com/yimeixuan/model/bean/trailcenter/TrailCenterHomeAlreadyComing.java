/*
 * Holds the trial items for the home page: message, code and a Data object whose top list holds
 * Top rows of pId, name and img.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心首页：已经到来（即将开抢）的试用
 */
public class TrailCenterHomeAlreadyComing {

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

        private List<Top> top;

        public List<Top> getTop() {
            return top;
        }

        public static class Top {

            /**
             * pId is read through getPId and reads 0 when absent.
             */
            private int pId;
            private String name;
            private String img;

            public int getPId() {
                return pId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
