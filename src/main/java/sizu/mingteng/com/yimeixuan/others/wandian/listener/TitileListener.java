/*
 * Callbacks for title bar clicks: a left click that carries a position, plus two right-side
 * actions.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.listener;

public interface TitileListener {
    void onLeftClick(int position);
    void onRightAtRightTwoClick();
    void onRightClick();
}
