/*
 * Models a personal topic page response: DataBean combines an ownership flag and user type with
 * profile text (PersonalMBean), a page of posts (TopicPageBean), followed users, commodities and
 * one evaluation. Post rows implement MultiItemEntity for a multi-type list adapter. They carry
 * setters for like, gift, follow, ownership and item type, so a shown row can be updated in place.
 * Unlike the home feed row, they have no comment-count setter. Every nested object and list can be
 * null when absent, and numbers default to 0.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 个人主页的话题页：个人信息、关注的人、商品、评价与动态分页（/api/social/personalTopicPage）
 */
public class TwitterTopicBean {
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
        /**
         * Page-level ownership flag. Each post row has its own own field, and nothing here keeps
         * the two in agreement.
         */
        private boolean own;
        private int userType;
        private PersonalMBean personalM;
        private TopicPageBean topicPage;
        private FollowUserBean followUser;
        private CommoditysBean commoditys;
        /**
         * A single evaluation object, not a list, so at most one is carried.
         */
        private EvaluateBean evaluate;

        public boolean isOwn() {
            return own;
        }

        public int getUserType() {
            return userType;
        }

        public PersonalMBean getPersonalM() {
            return personalM;
        }

        public TopicPageBean getTopicPage() {
            return topicPage;
        }

        public FollowUserBean getFollowUser() {
            return followUser;
        }

        public CommoditysBean getCommoditys() {
            return commoditys;
        }

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        /**
         * Profile text for the page owner; it has no image fields.
         */
        public static class PersonalMBean {
            private int userId;
            private String userName;
            private String experience;
            private String skill;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getExperience() {
                return experience;
            }

            public String getSkill() {
                return skill;
            }
        }

        /**
         * One evaluation entry whose author image, name, text and time are all strings. The time
         * is not parsed.
         */
        public static class EvaluateBean {
            private String userImg;
            private String userName;
            private String content;
            private String time;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }

        public static class TopicPageBean {
            private int totalPage;
            /**
             * Null when not supplied, and totalPage is then 0.
             */
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A post row like the home feed row, but with an own flag and setter and without
             * setCommentCount, so the comment count here can only be read.
             */
            public static class ListBean implements MultiItemEntity {
                private int socialTopicId;
                private int userId;
                private String userName;
                private String userImg;
                private int userType;
                private int userLevel;
                private int topicType;
                private String content;
                private String time;
                private String address;
                private int forwardCount;
                private int commentCount;
                private int likeCount;
                private int giftCount;
                private boolean isLike;
                private boolean isFollow;
                /**
                 * Per-row ownership flag, separate from the page-level own.
                 */
                private boolean own;
                /**
                 * Both are 0 when absent, so aspect-ratio math must guard against a zero height.
                 */
                private int singlePicWidth;
                private int singlePicHeight;
                private List<String> urls;
                private List<String> urlOriginals;
                private List<String> infos;
                private VideoBeanBean videoBean;
                private SharingBean sharing;
                /**
                 * Layout type for the multi-type adapter. It is not derived from topicType here,
                 * so it is 0 until setItemType is called or a value is filled in.
                 */
                private int itemType;

                public int getSocialTopicId() {
                    return socialTopicId;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }

                public int getUserType() {
                    return userType;
                }

                public int getUserLevel() {
                    return userLevel;
                }

                public int getTopicType() {
                    return topicType;
                }

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public String getAddress() {
                    return address;
                }

                public int getForwardCount() {
                    return forwardCount;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                /**
                 * The like count and isLike change through separate setters, so a caller toggling
                 * a like must update both, for example isLike from false to true and likeCount
                 * from 10 to 11.
                 */
                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public int getGiftCount() {
                    return giftCount;
                }

                /**
                 * Lets a row's gift count be raised in place after a gift, with no bound or
                 * overflow check.
                 */
                public void setGiftCount(int giftCount) {
                    this.giftCount = giftCount;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public boolean isIsFollow() {
                    return isFollow;
                }

                public void setIsFollow(boolean isFollow) {
                    this.isFollow = isFollow;
                }

                public boolean isOwn() {
                    return own;
                }

                /**
                 * Changes only this row's flag. The page-level own and other rows by the same user
                 * are untouched.
                 */
                public void setOwn(boolean own) {
                    this.own = own;
                }

                public int getSinglePicWidth() {
                    return singlePicWidth;
                }

                public int getSinglePicHeight() {
                    return singlePicHeight;
                }

                public List<String> getUrls() {
                    return urls;
                }

                public List<String> getUrlOriginals() {
                    return urlOriginals;
                }

                public List<String> getInfos() {
                    return infos;
                }

                public VideoBeanBean getVideoBean() {
                    return videoBean;
                }

                public SharingBean getSharing() {
                    return sharing;
                }

                /**
                 * Read by the adapter through MultiItemEntity to pick the item layout.
                 */
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public static class VideoBeanBean {
                    /**
                     * Video cover, play count and length as text. This class mirrors the feed
                     * row's video class but is a distinct type, so values cannot move between them
                     * without copying.
                     */
                    private String videonPic;
                    private int videoPlayCount;
                    private String videoLength;

                    public String getVideonPic() {
                        return videonPic;
                    }

                    public int getVideoPlayCount() {
                        return videoPlayCount;
                    }

                    public String getVideoLength() {
                        return videoLength;
                    }
                }

                /**
                 * Share card data. It is a separate type from the feed row's, with the same four
                 * strings.
                 */
                public static class SharingBean {
                    private String title;
                    private String content;
                    private String img;
                    private String url;

                    public String getTitle() {
                        return title;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getImg() {
                        return img;
                    }

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }

        public static class FollowUserBean {
            /**
             * Followed users as id, avatar and type only. No names are carried, so showing a name
             * needs another source.
             */
            private List<FollowUserListBean> followUserList;

            public List<FollowUserListBean> getFollowUserList() {
                return followUserList;
            }

            public static class FollowUserListBean {
                private int userId;
                private String userImg;
                private int userType;

                public int getUserId() {
                    return userId;
                }

                public String getUserImg() {
                    return userImg;
                }

                public int getUserType() {
                    return userType;
                }
            }
        }

        public static class CommoditysBean {
            /**
             * A like count held on the commodity group as a whole, not on each commodity.
             */
            private int likeCount;
            private List<CommodityListBean> commodityList;

            public int getLikeCount() {
                return likeCount;
            }

            public List<CommodityListBean> getCommodityList() {
                return commodityList;
            }

            /**
             * One commodity, as an id and an image only.
             */
            public static class CommodityListBean {
                private int commodityId;
                private String commodityImg;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getCommodityImg() {
                    return commodityImg;
                }
            }
        }
    }
}
