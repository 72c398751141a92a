/*
 * Models one page of the user's prizes: data gives the total page count and a list of records.
 * Each record has an id, a type, a status, a name, two image paths, a creation date and express
 * details.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

import java.util.List;

/**
 * 我的奖品 /api/draw/cashAwardRecordUser 的返回（分页）。type 1 为微信红包，3 为实物（填地址兑换）
 */
public class ListPrizesBean {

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
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int cashAwardRecordId;
            /**
             * Kept as an int; the prize row adapter does not look at it.
             */
            private int type;
            private int status;//0 待领取，1 已领取，2 已放弃
            private String name;
            /**
             * The row adapter loads img, with the image base in front, as the thumbnail; it does
             * not read detailImgUrl.
             */
            private String img;
            private String detailImgUrl;
            private String createDate;
            /**
             * The adapter shows the logistics button exactly when expressCode is non-empty, so an
             * empty or null code hides it.
             */
            private String expressName;
            private String expressCode;

            public int getCashAwardRecordId() {
                return cashAwardRecordId;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDetailImgUrl() {
                return detailImgUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }
        }
    }
}
