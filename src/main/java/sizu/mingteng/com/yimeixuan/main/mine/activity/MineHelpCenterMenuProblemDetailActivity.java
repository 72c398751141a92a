/*
 * Shows the title and body of one help-center question. onCreate binds the views, reads the
 * question id from the launching intent's extras, starts a GET for that id and sets up the
 * toolbar. The response callback fills the two text views, and onDestroy cancels any request still
 * tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterProblemDetailInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 关于问题明细的相关
 */
public class MineHelpCenterMenuProblemDetailActivity extends AppCompatActivity {


    /**
     * Question id read from the "helpCenterId" extra in onCreate and sent as the request parameter
     * of the same name.
     */
    private int helpCenterId;
    @BindView(R.id.help_center_menu_detail_tb)
    Toolbar helpCenterMenuDetailTb;
    @BindView(R.id.problem_detail_title)
    TextView problemDetailTitle;
    @BindView(R.id.problem_detail_info)
    TextView problemDetailInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help_center_problem_detail);
        // Binding must come before the request and the toolbar setup, because both touch the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        Intent intent = getIntent();
        Bundle helpCenterBundle = intent.getExtras();
        helpCenterId = helpCenterBundle.getInt("helpCenterId");
        requestProblemDetail();
        initTB();
    }


    /**
     * 请求关于某个问题的详细信息
     */
    private void requestProblemDetail() {
        // The request is tagged with the activity so that onDestroy can cancel it by the same tag,
        // and a late response does not write into a finished screen.
        GetRequest getRequest = OkGo.get("https://www.shop.example//api/helpCenter/getHelp").tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("MineHelpCenterMenuProblemDetailActivity");
        getRequest.params("helpCenterId", helpCenterId);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HelpCenterProblemDetailInfo detailInfo = new Gson().fromJson(s, HelpCenterProblemDetailInfo.class);
                // Only code 200 fills the text views. Any other code leaves them as laid out and
                // shows the server's message instead.
                if (detailInfo.getCode() == 200) {
                    problemDetailTitle.setText(detailInfo.getData().getTitle());
                    problemDetailInfo.setText(detailInfo.getData().getInfor());
                } else {
                    Toast.makeText(MineHelpCenterMenuProblemDetailActivity.this, detailInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 自定义标题栏
     */
    private void initTB() {
        helpCenterMenuDetailTb.setTitle("");
        // The toolbar must be the support action bar for its navigation icon to arrive as
        // android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(helpCenterMenuDetailTb);
        helpCenterMenuDetailTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button closes the screen. Other items fall through to the default
                // handling.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
