package sizu.mingteng.com.yimeixuan.tools.largeimage;

/**
 * 用于背景变更的回调函数
 */
public interface ApplyBackgroundCallback {

    /**
     * The image arrives as the address of its regular-quality version.
     */
    void onApplyBackground(String imageUri);

}
