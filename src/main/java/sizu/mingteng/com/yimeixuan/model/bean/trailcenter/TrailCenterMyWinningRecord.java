/*
 * Carries one page of winning records as a reply: code and message report the outcome and data
 * holds the entries. Unlike TrailCenterHomeLatestTrail.Data, Data here has no page count, so only
 * the length of the list tells how many rows came back.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心：我的中奖记录（分页）
 */
public class TrailCenterMyWinningRecord {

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

        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private String img;
            private String cName;
            private int paId;
            private String infor;
            /**
             * isSun is an int, not a boolean, so callers compare it with a number; it reads 0 when
             * absent.
             */
            private int isSun;
            /**
             * time is kept as the text given, and nothing here parses it.
             */
            private String time;

            public String getImg() {
                return img;
            }

            public String getCName() {
                return cName;
            }

            public int getPaId() {
                return paId;
            }

            public String getInfor() {
                return infor;
            }

            public int getIsSun() {
                return isSun;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
