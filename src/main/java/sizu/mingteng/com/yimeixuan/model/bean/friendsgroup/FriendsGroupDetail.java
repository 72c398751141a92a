/*
 * Nests a code and a message over Data, which holds three lists: Top entries and two lists of
 * Comments. Top carries the author, text, time, two counts and string lists of images and users.
 * Comments carries a single name, image, time and text. All fields are read-only here and default
 * to null or 0.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

import java.util.List;

/**
 * 朋友圈：看看详情（top 为帖子本身，comments 为第一页评论，list 为更多评论的分页）
 */
public class FriendsGroupDetail {

    private String message;
    private Data data;
    private int code;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data {

        /**
         * top is a list even though it describes one item. Reading the post therefore means taking
         * an element and guarding against a null or empty list.
         */
        private List<Top> top;
        private List<Comments> comments;
        /**
         * list has the same element type as comments, so one rendering path can take either list.
         */
        private List<Comments> list;

        public List<Top> getTop() {
            return top;
        }

        public List<Comments> getComments() {
            return comments;
        }

        public List<Comments> getList() {
            return list;
        }

        public static class Top {

            private String name;
            private String userImg;
            private String infor;
            private String time;
            private int commentsCount;
            /**
             * count and commentsCount are separate ints with no setters. Nothing here keeps
             * commentsCount equal to the size of the comments list.
             */
            private int count;
            /**
             * In Top, img is a list of strings, unlike Comments.img, which is a single string.
             */
            private List<String> img;
            /**
             * userList holds plain strings; this class does not fix what each string identifies.
             */
            private List<String> userList;

            public String getName() {
                return name;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getInfor() {
                return infor;
            }

            public String getTime() {
                return time;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            public int getCount() {
                return count;
            }

            public List<String> getImg() {
                return img;
            }

            public List<String> getUserList() {
                return userList;
            }
        }

        public static class Comments {

            private String name;
            private String img;
            private String time;
            private String infor;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }
        }
    }
}
