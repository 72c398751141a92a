/*
 * Wraps one page of activity comments: a status code, a totalPage and a list. Each list element
 * inherits every field and getter of OntrialDetailsBean.DataBean.CommentsBean, so a change to that
 * class changes this list too.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 试用活动的全部评论 /api/probation/activityComments 的返回（分页）
 */
public class DetailsCommentBean {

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
         * 与试用详情里的评论相同
         */
        public static class ListBean extends OntrialDetailsBean.DataBean.CommentsBean {
        }
    }
}
