/*
 * Holds the parsed news-detail answer: status and message, then a DataBean with the article
 * record, its HTML body, tags, one banner, share fields and a list of related items. Answer fields
 * have getters only and are filled by the parser; only itemType and view in LikePageBean have
 * setters and are written after parsing. LikePageBean implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so an adapter can choose a row layout from getItemType.
 */
package sizu.mingteng.com.yimeixuan.main.news.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Details of one news item, with its banner and the news one may also like.
 */
public class NewsDetailsBean {

    private String message;
    /**
     * Primitive, so a missing code reads as 0; message and data read as null.
     */
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JuHeNewsBaenBean juHeNewsBaen;
        private String htmlContent;
        private String regularPicture;
        private List<String> tags;
        private List<LikePageBean> likePage;
        private BannerBean banner;
        /**
         * Its getter is isIsSharing because the bean prefix is added to a name that already starts
         * with is; code calling isSharing() will not find it.
         */
        private boolean isSharing;
        private String sharingTitle;
        private String sharingInfo;
        private String sharingImg;
        private String sharingUrl;

        public JuHeNewsBaenBean getJuHeNewsBaen() {
            return juHeNewsBaen;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public String getRegularPicture() {
            return regularPicture;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<LikePageBean> getLikePage() {
            return likePage;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public boolean isIsSharing() {
            return isSharing;
        }

        public String getSharingTitle() {
            return sharingTitle;
        }

        public String getSharingInfo() {
            return sharingInfo;
        }

        public String getSharingImg() {
            return sharingImg;
        }

        public String getSharingUrl() {
            return sharingUrl;
        }

        public static class JuHeNewsBaenBean {
            private String uniquekey;
            private String title;
            private String author_name;
            private List<String> thumbnail_pic_s;
            private List<String> contents;
            /**
             * Counts are ints and flags are booleans, so a missing key reads as 0 or false; isLike
             * and likeCount, and hate and hateCount, are separate fields that nothing here keeps
             * in step.
             */
            private int commentCount;
            private boolean isLike;
            private int likeCount;
            private boolean hate;
            private int hateCount;
            private boolean collection;

            public String getUniquekey() {
                return uniquekey;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public List<String> getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public List<String> getContents() {
                return contents;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isHate() {
                return hate;
            }

            public int getHateCount() {
                return hateCount;
            }

            public boolean isCollection() {
                return collection;
            }
        }

        /**
         * An ad under the news: clickType, contentId and webUrl say where a tap leads (see AdSkipperUtil).
         */
        public static class BannerBean {
            private String title;
            private List<String> img;
            /**
             * clickType and contentId are ints, so an absent value reads as 0, the same as a real
             * 0.
             */
            private int clickType;
            private int contentId;
            private String webUrl;

            public String getTitle() {
                return title;
            }

            public List<String> getImg() {
                return img;
            }

            public int getClickType() {
                return clickType;
            }

            public int getContentId() {
                return contentId;
            }

            public String getWebUrl() {
                return webUrl;
            }
        }

        /**
         * One news of the list: contentType 3 is an atlas (thumbnail_pic_s and contents); a non-zero bannerById makes
         * it an ad, which type, bannerById and url lead on (see AdSkipperUtil). view is set on the phone once it is read;
         * itemType is set on the phone from style, and is the index of the row layout in AbsBaseAdapterMore.
         */
        public static class LikePageBean implements MultiItemEntity {
            private int id;
            private String uniquekey;
            private String title;
            private String author_name;
            private String date;
            private List<String> thumbnail_pic_s;
            private List<String> contents;
            private int commentCount;
            private int style;
            /**
             * Not expected in the answer: it stays 0, the first layout index, until setItemType
             * runs, so a row shown before then uses layout 0.
             */
            private int itemType;
            private int contentType;
            private int bannerById;
            private int type;
            private String url;
            /**
             * Starts false unless the answer carries it; setView changes only this object, so
             * objects built from a fresh answer start over.
             */
            private boolean view;

            public int getId() {
                return id;
            }

            public String getUniquekey() {
                return uniquekey;
            }

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getDate() {
                return date;
            }

            public List<String> getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public List<String> getContents() {
                return contents;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getStyle() {
                return style;
            }

            /**
             * Returns the field as stored; no mapping from style is done here.
             */
            @Override
        public int getItemType() {
                return itemType;
            }

            /**
             * Must be called before rows are handed to the adapter, or they keep index 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getContentType() {
                return contentType;
            }

            public int getBannerById() {
                return bannerById;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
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
