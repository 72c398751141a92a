/*
 * Holds a color list response: code, message and a list of Data entries, each pairing colorID with
 * colorName and colorImg. There are no setters, so the fields can only be filled by reflection or
 * from inside the class.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseColor {

    private int code;
    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String colorName;
        private String colorImg;
        private int colorID;

        public String getColorName() {
            return colorName;
        }

        public String getColorImg() {
            return colorImg;
        }

        public int getColorID() {
            return colorID;
        }
    }
}
