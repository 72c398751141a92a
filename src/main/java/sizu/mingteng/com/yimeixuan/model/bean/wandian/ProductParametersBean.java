/*
 * Holds a reply whose data wraps paramList, each entry two Strings with no id, unlike the nested
 * ProductParametersBean in CommodityEditInfoBean.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Parameters (name and value) of one product.
 */
public class ProductParametersBean {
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
         * paramList may be null when the reply omits it, and the getter returns the stored list
         * itself.
         */
        private List<ParamListBean> paramList;

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public static class ParamListBean {
            private String name;
            /**
             * vals is a single String, and no splitting happens here.
             */
            private String vals;

            public String getName() {
                return name;
            }

            public String getVals() {
                return vals;
            }
        }
    }
}
