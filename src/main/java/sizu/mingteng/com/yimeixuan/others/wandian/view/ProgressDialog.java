/*
 * Dialog that shows a numbered progress bar inflated from its own layout. The bar is looked up in
 * onCreate, so setProgress needs onCreate to have run first, usually through show(). Until then
 * progressBar is null.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;

import sizu.mingteng.com.yimeixuan.R;

public class ProgressDialog extends Dialog {
    private Context context;
    private NumberProgressBar progressBar;
    public ProgressDialog(Context context) {
        super(context);
        // Kept because onCreate needs it to obtain the layout inflater.
        this.context=context;
    }

    protected ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wandian_dialog_upgress, null);
        progressBar= (NumberProgressBar) view.findViewById(R.id.wandian_up_numberprogressbar);
        setContentView(view);
    }

    /**
     * Expects a fraction, multiplies it by 100 and truncates: 0.456 gives 45, and 1.0 gives 100.
     */
    public void setProgress(float progress){
        progressBar.setProgress((int)(progress*100));
    }
}
