/*
 * A single callback with one boolean, so one implementation handles both the start and the stop of
 * the panel.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel;

/**
 * 抽奖盘开始转动（true）和停在抽中的格子上（false）时回调
 */
public interface RunningListener {

    void onRunning(boolean isRunning);
}
