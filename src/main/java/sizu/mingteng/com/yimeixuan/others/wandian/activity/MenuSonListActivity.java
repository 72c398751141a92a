/*
 * Shows the sub-categories of one category for a seller. The parent's name from the intent extra
 * menuName goes in the header. The list is fetched by the extra menuId and handed to an adapter
 * that starts out empty.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UpMenuSonRcyAdapter;

/**
 * 卖家上传商品：一个分类（menuId, menuName）下的子分类，选一个进入上传页面
 */
public class MenuSonListActivity extends AppCompatActivity {
    @BindView(R.id.wandian_menuchose_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_menuson_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_menuson_name)
    TextView name;
    private UpMenuSonRcyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_menu_son);
        // Must run after setContentView, since it fills the @BindView fields from the inflated
        // layout. The header and toolbar calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        name.setText(getIntent().getStringExtra("menuName"));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpMenuSonRcyAdapter();
        recyclerview.setAdapter(adapter);
        // The adapter is attached before the request, so the list shows empty until the reply
        // arrives. A missing menuId is sent as 0.
        Wandian.menuSon(this, getIntent().getIntExtra("menuId", 0), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianFenlei bean = new Gson().fromJson(s, WandianFenlei.class);
                // Only code 200 fills the list. Any other code, or a failed request, leaves it
                // empty with no message to the user.
                if (bean.getCode() == 200) {
                    adapter.setMenuList(bean.getData());
                    // Rebinds every row after the new data is in place.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
