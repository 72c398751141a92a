package sizu.mingteng.com.yimeixuan.others.wandian.message;

/**
 * A product was collected (num 1) or no longer collected (num -1).
 */
public class CollectSuccess {
    private int num;

    public CollectSuccess(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
