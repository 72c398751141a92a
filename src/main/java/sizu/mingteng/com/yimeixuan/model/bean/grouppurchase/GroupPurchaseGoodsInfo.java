/*
 * Holds one goods entry with sales, number, price, pId, title and imgUrl. It is the element type
 * of both lists in GroupPurchaseMenuData.Data. Only sales has a setter, so callers can update that
 * count in place.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

public class GroupPurchaseGoodsInfo {

    private int sales;
    private int number;
    private int price;
    private int pId;
    private String title;
    private String imgUrl;

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public int getPId() {
        return pId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
