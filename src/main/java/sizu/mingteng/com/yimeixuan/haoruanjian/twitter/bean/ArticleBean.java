/*
 * Plain holder for one image path and its accompanying text, with a getter and setter for each.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 文章的一段：图片与配文
 */
public class ArticleBean {
    private String img;
    private String info;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
