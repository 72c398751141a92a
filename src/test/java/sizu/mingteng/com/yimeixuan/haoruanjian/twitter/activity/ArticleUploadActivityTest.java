package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hhl.library.FlowTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import standin.StandIn;

/** 文章发布前的检查：封面描述至少 10 个字，要选分类，至少 3 段图文 */
@RunWith(RobolectricTestRunner.class)
public class ArticleUploadActivityTest extends SocialJobTest {

    @Test
    public void asksForTitleCategoryAndThreePictures() throws Exception {
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":3,\"name\":\"美甲\"}]}");
        ArticleUploadActivity upload = Robolectric.buildActivity(ArticleUploadActivity.class).setup().get();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/menu/level").query.get("level"));
        ViewGroup article = laidOut((RecyclerView) upload.findViewById(R.id.trial_report_recyclerview));

        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您填写封面描述且大于10个字！", ShadowToast.getTextOfLatestToast());
        ((EditText) article.findViewById(R.id.edt_title)).setText("春天最适合的十种美甲颜色");
        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您选择分类！", ShadowToast.getTextOfLatestToast());
        ((FlowTagLayout) article.findViewById(R.id.comment_tag_flow_layout)).getChildAt(0).performClick();
        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您点击加号继续添加图文（至少3张图）！", ShadowToast.getTextOfLatestToast());
    }
}
