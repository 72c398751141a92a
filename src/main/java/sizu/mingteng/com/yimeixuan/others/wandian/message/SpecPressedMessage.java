/*
 * Carries a spec id and an optional position, both fixed at construction and read through getters.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class SpecPressedMessage {
    private int specId;

    public int getPosition() {
        return position;
    }

    private int position;
    public SpecPressedMessage(int specId,int position) {
        this.position=position;
        this.specId = specId;
    }

    /**
     * Leaves position at its default 0, the same value a caller could pass on purpose to the other
     * constructor.
     */
    public SpecPressedMessage(int specId) {
        this.specId = specId;
    }

    public int getSpecId() {
        return specId;
    }
}
