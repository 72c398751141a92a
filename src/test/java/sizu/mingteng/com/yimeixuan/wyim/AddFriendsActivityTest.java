/*
 * Starts TwoMainActivity, opens the customer-service tab and its add-friend screen, and searches
 * for a nickname. Each screen change goes through the local next helper, which builds the started
 * activity from its Intent. The test checks the form fields of the first search request, then lays
 * out the results list so its first row exists. It opens that user's profile and presses add. The
 * account must then be a friend in NIMClient's FriendService and the add button hidden.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.wyim.contact.activity.UserProfileActivity;
import standin.StandIn;

/** 客服页的添加好友：搜手机号或昵称，点一位用户看资料，加为好友 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsActivityTest extends JobTest {
    @Test
    public void searchOpenProfileAndAdd() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        standIn.answer("//api/ringLetter/search",
                "{\"code\":200,\"data\":{\"list\":[{\"accid\":\"acc77\",\"nickname\":\"小美\"}]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_kefu));
        Steps.click(main.findViewById(R.id.iv_add_friend));
        // This calls the file's own next, not Steps.next, and it returns a plain Activity, so the
        // intermediate screens need no cast.
        Activity add = next(main);
        ((EditText) add.findViewById(R.id.edt_add_friend)).setText("小美");
        add.findViewById(R.id.txt_add_friend_search).performClick();

        // The search button starts the results screen. StandIn.idle then lets that screen's search
        // request finish before the requests are read.
        Activity found = next(add);
        StandIn.idle();
        // findFirst takes the earliest search request, which must be page "1".
        StandIn.Seen first = standIn.requests().stream().filter(q -> q.path.equals("//api/ringLetter/search")).findFirst().get();
        assertEquals("小美", first.form.get("search"));
        assertEquals("1", first.form.get("page"));
        assertEquals("tk14", first.form.get("token"));
        RecyclerView list = ((EasyRecyclerView) found.findViewById(R.id.addfriends_recyclerview)).getRecyclerView();
        // Robolectric gives the RecyclerView no size until it is measured and laid out. With an
        // exact 1080×1920 size it creates its visible rows, so getChildAt(0) is the first result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("小美", ((TextView) row.findViewById(R.id.txt_nike_name)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Activity profile = next(found);
        assertTrue(profile instanceof UserProfileActivity);
        assertEquals("acc77", ((TextView) profile.findViewById(R.id.txt_user_profile_account)).getText().toString());
        profile.findViewById(R.id.txt_user_profile_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The friend check uses the same account the profile displayed.
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend("acc77"));
        assertEquals(View.GONE, profile.findViewById(R.id.txt_user_profile_add).getVisibility());
    }

    /**
     * Reads the last Intent Robolectric saw started and loads its component class by name. setup()
     * takes that activity through create, start and resume with the Intent, so its extras arrive.
     * A class that cannot be found becomes an AssertionError. With no started activity, the Intent
     * is null and getComponent throws.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
