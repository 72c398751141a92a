/*
 * Wraps one page of review comments with totalPage. Each element extends
 * SunDetailsBean.DataBean.CommentsBean.ListBean, so it inherits that class's fields, getters and
 * setters, including the nested comment, and changes there reach this list too.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 晒单的全部评论 /api/probation/getEvaluateBySun 的返回（分页）
 */
public class SunCommentBean {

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

        /**
         * 与晒单详情里的评论相同
         */
        public static class ListBean extends SunDetailsBean.DataBean.CommentsBean.ListBean {
        }
    }
}
