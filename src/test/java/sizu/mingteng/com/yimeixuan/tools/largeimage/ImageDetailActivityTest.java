/*
 * Serves the social feed one topic with three image URLs, opens TwitterActivity and taps the
 * topic's second thumbnail. ImageDetailActivity must then show a count of 3, a current number of 2
 * and pager index 1. Paging to index 2 must show 3, and tapping a page must finish the activity.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;

/** 看大图（微推里点一条三张图的动态的第二张）：从点的那张开始，显示 第几张/共几张，翻页跟着变，点一下关闭 */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest extends SocialJobTest {

    @Test
    public void opensAtThePressedImageAndPages() throws Exception {
        String urls = "[\"1.jpg\",\"2.jpg\",\"3.jpg\"]";
        // The same array fills both urls and urlOriginals, so the thumbnails and the full images
        // have the same count.
        standIn.answer("//api/social/index", "{\"code\":200,\"data\":{\"recommendationUser\":[],\"topicPage\":{\"totalPage\":1,\"list\":["
                + "{\"socialTopicId\":101,\"userId\":31,\"topicType\":1,\"content\":\"今天的指甲\",\"urls\":" + urls + ",\"urlOriginals\":" + urls + ",\"infos\":[]}]}}}");
        TwitterActivity twitter = twitter();
        ViewGroup pictures = (ViewGroup) row(hot(twitter), 1).findViewById(R.id.miv_picture);
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(1).performClick();
        ImageDetailActivity detail = Steps.next(twitter);
        // Idling the main looper lets work the activity posted while starting run before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView current = (TextView) detail.findViewById(R.id.text_detail_currentItem);
        assertEquals("3", ((TextView) detail.findViewById(R.id.text_detail_countItem)).getText().toString());
        assertEquals("2", current.getText().toString());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager_detail_content);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals("3", current.getText().toString());

        // Child 0 is the first page view the pager holds, not necessarily the current one; the tap
        // on it must still finish the screen.
        pager.getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }
}
