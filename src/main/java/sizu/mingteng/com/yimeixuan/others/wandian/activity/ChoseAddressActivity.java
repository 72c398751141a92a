/*
 * Shows the signed-in user's saved delivery addresses and lets them choose a default or go and add
 * a new one. getDataFromNet fetches the list each time the screen starts and after a result comes
 * back, and updateUI puts the data into the adapter and rebuilds a matching list of checkbox
 * flags. A checkbox tap arrives as a WandianAddrCBoxSelectedMessage on the main thread. It shows a
 * progress dialog and calls setDefaultAddress, which reloads the list on success so the server's
 * new default is shown. The EventBus registration made in onCreate is released in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AddressChoseRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianAddrCBoxSelectedMessage;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ChoseAddressActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.wandian_address_recyclerview)RecyclerView recyclerview;
    @BindView(R.id.wandian_add_newaddress)TextView addNewaddress;
    @BindView(R.id.wandian_addr_chose_toolbar)
    Toolbar toolbar;
    private AddressChoseRcyAdapter adapter;
    private List<WandianAddressBean.DataBean> addressList;
    private String token;
    /**
     * Holds one flag per address, in the same order as addressList, and is handed to the adapter;
     * every successful load rebuilds it with all flags false.
     */
    private List<Boolean> status = new ArrayList<Boolean>();
    private int lastChecked;
    /**
     * A new dialog is created for each checkbox selection, and either callback in
     * setDefaultAddress dismisses it.
     */
    private SweetAlertDialog progressDialg;
    /**
     * Value of the "activity" extra, passed on unchanged to AddAddressActivity when present.
     */
    private String activityName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_address_chose);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Registering here lets receiveCboxMessage receive checkbox events. It must be matched by
        // the unregister in onDestroy, or the bus keeps a reference to this finished activity.
        EventBus.getDefault().register(this);
        activityName = getIntent().getStringExtra("activity");
        initView();
        token = CachePreferences.getUserInfo().getToken();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate reloads the list each time the screen becomes
        // visible again, for example after returning from AddAddressActivity.
        getDataFromNet();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initView(){
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressChoseRcyAdapter(this);
        // addressList has not been assigned yet at this point; the adapter gets the loaded list
        // later through updateUI.
        adapter.setList(addressList);
        recyclerview.setAdapter(adapter);
        addNewaddress.setOnClickListener(this);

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
     * Requests the address list with the token from the cached user info and parses the reply with
     * Gson into updateUI. A transport error only shows a toast and leaves the current list in
     * place.
     */
    public void getDataFromNet(){
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("地址选择", "onSuccess(): "+s );
                WandianAddressBean bean = new Gson().fromJson(s,WandianAddressBean.class);
                updateUI(bean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Toast.makeText(ChoseAddressActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
            }
        };
        Wandian.addressList(this, CachePreferences.getUserInfo().getToken(), callback);

    }
    /**
     * Only a code of 200 changes anything; other codes are ignored without a message. For a reply
     * with three addresses, status becomes [false, false, false] before notifyDataSetChanged
     * redraws the rows.
     */
    private void updateUI(WandianAddressBean bean) {
        if (bean.getCode() == 200){
            addressList = bean.getData();
            adapter.setList(addressList);
            status.clear();
            for (int i = 0; i < addressList.size(); i++) {
                status.add(false);
            }
            adapter.setStatus(status);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wandian_add_newaddress:
                Intent intent = new Intent(this,AddAddressActivity.class);
                // Only a non-null name is forwarded, so AddAddressActivity gets no "activity"
                // extra when this screen was opened without one.
                if (activityName != null){
                    intent.putExtra("activity",activityName);
                }
                startActivity(intent);
                break;
        }
    }
    /**
     * The message position indexes addressList, so it must refer to a row of the currently loaded
     * list. The adapter redraws at once, before the server answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
public void receiveCboxMessage(WandianAddrCBoxSelectedMessage message){
        progressDialg = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        progressDialg.show();
        setDefaultAddress(addressList.get(message.getPosition()).getAddressId());
        adapter.notifyDataSetChanged();
    }
    /**
     * Sends addressId to the server as the new default. On code 200 it reloads the list and shows
     * the server message in a success dialog; any other code shows that message as a toast. Both
     * of these paths, and transport errors, dismiss the progress dialog first.
     */
    public void setDefaultAddress(int addressId){
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s,SimpleResultBean.class);
                if (progressDialg != null) {
                    progressDialg.dismiss();
                }
                if (bean.getCode() == 200){
                    getDataFromNet();
                    FengSweetDialog.showSuccess(ChoseAddressActivity.this,bean.getMessage());
                }else{
                    Toast.makeText(ChoseAddressActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (progressDialg != null) {
                    progressDialg.dismiss();
                }
                Toast.makeText(ChoseAddressActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
            }
        };
        Wandian.setIsDefault(this, CachePreferences.getUserInfo().getToken(),addressId,callback);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("WandianAddressCh: ", "result");
        // Any delivered result triggers a reload, whatever the request or result code.
        getDataFromNet();
    }
}
