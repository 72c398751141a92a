// GalleryFinal (image picker), working replacement: the picking screen, also used by the NIM UIKit image
// picker and the dhc video picker. It lists the images (or videos) that the device's MediaStore holds, newest
// first, and gives back the ones tapped: to GalleryFinal's callback, or, when started for a result, as the
// extra that the caller names (optionally cut to the caller's size, centred).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * In single mode the first tap ends the screen. In multi mode a tap toggles a path in mSelected,
 * which cannot grow past mMax, and the Done button returns the whole list. finishWith hands paths
 * to GalleryFinal.deliver unless EXTRA_RESULT_KEY is set. In that case only the first path is
 * returned, cropped when both crop sizes are above zero. An empty list or a failed crop finishes
 * with no result set.
 */
public class PhotoSelectActivity extends Activity {

    public static final String EXTRA_MULTI = "multi";
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_TITLE = "title";
    /** Started for a result: the extra of the result Intent that carries the picked path. */
    public static final String EXTRA_RESULT_KEY = "result_key";
    public static final String EXTRA_CROP_WIDTH = "crop_width";
    public static final String EXTRA_CROP_HEIGHT = "crop_height";

    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mMulti;
    private int mMax;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mMulti = intent.getBooleanExtra(EXTRA_MULTI, false);
        mMax = intent.getIntExtra(EXTRA_MAX, 9);
        boolean video = intent.getBooleanExtra(EXTRA_VIDEO, false);
        queryMedia(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) mSelected.addAll(selected);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        CharSequence text = intent.getCharSequenceExtra(EXTRA_TITLE);
        title.setText(text != null ? text : video ? "选择视频" : "选择图片");
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(24, 24, 24, 24);
        CoreConfig core = GalleryFinal.getCoreConfig();
        title.setBackgroundColor(core != null ? core.themeConfig.titleBarColor : ThemeConfig.DEFAULT.titleBarColor);
        root.addView(title);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText(video ? "没有找到视频" : "没有找到图片");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        list.setEmptyView(empty);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (mMulti) {
            mDone = new Button(this);
            mDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(mSelected);
                }
            });
            root.addView(mDone);
            updateDone();
        }
        final PhotoAdapter adapter = new PhotoAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPaths.get(position);
                if (!mMulti) {
                    List<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                } else if (mSelected.remove(path)) {
                    adapter.notifyDataSetChanged();
                    updateDone();
                } else if (mSelected.size() >= mMax) {
                    Toast.makeText(PhotoSelectActivity.this, "最多选择" + mMax + "张", Toast.LENGTH_SHORT).show();
                } else {
                    mSelected.add(path);
                    adapter.notifyDataSetChanged();
                    updateDone();
                }
            }
        });
        setContentView(root);
    }

    private void queryMedia(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) mPaths.add(path);
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }

    private void finishWith(List<String> paths) {
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        if (key == null) {
            GalleryFinal.deliver(paths);
        } else if (!paths.isEmpty()) {
            String path = paths.get(0);
            int w = getIntent().getIntExtra(EXTRA_CROP_WIDTH, 0);
            int h = getIntent().getIntExtra(EXTRA_CROP_HEIGHT, 0);
            try {
                if (w > 0 && h > 0) path = crop(path, w, h);
                setResult(RESULT_OK, new Intent().putExtra(key, path));
            } catch (IOException e) {
                Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /** Cuts the centre of the image to the w:h shape, scales it to w x h and writes it as JPEG. */
    private String crop(String path, int w, int h) throws IOException {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) throw new IOException("not an image: " + path);
        // The larger ratio makes the cut cover the target on both sides. For a 1000x500 source and
        // a 200x200 target, scale is max(0.2, 0.4) = 0.4, so the cut is 500x500 taken at (250, 0)
        // and then scaled to 200x200.
        float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        int cw = Math.min(src.getWidth(), Math.round(w / scale));
        int ch = Math.min(src.getHeight(), Math.round(h / scale));
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
        Bitmap out = Bitmap.createScaledBitmap(part, w, h, true);
        File file = File.createTempFile("crop_", ".jpg", getCacheDir());
        OutputStream os = new FileOutputStream(file);
        try {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return file.getPath();
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(PhotoSelectActivity.this);
                row.setPadding(16, 8, 16, 8);
                row.addView(new ImageView(PhotoSelectActivity.this), new LinearLayout.LayoutParams(160, 160));
                CheckedTextView name = new CheckedTextView(PhotoSelectActivity.this);
                name.setPadding(16, 0, 16, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, 160, 1f));
            }
            String path = mPaths.get(position);
            ImageView thumb = (ImageView) row.getChildAt(0);
            CoreConfig core = GalleryFinal.getCoreConfig();
            if (core != null && core.imageLoader != null) {
                core.imageLoader.displayImage(PhotoSelectActivity.this, path, thumb, null, 160, 160);
            }
            CheckedTextView name = (CheckedTextView) row.getChildAt(1);
            name.setText(new File(path).getName());
            boolean checked = mSelected.contains(path);
            name.setChecked(checked);
            name.setCheckMarkDrawable(mMulti ? (checked ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background) : 0);
            return row;
        }
    }
}
