/*
 * Bundles an int search type with a keyword string. Both are fixed at construction, and the
 * constructor takes the type first, then the key.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianSearchMessage {
    /**
     * 搜索类型
     */
    private int type;

    /**
     * 关键字
     */
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public int getType() {
        return type;
    }

    public WandianSearchMessage(int type, String searchKey) {
        this.type = type;
        this.searchKey = searchKey;
    }
}
