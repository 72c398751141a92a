/*
 * Holds the response as nested static types: the top level carries a status code and one DataBean,
 * which pairs a single PsemBean comment with a CommentPageBean holding one page of ListBean
 * replies. Callers reach data through getter chains such as getData().getPsem().getName(). No
 * getter checks for null, so an absent level yields null and the next call in the chain throws
 * NullPointerException. Numeric and boolean fields read as 0 and false when never set.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 晒单一条评论的详情 /api/probation/getProbationSunEvaluate 的返回：评论（psem）和它的回复（分页）
 */
public class CommentDetailsBean {

    /**
     * Status code as received; the class attaches no meaning to any value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PsemBean psem;
        private CommentPageBean commentPage;

        public PsemBean getPsem() {
            return psem;
        }

        public CommentPageBean getCommentPage() {
            return commentPage;
        }

        public static class PsemBean {
            private String name;
            private String head;
            private String time;
            private String infor;
            /**
             * likeCount and like are separate fields, and nothing here keeps the count in step
             * with the flag.
             */
            private int likeCount;
            private boolean like;

            public String getName() {
                return name;
            }

            public String getHead() {
                return head;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isLike() {
                return like;
            }
        }

        public static class CommentPageBean {
            private int totalPage;
            /**
             * Holds only the replies of the current page, with totalPage as the bound for paging;
             * an empty or null list is passed through unchanged.
             */
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 一条回复：parentId 为 0 时回复评论，否则回复 toUserName
             */
            public static class ListBean {
                /**
                 * commentId has no setter, so a reply built in code keeps 0 as its id.
                 */
                private int commentId;
                private int parentId;
                private String userName;
                private String toUserName;
                private String content;

                public int getCommentId() {
                    return commentId;
                }

                public int getParentId() {
                    return parentId;
                }

                /**
                 * Unlike the read-only types around it, a reply can be built or edited in place
                 * through these setters.
                 */
                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public void setToUserName(String toUserName) {
                    this.toUserName = toUserName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
