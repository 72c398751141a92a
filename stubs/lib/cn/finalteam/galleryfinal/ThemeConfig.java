// GalleryFinal (image picker), working replacement: the picker's colours.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public static final ThemeConfig DEFAULT = new ThemeConfig(0xFF3F51B5);

    final int titleBarColor;

    public ThemeConfig(int titleBarColor) {
        this.titleBarColor = titleBarColor;
    }
}
