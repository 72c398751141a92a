/*
 * Immutable event value carrying a type string, a list position, a chart id and a checked flag,
 * set once in the constructor and read back through getters.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class ChartIds {
    private int chartid;
    private String type;
    private boolean check = false;
    private int position;

    /**
     * Argument order differs from field order: type, position, chart id, then check.
     */
    public ChartIds(String type, int position, int chartid, boolean check) {
        this.chartid = chartid;
        this.type = type;
        this.position = position;
        this.check = check;
    }

    public int getChartid() {
        return chartid;
    }

    public boolean isCheck() {
        return check;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
