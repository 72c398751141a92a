/*
 * Holds one page of collected news: a status code, a message and a list of ListBean rows. Each row
 * carries ids, counts, text, a thumbnail list and a contents list from the answer. It also has two
 * fields the client sets itself, itemType and view. Rows implement MultiItemEntity so that a
 * multi-type adapter can ask each one for its layout key.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 收藏的新闻一页；itemType 由列表按图片张数设置，决定条目布局。
 */
public class CollectionNewsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * getItemType is the MultiItemEntity hook, so its value must be one that the adapter has a
         * layout for.
         */
        public static class ListBean implements MultiItemEntity {
            private int id;
            private int type;
            private int contentType;
            private int bannerById;
            private int commentCount;
            private String title;
            private String date;
            private String author_name;
            private String url;
            private String uniquekey;
            /**
             * Either list is null when absent, so check it before reading its size.
             */
            private List<String> thumbnail_pic_s;
            private List<String> contents;
            /**
             * Defaults to 0 until setItemType runs, so a row that is never set uses type 0's
             * layout.
             */
            private int itemType;
            /**
             * Defaults to false. Like itemType it has a setter, so callers can change it on a live
             * row.
             */
            private boolean view;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getContentType() {
                return contentType;
            }

            public int getBannerById() {
                return bannerById;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getUrl() {
                return url;
            }

            public String getUniquekey() {
                return uniquekey;
            }

            public List<String> getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public List<String> getContents() {
                return contents;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public boolean isView() {
                return view;
            }

            public void setView(boolean view) {
                this.view = view;
            }
        }
    }
}
