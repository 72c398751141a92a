/*
 * Shows one image file. The launching Intent must carry a serializable File under the "FILE" key;
 * init decodes that file into a Bitmap and puts it in the image view. Views are bound before the
 * intent is read, so ivShowPhoto exists when the bitmap is set.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import sizu.mingteng.com.yimeixuan.R;

public class PhotoShowActivity extends AppCompatActivity {

    @BindView(R.id.iv_show_photo)
    ImageView ivShowPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_show_ativity);
        init();

    }

    private void init() {
        ButterKnife.bind(this);
        Intent intent =getIntent();
        try {
            File file = (File) intent.getSerializableExtra("FILE");
            // A missing or unreadable file makes FileInputStream throw FileNotFoundException,
            // which is an IOException, so the catch logs it and the view stays empty.
            // BitmapFactory.decodeStream returns null for data it cannot decode.
            FileInputStream fis =  new FileInputStream(file);
            Bitmap photo = BitmapFactory.decodeStream(fis);

            ivShowPhoto.setImageBitmap(photo);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
