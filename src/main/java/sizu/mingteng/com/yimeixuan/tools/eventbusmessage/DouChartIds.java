/*
 * Immutable event value holding a type string, a list position, a chart id and a checked flag, all
 * fixed by the constructor and exposed only through getters.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class DouChartIds {
    private int chartid;
    private String type;
    private boolean check = false;
    private int position;

    /**
     * Parameters come as type, position, chart id, then check, not in field order.
     */
    public DouChartIds(String type, int position, int chartid, boolean check) {
        this.chartid = chartid;
        this.type = type;
        this.position = position;
        this.check = check;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public int getPosition() {
        return position;
    }

    public int getChartid() {
        return chartid;
    }
}
