/*
 * Lists the people who joined one group order, below a header holding the product name and group
 * size. onCreate reads the "groupOrderId" and "name" extras, sets up the toolbar, builds the
 * adapter with the name and adds the header before setting the adapter, then loads data. getData
 * sends a GET with the user token and order id, tagged with this activity; success fills the
 * header and hands the people list to the adapter, and each BossOrderEvent on the default EventBus
 * loads it again. onDestroy unregisters from EventBus and cancels requests carrying this tag.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderEvent;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.FaHuoBean;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.FaHuoAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class ImmediateDeliveryActivity extends AppCompatActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.fahuo_listview)
    ListView listview;
    /**
     * Stored so the request callbacks can show toasts.
     */
    private Context context;
    /**
     * Header text views, found in initAdapter and written by getData on each successful load.
     */
    private TextView topName, topNum1;
    private FaHuoAdapter adapter;
    /**
     * 0 when the extra is missing; sent as the groupOrderId request parameter.
     */
    private int groupOrderId;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.immediate_delivery_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Registered before the first load and unregistered in onDestroy, so events are only
        // received while the activity exists.
        EventBus.getDefault().register(this);
        initTB();
        Intent intent = getIntent();
        groupOrderId = intent.getIntExtra("groupOrderId", 0);
        // name must be read before initAdapter, because the adapter is constructed with it.
        name = intent.getStringExtra("name");
        txtTitle.setText(name);
        context = this;
        initAdapter();
        getData();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each BossOrderEvent posted while this activity is registered reloads the people list,
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BossOrderEvent event) {
        getData();
    }

    private void initAdapter() {
        // Inflated with no parent; the ListView becomes its parent when it is added as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.cantuan_headview, null);
        topName = (TextView) view.findViewById(R.id.txt_name);
        topNum1 = (TextView) view.findViewById(R.id.txt_num);
        adapter = new FaHuoAdapter(this, name, R.layout.fahuo_item);
        // The header is added before setAdapter because ListView on older Android versions rejects
        // headers added after an adapter is set.
        listview.addHeaderView(view);
        listview.setAdapter(adapter);
    }

    private void getData() {
        String url = "https://www.shop-api.example/api/grouppurchase/orderPeoples";
        OkGo.get(url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("groupOrderId", groupOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FaHuoBean info = new Gson().fromJson(s, FaHuoBean.class);
                        if (info.getCode() == 200) {
                            topName.setText(info.getData().getCommodityName());
                            // The group size is followed by a fixed two-character suffix, so a
                            // size of 3 shows as 3 followed by that suffix.
                            topNum1.setText(info.getData().getNumberPeople() + "人团");
                            adapter.setList(info.getData().getPeoples());
                        } else {
                            // For any code other than 200, the server's message is toasted and the
                            // header and list are left unchanged.
                            ToastUtils.showMessage(context, info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any network or parse failure shows the same fixed toast, whatever the
                        // exception.
                        ToastUtils.showMessage(context, "网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling by tag stops outstanding requests from this screen, so their callbacks do not
        // run against destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

}
