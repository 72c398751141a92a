/*
 * Alert dialog with a single save-picture action: it reuses the background layout, relabels its
 * text view, and on a tap calls the supplied listener and then dismisses itself.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;

public class SavaImageDialog extends AlertDialog  {

    private TextView mTextView;
    private View.OnClickListener mListener;

    public SavaImageDialog(Context context, View.OnClickListener listener) {

        super(context);
        mListener = listener;

    }

    protected SavaImageDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.layout_replace_background, null);
        mTextView = (TextView) view.findViewById(R.id.tv_replace);
        mTextView.setText("保存图片");
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the dialog closes afterwards, unlike the
                // replace-background dialog, which stays open.
                mListener.onClick(v);
                dismiss();
            }
        });
        setContentView(view);
    }

}
