/*
 * Shows the price list for the goods given by the "cId" extra, saves each row's price and stock
 * one at a time, then marks the upload complete. onCreate sets up the toolbar, list and complete
 * button and starts getPriceList, whose successful response fills the shared list field and the
 * adapter. Row saves arrive as UpPriceMessage events on the main thread, which is why the activity
 * registers with EventBus in onCreate and unregisters in onDestroy. savePrice uses the loaded list
 * to turn a message's two positions into a color id and spec id, and complete closes the screen
 * only when the server answers code 200.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.PriceListBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UpPriceAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.UpPriceMessage;

/**
 * 卖家上传商品最后一步：每个颜色下每个规格的价格和库存，逐行保存，最后完成上传
 */
public class WandianUpPriceActivity extends AppCompatActivity {
    /**
     * Goods id from the launching intent, or 0 when the extra is absent; it is sent with both the
     * list request and the completion request.
     */
    private int cId;
    private UpPriceAdapter adapter;
    /**
     * Price data per color, set only after a code-200 response; savePrice indexes into it, so it
     * must be loaded before any row is saved.
     */
    private List<PriceListBean.DataBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_up_price);
        // Must happen before any row message is posted, or savePrice never receives it; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        cId = getIntent().getIntExtra("cId", 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wandian_up_price_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.wandian_up_price_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpPriceAdapter(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.wandian_up_price_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complete();
            }
        });
        getPriceList();
    }

    private void getPriceList() {
        Wandian.getPriceList(this, cId, CachePreferences.getUserInfo().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response is parsed whole, but only code 200 replaces the list, so any other
                // code leaves the rows as they were, or empty on first load.
                PriceListBean bean = new Gson().fromJson(s, PriceListBean.class);
                if (bean.getCode() == 200) {
                    list = bean.getData();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePrice(UpPriceMessage message) {
        // The parent position picks the color and the position picks a spec inside that color's
        // psslist; for example, parent 1 and position 0 save the first spec of the second color.
        PriceListBean.DataBean color = list.get(message.getParentPosition());
        int psId = color.getPsslist().get(message.getPosition()).getPsId();
        // Each saved row is its own request, and the toast shows the server message whatever the
        // result code.
        Wandian.commodityAddthere(this, CachePreferences.getUserInfo().getToken(), color.getColorId(),
                message.getInventory(), message.getPrice(), psId, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                        Toast.makeText(WandianUpPriceActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void complete() {
        Wandian.completeUpdate(this, cId, CachePreferences.getUserInfo().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                Toast.makeText(WandianUpPriceActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                // The toast above shows for every code, but only 200 closes the screen, so a
                // failed completion leaves the seller here to try again.
                if (bean.getCode() == 200) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
