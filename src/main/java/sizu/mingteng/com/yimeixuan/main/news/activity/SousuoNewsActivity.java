/*
 * Searches news by keyword and lists the results with pull-to-refresh and load-more paging. The
 * keyword from the tag extra runs the first search. The search button and swipe refresh reset page
 * to 1 and call initdata in Refresh mode, which replaces the list. Reaching the bottom increments
 * page and calls initdata in OnLoade mode, which appends. Tapped items open a details page, the
 * image gallery or AdSkipperUtil, and onDestroy cancels the tagged requests.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.adapter.NewsPageAdapter;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsPageBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.SoftKeyBoardUtil;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SousuoNewsActivity extends AppCompatActivity implements MyPullUpListView.MyPullUpListViewCallBack {

    @BindView(R.id.edt_sousuo)
    AutoCompleteTextView edtSousuo;
    @BindView(R.id.lv_sousuo_news)
    MyPullUpListView lvSousuoNews;
    @BindView(R.id.sousuo_news_swipe)
    WaveSwipeRefreshLayout sousuoNewsSwipe;
    private Context context;
    /**
     * One-based page number sent to the server. It is incremented before a load-more and rolled
     * back when that load fails, so the next scroll asks for the same page again.
     */
    private int page;
    /**
     * Inflated with no parent; it becomes the list's empty view when a search finds nothing.
     */
    private View empty;
    private NewsPageAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context=this;
        page=1;
        initview();
        edtSousuo.setText(getIntent().getStringExtra("tag"));
        initdata("Refresh",""+edtSousuo.getText().toString());

    }

    private void initview() {
        empty=LayoutInflater.from(context).inflate(R.layout.view_empty,null);
        lvSousuoNews.initBottomView();
        lvSousuoNews.setMyPullUpListViewCallBack(this);
        // The adapter gets two row layouts, chosen per item by the itemType that initdata assigns.
        adapter=new NewsPageAdapter(context,R.layout.item_new_one,R.layout.item_new_three);
        lvSousuoNews.setAdapter(adapter);
        sousuoNewsSwipe.setColorSchemeColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        sousuoNewsSwipe.setWaveRGBColor(242,169,31);
        sousuoNewsSwipe.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                initdata("Refresh",""+edtSousuo.getText().toString());
            }
        });
        lvSousuoNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops any refresh animation before the list is changed and the user navigates
                // away.
                sousuoNewsSwipe.setRefreshing(false);
                int bannerId=adapter.getList().get(position).getBannerById();
                String weburl=adapter.getList().get(position).getUrl();
                int type=adapter.getList().get(position).getType();
                // The item is marked with setView(true) and the list is redrawn before opening the
                // target.
                adapter.getList().get(position).setView(true);
                adapter.notifyDataSetChanged();
                // A bannerId of 0 means a normal news item: contentType 3 opens the gallery with
                // thumbnails as images and contents as captions from page 0, and any other type
                // opens the details page. A non-zero bannerId is handed to AdSkipperUtil with its
                // type and url.
                if(bannerId==0){
                    if(adapter.getList().get(position).getContentType()!=3){
                        Intent intent=new Intent(context,NewsDetailsActivity.class);
                        intent.putExtra("jhnbId",adapter.getList().get(position).getId());
                        intent.putExtra("uniquekey",adapter.getList().get(position).getUniquekey());
                        startActivity(intent);
                    }else{
                        NewsAtlasActivity.startActivity(context,(ArrayList<String>)adapter.getList().get(position).getThumbnail_pic_s(),(ArrayList<String>)adapter.getList().get(position).getContents(),0,adapter.getList().get(position).getId());

                    }
                }else{
                    AdSkipperUtil.startActivity(context,type,bannerId,weburl);
                }
            }
        });
    }

    /**
     * type selects the mode: Refresh replaces the adapter's list and OnLoade appends to it. Code
     * 200 with items fills the list, code 500 ends paging or shows an empty list, and other codes
     * or errors roll back a load-more's page.
     */
    private void initdata(final String type, String stringKey) {
        OkGo.get("https://www.news-api.example//api/juhenews/query")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("stringKey", stringKey)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsPageBean info=new Gson().fromJson(s,NewsPageBean.class);
                        if(info.getCode()==200){
                            if(info.getData().getList().size()>0){
                                for (int i=0;i<info.getData().getList().size();i++){
                                    // An item with exactly one thumbnail gets itemType 0; any
                                    // other count, such as 0 or 3, gets 1.
                                    if(info.getData().getList().get(i).getThumbnail_pic_s().size()==1){
                                        info.getData().getList().get(i).setItemType(0);
                                    }else{
                                        info.getData().getList().get(i).setItemType(1);
                                    }
                                }
                                if(type.equals("Refresh")){
                                    adapter.setList(info.getData().getList());
                                }else{
                                    adapter.addList(info.getData().getList());
                                }
                                sousuoNewsSwipe.setRefreshing(false);
                            }
                        }else if(info.getCode()==500){
                            // On load-more, code 500 calls changeText(false) on the list; on
                            // refresh it clears the results and shows the empty view.
                            if(type.equals("OnLoade")){
                                lvSousuoNews.changeText(false);
                            }else{
                                adapter.setList(new ArrayList<NewsPageBean.DataBean.ListBean>());
                                lvSousuoNews.setEmptyView(empty);
                            }
                            sousuoNewsSwipe.setRefreshing(false);
                        }
                        else{
                            if(type.equals("OnLoade")){
                                // Undoes the increment from scrollBottomState, e.g. a failed page
                                // 3 goes back to 2, so the next scroll requests page 3 again.
                                page--;
                            }
                            lvSousuoNews.setEmptyView(empty);
                            sousuoNewsSwipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if(type.equals("OnLoade")){
                            page--;
                        }
                        sousuoNewsSwipe.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Pending search requests are cancelled before teardown so their callbacks do not update
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_back,R.id.rl_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_sousuo:
                // A new search starts again from the first page and replaces the current results.
                page=1;
                initdata("Refresh",""+edtSousuo.getText().toString());
                SoftKeyBoardUtil.hideSoftKeyBoard(edtSousuo);

                break;
        }
    }

    @Override
    public void scrollBottomState() {
        // Called through the callback registered in initview; it moves to the next page and
        // appends its results.
        page++;
        initdata("OnLoade",""+edtSousuo.getText().toString());
    }
}
