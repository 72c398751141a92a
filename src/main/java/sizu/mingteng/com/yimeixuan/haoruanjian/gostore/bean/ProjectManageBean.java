/*
 * Holds a paged project list reply: a status code, and data with the total page count and items
 * that each carry only a project name. Fields have getters only, so their values come from
 * deserialization.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean;

import java.util.List;

/**
 * 店铺的项目 /api/coordinateRecord/coordinateShopProjectList 的返回（分页）
 */
public class ProjectManageBean {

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
         * 一个项目：列表显示它的名称
         */
        public static class ListBean {
            private String projectName;

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
