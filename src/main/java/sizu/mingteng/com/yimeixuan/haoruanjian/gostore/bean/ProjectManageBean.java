package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean;

public class ProjectManageBean {
}
