/*
 * Maps a pinyin string to the index header shown for it: an uppercased first letter, or a fixed
 * label when the input is empty or starts with a non-letter.
 */
package sizu.mingteng.com.yimeixuan.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    public static String getFirstLetter(String pinyin) {
        String first;
        if (TextUtils.isEmpty(pinyin)) {
            first = "定位";
        } else {
            first = pinyin.substring(0, 1);
            Pattern p = Pattern.compile("^[A-Za-z]+$");
            if (p.matcher(first).matches()) {
                first = first.toUpperCase();
            }else if("0".equals(first)){
                first = "定位";
            }else if("1".equals(first)){
                first = "热门";
            }else {
                first = "定位";
            }
        }
        return first;
    }
}
