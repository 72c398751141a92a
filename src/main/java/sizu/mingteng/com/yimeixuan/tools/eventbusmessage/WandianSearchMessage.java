/*
 * Event value pairing an int type with a search key string; both are set once in the constructor
 * and exposed through getters.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class WandianSearchMessage {
    private int type;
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
