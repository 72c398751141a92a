/*
 * Builds the grid in code and animates the highlight on the main thread through one Handler.
 * startGame posts the step runnable, which reposts itself every STEP_DELAY ms until the cell it
 * lands on equals stopIndex. tryToStop writes stopIndex through the same handler, and ErrorStop
 * removes any pending step. current, stopIndex and running are shared by these calls and by the
 * step.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.LuckDrawListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 九宫格抽奖盘：外圈八格放奖品图，中间一格空着（页面把抽奖按钮放在上面）。
 * startGame 后高亮一格一格顺时针走；tryToStop(i) 让它走到第 i 格停下并回调 onRunning(false)；
 * ErrorStop 在抽奖请求失败时立刻停下，不回调。
 */
public class LuckyMonkeyPanelView extends LinearLayout {

    /** 外圈八格在 3x3 格子里的位置，顺时针 */
    private static final int[] CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * Milliseconds between moves, so one full lap of eight cells takes 800 ms.
     */
    private static final int STEP_DELAY = 100;
    private static final int COLOR_NORMAL = 0xFFFFF3E0;
    private static final int COLOR_LIGHT = 0xFFFFB300;

    private final ImageView[] items = new ImageView[CELLS.length];
    /**
     * Bound to the main looper, so each step and each stopIndex write from tryToStop run on the UI
     * thread, one after another.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int current;
    /**
     * -1 never matches a cell index, so the step keeps looping until tryToStop supplies a real
     * index; startGame resets it each time.
     */
    private int stopIndex = -1;
    private boolean running;
    private RunningListener runningListener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            items[current].setBackgroundColor(COLOR_NORMAL);
            // Worked example: with current at 7 the next index is (7 + 1) % 8 = 0, so the
            // highlight passes from grid cell 3 back to grid cell 0 and keeps circling.
            current = (current + 1) % items.length;
            items[current].setBackgroundColor(COLOR_LIGHT);
            // The check runs after the move, so if tryToStop names the cell that is already lit,
            // the highlight goes one full lap before stopping there.
            if (current == stopIndex) {
                running = false;
                if (runningListener != null) {
                    runningListener.onRunning(false);
                }
            } else {
                handler.postDelayed(this, STEP_DELAY);
            }
        }
    };

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View[] cells = new View[9];
        for (int k = 0; k < CELLS.length; k++) {
            items[k] = new ImageView(context);
            items[k].setScaleType(ImageView.ScaleType.FIT_CENTER);
            items[k].setBackgroundColor(COLOR_NORMAL);
            cells[CELLS[k]] = items[k];
        }
        // Index 4 is the grid centre and never appears in CELLS, so it gets a plain view that
        // takes space but shows nothing.
        cells[4] = new View(context);
        // Converts 80 dp to pixels; at a density of 3.0 this is 240 px of row height.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                LayoutParams lp = new LayoutParams(0, size, 1);
                lp.setMargins(4, 4, 4, 4);
                line.addView(cells[row * 3 + col], lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 按顺序把奖项的图放进外圈八格
     */
    public void setImgs(List<LuckDrawListBean.DataBean.AwardDetailsBean> awards) {
        // Stops at the shorter of the two, so fewer than eight awards leave the later cells empty
        // and awards past the eighth are ignored.
        for (int k = 0; k < items.length && k < awards.size(); k++) {
            items[k].setContentDescription(awards.get(k).getName());
            GlideUtils.loadImageViewDiskCache(getContext(), HttpUrl.getImag_Url() + awards.get(k).getImg(), items[k]);
        }
    }

    public void setRunningListener(RunningListener runningListener) {
        this.runningListener = runningListener;
    }

    public boolean isGameRunning() {
        return running;
    }

    public void startGame() {
        running = true;
        stopIndex = -1;
        if (runningListener != null) {
            runningListener.onRunning(true);
        }
        // Call only while isGameRunning is false, because each call posts one more step chain on
        // the handler.
        handler.postDelayed(step, STEP_DELAY);
    }

    /**
     * 可在任意线程调用：转到第 index 格时停下
     */
    public void tryToStop(final int index) {
        // Posting instead of assigning directly puts the write on the main thread, queued behind
        // any step already posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopIndex = index;
            }
        });
    }

    public void ErrorStop() {
        handler.removeCallbacks(step);
        running = false;
    }
}
