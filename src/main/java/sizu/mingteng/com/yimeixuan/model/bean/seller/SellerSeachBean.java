/*
 * Holds one page of seller search results: message, code and a DataBean list of ListBean rows with
 * mId, name, img, experience, skill, level and serviceCount, all read-only.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 卖手搜索结果（按人名或地区，分页）
 */
public class SellerSeachBean {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int mId;
            private String name;
            private String img;
            private String experience;
            private String skill;
            /**
             * level is an int here, unlike the float level in ImSellerInfo and SellerDetailInfo,
             * so a fractional value such as 4.5 cannot be held, and code that shares views across
             * these beans must convert between the types.
             */
            private int level;
            private int serviceCount;

            public int getMId() {
                return mId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getExperience() {
                return experience;
            }

            public String getSkill() {
                return skill;
            }

            public int getLevel() {
                return level;
            }

            public int getServiceCount() {
                return serviceCount;
            }
        }
    }
}
