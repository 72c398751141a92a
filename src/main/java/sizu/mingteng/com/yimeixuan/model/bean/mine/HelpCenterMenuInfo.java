/*
 * Nests a code and a message over DataBean, whose list holds ListBean entries of an id and a
 * title.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 帮助中心一个菜单下的问题一页。
 */
public class HelpCenterMenuInfo {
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
             * This int id reads 0 when absent, which cannot be told apart from a real id 0.
             */
            private int helpCenterId;
            private String title;

            public int getHelpCenterId() {
                return helpCenterId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
