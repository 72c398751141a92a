/*
 * Fetches the top-level categories once when created, through Wandian.menuLevel, and shows them in
 * a vertical list with a MyDecoration. Views are found by hand here rather than bound. The adapter
 * is created empty and attached first, so the list exists before the reply comes.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UpMenuChoseRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.view.MyDecoration;

/**
 * 卖家上传商品第一步：选择商品所属的分类，选好后进入上传页面
 */
public class WandianUpMenuChoseActivity extends AppCompatActivity {
    private UpMenuChoseRcyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_menu_chose);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wandian_menuchose_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.wandian_menuchose_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // MyDecoration is given the vertical orientation, matching the layout manager set just
        // above.
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new UpMenuChoseRcyAdapter();
        recyclerView.setAdapter(adapter);
        // The reply arrives later through onSuccess. Only code 200 fills the list; anything else
        // leaves it empty, and a failed request is not handled here.
        Wandian.menuLevel(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianFenlei bean = new Gson().fromJson(s, WandianFenlei.class);
                if (bean.getCode() == 200) {
                    adapter.setMenuList(bean.getData());
                    // Tells the RecyclerView the whole list changed, so every row is rebound from
                    // the new data.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
