/*
 * Serializable URL pair, so lists of them can travel in Intent extras; regularUrl feeds the
 * background and rawQualityUrl the zoomable page.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import java.io.Serializable;

/**
 * 大图查看的一张图：普通质量与原图的地址（调用方两者常传同一个地址）。
 */
public class Image implements Serializable {
    public final String regularUrl;
    public final String rawQualityUrl;

    public Image(String regularUrl, String rawQualityUrl) {
        this.regularUrl = regularUrl;
        this.rawQualityUrl = rawQualityUrl;
    }
}
