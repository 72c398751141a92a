package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抢购的销售进度条：已售 current / 总数 total 的比例填充，中间写“已抢 n%”。
 */
public class SaleProgressView extends View {

    private int total, current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = Math.min(current, total);
        invalidate();
    }

    /**
     * 已抢的百分比，总数为 0 时为 0
     */
    private int getPercent() {
        return total <= 0 ? 0 : current * 100 / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffd6de"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#fe4070"));
        rect.set(0, 0, getWidth() * getPercent() / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("已抢" + getPercent() + "%", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
