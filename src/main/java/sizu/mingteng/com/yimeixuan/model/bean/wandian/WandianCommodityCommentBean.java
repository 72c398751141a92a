/*
 * Holds a reply with evaluations under data.list. There is no page count, so only the length of
 * the list tells how many came back.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Evaluations of one product, one page.
 */
public class WandianCommodityCommentBean {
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
            private String name;
            private String img;
            /**
             * level is an int here but a float in WandianCommodityInfoBean.DataBean.EvaluateBean,
             * so only the float one can hold a fractional value.
             */
            private int level;
            private String time;
            private String infor;
            /**
             * imgs may be null or empty, and each element is one picture String.
             */
            private List<String> imgs;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getLevel() {
                return level;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
