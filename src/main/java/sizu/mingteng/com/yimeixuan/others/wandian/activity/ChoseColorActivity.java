/*
 * Lists the colors recorded for one commodity, identified by the "cId" extra, and leads on to
 * adding a color or to the price step. initView gives the adapter the same list object that
 * initData later fills, so the network result needs only addAll and a notify. The list is fetched
 * once, in onCreate, and both buttons pass cId to the screen they open.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorListBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ColorChoseAdapter;

public class ChoseColorActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Commodity id from the "cId" extra, or 0 when the extra is missing. It is passed to the
     * adapter, to the color request and to both next screens.
     */
    private int cId;
    private ColorChoseAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place rather than reassigned.
     */
    private List<WandianColorListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_chose);
        ButterKnife.bind(this);
        cId = getIntent().getIntExtra("cId", 0);
        initView();
        initData();
    }

    private void initView() {
        adapter = new ColorChoseAdapter(this, cId);
        adapter.setList(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Appends the server's colors when the code is 200; any other code leaves the list unchanged.
     * This callback handles only onSuccess.
     */
    private void initData() {
        Log.e("ChoseColorActivity: ", "" + cId);
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ChoseColorActivity: ", s);
                WandianColorListBean bean = new Gson().fromJson(s, WandianColorListBean.class);
                if (bean.getCode() == 200) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        };
        Wandian.getColorList(this, CachePreferences.getUserInfo().getToken(), cId, callback);
    }

    /**
     * ButterKnife wires both buttons to this method: add opens the color upload screen and tv_next
     * opens the price screen, each with the same cId.
     */
    @OnClick({R.id.add, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                Intent intent = new Intent(this, WandianUpColorActivity.class);
                intent.putExtra("cId", cId);
                startActivity(intent);
                break;
            case R.id.tv_next:
                Intent intent1 = new Intent(this, WandianUpPriceActivity.class);
                intent1.putExtra("cId", cId);
                startActivity(intent1);
                break;
        }
    }
}
