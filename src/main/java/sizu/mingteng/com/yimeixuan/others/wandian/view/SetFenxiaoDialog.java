/*
 * Dialog with two text inputs and a confirm button; the unit suffixes read % or 元 depending on
 * isPercent. The caller must call setConfirmListener before the dialog is created, because
 * onCreate copies the listener onto the button only once. After creation, getYiji and getErji
 * return the raw input text without parsing it. Both getters read fields assigned in onCreate, so
 * the dialog has to be shown first.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;

public class SetFenxiaoDialog extends Dialog {
    private Context context;
    private boolean isPercent;
    private EditText yiji;
    private EditText erji;
    private View.OnClickListener listener;
    private TextView confirm;

    public SetFenxiaoDialog(Context context, boolean isPercent) {
        super(context);
        this.context=context;
        this.isPercent=isPercent;
    }

    /**
     * This constructor never sets isPercent, so it stays false and both suffixes show 元.
     */
    protected SetFenxiaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wandian_dialog_setfenxiao, null);
        yiji= (EditText) view.findViewById(R.id.wandian_setfenxiao_yiji);
        erji= (EditText) view.findViewById(R.id.wandian_setfenxiao_erji);
        confirm= (TextView) view.findViewById(R.id.wandian_setfenxiao_confirm);
        // Reads the listener field at this moment; a later setConfirmListener call does not reach
        // the button.
        confirm.setOnClickListener(listener);
        TextView sufx1= (TextView) view.findViewById(R.id.wandian_setfenxiao_sufx1);
        TextView sufx2= (TextView) view.findViewById(R.id.wandian_setfenxiao_sufx2);
        if (isPercent) {
            sufx1.setText("%");
            sufx2.setText("%");
        }else {
            sufx1.setText("元");
            sufx2.setText("元");
        }
        setContentView(view);
    }

    public void setConfirmListener(View.OnClickListener listener){
        this.listener=listener;
    }

    public String getYiji() {
        return yiji.getText().toString();
    }

    public String getErji() {
        return erji.getText().toString();
    }
}
