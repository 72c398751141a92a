/*
 * Carries one show-order detail as a reply: data holds the entry in infor, a comment list and
 * commentNumber. commentNumber is a separate int and is not counted from comment, so nothing here
 * keeps the two equal. Infor and Comment both have a head field but of different types: a List of
 * Strings in Infor and one String in Comment.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心：晒单详情（晒单内容、点赞头像、评论）
 */
public class TrailCenterShowOrderDetail {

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

        private int commentNumber;
        /**
         * infor is a List rather than one object, so a caller must check it for null or empty
         * before reading an entry; Infor itself also has a String field named infor, which is
         * separate from this list.
         */
        private List<Infor> infor;
        /**
         * comment can be null or empty even when commentNumber is above 0, since neither is set
         * from the other.
         */
        private List<Comment> comment;

        public int getCommentNumber() {
            return commentNumber;
        }

        public List<Infor> getInfor() {
            return infor;
        }

        public List<Comment> getComment() {
            return comment;
        }

        public static class Infor {

            private String name;
            private String headUrl;
            private String time;
            private String productName;
            private String infor;
            private int dz;
            /**
             * imgs and head are separate lists, and nothing ties their lengths together.
             */
            private List<String> imgs;
            private List<String> head;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTime() {
                return time;
            }

            public String getProductName() {
                return productName;
            }

            public String getInfor() {
                return infor;
            }

            public int getDz() {
                return dz;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getHead() {
                return head;
            }
        }

        public static class Comment {

            private String name;
            /**
             * Here head is one String, unlike Infor.head, which is a List.
             */
            private String head;
            private String time;
            private String infor;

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
        }
    }
}
