/*
 * Answers one yes-or-no question from the file system alone, without the package manager.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.tool;

import java.io.File;

/**
 * 地图客户端的检查：导航前看手机里有没有装高德或百度地图。
 */
public class AMapUtil {

    /**
     * 看应用的数据目录在不在，判断这个包名的应用是否已安装
     */
    public static boolean isInstallByRead(String packageName) {
        // A null name becomes the text "null" in the path.
        return new File("/data/data/" + packageName).exists();
    }
}
