/*
 * Wraps one page of trial applications. DataBean gives totalPage and a list of ListBean rows with
 * the trial id, product name, image, quota, winner count, description and time. The row shape
 * overlaps MyLotteryBean's but is a separate class, and both expose cName through getCName.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 我的试用申请 /api/probation/myApply 的返回（分页）
 */
public class RecordBean {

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
            private String cName;
            private String img;
            /**
             * peopleNumber and winningNumber are independent ints, and no relation between them is
             * checked.
             */
            private int peopleNumber;
            private int winningNumber;
            private String infor;
            private String time;

            public int getProbationActivityId() {
                return probationActivityId;
            }

            public String getCName() {
                return cName;
            }

            public String getImg() {
                return img;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getWinningNumber() {
                return winningNumber;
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
