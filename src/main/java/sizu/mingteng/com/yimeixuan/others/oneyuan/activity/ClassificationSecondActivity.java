/*
 * The parent category id comes from the FirstId extra. onCreate wires the toolbar, list, adapter
 * and click listener, then calls request(), which asks for that id's subcategories. The success
 * callback appends them to the shared list that the click handler reads. The row type and the
 * adapter are the same ones the first-level screen uses, so both screens render rows the same way.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanFirstLevelInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.ClassificationFirstAdapter;

/**
 * 一元夺宝：某个一级分类（FirstId）下的子分类，点一项看这一类的商品
 */
public class ClassificationSecondActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.activity_classification_second_rv)
    RecyclerView activityClassificationSecondRv;
    /**
     * Filled only by the success callback; the click handler indexes into it by adapter position.
     */
    private List<OneYuanFirstLevelInfo.DataBean> list = new ArrayList<>();
    private ClassificationFirstAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_second);
        ButterKnife.bind(this);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activityClassificationSecondRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassificationFirstAdapter(list);
        activityClassificationSecondRv.setAdapter(adapter);
        activityClassificationSecondRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassificationSecondActivity.this, ClassificationDetailActivity.class);
                // The tapped subcategory's menu id is passed on under the same FirstId key.
                intent.putExtra("FirstId", list.get(position).getMenuId());
                startActivity(intent);
            }
        });
        request();
    }

    private void request() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OneYuanFirstLevelInfo info = new Gson().fromJson(s, OneYuanFirstLevelInfo.class);
                // On code 200 the rows are appended and the adapter redrawn; otherwise the server
                // message is toasted and the list is left unchanged.
                if (info.getCode() == 200) {
                    list.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ClassificationSecondActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Without a FirstId extra this falls back to 0, and the request is still sent with that
        // id.
        int menuId = getIntent().getIntExtra("FirstId", 0);
        OneYuan.requestClassificationSecond(this, callback, menuId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen on the up arrow, then returns whatever the superclass reports.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
