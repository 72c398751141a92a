package sizu.mingteng.com.yimeixuan.main.news.bean;

/**
 * Sent by the atlas pager when a picture is tapped: check tells whether the title and bars show.
 */
public class NewsAtlasEvent {
    private boolean check;

    public NewsAtlasEvent(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }
}
