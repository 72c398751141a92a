/*
 * Dialog offering cancel, confirm and upload areas plus an image preview. The three setters only
 * store the listeners, and onCreate attaches them to the views. They must therefore be set before
 * the dialog is first shown; setting them later leaves the views unchanged. Once an image path is
 * chosen, onImgSelected loads that local file into the preview and hides the placeholder text. It
 * also relies on views found in onCreate.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import sizu.mingteng.com.yimeixuan.R;

public class UpLoadDialog extends Dialog {
    private Context context;
    private View cancel;
    private View confirm;
    private View upLoad;
    private View.OnClickListener cancelListener;
    private ImageView imageView;
    private View text;

    public UpLoadDialog(Context context) {
        super(context);
        this.context = context;
    }


    private View.OnClickListener confirmListener;
    private View.OnClickListener upLoadListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wandian_dialog_dianzhao, null);
        cancel = view.findViewById(R.id.wandian_cancel);
        confirm = view.findViewById(R.id.wandian_confirm);
        upLoad = view.findViewById(R.id.wandian_upload_container);
        imageView = (ImageView) view.findViewById(R.id.wandian_dialog_img);
        text = view.findViewById(R.id.wandian_dialog_text);
        cancel.setOnClickListener(cancelListener);
        confirm.setOnClickListener(confirmListener);
        upLoad.setOnClickListener(upLoadListener);
        setContentView(view);
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setUpLoadListener(View.OnClickListener listener) {
        upLoadListener = listener;
    }

    public void onImgSelected(String path) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView);
        text.setVisibility(View.GONE);
    }
}
