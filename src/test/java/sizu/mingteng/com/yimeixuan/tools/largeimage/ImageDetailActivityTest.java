package sizu.mingteng.com.yimeixuan.tools.largeimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;

/** 看大图：从点的那张开始，显示 第几张/共几张，翻页跟着变，点一下关闭 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {

    @Test
    public void opensAtThePressedImageAndPages() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Image> images = new ArrayList<>();
        for (String url : new String[]{"http://img.example/1.jpg", "http://img.example/2.jpg", "http://img.example/3.jpg"}) {
            images.add(new Image(url, url));
        }
        ImageDetailActivity.launch(from, images, null, 1);
        Intent started = shadowOf(from).getNextStartedActivity();
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView current = (TextView) detail.findViewById(R.id.text_detail_currentItem);
        assertEquals("3", ((TextView) detail.findViewById(R.id.text_detail_countItem)).getText().toString());
        assertEquals("2", current.getText().toString());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager_detail_content);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals("3", current.getText().toString());

        pager.getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }
}
