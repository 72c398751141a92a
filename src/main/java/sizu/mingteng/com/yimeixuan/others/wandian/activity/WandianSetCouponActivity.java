/*
 * Shows one commodity, identified by the id, name and image path in the launching intent, and
 * loads a list for it from the network. onCreate reads the extras, then initView shows the name
 * and image and attaches an empty WandianSetCouponRcyAdapter to the list. Then getColor posts the
 * user token and the id to the colour-list endpoint. When the JSON reply carries code 200, its
 * data goes to the adapter and the list is redrawn. getSpecFromNet requests colour and
 * specification data for the same id. setSelected switches the open and close icons between a
 * selected and an unselected look.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorAndSpec;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.WandianSetCouponRcyAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class WandianSetCouponActivity extends AppCompatActivity {

    @BindView(R.id.wandian_set_coupon_img)
    SimpleDraweeView img;
    @BindView(R.id.wandian_set_coupon_name)
    TextView name;
    @BindView(R.id.wandian_set_coupon_close)
    ImageView close;
    @BindView(R.id.wandian_set_coupon_open)
    ImageView open;
    @BindView(R.id.wandian_set_coupon_recyclerview)
    RecyclerView recyclerview;
    /**
     * Commodity id from the intent extra "cId", or 0 when the extra is absent. It is sent as cId
     * in the colour-list request and as commodityId in the spec request.
     */
    private int cId;
    private String cName;
    private String path;
    private Resources resources;
    @BindView(R.id.wandian_set_coupon_toolbar)
    Toolbar toolbar;
    private WandianSetCouponRcyAdapter adapter;
    private List<WandianColorListBean.DataBean> list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_set_coupon);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        //获取传值
        cId = getIntent().getIntExtra("cId", 0);
        cName = getIntent().getStringExtra("name");
        path = getIntent().getStringExtra("path");
        initView();
        getColor();
    }

    private void initView() {
        name.setText(cName);
        // The image URI is the base from HttpUrl.getImag_Url() with the relative path appended.
        img.setImageURI(HttpUrl.getImag_Url()+path);
        // Stored for setSelected's drawable lookups, so setSelected must not run before initView.
        resources = getResources();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and stays empty until getColor's reply arrives.
        adapter = new WandianSetCouponRcyAdapter();
        recyclerview.setAdapter(adapter);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.wandian_set_coupon_close, R.id.wandian_set_coupon_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wandian_set_coupon_close:
                break;
            case R.id.wandian_set_coupon_open:
                break;
        }
    }

    public void getSpecFromNet(){
        OkGo.get("https://www.shop.example//api/commodity/getColoranSpecifications")
                .params("commodityId",cId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WandianColorAndSpec colorAndSpecBean = new Gson().fromJson(s, WandianColorAndSpec.class);
                        // Only a reply code of 200 counts as success, and in that case the body is
                        // only logged.
                        if (colorAndSpecBean.getCode() == 200){
                            Log.e("WandianEditCo: ",s );

                        }
                    }
                });
    }

    /**
     * Position 0 shows open with the orange dot and close grey. Position 1 shows the reverse. Any
     * other value leaves both icons as they were. The selected flags follow the icons, so the
     * current choice can be read back from the views.
     */
    private void setSelected(int position) {
        switch (position) {
            case 0:
                open.setImageDrawable(resources.getDrawable(R.mipmap.dot_orange));
                close.setImageDrawable(resources.getDrawable(R.mipmap.circle_grey));
                open.setSelected(true);
                close.setSelected(false);
                break;
            case 1:
                open.setImageDrawable(resources.getDrawable(R.mipmap.circle_grey));
                close.setImageDrawable(resources.getDrawable(R.mipmap.dot_orange));
                open.setSelected(false);
                close.setSelected(true);
                break;
        }
    }

    private void getColor() {
        OkGo.post("https://www.shop.example//api/commodity/getColorList")
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("cId",cId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WandianColorListBean bean = new Gson().fromJson(s, WandianColorListBean.class);
                        // The adapter gets new data only on code 200; any other code leaves the
                        // current list in place. The full refresh then redraws every row from the
                        // new list.
                        if (bean.getCode() == 200){
                            adapter.setList(bean.getData());
                            adapter.notifyDataSetChanged();

                        }
                        // The raw response is logged whether or not the code was 200.
                        Log.e("WandianEditCommodit: ", s);
                    }
                });

    }
}
