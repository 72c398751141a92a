/*
 * Shows or hides the soft keyboard for an input view through the system InputMethodManager, taken
 * from the view's own context.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.tool;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示和隐藏，view 是输入框。
 */
public class SoftKeyBoardUtil {

    public static void showSoftKeyBoard(View view) {
        // Focus is taken first so that the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed by the view's window token, so the view must be attached to a
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
