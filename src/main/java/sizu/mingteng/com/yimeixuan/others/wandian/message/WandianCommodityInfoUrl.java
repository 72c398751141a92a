/*
 * Holds a URL string set at construction; getUrl returns it as given, including null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianCommodityInfoUrl {
    private String url;

    public WandianCommodityInfoUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
