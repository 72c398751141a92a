/*
 * Holds one page of a ranking: message, code and a DataBean with totalPage and a list of ListBean
 * users, each with userId, img, name, peas, nmber, sex and age.
 */
package sizu.mingteng.com.yimeixuan.model.bean.sign;

import java.util.List;

/**
 * /api/sign/peasPage 的回答：美容金热榜的一页
 */
public class GoldenPeasHotList {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage sits beside the list so a caller can decide whether to request another page,
         * and a missing value reads 0.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一位用户：名次 nmber，美容金 peas
         */
        public static class ListBean {
            private int userId;
            private String img;
            private String name;
            private int peas;
            private int nmber;
            /**
             * sex is a String and age an int, so a missing sex reads null while a missing age
             * reads 0.
             */
            private String sex;
            private int age;

            public int getUserId() {
                return userId;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getPeas() {
                return peas;
            }

            public int getNmber() {
                return nmber;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }
        }
    }
}
