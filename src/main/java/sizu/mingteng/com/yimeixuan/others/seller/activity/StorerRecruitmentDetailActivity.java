/*
 * Displays one recruitment post read-only: a head image, a name, the content and a publish time.
 * onCreate inflates and binds the layout, sets light status-bar mode, installs the toolbar as the
 * action bar with a back icon, then reads four strings from the intent's extras bundle into the
 * views. Tapping the back icon finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class StorerRecruitmentDetailActivity extends AppCompatActivity{
    @BindView(R.id.recruitment_toolbar)
    Toolbar recruitmentToolbar;
    @BindView(R.id.recruitment_head_image)
    SimpleDraweeView recruitmentHeadImage;
    @BindView(R.id.recruitment_name)
    TextView recruitmentName;
    @BindView(R.id.recruitment_content)
    TextView recruitmentContent;
    @BindView(R.id.recruitment_time)
    TextView recruitmentTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sellhandhome_storer_recruitment_details);
        ButterKnife.bind(this);

        // The inner call runs first and its return value is passed as the second argument of the
        // outer call.
        StatusBarUtil.StatusBarLightMode(this,  StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Cleared before setSupportActionBar so the toolbar shows no title text.
        recruitmentToolbar.setTitle("");
        setSupportActionBar(recruitmentToolbar);
        recruitmentToolbar.setNavigationIcon(R.mipmap.black_back);

        Intent intent = getIntent();
        // Used without a null check, so the activity must be started with extras; without them the
        // next line throws.
        Bundle bundle = intent.getExtras();

        // url, name, content and time are read by these exact keys; the sender must use the same
        // keys.
        String url = bundle.getString("url");
        String name = bundle.getString("name");
        String content = bundle.getString("content");
        String time = bundle.getString("time");

        // url must be non-null, since Uri.parse rejects null.
        recruitmentHeadImage.setImageURI(Uri.parse(url));
        recruitmentName.setText(name);
        recruitmentContent.setText(content);
        // The label means "Publish date:"; a time of "2" would show as "发布日期：2", and a missing
        // time shows as "发布日期：null".
        recruitmentTime.setText("发布日期："+time);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's back icon reports this id once the toolbar is the support action bar.
            case android.R.id.home:
                finish();
                break;
        }
        // Reached after finish as well, so the superclass still sees every item.
        return super.onOptionsItemSelected(item);
    }
}
