/*
 * Holds a page response: a status code and a data block. The data block has whether the viewer has
 * liked the page, the like and view counts, and a comments block whose entries reuse
 * LiuYanBean.DataBean.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 图文页 /api/systemShowWeb/get 的返回：浏览数、点赞数、是否已赞和留言
 */
public class CannaPicturesBean {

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
         * The boolean getter uses the is-prefix form, not get.
         */
        private boolean systemShowWebIsLike;
        private int systemShowWebLikeCount;
        private int systemShowWebViewCount;
        /**
         * Comments sit one level below the counts, so they are reached through
         * getComments().getList().
         */
        private CommentsBean comments;

        public boolean isSystemShowWebIsLike() {
            return systemShowWebIsLike;
        }

        public int getSystemShowWebLikeCount() {
            return systemShowWebLikeCount;
        }

        public int getSystemShowWebViewCount() {
            return systemShowWebViewCount;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public static class CommentsBean {
            /**
             * Entries are subclasses of LiuYanBean.DataBean that add no fields, so code that
             * handles that type handles these entries too.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 一条留言和作者的回复，与留言后返回的 LiuYanBean.DataBean 相同
             */
            public static class ListBean extends LiuYanBean.DataBean {
            }
        }
    }
}
