/*
 * Reads images, captions and the start index from the view's Intent and passes all three to the
 * view. getImages stays null until loadImage runs.
 */
package sizu.mingteng.com.yimeixuan.showimge.presenter;

import android.content.Intent;

import java.util.List;

import sizu.mingteng.com.yimeixuan.showimge.view.NewsImageBrowseView;

/**
 * 图集浏览：从页面的 Intent 读出图片（images）、说明（contents）和起始位置（position）交给页面显示
 */
public class NewsImageBrowsePresenter {
    private NewsImageBrowseView view;
    private List<String> images;
    private int position;

    public NewsImageBrowsePresenter(NewsImageBrowseView view) {
        this.view = view;
    }

    public void loadImage() {
        Intent intent = view.getDataIntent();
        images = intent.getStringArrayListExtra("images");
        position = intent.getIntExtra("position", 0);
        // The captions are not kept here, so only the view holds them. A missing "contents" extra
        // reaches the view as null.
        view.setImageBrowse(images, intent.getStringArrayListExtra("contents"), position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getImages() {
        return images;
    }
}
