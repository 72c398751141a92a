/*
 * Shows news in tabs. onCreate binds the views and fetches the menu. On a 200 response it builds
 * one NewsFragment per menu entry from that entry's id, then hands the titles and fragments to the
 * SlidingTabLayout over the ViewPager. Until that response arrives the pager has no pages. A back
 * view finishes the activity, a search view opens SousuoNewsActivity, and onDestroy cancels the
 * menu request by tag.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsMenuBean;
import sizu.mingteng.com.yimeixuan.main.news.fragment.NewsFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 类说明：新闻Activity
 */

public class NewsActivity extends AppCompatActivity {
    @BindView(R.id.news_tablayout)
    SlidingTabLayout newsTablayout;
    @BindView(R.id.news_viewpager)
    ViewPager        newsViewpager;
    /**
     * Filled only in the menu callback, in the same order as the tab titles.
     */
    private ArrayList<Fragment> mFragments   = new ArrayList<>();
    private List<String>        MenuNamelist = new ArrayList<>();
    /**
     * The two lists run in parallel: index i of the names and the ids describes the same tab. The
     * menu response replaces both lists.
     */
    private List<Integer>       MenuIdlist   = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_top_activity);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        OkGo.get("https://www.news-server.example//api/juhenews/newsMenu")
            .tag(this)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    NewsMenuBean info = new Gson().fromJson(s, NewsMenuBean.class);
                    if (info.getCode() == 200) {
                        MenuNamelist = info.getData().getNames();
                        MenuIdlist = info.getData().getIds();
                        //向Fragment中添加基本数据
                        for (int i = 0; i < MenuNamelist.size(); i++) {
                            NewsFragment Fragment = NewsFragment.getInstance(MenuIdlist.get(i));
                            mFragments.add(Fragment);
                        }
                        // toArray with an array of exactly the right size fills it in place,
                        // giving the String[] the tab layout takes.
                        String[] mTitles = new String[MenuNamelist.size()];
                        MenuNamelist.toArray(mTitles);
                        newsTablayout.setViewPager(newsViewpager, mTitles, NewsActivity.this, mFragments);
                        // The pager opens on the second tab (index 1), not the first.
                        newsViewpager.setCurrentItem(1);
                    }
                }
            });
    }

    /**
     * One handler serves both views and chooses its action by view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_sousuo}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_sousuo:
                startActivity(new Intent(this, SousuoNewsActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
