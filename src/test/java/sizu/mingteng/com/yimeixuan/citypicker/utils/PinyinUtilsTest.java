/*
 * Checks PinyinUtils.getFirstLetter: text that starts with a letter gives that letter in upper
 * case, a leading "1" gives 热门, and a leading "0", empty, null or any other start gives 定位.
 */
package sizu.mingteng.com.yimeixuan.citypicker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The city list's index headings come from the first letter of each city's pinyin. */
public class PinyinUtilsTest {

    @Test
    public void headingIsTheUpperCaseFirstLetterOrASectionName() {
        assertEquals("B", PinyinUtils.getFirstLetter("beijing"));
        assertEquals("S", PinyinUtils.getFirstLetter("Shanghai"));
        assertEquals("热门", PinyinUtils.getFirstLetter("1hot"));
        assertEquals("定位", PinyinUtils.getFirstLetter("0located"));
        assertEquals("定位", PinyinUtils.getFirstLetter(""));
        assertEquals("定位", PinyinUtils.getFirstLetter(null));
        assertEquals("定位", PinyinUtils.getFirstLetter("#"));
    }
}
