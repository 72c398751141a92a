/*
 * The outer class and both nested classes declare no fields or methods.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 关注的圈圈一页的条目类型；列表项还没有要显示的字段。
 */
public class FocusQuanQuanInfo {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
