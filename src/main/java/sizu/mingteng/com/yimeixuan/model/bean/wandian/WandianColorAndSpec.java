/*
 * Holds a reply with a product's colours and specifications as two independent lists. Nothing
 * links a colour to a specification, unlike WandianColorListBean, where each colour carries its
 * own entries.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Colours and specifications of one product.
 */
public class WandianColorAndSpec {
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
        private List<ColorBean> color;
        private List<SpecificationsBean> specifications;

        public List<ColorBean> getColor() {
            return color;
        }

        public List<SpecificationsBean> getSpecifications() {
            return specifications;
        }

        public static class ColorBean {
            /**
             * id reads 0 when the reply has none, so a 0 cannot mark a missing colour.
             */
            private int id;
            private String colorName;
            private String imgurl;

            public int getId() {
                return id;
            }

            public String getColorName() {
                return colorName;
            }

            public String getImgurl() {
                return imgurl;
            }
        }

        public static class SpecificationsBean {
            /**
             * Same shape as CommodityEditInfoBean.DataBean.ProductSpecificationsBean but a
             * separate class.
             */
            private int id;
            private String theUnit;

            public int getId() {
                return id;
            }

            public String getTheUnit() {
                return theUnit;
            }
        }
    }
}
