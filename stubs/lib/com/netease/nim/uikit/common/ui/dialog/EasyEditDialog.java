// NIM UIKit, working replacement: a dialog with one text field and up to two buttons.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EasyEditDialog extends Dialog {

    private final EditText mEdit;
    private final Button mNegative;
    private final Button mPositive;

    /**
     * The layout is built in code: a plain text field over two equal-width buttons, each hidden
     * until its listener is added, where NIM UIKit inflates its own styled layout.
     */
    public EasyEditDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        mEdit = new EditText(context);
        root.addView(mEdit);
        LinearLayout buttons = new LinearLayout(context);
        mNegative = new Button(context);
        mPositive = new Button(context);
        mNegative.setVisibility(View.GONE);
        mPositive.setVisibility(View.GONE);
        buttons.addView(mNegative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(mPositive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void setEditTextMaxLength(int maxLength) {
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addNegativeButtonListener(int textResId, View.OnClickListener listener) {
        mNegative.setText(textResId);
        mNegative.setOnClickListener(listener);
        mNegative.setVisibility(View.VISIBLE);
    }

    public void addPositiveButtonListener(int textResId, View.OnClickListener listener) {
        mPositive.setText(textResId);
        mPositive.setOnClickListener(listener);
        mPositive.setVisibility(View.VISIBLE);
    }

    public String getEditMessage() {
        return mEdit.getText().toString();
    }
}
