/*
 * Event value for cart updates, holding a count, a boolean flag, a list of cart entries, an int p
 * and a doutype string. The one-argument constructor sets only num, leaving type false, list and
 * doutype null and p 0. Setters let list, p and doutype be filled in after construction.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;

public class DouShopEvent {
    private int num;
    private boolean type = false;
    private List<ShoppingCartInfo.DataBean> list;
    private String doutype;

    public String getDoutype() {
        return doutype;
    }

    public void setDoutype(String doutype) {
        this.doutype = doutype;
    }

    public int getP() {

        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    private int p;

    public List<ShoppingCartInfo.DataBean> getList() {
        return list;
    }

    public void setList(List<ShoppingCartInfo.DataBean> list) {
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public boolean isType() {
        return type;
    }

    public DouShopEvent(int num) {
        this.num = num;
    }

    public DouShopEvent(int num, boolean type, List<ShoppingCartInfo.DataBean> list, int p, String doutype) {
        this.num = num;
        this.type = type;
        // Only the list reference is stored, so later changes to that list by the sender are seen
        // by receivers.
        this.list = list;
        this.p = p;
        this.doutype = doutype;
    }
}
