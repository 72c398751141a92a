/*
 * Wraps one page of won trials. DataBean gives totalPage and a list of ListBean rows keyed by paId
 * and probationActivityId. Each row also holds the product name, image, winner nickname,
 * description, quota, time and an isSun flag. Fields are private and read only through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 我的中奖 /api/probation/myWinning 的返回（分页）：isSun 为 1 时已晒单
 */
public class MyLotteryBean {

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
            /**
             * 中奖的申请，晒单时交给试用报告
             */
            private int paId;
            private int probationActivityId;
            /**
             * The getter getCName capitalises the C of cName, and calls must use that exact name.
             */
            private String cName;
            private String img;
            private String userNickname;
            private String infor;
            private int peopleNumber;
            private String time;
            /**
             * isSun is an int rather than a boolean, so a check against one value treats every
             * other value, including the default 0, as the opposite case.
             */
            private int isSun;

            public int getPaId() {
                return paId;
            }

            public int getProbationActivityId() {
                return probationActivityId;
            }

            public String getCName() {
                return cName;
            }

            public String getImg() {
                return img;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getInfor() {
                return infor;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public String getTime() {
                return time;
            }

            public int getIsSun() {
                return isSun;
            }
        }
    }
}
