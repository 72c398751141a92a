/*
 * Represents one page of finished trials. DataBean carries totalPage and a list of ListBean rows,
 * each with the trial's id, name, tag, image url, quota, winner count, winner names and time. All
 * access goes through getters over private fields, so unset numbers read as 0 and unset strings as
 * null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 中奖榜单 /api/probation/winningV2 的返回：已开奖的试用和中奖者（分页）
 */
public class LotteryListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int probationActivityId;
            private String probationName;
            private String probationTag;
            private String probationActivityUrl;
            /**
             * peopleNumber and winningNumber are separate counts; nothing here derives one from
             * the other or checks one against the other.
             */
            private int peopleNumber;
            private int winningNumber;
            /**
             * 中奖者的昵称
             */
            private String userNames;
            /**
             * time is text as received, and no date parsing happens here.
             */
            private String time;

            public int getProbationActivityId() {
                return probationActivityId;
            }

            public String getProbationName() {
                return probationName;
            }

            public String getProbationTag() {
                return probationTag;
            }

            public String getProbationActivityUrl() {
                return probationActivityUrl;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getWinningNumber() {
                return winningNumber;
            }

            public String getUserNames() {
                return userNames;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
