/*
 * Describes one draw result: data gives the award id, name and type, whether more draws are
 * allowed, and the count, all read through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

/**
 * 抽一次奖 /api/draw/draw 的返回：抽中的奖项（type 0 为未中奖）和剩余次数
 */
public class DrawBean {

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
        private int awardId;//对应奖盘上的 awardDetailId
        private String name;
        private int type;
        private boolean isDraw;//还能不能再抽
        private int drawCount;

        public int getAwardId() {
            return awardId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * Named isIsDraw because the field already starts with "is", and the getter adds another
         * "is" prefix to the field name.
         */
        public boolean isIsDraw() {
            return isDraw;
        }

        public int getDrawCount() {
            return drawCount;
        }
    }
}
