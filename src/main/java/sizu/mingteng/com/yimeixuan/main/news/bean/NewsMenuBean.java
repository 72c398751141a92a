package sizu.mingteng.com.yimeixuan.main.news.bean;

import java.util.List;

/**
 * Answer of /api/juhenews/newsMenu: the news channels, names and ids by the same index.
 */
public class NewsMenuBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> names;
        private List<Integer> ids;

        public List<String> getNames() {
            return names;
        }

        public List<Integer> getIds() {
            return ids;
        }
    }
}
