/*
 * Opens the comment screen from a shop's details and checks that a comment with a tag and a photo
 * is posted, and that without a photo nothing is sent. The click, lastRow, popup and pickAPhoto
 * helpers come from TrialCircleSellerJobTest. The shop is reached through
 * ShopDetailsActivityTest.open(), so the comment targets shop 17.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.alert;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 点评店铺（店铺详情的“写点评”）：评分、标签、照片和文字 */
@RunWith(RobolectricTestRunner.class)
public class UploadCommentActivityTest extends TrialCircleSellerJobTest {

    private UploadCommentActivity open() throws Exception {
        // The tag answer is registered before opening, because the comment screen requests its
        // tags as it is created.
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":3,\"name\":\"干净\"},{\"menuId\":4,\"name\":\"热情\"}]}");
        ShopDetailsActivity details = ShopDetailsActivityTest.open();
        details.findViewById(R.id.ll_upload_comment).performClick();
        return Steps.next(details);
    }

    @Test
    public void commentWithATagAndAPhoto() throws Exception {
        UploadCommentActivity activity = open();
        // Pins the level query of the tag request.
        assertEquals("25", standIn.last("//api/menu/level").query.get("level"));
        ViewGroup tags = (ViewGroup) activity.findViewById(R.id.comment_tag_flow_layout);
        // Tag child 1 is "热情", menuId 4, which the form sends below as tag "4".
        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.edt_up_comment)).setText("服务很好");
        // The last row of the photo grid opens the popup, where the album button leads to picking
        // a photo.
        click(activity, lastRow((RecyclerView) activity.findViewById(R.id.up_comment_recyclerview)));
        popup(activity).findViewById(R.id.btn_popu_album).performClick();
        pickAPhoto();

        standIn.answer("//api/coordinateRecord/comment", "{\"code\":200,\"message\":\"点评成功\"}");
        click(activity, activity.findViewById(R.id.btn_fabu));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/comment");
        assertEquals("17", sent.form.get("coordinateShopId"));
        // No rating is touched in this test, so level "5" is the value the screen starts with.
        assertEquals("5", sent.form.get("level"));
        assertEquals("服务很好", sent.form.get("content"));
        assertEquals("4", sent.form.get("tag"));
        assertEquals(1, sent.files.size());
        assertEquals("点评成功", alert());
    }

    /** 没有照片不发 */
    @Test
    public void needsTextAndAPhoto() throws Exception {
        UploadCommentActivity activity = open();
        // Counts the recorded API requests first, so that an equal count afterwards proves nothing
        // was sent.
        int sent = standIn.apiRequests().size();
        ((EditText) activity.findViewById(R.id.edt_up_comment)).setText("服务很好");
        click(activity, activity.findViewById(R.id.btn_fabu));
        // With text entered but no photo, this toast is shown and nothing is posted.
        assertEquals("请写点什么吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, standIn.apiRequests().size());
    }
}
