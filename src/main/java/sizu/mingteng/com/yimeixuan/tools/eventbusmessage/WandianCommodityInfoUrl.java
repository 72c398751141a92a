/*
 * Event value holding one url string, set at construction and never changed.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class WandianCommodityInfoUrl {
    private String url;

    public WandianCommodityInfoUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
