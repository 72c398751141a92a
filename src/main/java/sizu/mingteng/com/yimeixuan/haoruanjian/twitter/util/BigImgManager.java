/*
 * Hands out one ImageViewer, created on the first getInstance call and returned on every later
 * call; the private constructor blocks instances.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.util;

import cn.yzapp.imageviewerlib.ImageViewer;

public class BigImgManager {
    private static ImageViewer imageViewer = null;
    private BigImgManager(){
    }
    public static ImageViewer getInstance(){
        if (imageViewer == null){
            imageViewer = new ImageViewer();
        }
        return imageViewer;
    }
}
