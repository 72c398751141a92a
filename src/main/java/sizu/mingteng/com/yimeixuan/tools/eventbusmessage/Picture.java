/*
 * Serializable image record with public name, uri and checked flag, unchecked by default.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

import java.io.Serializable;

/**
 * 图片
 */
public class Picture implements Serializable {
    public String picName;
    public String uri;
    public boolean isChecked = false; //默认不选中
}
