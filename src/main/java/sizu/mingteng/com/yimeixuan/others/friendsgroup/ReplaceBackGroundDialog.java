/*
 * Alert dialog whose content is a single text view labelled to change the picture; tapping it runs
 * the listener given to the constructor. The layout is inflated and wired only in onCreate, so
 * mTextView stays null until the dialog is first shown.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;

public class ReplaceBackGroundDialog extends AlertDialog {

    private TextView mTextView;
    private View.OnClickListener mListener;

    public ReplaceBackGroundDialog(Context context, View.OnClickListener listener) {

        super(context);
        mListener = listener;

    }

    /**
     * Leaves mListener null, so the text view gets no click handler.
     */
    protected ReplaceBackGroundDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.layout_replace_background, null);
        mTextView = (TextView) view.findViewById(R.id.tv_replace);

        mTextView.setText("点击更换图片");
        // The dialog does not dismiss itself here; the listener must close it if needed.
        mTextView.setOnClickListener(mListener);
        setContentView(view);

    }

}
