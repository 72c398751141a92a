/*
 * Nests a code and a message over DataBean, whose list holds ListBean rows of an int commodityId
 * and four strings.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 收藏的商品一页。
 */
public class MineCollectionInfo {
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
            /**
             * This is the only int in a row. If absent it reads 0, which a caller cannot tell
             * apart from a real id 0.
             */
            private int commodityId;
            private String img;
            /**
             * money is text, so sorting or summing by price requires parsing, and a non-numeric
             * value fails at that point.
             */
            private String money;
            /**
             * name and title are separate strings; nothing here says which one a list should show.
             */
            private String name;
            private String title;

            public int getCommodityId() {
                return commodityId;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
