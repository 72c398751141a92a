package sizu.mingteng.com.yimeixuan.main.news.bean;

import java.util.List;

/**
 * Answer of /api/juhenews/listPage2 and /api/juhenews/query: one page of news (code 500 when the page is empty).
 * A row is the same news item as the details page's "you may like" list, so it picks its row layout by getItemType().
 */
public class NewsPageBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends NewsDetailsBean.DataBean.LikePageBean {
        }
    }
}
