package sizu.mingteng.com.yimeixuan.others.wandian.tools;

/**
 * The two colours a bar fades between (start and end colour).
 */
public class ArgbAnimator {
    private final int startColor;
    private final int endColor;

    public ArgbAnimator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
