package sizu.mingteng.com.yimeixuan.tools.largeimage;

/**
 * 用于背景变更的回调函数
 */
public interface ApplyBackgroundCallback {

    /**
     * The color arrives as a String rather than an int.
     */
    void onApplyBackground(String color);

}
