/*
 * Keeps no code or message, only a data holder with an int pId read through getPId().
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

/**
 * 上传梦想图片的结果：data.pId 是项目 id
 */
public class UpDreamImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pId;

        public int getPId() {
            return pId;
        }
    }
}
