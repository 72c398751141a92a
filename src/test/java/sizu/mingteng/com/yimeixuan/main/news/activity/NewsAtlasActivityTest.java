/*
 * Drives the atlas news screen under Robolectric. open() stores a user token, queues a canned
 * answer for the news detail request and opens a style-2 list item through
 * NewsActivityTest.openItem, and each test starts from there. readCollectAndComment follows one
 * path: reading the first image page, collecting, commenting, then liking that comment on the
 * comment list, checking each request standIn recorded and the text shown after it. The progress
 * test seeds Sketch's disk cache before opening, and the last test checks that an empty comment is
 * refused.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.alert;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 图集新闻（资讯列表里点一条图集）：翻看、收藏、写评论，再到评论列表给评论点赞 */
@RunWith(RobolectricTestRunner.class)
public class NewsAtlasActivityTest extends JobTest {
    /**
     * The detail request is sent while the item opens, so its answer must be queued first. The
     * item carries two thumbnails and two captions, which give the page counter and the first
     * caption checked later.
     */
    private NewsAtlasActivity open() throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/juhenews/get", "{\"code\":200,\"data\":{\"juHeNewsBaen\":{\"uniquekey\":\"k77\","
                + "\"title\":\"春日花展\",\"commentCount\":3,\"collection\":false},\"sharingTitle\":\"花展\"}}");
        return NewsActivityTest.openItem("{\"id\":77,\"contentType\":3,\"title\":\"春日花展\",\"style\":2,"
                + "\"thumbnail_pic_s\":[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"],\"contents\":[\"樱花\",\"郁金香\"]}");
    }

    @Test
    public void readCollectAndComment() throws Exception {
        NewsAtlasActivity activity = open();
        // The list item's id 77 becomes the jhnbId query value.
        assertEquals("77", standIn.last("//api/juhenews/get").query.get("jhnbId"));
        assertTrue(standIn.last("//api/juhenews/get").https);
        assertEquals("春日花展", text(activity, R.id.txt_title));
        // Two thumbnails give the counter "1/2" on the first page, and the first caption is the
        // one shown.
        assertEquals("1/2", text(activity, R.id.hint));
        assertEquals("樱花", text(activity, R.id.txt_content));
        // The counter comes from commentCount 3 in the detail answer.
        assertEquals("3", text(activity, R.id.txt_liuyan_num));

        standIn.answer("//api/juhenews/collection", "{\"code\":200,\"message\":\"收藏成功\"}");
        // Collecting sends the uniquekey from the detail answer (k77), not the list item's id.
        click(activity.findViewById(R.id.iv_news_souchang));
        assertEquals("k77", standIn.last("//api/juhenews/collection").query.get("uniquekey"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.txt_xie_ping_lun));
        ((EditText) activity.findViewById(R.id.et_input)).setText("真好看");
        standIn.answer("//api/juhenews/comment", "{\"code\":200,\"message\":\"评论成功\",\"data\":90}");
        click(activity.findViewById(R.id.tv_send));
        assertEquals("真好看", standIn.last("//api/juhenews/comment").form.get("content"));
        // The counter goes from 3 to 4 only after the comment answer reports success.
        assertEquals("4", text(activity, R.id.txt_liuyan_num));

        // The next activity this screen started is the comment list. It is rebuilt here from that
        // intent, whose uniquekey extra is k77.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("k77", list.getStringExtra("uniquekey"));
        standIn.answer("//api/juhenews/commentList", "{\"code\":200,\"data\":{\"list\":[{\"juHeCommentId\":90,"
                + "\"nickname\":\"小美\",\"content\":\"真好看\",\"time\":\"刚刚\",\"likeCount\":0,\"isLike\":false}]}}");
        // setup() runs create, start and resume. StandIn.idle() then lets the queued commentList
        // answer reach the list before rows are read.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, list).setup().get();
        StandIn.idle();
        ListView rows = (ListView) comments.findViewById(R.id.lv_comments);
        // Passing a null convertView inflates a fresh row for position 0 from the adapter's data.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("小美", text(row, R.id.txt_news_name));
        assertEquals("真好看", text(row, R.id.txt_news_content));
        standIn.answer("//api/juhenews/likeComment", "{\"code\":200,\"message\":\"点赞成功\"}");
        // Liking sends the comment id 90 from the list answer. The same row's counter goes from
        // likeCount 0 to 1.
        click(row.findViewById(R.id.txt_news_zannum));
        assertEquals("90", standIn.last("//api/juhenews/likeComment").query.get("juHeCommentId"));
        assertEquals("1", text(row, R.id.txt_news_zannum));
    }

    /** 第一张图下载完（已在 Sketch 的磁盘缓存里），它自己的加载圈就收起（不是最后建好的那一页的） */
    @Test
    public void shownImagesProgressEndsWhenItsDownloadEnds() throws Exception {
        // Writes one byte into each image's disk-cache file, so Sketch finds both URLs already
        // cached. The parent directories are created first, since Files.write does not create
        // them.
        for (String url : new String[] {"http://img.example/1.jpg", "http://img.example/2.jpg"}) {
            File file = Sketch.with(RuntimeEnvironment.getApplication()).getDiskCacheFile(url);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1});
        }
        NewsAtlasActivity activity = open();
        // Pager pages are found by position tag. Tag 0 is the first page, so its own progress bar
        // is checked, not the bar of whichever page was built last.
        View first = activity.findViewById(R.id.viewPager).findViewWithTag(0);
        SketchImageView image = (SketchImageView) first.findViewById(R.id.image);
        // Polls for up to 60 s, idling the main looper between 10 ms sleeps so results posted to
        // it get run. If no drawable ever arrives, the loop simply ends and the visibility assert
        // decides.
        long end = System.currentTimeMillis() + 60000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.GONE, ((ProgressBar) first.findViewById(R.id.pg_show_image)).getVisibility());
    }

    /** 空评论不发 */
    @Test
    public void emptyCommentIsNotSent() throws Exception {
        NewsAtlasActivity activity = open();
        // The input is left empty, and no comment answer is queued.
        click(activity.findViewById(R.id.txt_xie_ping_lun));
        click(activity.findViewById(R.id.tv_send));
        assertEquals("请填写内容！", alert());
    }
}
