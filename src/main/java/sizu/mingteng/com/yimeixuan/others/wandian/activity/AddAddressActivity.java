/*
 * Lets the user create a new delivery address or edit an existing one. onCreate reads intent
 * extras and, in edit mode, fills the fields from them. initView posts MSG_LOAD_DATA to mHandler,
 * which starts one background thread to parse the bundled province JSON into three index-aligned
 * lists; when parsing ends it posts MSG_LOAD_SUCCESS, and only then can the region row open the
 * three-level picker. The confirm button sends either a modify request or an add request. A
 * successful add with the default box checked chains a second request that marks the new id as
 * default, and then may notify the calling payment screen through EventBus and open it.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddAddrResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.bena.JsonBean;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ChangeAddrMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.GetJsonDataUtil;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class AddAddressActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Codes handled by mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS sets isLoaded,
     * LOAD_FAILED shows a toast.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.wandian_banner_title)
    TextView wandianBannerTitle;
    @BindView(R.id.wandian_addr_add_toolbar)
    Toolbar toolbar;
    private ActivityUtils activityUtils;
    /**
     * Written only by mHandler on the main thread once initJsonData has filled the option lists;
     * onViewClicked checks it before opening the picker.
     */
    private boolean isLoaded = false;
    @BindView(R.id.wandian_addr_name_edit)
    EditText nameEdit;
    @BindView(R.id.wandian_addr_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.wandian_addrtail_edit)
    EditText detailEdit;
    @BindView(R.id.wandian_set_default_cbox)
    CheckBox cbox;
    @BindView(R.id.wandian_addr_confirm_add)
    TextView confirmAdd;
    @BindView(R.id.edt_ssq)
    TextView edtSsq;
    @BindView(R.id.ll_ssq)
    LinearLayout llSsq;
    /**
     * Taken from the "isBianji" extra (false when absent); onClick uses it to choose XiuGaiAddress
     * over addAddress.
     */
    private boolean isEdit=false;
    /**
     * Name of the calling screen from the "activity" extra; after a successful add it is compared
     * with "PayImmediatelyActivity" and "PayChartActivity" to decide which screen to open.
     */
    private String activityName;
    /**
     * Region parts, set from extras in edit mode or from the picker. Requests send them separately
     * as province, city and position, and the label shows them joined.
     */
    private String Sprovince;
    private String Scity;
    private String Sdistrict;
    /**
     * Server id of the address being edited, 0 if the extra is absent; sent as "id" by
     * XiuGaiAddress.
     */
    private int addressid;
    private WandianAddressBean.DataBean dataBean;


    /**
     * Parse thread; the handler creates it at most once.
     */
    private Thread thread;

    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c of that province, so the three lists
     * must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_address_add);
        ButterKnife.bind(this);
        //设置状态栏亮色模式
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        Intent intent=getIntent();
        activityName=intent.getStringExtra("activity");

        isEdit=intent.getBooleanExtra("isBianji",false);

        // Edit mode fills every field from the extras, so confirming without touching the picker
        // still sends the original province, city and position.
        if (isEdit){
            nameEdit.setText(intent.getStringExtra("name"));
            phoneEdit.setText(intent.getStringExtra("phone"));
            Sprovince=intent.getStringExtra("province");
            Scity=intent.getStringExtra("city");
            Sdistrict=intent.getStringExtra("position");
            // The parts are joined with no separator, e.g. "A" + "B" + "C" shows "ABC".
            edtSsq.setText(Sprovince+Scity+Sdistrict);
            detailEdit.setText(intent.getStringExtra("address"));
            addressid=intent.getIntExtra("addressid",0);
            int isDefault=intent.getIntExtra("isDefault",0);
            Log.e("dd","是否默认："+isDefault);
            // Only 1 checks the box; any other value, including the default 0 for a missing extra,
            // leaves it unchecked.
            if (isDefault==1){
                cbox.setChecked(true);
            }else {
                cbox.setChecked(false);

            }
        }

        Log.e("BBBBBBBB", "onCreate(): " + activityName);

        initView();


    }

    /**
     * 初始化
     */
    private void initView() {
        // Parsing is started through the handler instead of here so the JSON work runs on a
        // background thread and not during onCreate.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        activityUtils = new ActivityUtils(this);
        confirmAdd.setOnClickListener(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener; the region row is wired
        // separately through ButterKnife's @OnClick.
        switch (view.getId()) {
            case R.id.wandian_addr_confirm_add:
                if (isEdit){
                    XiuGaiAddress();
                }else {
                    addAddress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the parse thread. It replaces options1Items with the parsed provinces and appends
     * one city list and one area list per province, then posts MSG_LOAD_SUCCESS. If parseData
     * failed, this is the list parsed up to the failure, so the success message still follows the
     * failure toast.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

		/*
         * 添加省份数据
		 *
		 * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
		 * PickerView会通过getPickerViewText方法获取字符串显示出来。
		 */
        options1Items = jsonBean;

        // Each outer pass adds exactly one entry to options2Items and options3Items, which keeps
        // index i aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Area lists are added in city order, so index c here matches index c in CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

			/*
             * 添加城市数据
			 */
            options2Items.add(CityList);

			/*
             * 添加地区数据
			 */
            options3Items.add(Province_AreaList);
        }
        // The flag is set through the handler so isLoaded changes on the main thread, which is
        // where onViewClicked reads it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);


    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson. On any exception it posts
     * MSG_LOAD_FAILED and returns the beans parsed before the failure; for example, a failure at
     * element 3 returns elements 0 to 2.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Bound by the generated view binding with a debounced listener; until the parse thread
     * reports success it only shows a wait toast.
     */
    @OnClick(R.id.ll_ssq)
    public void onViewClicked() {
        if (isLoaded) {
            ShowPickerView();
        } else {
            Toast.makeText(AddAddressActivity.this, "请稍后，数据还未加载完成！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The builder callback receives one index per column, and these indexes are used directly on
     * the three parallel lists built by initJsonData.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                // Keeps the three parts separately because the requests send them as separate
                // parameters; the label gets them joined.
                Sprovince = options1Items.get(options1).getPickerViewText();
                Scity = options2Items.get(options1).get(options2);
                Sdistrict = options3Items.get(options1).get(options2).get(options3);

                edtSsq.setText(Sprovince+Scity+Sdistrict);
            }
        }).setTitleText("省市区选择")
                .setSubmitColor(getResources().getColor(R.color.orange))
                .setCancelColor(getResources().getColor(R.color.orange))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker receives the same index-aligned lists, so its column positions map back onto
        // them in onOptionsSelect.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 用handler处理解析数据的线程
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check makes a repeated MSG_LOAD_DATA a no-op instead of starting a
                    // second parse that would append duplicate city and area lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });

                        thread.start();
                    }
                    break;

                // Only this case sets isLoaded; the failure case leaves it unchanged.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(AddAddressActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * 修改地址信息
     */

    public void XiuGaiAddress() {
        // Maps the checkbox to the 1/0 value sent as "isDefault", the same encoding onCreate reads
        // from the extra.
        int isDefaultAddress;
        final boolean checked = cbox.isChecked();
        if (checked) {
            isDefaultAddress = 1;
        } else {
            isDefaultAddress = 0;
        }


        final String region = Sprovince + Scity + Sdistrict;
        final String name = nameEdit.getText().toString();
        final String phone = phoneEdit.getText().toString();
        final String detail = detailEdit.getText().toString();

        // Sends the edited fields under the stored addressid, together with the saved user token.
        PostRequest postRequest = OkGo.post(HttpUrl.modifyaddress_url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("id",addressid)
                .params("name", name)
                .params("phone", phone)
                .params("province", Sprovince)
                .params("city", Scity)
                .params("position", Sdistrict)
                .params("detailedAddress", detail)
                .params("isDefault", isDefaultAddress)
        ;
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Code 200 shows the server message in a success dialog, and confirming closes the
                // screen. Any other code only shows the server message.
                WandianAddAddrResultBean bean = new Gson().fromJson(s, WandianAddAddrResultBean.class);
                if (bean.getCode() != 200) {
                    activityUtils.showToast(bean.getMessage());
                    return;
                }
                SweetAlertDialog sd=new SweetAlertDialog(AddAddressActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                sd.setTitleText(bean.getMessage());
                sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        finish();
                    }
                });
                sd.show();
            }
        });

    }



    /**
     * 添加地址
     */

    public void addAddress() {

        // Captured as final because the callback reads it later to decide whether to chain
        // setDefaultAddress.
        final boolean checked = cbox.isChecked();

        final String region = Sprovince + Scity + Sdistrict;
        final String name = nameEdit.getText().toString();
        final String phone = phoneEdit.getText().toString();
        final String detail = detailEdit.getText().toString();
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // getData() is taken as the new address id; it is passed on as the id to mark as
                // default, or sent in the address message.
                final WandianAddAddrResultBean bean = new Gson().fromJson(s, WandianAddAddrResultBean.class);
                if (bean.getCode() == 200) {
                    if (checked) {//选择设为默认地址，就调用设置默认地址的接口
                        setDefaultAddress(bean.getData());
                    } else {
                        SweetAlertDialog sd=new SweetAlertDialog(AddAddressActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                        sd.setTitleText("设置成功");
                        sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The name and phone are read from the edit texts when the dialog
                                // button is tapped, not from the values captured when the request
                                // was sent.
                                if ("PayImmediatelyActivity".equals(activityName)) {
                                    Intent intent = new Intent(AddAddressActivity.this, WandianPayImmediatelyActivity.class);
                                    dataBean = new WandianAddressBean.DataBean(region, bean.getData(), nameEdit.getText().toString(), phoneEdit.getText().toString());
                                    // Posts the new address so that a subscriber to
                                    // ChangeAddrMessage can switch to it; this screen is then
                                    // finished and the payment screen is started.
                                    EventBus.getDefault().post(new ChangeAddrMessage(dataBean, true));
                                    AddAddressActivity.this.finish();
                                    startActivity(intent);
                                    sweetAlertDialog.dismiss();
                                }else if ("PayChartActivity".equals(activityName)){
                                    Intent intent = new Intent(AddAddressActivity.this, WandianPayChartActivity.class);
                                    dataBean = new WandianAddressBean.DataBean(region, bean.getData(), nameEdit.getText().toString(), phoneEdit.getText().toString());
                                    EventBus.getDefault().post(new ChangeAddrMessage(dataBean, true));
                                    AddAddressActivity.this.finish();
                                    startActivity(intent);
                                    sweetAlertDialog.dismiss();
                                } else {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            }
                        });
                        sd.show();


                    }
                } else {
                    activityUtils.showToast(bean.getMessage());
                }
            }
        };
        // Same 1/0 encoding as in XiuGaiAddress, sent with the add request.
        int isDefaultAddress;
        if (checked) {
            isDefaultAddress = 1;
        } else {
            isDefaultAddress = 0;
        }
        Wandian.addAddress(AddAddressActivity.this, isDefaultAddress, CachePreferences.getUserInfo().getToken(),
                name, phone, detail, Sprovince, Scity,Sdistrict, callback);

    }


    /**
     * 设置默认收货地址
     */
    public void setDefaultAddress(final int addressId) {

        Log.e("WandianAddAddress", "setDefaultAddress: " + addressId);
        final String region=Sprovince+Scity+Sdistrict;
        // Uses a fixed cache key with a cache-then-request mode, and sends the new id and the user
        // token.
        PostRequest postRequest = OkGo.post("https://www.shop-backend.example/api/address/setIsDefault")
                .tag(this)
                .cacheKey("WandianAddAddressActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("addressId", addressId)
                .params("token", CachePreferences.getUserInfo().getToken())
                ;

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                final SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean.getCode() == 200) {
                    SweetAlertDialog sd=new SweetAlertDialog(AddAddressActivity.this,SweetAlertDialog.SUCCESS_TYPE);
                    sd.setTitleText("设置成功");
                    sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if ("PayImmediatelyActivity".equals(activityName)) {
                                Intent intent = new Intent(AddAddressActivity.this, WandianPayImmediatelyActivity.class);
                                // Uses the addressId parameter from the add response, so the
                                // message carries the newly created id.
                                WandianAddressBean.DataBean dataBean = new WandianAddressBean.DataBean(region, addressId, nameEdit.getText().toString(), phoneEdit.getText().toString());
                                EventBus.getDefault().post(new ChangeAddrMessage(dataBean, true));
                                AddAddressActivity.this.finish();
                                startActivity(intent);
                            }else if ("PayChartActivity".equals(activityName)){
                                Intent intent = new Intent(AddAddressActivity.this, WandianPayChartActivity.class);
                                WandianAddressBean.DataBean dataBean = new WandianAddressBean.DataBean(region, addressId, nameEdit.getText().toString(), phoneEdit.getText().toString());
                                EventBus.getDefault().post(new ChangeAddrMessage(dataBean, true));
                                AddAddressActivity.this.finish();
                                startActivity(intent);
                            } else {
                                AddAddressActivity.this.finish();
                            }

                        }
                    });
                    sd.show();

                } else {
                    activityUtils.showToast(bean.getMessage());
                }
            }
        });
    }


}
