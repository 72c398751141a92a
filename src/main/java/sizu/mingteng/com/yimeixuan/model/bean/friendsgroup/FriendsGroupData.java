/*
 * Wraps a code, a message and a Data whose list holds TopicBean items from the others.friendsgroup
 * package, not the model.bean TopicBean.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

import java.util.List;

import sizu.mingteng.com.yimeixuan.others.friendsgroup.TopicBean;

/**
 * 朋友圈：热门看看列表（分页），点赞的结果也用它解析
 */
public class FriendsGroupData {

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

        /**
         * Null when the answer has no list, so callers must check before iterating.
         */
        private List<TopicBean> list;

        public List<TopicBean> getList() {
            return list;
        }
    }
}
