/*
 * Carries one page of followed entries: an int status and a DataBean wrapping a list. Getters
 * return the stored references, so a caller gets the bean's own list and not a copy.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 我关注的卖手、美容院或代理商一页。
 */
public class MineFocusInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when no list was given; callers must treat a missing list apart from an empty page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Reads 0 if never filled, which can't be told apart from a real id of 0.
             */
            private int merchantInformationId;
            private String name;
            private String img;
            private String experience;
            private String skill;

            public int getMerchantInformationId() {
                return merchantInformationId;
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
        }
    }
}
