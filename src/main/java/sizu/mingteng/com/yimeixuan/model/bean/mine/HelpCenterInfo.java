package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * A list of menus or tags (help-center menus, video types, search tags).
 */
public class HelpCenterInfo {

    private String message;
    private int code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One menu; check is the selection state of a tag list, set on the phone.
     */
    public static class DataBean {
        private int menuId;
        private String name;
        private String img;
        private boolean check;

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
