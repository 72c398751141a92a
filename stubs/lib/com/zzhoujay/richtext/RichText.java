package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Working replacement of RichText, written from its callers: renders HTML into a TextView with
 * android.text.Html, links tappable, and each img loaded by Glide and fitted to the text width;
 * clear() stops further updates of the view.
 */
public class RichText {
    private final String html;
    private TextView textView;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText into(TextView textView) {
        this.textView = textView;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return load(source);
            }
        }, null));
        return this;
    }

    public void clear() {
        textView = null;
    }

    private Drawable load(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        final TextView view = textView;
        Glide.with(view.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                if (textView != view) {
                    return;
                }
                int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                if (width <= 0) {
                    width = bitmap.getWidth();
                }
                int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
                holder.addLevel(1, 1, new BitmapDrawable(view.getResources(), bitmap));
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                view.setText(view.getText());
            }
        });
        return holder;
    }
}
