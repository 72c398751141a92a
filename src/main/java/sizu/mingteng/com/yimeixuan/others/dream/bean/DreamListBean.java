/*
 * Models one list reply in three levels: code and message at the top, then data, then its list of
 * ListBean items, one per project. Every field has only a getter, so from Java code an instance
 * keeps its defaults unless its private fields are filled directly. Each getter hands out the
 * stored reference itself.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 梦想/尝鲜列表，一页：one 目标金额、two 已筹金额、three 进度，picture 是项目图片
 */
public class DreamListBean {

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

        /**
         * Returns null when the page carries no list, so check before sizing or iterating it.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int dreamId;
            private String nickname;
            private String iconUrl;
            private String title;
            private String infor;
            private String hotButton;
            private String hotlnfor;
            private int support;
            /**
             * one, two and three are held as text. Any sum, comparison or percentage must parse
             * them first and cope with null or non-numeric values.
             */
            private String one;
            private String two;
            private String three;
            /**
             * May be null or empty. getPicture() returns this list itself, not a copy, so edits
             * made through it change this item.
             */
            private List<String> picture;

            public int getDreamId() {
                return dreamId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getInfor() {
                return infor;
            }

            public String getHotButton() {
                return hotButton;
            }

            public String getHotlnfor() {
                return hotlnfor;
            }

            public int getSupport() {
                return support;
            }

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }

            public String getThree() {
                return three;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
