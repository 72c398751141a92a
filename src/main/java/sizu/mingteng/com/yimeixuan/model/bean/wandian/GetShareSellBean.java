/*
 * Holds a server reply with two-tier sharing settings: the outer message and code, then DataBean
 * with a proportion and a fixed amount for each of two tiers, an id and a status flag. Unlike the
 * other reply beans, every field here has both a getter and a setter, so callers can build or edit
 * an instance as well as read one.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

public class GetShareSellBean {


    private String message;
    private DataBean data;
    private int code;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * Proportions are ints while the fixed amounts are doubles, so a fractional value can only
         * be kept in the fixed fields.
         */
        private int proportionOne;
        /**
         * As doubles, sums can show binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004, so displayed money values need formatting.
         */
        private double fixedOne;
        private int cId;
        private int distributionStatus;
        private int proportionTwo;
        private double fixedTwo;

        public double getFixedTwo() {
            return fixedTwo;
        }

        public void setFixedTwo(double fixedTwo) {
            this.fixedTwo = fixedTwo;
        }

        public int getProportionOne() {
            return proportionOne;
        }

        public void setProportionOne(int proportionOne) {
            this.proportionOne = proportionOne;
        }

        public int getProportionTwo() {
            return proportionTwo;
        }

        public void setProportionTwo(int proportionTwo) {
            this.proportionTwo = proportionTwo;
        }

        public int getDistributionStatus() {
            return distributionStatus;
        }

        public void setDistributionStatus(int distributionStatus) {
            this.distributionStatus = distributionStatus;
        }

        public double getFixedOne() {
            return fixedOne;
        }

        public void setFixedOne(double fixedOne) {
            this.fixedOne = fixedOne;
        }

        /**
         * The accessors capitalise the field, so they are named getCId and setCId.
         */
        public int getCId() {
            return cId;
        }

        public void setCId(int cId) {
            this.cId = cId;
        }
    }
}
