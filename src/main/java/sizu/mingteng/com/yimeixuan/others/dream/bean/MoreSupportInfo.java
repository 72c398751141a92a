/*
 * Models a supporters reply as code, message and data, whose list holds ListBean entries of four
 * strings. Getter names capitalize the letter after the prefix, so nAndM is read with getNAndM and
 * sImg with getSImg.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 支持者列表，一页
 */
public class MoreSupportInfo {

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

        /**
         * May return null, so callers must check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nAndM;
            private String sImg;
            private String sTime;
            private String message;

            public String getNAndM() {
                return nAndM;
            }

            public String getSImg() {
                return sImg;
            }

            public String getSTime() {
                return sTime;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
