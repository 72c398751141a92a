/*
 * Holds one page of a paged server reply that lists application records. The outer message and
 * code describe the reply, and Data holds the paging counters plus the page's entries as DataList
 * items. Each entry has an image, a name, an id, a text, a status, an isSun flag and a time
 * string. Getters hand back the stored values unchanged, with no checks or defaults.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

public class TrailCenterApplicationRecord {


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


    /**
     * totalPage and currentPage tell a caller whether more pages exist; for example, currentPage 2
     * with totalPage 2 means the last page has been reached.
     */
    public static class Data {

        private int totalPage;
        private int totalCount;
        private int currentPage;
        private int everyPage;
        private List<DataList> list;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEveryPage() {
            return everyPage;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it alters this object;
         * it is null unless something filled it.
         */
        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private String img;
            private String cName;
            private int paId;
            private String infor;
            private int status;
            private int isSun;
            private String time;

            public String getTime() {
                return time;
            }

            public String getImg() {
                return img;
            }

            /**
             * The getter capitalises the field name, so code that matches by name must use
             * getCName.
             */
            public String getCName() {
                return cName;
            }

            public int getPaId() {
                return paId;
            }

            public String getInfor() {
                return infor;
            }

            public int getStatus() {
                return status;
            }

            public int getIsSun() {
                return isSun;
            }

        }
    }

}
