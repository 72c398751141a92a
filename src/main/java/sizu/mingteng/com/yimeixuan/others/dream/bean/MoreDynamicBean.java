/*
 * Wraps a page reply as code, message and data. The list items are typed as
 * DetailBean.DataBean.DynamicsDetailsBean, so any change to that nested class changes these
 * entries too.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 筹款动态，一页（条目同项目详情里的动态）
 */
public class MoreDynamicBean {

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

        private List<DetailBean.DataBean.DynamicsDetailsBean> list;

        public List<DetailBean.DataBean.DynamicsDetailsBean> getList() {
            return list;
        }
    }
}
