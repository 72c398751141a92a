/*
 * Drives a form that submits a store to the server as a new entry, or with the id from a shopId
 * extra sent as correctionShopId. On creation it restores a JSON draft from external storage and
 * fetches the category and tag menus. It also starts a province, city and district spinner cascade
 * in which each selection requests the next level. Picked images pass through a Handler into Luban
 * compression, and the compress listener sends each result to the cover or to the promotional
 * gallery, based on a flag set when the pick returned. Submitting checks required fields and
 * location, then posts everything as one multipart request; success clears the draft, while
 * leaving by back or the toolbar saves it.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.FuwuTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.KeyTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.MoreTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpFenleiAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.XctAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UpLoadBean;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UpShopDataBean;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UpStoreBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.RegionBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;
import sizu.mingteng.com.yimeixuan.tools.RecyclerItemClickListener;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the item-selected listener for all three region spinners and tells them apart by view id
 * in onItemSelected.
 */
public class StoreUploadActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.edit_nearby_upload_address)
    EditText editNearbyUploadAddress;
    @BindView(R.id.txt_nearby_up_dinwei)
    TextView txt_dingwei;
    @BindView(R.id.edt_up_shop_name)
    EditText edtUpShopName;
    @BindView(R.id.edt_up_telphone)
    EditText edtUpTelphone;
    @BindView(R.id.edt_up_telphon_two)
    EditText edtUpTelphonTwo;
    @BindView(R.id.edt_up_banner_words)
    EditText edtUpBannerWords;
    @BindView(R.id.iv_nearby_cover_image)
    ImageView ivNearbyCoverImage;
    @BindView(R.id.gridview_xct)
    NoScrollGridView gridviewXct;
    @BindView(R.id.nearby_shop_fenlei)
    EditText nearbyShopFenlei;
    @BindView(R.id.edt_up_shop_profile)
    EditText edtUpShopProfile;
    @BindView(R.id.edt_up_commodity_profile)
    EditText edtUpCommodityProfile;
    @BindView(R.id.key_flow_layout)
    FlowTagLayout keyFlowLayout;
    @BindView(R.id.youhui_flow_layout)
    FlowTagLayout youhuiFlowLayout;
    @BindView(R.id.fuwu_flow_layout)
    FlowTagLayout fuwuFlowLayout;
    @BindView(R.id.more_flow_layout)
    FlowTagLayout MoreFlowLayout;
    @BindView(R.id.edt_up_minimum)
    EditText edtUpMinimum;
    @BindView(R.id.edt_up_highest)
    EditText edtUpHighest;
    @BindView(R.id.wandian_province_spinner)
    Spinner provinceSpinner;
    @BindView(R.id.wandian_city_spinner)
    Spinner citySpinner;
    @BindView(R.id.wandian_down_spinner)
    Spinner downSpinner;
    /**
     * Adapters for the region spinners; each is replaced by a new MyAdapter whenever its level's
     * region list arrives.
     */
    private ArrayAdapter provinceAdapter;
    private ArrayAdapter cityAdapter;
    private ArrayAdapter downAdapter;
    /**
     * Ids chosen in the region spinners. provinceId and cityId are the parent ids sent with the
     * next region request, and quId goes out as regionId on upload; all stay 0 until a selection
     * arrives.
     */
    private int provinceId;
    private int cityId;
    private int quId;
    /**
     * Request codes for the image picker, which onActivityResult uses to tell promotional picks
     * from cover picks.
     */
    private static final int PICK_XCT_REQUEST = 14;
    private static final int PICK_FMT_REQUEST = 15;
    /**
     * Path of the last picked image. The handler reads it when it starts compression, so it must
     * be set before the message is sent.
     */
    private String path = "";
    /**
     * Set in onActivityResult before compression starts; true sends the compressed file to the
     * cover, false to the gallery.
     */
    private boolean IsFenMianTu = false;
    private ProgressDialog mProgressDialog;
    private XctAdapter adapter;
    private PopupWindow popupwindow;
    /**
     * Last region response for each level. onItemSelected indexes into their data with the spinner
     * position, and the positions line up because the same lists back the spinner adapters.
     */
    protected RegionBean proRegionBean;
    protected RegionBean cityRegionBean;
    protected RegionBean downRegionBean;
    private Luban luban;
    private Context context;
    private RecyclerView FrecyclerView;
    /**
     * Filled only by the location screen result; a value of 0 in either one blocks submission.
     */
    private double latitude;
    private double longitude;
    /**
     * Name of the chosen city, passed to the location screen together with the address.
     */
    private String city = "";
    private FileInputStream fileInputStream;
    private FileOutputStream fileOutputStream;
    /**
     * Fixed draft path at the external storage root, so every opening of this screen shares one
     * draft.
     */
    private String filePath;
    /**
     * Gallery images behind the grid adapter. initView seeds it with a null entry that sits last
     * and that the click handler treats as the add tile.
     */
    private List<File> Filelist = new ArrayList<>();
    /**
     * Menu ids of the tags selected in each of the four tag layouts, kept as strings and rebuilt
     * on every selection change; they are sent as repeated shopTag, menu1, menu2 and menu3
     * parameters.
     */
    private List<String> shopTagId = new ArrayList<>();
    private List<String> discountId = new ArrayList<>();
    private List<String> serviceId = new ArrayList<>();
    private List<String> moreId = new ArrayList<>();
    /**
     * Menu id of the category chosen in the popup; 0 means none was chosen and fails validation.
     */
    private int ShopMenuId;
    private UpFenleiAdapter nearbyFenleiAdapter;
    /**
     * Compressed cover image; it stays null until a cover pick finishes compressing, and while
     * null it blocks submission.
     */
    private File fileimg;
    /**
     * Read from the shopId extra with a default of 0 and sent unchanged as correctionShopId.
     */
    private int jiucuoshopId;
    /**
     * Category and tag menus from shopUploadData; null until that request succeeds, which the
     * category click checks for.
     */
    private UpShopDataBean mUpShopDataBean;
    private KeyTagAdapter<UpShopDataBean.DataBean.ShopTagBean> KeyAdapter;
    private UpTagAdapter<UpShopDataBean.DataBean.DiscountMenuBean> TagAdapter;
    private FuwuTagAdapter<UpShopDataBean.DataBean.ServiceMenuBean> fuwuTagAdapter;
    private MoreTagAdapter<UpShopDataBean.DataBean.MoreMenuBean> moreoreTagAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_upload);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // The draft lives at this one path, so SaveData and ReadData always use the same file.
        filePath = Environment.getExternalStorageDirectory().toString() + "/uploadstore.json";
        context = this;
        // A missing extra yields 0.
        jiucuoshopId = getIntent().getIntExtra("shopId", 0);
        // Must run before any image pick returns, because it creates the Luban instance that the
        // handler uses.
        setProgressDialog();
        initTB();
        // initView runs before shopUploadData because the success callback fills the four tag
        // adapters created here; in the reverse order they could still be null. It also restores
        // the draft into the text fields.
        initView();
        shopUploadData();
        // Starts the region cascade; each later level is requested from onItemSelected.
        getProRegion();
    }

    // 通过okgo网络请求获取店铺分类及标签数据并解析
    private void shopUploadData() {
        // Parses the response into UpShopDataBean. Only on code 200 does it hand each of the four
        // tag menus to its adapter's onlyAddAll; the shop menu list stays in mUpShopDataBean for
        // the category popup.
        OkGo.<String>get("https://www.shopapi.example//api/coordinateRecord/shopUploadData").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mUpShopDataBean = new Gson().fromJson(s, UpShopDataBean.class);
                        if (mUpShopDataBean.getCode() == 200) {
                            KeyAdapter.onlyAddAll(mUpShopDataBean.getData().getShopTag());
                            TagAdapter.onlyAddAll(mUpShopDataBean.getData().getDiscountMenu());
                            fuwuTagAdapter.onlyAddAll(mUpShopDataBean.getData().getServiceMenu());
                            moreoreTagAdapter.onlyAddAll(mUpShopDataBean.getData().getMoreMenu());
                        }
                    }
                });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each spinner level triggers the next. A province pick stores its id and requests cities,
        // a city pick stores its name and id and requests districts, and a district pick only
        // stores quId. Setting a new adapter usually fires a selection for position 0, so choosing
        // a province typically carries through to its first city and district without more taps.
        switch (parent.getId()) {
            case R.id.wandian_province_spinner:
                provinceId = proRegionBean.getData().get(position).getId();
                getCityRegion();
                break;
            case R.id.wandian_city_spinner:
                city = cityRegionBean.getData().get(position).getName();
                cityId = cityRegionBean.getData().get(position).getId();
                getDownRegion();
                break;
            case R.id.wandian_down_spinner:
                quId = downRegionBean.getData().get(position).getId();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Requests the top-level regions with parent id 0; on code 200 it keeps the response and
     * installs it in the province spinner.
     */
    public void getProRegion() {
        OkGo.<String>get("https://www.shopapi.example//api/address/getRegion").
                tag(this)
                .params("id", 0)
                .cacheKey("WandianStoreUploadActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final RegionBean regionBean = new Gson().fromJson(s, RegionBean.class);
                        if (regionBean.getCode() == 200) {
                            proRegionBean = regionBean;
                            provinceAdapter = new MyAdapter(StoreUploadActivity.this, android.R.layout
                                    .simple_list_item_1, regionBean.getData());
                            provinceSpinner.setAdapter(provinceAdapter);
                            // The listener is attached after the adapter, so selections arrive
                            // only once proRegionBean holds the list they index into.
                            provinceSpinner.setOnItemSelectedListener(StoreUploadActivity.this);
                        }
                    }
                });
    }

    /**
     * Loads the children of provinceId. It is called from onItemSelected, so the id is the current
     * province pick.
     */
    public void getCityRegion() {
        OkGo.<String>get("https://www.shopapi.example//api/address/getRegion").
                tag(this)
                .params("id", provinceId)
                .cacheKey("WandianStoreUploadActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final RegionBean regionBean = new Gson().fromJson(s, RegionBean.class);
                        if (regionBean.getCode() == 200) {
                            cityRegionBean = regionBean;
                            cityAdapter = new MyAdapter(StoreUploadActivity.this, android.R.layout
                                    .simple_list_item_1, cityRegionBean.getData());
                            citySpinner.setAdapter(cityAdapter);
                            citySpinner.setOnItemSelectedListener(StoreUploadActivity.this);
                        }
                    }
                });
    }

    /**
     * Loads the districts of cityId in the same way and fills the district spinner.
     */
    public void getDownRegion() {
        OkGo.<String>get("https://www.shopapi.example//api/address/getRegion").
                tag(this)
                .params("id", cityId)
                .cacheKey("WandianStoreUploadActivity")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        final RegionBean regionBean = new Gson().fromJson(s, RegionBean.class);
                        if (regionBean.getCode() == 200) {
                            downRegionBean = regionBean;
                            downAdapter = new MyAdapter(StoreUploadActivity.this, android.R.layout
                                    .simple_list_item_1, downRegionBean.getData());
                            downSpinner.setAdapter(downAdapter);
                            downSpinner.setOnItemSelectedListener(StoreUploadActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SaveData();
    }

    /**
     * Writes a single JSON object whose only field, json, holds the Gson string of an UpStoreBean
     * built from the nine text fields. Tags, images, category and location are not saved. Any
     * exception is printed and otherwise ignored.
     */
    private void SaveData() {
        try {
            // Opening the stream truncates any earlier draft.
            fileOutputStream = new FileOutputStream(filePath);
            JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));
            jsonWriter.beginObject();
            String detailedAddress = "" + editNearbyUploadAddress.getText().toString();
            String name = "" + edtUpShopName.getText().toString();
            String telephone = "" + edtUpTelphone.getText().toString();
            String telephone2 = "" + edtUpTelphonTwo.getText().toString();
            String bannerKeys = "" + edtUpBannerWords.getText().toString();
            String shopIntroduce = "" + edtUpShopProfile.getText().toString();
            String commodityIntroduce = "" + edtUpCommodityProfile.getText().toString();
            String minimum = "" + edtUpMinimum.getText().toString();
            String highest = "" + edtUpHighest.getText().toString();
            UpStoreBean upStoreBean = new UpStoreBean(detailedAddress, name, telephone, telephone2, bannerKeys,
                    shopIntroduce, commodityIntroduce, minimum, highest);
            // The bean is stored as a JSON string inside the outer object, so reading it back
            // takes two parses: JsonReader for the wrapper and Gson for the inner string.
            String date = new Gson().toJson(upStoreBean);
            jsonWriter.name("json").value(date);
            jsonWriter.endObject();
            System.out.println("JSON数据写入完毕！");
            // Closing the writer flushes it and closes the underlying file stream.
            jsonWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the text fields from the draft by scanning the top-level object for a json field
     * and parsing its string value back into an UpStoreBean. A missing file or unreadable content
     * throws, the exception is caught and printed, and the form opens blank.
     */
    private void ReadData() {
        System.out.println("开始读取JSON数据");
        try {
            fileInputStream = new FileInputStream(filePath);
            JsonReader jsonReader = new JsonReader(new InputStreamReader(fileInputStream, "UTF-8"));
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("json")) {
                    // After a successful upload the stored value is an empty string, for which
                    // Gson returns null. The exception that follows lands in the catch, so the
                    // fields stay empty.
                    UpStoreBean info = new Gson().fromJson(jsonReader.nextString(), UpStoreBean.class);
                    editNearbyUploadAddress.setText(info.getDetailedAddress());
                    edtUpShopName.setText(info.getName());
                    edtUpTelphone.setText(info.getTelephone());
                    edtUpTelphonTwo.setText(info.getTelephone2());
                    edtUpBannerWords.setText(info.getBannerKeys());
                    edtUpShopProfile.setText(info.getShopIntroduce());
                    edtUpCommodityProfile.setText(info.getCommodityIntroduce());
                    edtUpMinimum.setText(info.getMinimum());
                    edtUpHighest.setText(info.getHighest());
                }
            }
            jsonReader.endObject();
            jsonReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed here even when parsing fails partway through.
            try {
                if (fileInputStream != null) fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the draft, sets up the gallery grid with its add tile, and wires the four
     * multi-select tag layouts; the tag adapters start empty and are filled later by
     * shopUploadData.
     */
    private void initView() {
        // xct_gridview
        ReadData();
        adapter = new XctAdapter(context, R.layout.xct_tag_item);
        gridviewXct.setAdapter(adapter);
        // The null entry is the add tile, so with n pictures the list holds n + 1 items and the
        // tile is last.
        Filelist.add(null);
        adapter.setList(Filelist);
        gridviewXct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last position, the add tile, responds. Example: with 3 pictures the
                // list has 4 items, so tapping position 3 opens the picker; with 9 pictures it has
                // 10, so the tap shows the limit error instead.
                if (position == adapter.getList().size() - 1) {
                    if (adapter.getList().size() >= 10) {
                        FengSweetDialog.showError(context, "亲，最多只能选择九张图片哦！");
                    } else {
                        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                        option.titleResId = R.string.up_load_cover_image;
                        option.crop = true;
                        // Promotional pictures are cropped to 750 by 500.
                        option.multiSelect = true;
                        option.cropOutputImageWidth = 750;
                        option.cropOutputImageHeight = 500;
                        PickImageHelper.pickImage(StoreUploadActivity.this, PICK_XCT_REQUEST, option);
                    }
                }
            }
        });
        // keyflowlayout
        KeyAdapter = new KeyTagAdapter<>(StoreUploadActivity.this);
        keyFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        keyFlowLayout.setAdapter(KeyAdapter);
        // Each selection change rebuilds shopTagId from the full list of selected positions, so
        // the ids always match what is checked; each position indexes the adapter's items.
        // Example: selecting positions 0 and 2 yields the menu ids of those two tags as strings.
        // An empty selection leaves the list cleared and shows a snackbar.
        keyFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                shopTagId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int key : selectedList) {
                        UpShopDataBean.DataBean.ShopTagBean item = (UpShopDataBean.DataBean.ShopTagBean)
                                parent.getAdapter().getItem(key);
                        shopTagId.add(item.getMenuId() + "");
                    }
                } else {
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
        // youhui——flowlayout
        TagAdapter = new UpTagAdapter<>(StoreUploadActivity.this);
        youhuiFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        youhuiFlowLayout.setAdapter(TagAdapter);
        // Uses the same rebuild-on-change rule as the key tags and fills discountId, which is sent
        // as menu1.
        youhuiFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                discountId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int key : selectedList) {
                        UpShopDataBean.DataBean.DiscountMenuBean item = (UpShopDataBean.DataBean.DiscountMenuBean)
                                parent.getAdapter().getItem(key);
                        discountId.add(item.getMenuId() + "");
                    }
                } else {
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
        // fuwu_flowlayout
        fuwuTagAdapter = new FuwuTagAdapter<>(StoreUploadActivity.this);
        fuwuFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        fuwuFlowLayout.setAdapter(fuwuTagAdapter);
        // Fills serviceId, sent as menu2, with the same rebuild rule.
        fuwuFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                serviceId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int key : selectedList) {
                        UpShopDataBean.DataBean.ServiceMenuBean item = (UpShopDataBean.DataBean.ServiceMenuBean)
                                parent.getAdapter().getItem(key);
                        serviceId.add(item.getMenuId() + "");
                    }
                } else {
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
        // more_flowlayout
        moreoreTagAdapter = new MoreTagAdapter<>(StoreUploadActivity.this);
        MoreFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        MoreFlowLayout.setAdapter(moreoreTagAdapter);
        // Fills moreId, sent as menu3, with the same rebuild rule.
        MoreFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                moreId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int key : selectedList) {
                        UpShopDataBean.DataBean.MoreMenuBean item = (UpShopDataBean.DataBean.MoreMenuBean)
                                parent.getAdapter().getItem(key);
                        moreId.add(item.getMenuId() + "");
                    }
                } else {
                    Snackbar.make(parent, "没有选择标签", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
    }

    // 设置上传店铺进度
    private void setProgressDialog() {
        // Builds the upload progress dialog, which a touch outside cannot close, and the Luban
        // compressor at its third gear with results going to compressListener.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
        // luban must exist before the handler runs, because handleMessage calls luban.load.
        luban = Luban.get(this)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(compressListener);
    }

    // 设置toolbar及点击事件
    private void initTB() {
        // An empty title leaves only the back icon; tapping it saves the draft and then finishes.
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveData();
                finish();
            }
        });
    }

    @OnClick({R.id.iv_clear_address, R.id.txt_nearby_up_dinwei, R.id.nearby_shop_fenlei,
            R.id.iv_nearby_cover_image, R.id.btn_apply_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_address:
                // Clears only the address text; any stored coordinates stay.
                editNearbyUploadAddress.setText("");
                break;
            case R.id.txt_nearby_up_dinwei:
                // An empty address stops here with an error. Otherwise the city name and address
                // go to the location screen, whose coordinates return through onActivityResult
                // under request 1001.
                if (TextUtils.isEmpty(editNearbyUploadAddress.getText().toString())) {
                    FengSweetDialog.showError(context, "请选择您所在的城市，和输入您的店铺地址！");
                    return;
                }
                Intent intentMap = new Intent(this, NearbyLocationActivity.class);
                intentMap.putExtra("city", city);
                intentMap.putExtra("address", editNearbyUploadAddress.getText().toString());
                startActivityForResult(intentMap, 1001);
                break;
            case R.id.nearby_shop_fenlei:
                // Category data comes from shopUploadData, so until it arrives this tap does
                // nothing.
                if (mUpShopDataBean == null || mUpShopDataBean.getData() == null) {
                    break;
                }
                // The popup is rebuilt on every tap from the current shop menu list.
                showpopupwindow();
                popupwindow.showAsDropDown(nearbyShopFenlei);
                break;
            case R.id.iv_nearby_cover_image:
                PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
                option.titleResId = R.string.up_load_cover_image;
                option.crop = true;
                option.multiSelect = true;
                option.cropOutputImageWidth = 750;
                // The cover is cropped square, 750 by 750.
                option.cropOutputImageHeight = 750;
                PickImageHelper.pickImage(this, PICK_FMT_REQUEST, option);
                break;
            case R.id.btn_apply_now:
                // Coordinates stay 0 until the location screen returns them, so 0 in either one
                // means the shop has not been located.
                if (latitude == 0d || longitude == 0d || editNearbyUploadAddress.getText().toString().equals("")) {
                    FengSweetDialog.showError(context,
                            "没有您的店铺位置信息!请在地址栏点击右边的定位标志进行定位！");
                    return;
                }
                // Required: name, first phone, banner words, both profiles, both price fields, a
                // cover, a chosen category and at least one gallery picture, since a list size of
                // 1 holds only the add tile. The second phone is optional.
                if (TextUtils.isEmpty(edtUpShopName.getText()) || TextUtils.isEmpty
                        (edtUpTelphone.getText())
                        || TextUtils.isEmpty(edtUpBannerWords.getText()) || fileimg == null ||
                        adapter.getList().size() <= 1 || TextUtils
                        .isEmpty
                                (edtUpShopProfile.getText()) || TextUtils.isEmpty(edtUpCommodityProfile.getText())
                        || ShopMenuId == 0 || TextUtils.isEmpty(edtUpMinimum.getText()) ||
                        TextUtils.isEmpty(edtUpHighest.getText())) {
                    FengSweetDialog.showError(context, "带*为必填内容！");
                    return;
                }
                // The dialog is shown before the request and dismissed in every callback branch of
                // Applynow.
                mProgressDialog.show();
                Applynow();
                break;
        }
    }

    // 一级分类弹出框
    public void showpopupwindow() {
        // Lists the shop menu entries in a vertical RecyclerView inside a full-width popup.
        // Tapping one stores its menu id in ShopMenuId, shows its name in the category field and
        // dismisses the popup.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_nearby_fenlei, null);
        popupwindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);
        // A background drawable, here a fully transparent color, together with setOutsideTouchable
        // lets a touch outside close the popup.
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        popupwindow.setOutsideTouchable(true);
        FrecyclerView = (RecyclerView) popView.findViewById(R.id.nearby_fenlei_recyclerview);
        nearbyFenleiAdapter = new UpFenleiAdapter();
        nearbyFenleiAdapter.setList(mUpShopDataBean.getData().getShopMenu());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FrecyclerView.setLayoutManager(linearLayoutManager);
        FrecyclerView.setAdapter(nearbyFenleiAdapter);
        FrecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, FrecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list given to the adapter, so it maps directly to
                // the tapped entry.
                ShopMenuId = mUpShopDataBean.getData().getShopMenu().get(position).getMenuId();
                nearbyShopFenlei.setText(mUpShopDataBean.getData().getShopMenu().get(position).getName());
                popupwindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    // 上传店铺
    private void Applynow() {
        // Copies the grid's list and drops the last element, the add tile, so the adapter's own
        // list keeps its tile. Example: 3 pictures make a list of 4, and 3 files are uploaded.
        Filelist = new ArrayList<>(adapter.getList());
        Filelist.remove(Filelist.size() - 1);
        // Sends every field as one multipart POST: the cover as index_img, the gallery files under
        // banner_img, each tag id list as a repeated URL parameter, and both price fields as
        // doubles. parseDouble needs numeric text in those fields; anything else throws
        // NumberFormatException before the request is sent.
        OkGo.<String>post("https://www.shopapi.example//api/coordinateRecord/shopUpload").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("regionId", quId)
                .params("detailedAddress", editNearbyUploadAddress.getText().toString())
                .params("name", edtUpShopName.getText().toString())
                .params("telephone", edtUpTelphone.getText().toString())
                .params("telephone2", "" + edtUpTelphonTwo.getText().toString())
                .params("bannerKeys", edtUpBannerWords.getText().toString())
                .params("index_img", fileimg)
                .addFileParams("banner_img", Filelist)
                .params("shopIntroduce", edtUpShopProfile.getText().toString())
                .params("commodityIntroduce", edtUpCommodityProfile.getText().toString())
                .params("menuId", ShopMenuId)
                .addUrlParams("shopTag", shopTagId)
                .addUrlParams("menu1", discountId)
                .addUrlParams("menu2", serviceId)
                .addUrlParams("menu3", moreId)
                .params("minimum", Double.parseDouble(edtUpMinimum.getText().toString()))
                .params("highest", Double.parseDouble(edtUpHighest.getText().toString()))
                .params("correctionShopId", jiucuoshopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The server reports success with code 200; in both cases its message is
                        // shown to the user.
                        UpLoadBean upLoadBean = new Gson().fromJson(s, UpLoadBean.class);
                        if (upLoadBean.getCode() == 200) {
                            mProgressDialog.dismiss();
                            try {
                                // On success the draft is overwritten with an object whose json
                                // value is an empty string, so ReadData opens a blank form next
                                // time.
                                fileOutputStream = new FileOutputStream(filePath);
                                JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));
                                jsonWriter.beginObject();
                                String date = "";
                                jsonWriter.name("json").value(date);
                                jsonWriter.endObject();
                                jsonWriter.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Confirming the success dialog finishes the screen. This path does
                            // not go through onBackPressed, so the draft cleared above is not
                            // saved again.
                            FengSweetDialog.showSuccess(context, upLoadBean.getMessage(), new
                                    SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            finish();
                                        }
                                    });
                        } else {
                            mProgressDialog.dismiss();
                            FengSweetDialog.showError(context, upLoadBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On request failure the progress dialog is dismissed and a generic error
                        // is shown.
                        super.onError(call, response, e);
                        mProgressDialog.dismiss();
                        FengSweetDialog.showError(context, "上传失败，请稍后重试！");
                    }
                });
    }

    //使用Handler分发消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // path is read when the message is handled, so this compresses whichever pick set path
            // last; Luban then reports to compressListener.
            File file = new File(path);
            luban.load(file).launch();
        }
    };
    // luban鲁班处理图片(压缩)
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            // IsFenMianTu, set in onActivityResult, decides where the file goes. When true, the
            // file becomes the cover and is shown in the cover view; when false, it is added to
            // the gallery through the adapter's addAtFirst.
            if (IsFenMianTu) {
                fileimg = file;
                ImageLoader.getInstance().displayImage("file:/" + file, ivNearbyCoverImage);
            } else {
                adapter.addAtFirst(file);
                Log.e("dd", "宣传图：" + adapter.getList().size());
            }
        }

        // A failed compression is dropped, and neither the cover nor the gallery changes.
        @Override
        public void onError(Throwable e) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image picks return RESULT_OK, while the location screen returns its own code 1002, so
        // location results are handled in the else branch.
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK && requestCode == PICK_XCT_REQUEST) {
                IsFenMianTu = false;
                // The picker reports the chosen file under file_path; an empty path skips
                // compression.
                path = data.getStringExtra("file_path");
                if (!TextUtils.isEmpty(path)) {
                    handler.sendEmptyMessage(0);
                }
            } else if (resultCode == RESULT_OK && requestCode == PICK_FMT_REQUEST) {
                IsFenMianTu = true;
                path = data.getStringExtra("file_path");
                if (!TextUtils.isEmpty(path)) {
                    handler.sendEmptyMessage(0);
                }
            }
        } else {
            if (requestCode == 1001 && resultCode == 1002) {
                if (data != null) {
                    // Missing extras default to 0, which still blocks submission.
                    latitude = data.getDoubleExtra("lat", 0d);
                    longitude = data.getDoubleExtra("lng", 0d);
                    Log.e("dd", "回调经纬度：" + latitude + "**********" + longitude);
                    // Only the label changes; the address text stays as typed.
                    txt_dingwei.setText("定位成功");
                }
            }
        }
    }

    /**
     * Spinner adapter for region lists. It inflates a custom item layout for each row and shows
     * the item's toString, so a row's label depends on the region item type's toString.
     */
    class MyAdapter extends ArrayAdapter {

        public MyAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and sets its text from the item at that position.
            View v = LayoutInflater.from(StoreUploadActivity.this)
                    .inflate(R.layout.wandian_item_addr_spinner, parent, false);
            TextView tv = (TextView) v.findViewById(R.id.wandian_item_addr_text);
            tv.setText(getItem(position).toString());
            return v;
        }
    }
}
