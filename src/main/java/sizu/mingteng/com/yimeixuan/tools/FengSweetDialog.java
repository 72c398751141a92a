/*
 * Static shortcuts that build and immediately show a SweetAlertDialog of success, error or warning
 * type. Overloads without a title use 提示 as the title, and the warning overload without one puts
 * the message itself in the title with 确定 as the confirm text. Nothing is returned, so callers
 * cannot keep or dismiss the dialog through these methods; a confirm listener is the only way to
 * react to it.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class FengSweetDialog {

    public static void showSuccess(Context context, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .show();
    }

    /**
     * The listener receives the confirm-button click; the overloads without a listener run no
     * caller code on confirm.
     */
    public static void showSuccess(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("提示")
                .setContentText(message)
                .setConfirmClickListener(listener)
                .show();
    }

    public static void showSuccess(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public static void showError(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    public static void showError(Context context, String message) {
        // Only this overload checks for a null context; here a null context shows nothing, while
        // the others pass the context straight to the dialog constructor.
        if (context != null) {
            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提示")
                    .setContentText(message)
                    .show();
        }
    }

    public static void showWarning(Context context, String title, String message, String confirmText, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(confirmText)
                .setConfirmClickListener(listener)
                .show();
    }

    public static void showWarning(Context context, String message, SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setConfirmText("确定")
                .setConfirmClickListener(listener)
                .show();
    }

}
