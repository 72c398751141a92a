/*
 * Models the draw page: data holds the draw flag and count, an image path, a URL, a list of
 * broadcast strings and the award list. Each award has an id, a name and an image path.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

import java.util.List;

/**
 * 抽奖页 /api/draw/getAwardList 的返回：奖盘上的奖项、剩余次数、中奖播报和活动锦囊地址
 */
public class LuckDrawListBean {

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
        private boolean isDraw;
        private int drawCount;
        private String img;
        private String activityKitUrl;
        private List<String> broadcast;
        /**
         * Order matters: the panel view puts these awards into its outer cells in list order, up
         * to eight, and ignores the rest.
         */
        private List<AwardDetailsBean> awardDetails;

        public boolean isIsDraw() {
            return isDraw;
        }

        public int getDrawCount() {
            return drawCount;
        }

        public String getImg() {
            return img;
        }

        public String getActivityKitUrl() {
            return activityKitUrl;
        }

        public List<String> getBroadcast() {
            return broadcast;
        }

        public List<AwardDetailsBean> getAwardDetails() {
            return awardDetails;
        }

        public static class AwardDetailsBean {
            /**
             * The panel places awards by list position, not by this id, so the caller must map an
             * id to a position before asking the panel to stop.
             */
            private int awardDetailId;
            private String name;
            private String img;

            public int getAwardDetailId() {
                return awardDetailId;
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
