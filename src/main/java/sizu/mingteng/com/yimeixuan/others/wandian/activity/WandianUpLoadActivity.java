/*
 * Runs the screen for creating a commodity listing or editing an existing one. The listing has a
 * name, a description, a cover image, banner and detail images, key/value parameters,
 * specifications, postage and an original price. With a non-zero cId from the intent, getData
 * fetches the listing and updateUI fills the form, downloading every image to a local file so it
 * can be sent again. The loaded flags then gate both the Next button and the image pickers. Each
 * image group lives in three index-aligned lists (PhotoInfo, File, String path) that every add,
 * delete or edit must change together. EventBus messages from the adapters drive deletion, picking
 * and editing, and Next compresses the images before calling upLoad for a new listing or
 * editUpLoad for an existing one.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.CommodityEditInfoBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianDetailImageMessege;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianUpCommodityBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AddParamRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AddSpecRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ImageResultRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ImageDeleteMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianBannerPhotoMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteParamMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteSpecMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianEditImageMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.view.ProgressDialog;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * Receives EventBus messages from its adapters only between register in onCreate and unregister in
 * onDestroy; every handler runs on the main thread, so the shared lists are only touched there.
 */
public class WandianUpLoadActivity extends BaseActivity {

    @BindView(R.id.wandian_commodity_info_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_upload_name)
    EditText nameEdit;
    @BindView(R.id.wandian_descrption_edit)
    EditText descrptionEdit;
    @BindView(R.id.wandian_add_param)
    TextView addParam;
    @BindView(R.id.wandian_up_param_recyclerview)
    RecyclerView paramRecyclerview;
    @BindView(R.id.wandian_banner_title)
    TextView wandianBannerTitle;
    @BindView(R.id.wandian_up_banner_recyclerview)
    RecyclerView bannerRecyclerview;
    @BindView(R.id.wandian_up_detail_recyclerview)
    RecyclerView detailRecyclerview;
    @BindView(R.id.add_spec)
    TextView addSpec;
    @BindView(R.id.wandian_add_spec_recyclerview)
    RecyclerView specRecyclerview;
    @BindView(R.id.wandian_upload_next)
    TextView next;
    @BindView(R.id.iv_outlook)
    ImageView ivOutLook;
    @BindView(R.id.wandian_up_postage_free)
    TextView tvFreePostage;
    @BindView(R.id.wandian__up_postage)
    EditText postageEdit;
    //图片是否为轮播
    private boolean isBanner;
    /**
     * Files sent as banner images on upload; index i matches bannerPhoto and bannerPath index i,
     * so every change must hit all three lists.
     */
    private List<File> bannerPaths = new ArrayList<>();
    private List<File> detailPaths = new ArrayList<>();

    /**
     * PhotoInfo form of the banner group, handed to the gallery as its preselection and used to
     * find the image opened for editing.
     */
    private List<PhotoInfo> bannerPhoto = new ArrayList<>();
    private List<PhotoInfo> detailPhoto = new ArrayList<>();

    /**
     * Single-entry preselection for the cover picker; it is filled only when the cover is
     * downloaded in edit mode.
     */
    private List<PhotoInfo> outLookPhoto = new ArrayList<>();
    /**
     * Cover file to upload; it stays null until a cover is picked or downloaded, and checkData
     * reads its length.
     */
    private File outLookFile;

    /**
     * String paths displayed by bannerAdapter; in edit mode an empty string marks a slot whose
     * download has not finished yet.
     */
    private List<String> bannerPath = new ArrayList<>();
    private List<String> detailPath = new ArrayList<>();
    private ImageResultRcyAdapter bannerAdapter;
    private ImageResultRcyAdapter detailAdapter;
    /**
     * Server ids of the existing parameters in edit mode, converted to strings and sent alongside
     * keys and values by editUpLoad.
     */
    private List<Integer> paramIds = new ArrayList<>();
    /**
     * Parameter names; keys and values are parallel lists passed to paramAdpter, and checkData
     * requires every pair to be non-empty.
     */
    private List<String> keys = new ArrayList<>();
    private List<String> values = new ArrayList<>();
    private AddParamRcyAdapter paramAdpter;
    /**
     * Listing id from the intent; 0 selects the create flow, and any other value selects the edit
     * flow throughout this class.
     */
    private int cId;
    private AddSpecRcyAdapter specAdapter;
    /**
     * Server ids of the existing specifications, index-aligned with the server rows at the front
     * of spceList.
     */
    private List<Integer> specIds = new ArrayList<>();
    /**
     * Specification texts shown by specAdapter; checkData rejects any empty entry.
     */
    private ArrayList<String> spceList = new ArrayList<>();
    /**
     * Each flag turns true once its group of downloads in updateUI completes; in edit mode Next is
     * refused until all three are set, and each picker stays closed until its own flag is set.
     */
    private boolean oulookLoaded = false;
    private boolean bannerLoaded = false;
    private boolean detailLoaded = false;
    /**
     * Category id from the intent; in edit mode it is overwritten by the menu id the server
     * returns.
     */
    private int menuId;
    /**
     * Number of leading banner entries that came from the server; entries at or after this index
     * are local picks and get replaced when the picker returns. Example: 3 server banners plus 2
     * picks gives size 5 with this at 3.
     */
    private int bannerOrignalRemained;
    /**
     * Same boundary for the detail group.
     */
    private int detailOrignalRemained;
    @BindView(R.id.edit_orignal_price)
    EditText editOrignalPrice;
    /**
     * Set only when the server accepts the upload, so the dialog's dismiss listener can tell a
     * success from a cancel.
     */
    private boolean upLoaded = false;
    private ProgressDialog progressDialog;

    /**
     * Order matters: ButterKnife must bind before initView touches the views, and cId must be read
     * before deciding whether to fetch existing data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_upload);
        // Registered before any adapter can post a message, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Both extras default to 0, so a missing cId means create mode and getData is skipped.
        menuId = getIntent().getIntExtra("menuId", 0);
        cId = getIntent().getIntExtra("cId", 0);
        initView();
        initImageLoader(this);
        if (cId != 0)
            getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every return to the screen, so a dialog dismissed after coming back from the
        // next screen counts as a cancel again.
        upLoaded = false;
    }

    public void initView() {
        // Seeds one blank parameter row and one blank specification row so the form opens with an
        // input; checkData makes the user fill or delete them.
        keys.add("");
        values.add("");
        spceList.add("");
        paramAdpter = new AddParamRcyAdapter(keys, values);
        paramRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        paramRecyclerview.setAdapter(paramAdpter);

        // Both image grids show four thumbnails per row.
        bannerRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        detailRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        bannerAdapter = new ImageResultRcyAdapter(this, true);
        detailAdapter = new ImageResultRcyAdapter(this, false);
        // The adapters display the String path lists, so any change to those lists needs a notify
        // call on the matching adapter.
        detailAdapter.setList(detailPath);
        bannerAdapter.setList(bannerPath);
        bannerRecyclerview.setAdapter(bannerAdapter);
        detailRecyclerview.setAdapter(detailAdapter);

        specRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        specAdapter = new AddSpecRcyAdapter(spceList);
        specRecyclerview.setAdapter(specAdapter);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ActivityUtils activityUtils = new ActivityUtils(this);
        int screenHeight = activityUtils.getScreenHeight();
        // Makes the cover a square of one seventh of the screen height plus 6 px; for example, a
        // height of 1920 gives 274 + 6 = 280 px per side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight / 7 + 6, screenHeight / 7 + 6);
        ivOutLook.setLayoutParams(params);

        postageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Free postage is marked only when the text is empty or exactly "0"; "00" or "5"
                // clears the mark and greys it out.
                if (s.toString().length() == 0 || "0".equals(s.toString())) {
                    tvFreePostage.setSelected(true);
                    tvFreePostage.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    tvFreePostage.setSelected(false);
                    tvFreePostage.setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });
    }

    private boolean checkData() {
        // Checks run in a fixed order and the first failure shows its message and returns false,
        // so only one problem is reported per press.
        if (nameEdit.getText().toString().length() == 0) {
            ToastUtils.showMessage(this, "请输入产品名称！");
            return false;
        } else if (descrptionEdit.getText().length() == 0) {
            ToastUtils.showMessage(this, "请输入产品描述！");
            return false;
        } else if (outLookFile.length() == 0) {
            FengSweetDialog.showError(this, "请添加封面图片！");
            return false;
        } else if (bannerPaths.size() == 0) {
            FengSweetDialog.showError(this, "请添加轮播图片！");
            return false;
        } else if (detailPaths.size() == 0) {
            FengSweetDialog.showError(this, "请添加详情图片！");
            return false;
        } else if (!tvFreePostage.isSelected() && postageEdit.getText().length() == 0) {
            FengSweetDialog.showError(this, "请输入邮费");
            return false;
        }
        // Every parameter row must have both a name and a value; an empty list passes.
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).length() == 0 || values.get(i).length() == 0) {
                ToastUtils.showMessage(this, "请输入或删除产品参数！");
                return false;
            }
        }
        // Every specification row must be non-empty; an empty list passes.
        for (int i = 0; i < spceList.size(); i++) {
            if (spceList.get(i).length() == 0) {
                ToastUtils.showMessage(this, "请输入产品规格！");
                return false;
            }
        }
        return true;
    }

    private void getData() {
        // Fetches the listing for cId with the user's token; only a response code of 200 fills the
        // form, and any other code leaves the form as initView built it.
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("WandianUpLoadActivity: ", s);
                CommodityEditInfoBean bean = new Gson().fromJson(s, CommodityEditInfoBean.class);
                if (bean.getCode() == 200) {
                    updateUI(bean);
                }
            }
        };
        Wandian.commoditySetDo(this, CachePreferences.getUserInfo().getToken(), cId, callback);
    }

    //重新布局ui
    private void updateUI(CommodityEditInfoBean infobean) {
        // Fills every field from the server data and rebuilds all lists, then starts one download
        // per image whose callbacks fill pre-sized slots by index.
        CommodityEditInfoBean.DataBean dataBean = infobean.getData();
        List<CommodityEditInfoBean.DataBean.ProductParametersBean> params = dataBean.getProductParameters();
        List<CommodityEditInfoBean.DataBean.ProductSpecificationsBean> specs = dataBean.getProductSpecifications();
        List<String> baners = dataBean.getBanners();
        List<String> details = dataBean.getImgs();
        // The server's category replaces the one from the intent, so editUpLoad sends the
        // listing's own menu.
        menuId = dataBean.getMenu().getId();
        // Shows the cover from its server path at once; the downloaded copy replaces it when the
        // request below completes.
        ImageLoader.getInstance().displayImage(infobean.getData().getIndex_url(), ivOutLook);
        nameEdit.setText(dataBean.getName() + "");
        descrptionEdit.setText(dataBean.getContext() + "");
        // An original price of 0 leaves the field empty, which editUpLoad treats as "no price".
        if (dataBean.getOriginalPrice() != 0) {
            editOrignalPrice.setText(dataBean.getOriginalPrice() + "");
        }

        // The cover is downloaded as a file because the upload calls take Files; tagging the
        // request with this activity lets cancelTag abort it.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo).build();
        ((PostRequest) OkGo.post("http://www.shop.example/" + dataBean.getIndex_url()).tag(this)).execute(new FileCallback() {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Only an existing file becomes the cover; it rebuilds outLookPhoto as a single
                // entry and marks the cover as loaded.
                if (file.exists()) {
                    ImageLoader.getInstance().displayImage("file://" + file.getPath(), ivOutLook, options);
                    outLookFile = file;
                    outLookPhoto.clear();
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath(file.getPath());
                    outLookPhoto.add(photoInfo);
                    oulookLoaded = true;
                }
            }
        });
        // A postage of 0 marks free postage; otherwise the value is written into the field, which
        // also fires the text watcher with the same result.
        if (dataBean.getPostage() == 0) {
            tvFreePostage.setSelected(true);
            tvFreePostage.setTextColor(getResources().getColor(R.color.orange));
        } else {
            tvFreePostage.setSelected(false);
            tvFreePostage.setTextColor(getResources().getColor(R.color.gray));
            postageEdit.setText(dataBean.getPostage() + "");
        }
        // Clearing drops the blank seed row, so the list holds exactly the server parameters with
        // their ids at matching indices.
        paramIds.clear();
        keys.clear();
        values.clear();
        // Tells the adapter how many rows came from the server.
        paramAdpter.setDisenableSize(params.size());
        for (int i = 0; i < params.size(); i++) {
            CommodityEditInfoBean.DataBean.ProductParametersBean param = params.get(i);
            paramIds.add(param.getId());
            keys.add(param.getName());
            values.add(param.getVals());
            paramAdpter.notifyDataSetChanged();
        }

        // Same rebuild for specifications: spceList and specIds end with one entry per server
        // specification, at matching indices.
        spceList.clear();
        specIds.clear();
        for (int i = 0; i < specs.size(); i++) {
            CommodityEditInfoBean.DataBean.ProductSpecificationsBean spec = specs.get(i);
            specIds.add(spec.getId());
            spceList.add(spec.getTheUnit());
        }
        specAdapter.setDiseditableSize(specs.size());
        specAdapter.notifyDataSetChanged();


        // First pass creates one placeholder slot per server banner in all three lists, so
        // downloads finishing in any order can fill their own index. With the lists empty
        // beforehand, bannerOrignalRemained ends equal to the banner count, for example 3.
        bannerPath.clear();
        for (int i = 0; i < baners.size(); i++) {
            bannerPath.add("");
            bannerPaths.add(new File(""));
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath("");
            bannerPhoto.add(photoInfo);
            bannerOrignalRemained = bannerPhoto.size();
            bannerAdapter.notifyDataSetChanged();
        }

        // Each download writes its file into slot finalI; once no empty path remains, the whole
        // group is loaded. With no server banners, no download runs and bannerLoaded stays false.
        for (int i = 0; i < baners.size(); i++) {
            String path = "http://www.shop.example/" + baners.get(i);
            final int finalI = i;
            ((PostRequest) OkGo.post(path).tag(this)).execute(new FileCallback() {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    bannerPath.set(finalI, file.getPath());
                    bannerPhoto.get(finalI).setPhotoPath(file.getPath());
                    bannerPaths.set(finalI, file);
                    bannerAdapter.notifyDataSetChanged();
                    if (!bannerPath.contains("")) {
                        bannerLoaded = true;
                    }

                }
            });
        }

        // Same placeholder-then-download scheme for detail images, gated by detailLoaded.
        detailPath.clear();
        detailPhoto.clear();
        for (int i = 0; i < details.size(); i++) {
            detailPath.add("");
            detailPaths.add(new File(""));
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath("");
            detailPhoto.add(photoInfo);
            detailOrignalRemained = detailPhoto.size();
            detailAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < details.size(); i++) {
            String path = "http://www.shop.example/" + details.get(i);
            final int finalI = i;
            ((PostRequest) OkGo.post(path).tag(this)).execute(new FileCallback() {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    detailPath.set(finalI, file.getPath());
                    detailPhoto.get(finalI).setPhotoPath(file.getPath());
                    detailPaths.set(finalI, file);
                    detailAdapter.notifyDataSetChanged();
                    if (!detailPath.contains("")) {
                        detailLoaded = true;
                    }
                }
            });
        }
    }

    /**
     * Create flow, run only after checkData passes; it sends the cover, both image lists, the
     * parameters and the specifications in one request.
     */
    public void upLoad() {
        if (checkData()) {
            String name = nameEdit.getText().toString();
            String description = descrptionEdit.getText().toString();
            int postage = 0;
            double orignalPrice = 0;
            // An empty or malformed original price throws and leaves the price at 0; for example,
            // "12.5" gives 12.5 and "" gives 0.
            try {
                orignalPrice = Double.valueOf(editOrignalPrice.getText().toString());
            } catch (Exception e) {

            }
            // The dialog is cancelable, so the user can abort the upload by dismissing it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("上传中...");
            progressDialog.show();
            progressDialog.setCancelable(true);
            // A dismiss before success counts as a user cancel: it cancels every OkGo request
            // tagged with this activity and says so.
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!upLoaded) {
                        OkGo.getInstance().cancelTag(WandianUpLoadActivity.this);
                        ToastUtils.showMessage(WandianUpLoadActivity.this, "已取消上传");
                    }
                }
            });
            // Free postage sends 0; otherwise the field is parsed, and text that is not an integer
            // leaves 0.
            if (tvFreePostage.isSelected()) {
                postage = 0;
            } else {
                try {
                    postage = Integer.parseInt(postageEdit.getText().toString());
                } catch (NumberFormatException e) {
                }
            }
            StringCallback callback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    WandianUpCommodityBean bean = new Gson().fromJson(s, WandianUpCommodityBean.class);
                    // upLoaded is set before dismissing, so the dismiss listener does not treat a
                    // success as a cancel.
                    if (bean.getCode() == 200) {
                        upLoaded = true;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Moves on to the next step, passing the new listing id returned by the
                        // server.
                        Intent intent = new Intent(WandianUpLoadActivity.this, WandianUpColorActivity.class);
                        intent.putExtra("cId", bean.getData().getCId());
                        startActivity(intent);
                    } else {
                        // A rejected upload closes the dialog and shows the server's message; the
                        // user stays on the form.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        ToastUtils.showMessage(WandianUpLoadActivity.this, bean.getMessage());
                    }

                    Log.e("WandianUpLoadActivity: ", s);
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    // Progress is the uploaded fraction; for example, 512 of 2048 bytes gives
                    // 0.25.
                    Log.e("WandianUpLoadActivity: ", "" + ((float) currentSize) / totalSize);
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.setProgress(((float) currentSize / totalSize));
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            };
            // The cover, banner and detail Files go up together with the parallel keys and values
            // lists.
            Wandian.commodityAdd(this, CachePreferences.getUserInfo().getToken(), outLookFile, bannerPaths, detailPaths, menuId, keys, values, name, description, postage, spceList, orignalPrice, callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDelete(ImageDeleteMessage message) {
        // Removes the same index from all three banner lists to keep them aligned. In edit mode,
        // deleting a server entry shrinks the boundary; for example, with 3 originals, deleting
        // index 1 gives 2, and deleting index 4 leaves it at 3.
        if (message.isBanner()) {
            bannerPath.remove(message.getPosition());
            bannerPhoto.remove(message.getPosition());
            bannerPaths.remove(message.getPosition());
            if (cId != 0) {
                if (message.getPosition() < bannerOrignalRemained)
                    bannerOrignalRemained--;
            }
            bannerAdapter.notifyItemRemoved(message.getPosition());
            bannerAdapter.notifyItemRangeChanged(message.getPosition(), bannerPath.size() - message.getPosition() + 2);
        } else {
            // Same removal for the detail group, with the boundary check written the other way
            // round.
            detailPath.remove(message.getPosition());
            detailPhoto.remove(message.getPosition());
            detailPaths.remove(message.getPosition());
            if (cId != 0) {
                if (detailOrignalRemained > message.getPosition())
                    detailOrignalRemained--;
            }
            detailAdapter.notifyItemRemoved(message.getPosition());
            detailAdapter.notifyItemRangeChanged(message.getPosition(), detailPath.size() - message.getPosition() + 2);
        }
    }

    /**
     * Shared result handler for the banner (1000) and detail (1001) pickers; isBanner, set just
     * before opening, decides which group the results go to.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                if (isBanner) {
                    // In create mode the selection replaces the whole banner group, and all three
                    // lists are rebuilt from it in order.
                    if (cId == 0) {
                        bannerPhoto.clear();
                        bannerPhoto.addAll(resultList);
                        bannerPaths.clear();
                        bannerPath.clear();
                        for (int i = 0; i < bannerPhoto.size(); i++) {
                            bannerPaths.add(new File(bannerPhoto.get(i).getPhotoPath()));
                            bannerPath.add(bannerPhoto.get(i).getPhotoPath());
                        }
                        bannerAdapter.notifyDataSetChanged();
                    } else {
                        // In edit mode the local picks are removed from the tail backwards, so the
                        // indices still to be removed stay valid, while the server entries before
                        // the boundary are kept.
                        for (int i = bannerPath.size() - 1; i >= bannerOrignalRemained; i--) {
                            bannerPath.remove(i);
                            bannerPaths.remove(i);
                            bannerPhoto.remove(i);
                        }
                        // A result whose path is already in the list is skipped, so an image is
                        // never added twice; new picks are appended after the originals.
                        for (int i = 0; i < resultList.size(); i++) {
                            if (bannerPath.contains(resultList.get(i).getPhotoPath()))
                                continue;
                            bannerPhoto.add(resultList.get(i));
                            bannerPaths.add(new File(resultList.get(i).getPhotoPath()));
                            bannerPath.add(resultList.get(i).getPhotoPath());
                        }
                        bannerAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Same two modes for the detail group.
                    if (cId == 0) {
                        detailPhoto.clear();
                        detailPhoto.addAll(resultList);
                        detailPaths.clear();
                        detailPath.clear();
                        for (int i = 0; i < detailPhoto.size(); i++) {
                            detailPaths.add(new File(detailPhoto.get(i).getPhotoPath()));
                            detailPath.add(detailPhoto.get(i).getPhotoPath());
                        }
                        detailAdapter.notifyDataSetChanged();
                    } else {
                        // Removes local detail picks from the tail, keeping the first
                        // detailOrignalRemained server entries.
                        for (int i = detailPath.size() - 1; i >= detailOrignalRemained; i--) {
                            detailPath.remove(i);
                            detailPaths.remove(i);
                            detailPhoto.remove(i);
                        }
                        for (int i = 0; i < resultList.size(); i++) {
                            if (detailPath.contains(resultList.get(i).getPhotoPath()))
                                continue;
                            detailPhoto.add(resultList.get(i));
                            detailPaths.add(new File(resultList.get(i).getPhotoPath()));
                            detailPath.add(resultList.get(i).getPhotoPath());
                        }
                        Log.e("WandianUpLoadActivity: ", "size" + detailPath.size());
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure only shows the library's message; the lists are not changed.
            Toast.makeText(WandianUpLoadActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 压缩图片，并用压缩后的文件替换列表中的原文件
     */
    private void compressImgs(List<File> paths) {
        // Compression runs asynchronously; on success, each entry of the given list whose path
        // equals a returned file's path is replaced in place. A returned file that matches no
        // entry changes nothing, and an error leaves the list unchanged.
        Luban.compress(this, paths)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        for (File file : fileList) {
                            for (int i = 0; i < paths.size(); i++) {
                                if (paths.get(i).getPath().equals(file.getPath()))
                                    paths.set(i, file);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void compressOutLook() {
        // On success the cover is replaced by the compressed file; an error keeps the original
        // cover.
        Luban.compress(this, outLookFile)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        outLookFile = file;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void editUpLoad() {
        // Edit flow: after checkData passes, it sends the ids of the existing parameters and
        // specifications as strings, so rows with ids update and the rest are new.
        Log.e("WandianUpLoadActivity: ", "edit " + menuId);
        if (checkData()) {
            if (specIds != null && paramIds != null) {
                final List<String> specIdStr = new ArrayList<>();
                final List<String> paramIdStr = new ArrayList<>();
                for (Integer i : specIds) {
                    specIdStr.add(i + "");
                }
                for (int i = 0; i < paramIds.size(); i++) {
                    paramIdStr.add(paramIds.get(i) + "");
                }
                String name = nameEdit.getText().toString();
                String description = descrptionEdit.getText().toString();
                int postage = 0;
                // The dismiss listener is attached before show, so cancelling at any point aborts
                // the tagged requests.
                progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("上传中...");
                progressDialog.setCancelable(true);
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!upLoaded) {
                            OkGo.getInstance().cancelTag(WandianUpLoadActivity.this);
                            ToastUtils.showMessage(WandianUpLoadActivity.this, "已取消上传");
                        }
                    }
                });
                progressDialog.show();

                // Postage is handled as in upLoad: free sends 0, and an unparseable value leaves
                // 0.
                if (tvFreePostage.isSelected()) {
                    postage = 0;
                } else {
                    try {
                        postage = Integer.parseInt(postageEdit.getText().toString());
                    } catch (NumberFormatException e) {
                    }
                }
                Log.e("editUpLoad: ", specIdStr.toString());
                Log.e("editUpLoad: ", spceList.toString());
                StringCallback callback = new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("WandianUpLoadActivity: ", s);
                        WandianUpCommodityBean bean = new Gson().fromJson(s, WandianUpCommodityBean.class);
                        // On success it opens the colour selection screen for the same cId, since
                        // an edit keeps the listing id.
                        if (bean.getCode() == 200) {
                            upLoaded = true;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Intent intent = new Intent(WandianUpLoadActivity.this, ChoseColorActivity.class);
                            intent.putExtra("cId", cId);
                            startActivity(intent);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            ToastUtils.showMessage(WandianUpLoadActivity.this, bean.getMessage());
                        }
                        Log.e("WandianUpLoadActivity: ", s);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        Log.e("WandianUpLoadActivity: ", "" + ((float) currentSize) / totalSize);
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.setProgress(((float) currentSize / totalSize));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                };
                Log.e("editUpLoad: ", "" + spceList.toString());
                String orignalPriceStr = editOrignalPrice.getText().toString();
                // An empty original price calls the overload without a price argument.
                if ("".equals(orignalPriceStr)) {
                    Wandian.commodityIdSet(this, CachePreferences.getUserInfo().getToken(), cId, name, description, menuId, outLookFile, bannerPaths, detailPaths, paramIdStr, keys, values, specIdStr, spceList, postage, callback);
                } else {
                    try {
                        // A price that does not parse lands in the catch, which closes the dialog
                        // and asks for a valid price; no request is sent.
                        double orignalPrice = Double.valueOf(orignalPriceStr);
                        Log.e("WandianUpLoadActivity: ", "orignalPrice" + orignalPrice);
                        Wandian.commodityIdSet(this, CachePreferences.getUserInfo().getToken(), cId, name, description, menuId, outLookFile, bannerPaths, detailPaths, paramIdStr, keys, values, specIdStr, spceList, orignalPrice, postage, callback);
                    } catch (Exception e) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ToastUtils.showMessage(this, "请输入正确的原价！");
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSpec(WandianDeleteSpecMessage message) {
        // Removes the specification at the given position from spceList and refreshes the list.
        spceList.remove(message.getPosition());
        specAdapter.notifyItemRemoved(message.getPosition());
        specAdapter.notifyDataSetChanged();
        specAdapter.notifyItemRangeChanged(message.getPosition(), spceList.size() - message.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteParam(WandianDeleteParamMessage message) {
        // Removes the name and value at the same position so the two lists stay aligned.
        keys.remove(message.getPosition());
        values.remove(message.getPosition());
        Log.e("WandianUpLoadActivity: ", message.getPosition() + "  " + keys.size());
        paramAdpter.notifyItemRemoved(message.getPosition());
        paramAdpter.notifyDataSetChanged();

        paramAdpter.notifyItemRangeChanged(message.getPosition(), keys.size() + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBanner(WandianBannerPhotoMessage message) {
        Log.e("WandianUpLoadActivity: ", "bannerss");
        // isBanner must be set before the picker opens, because the shared callback reads it to
        // pick the group.
        isBanner = true;
        // In edit mode the picker opens only after every banner download has finished; until then
        // the tap is ignored. The limit is 9 banner images.
        if (cId == 0 || bannerLoaded) {
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setSelected(bannerPhoto)
                    .setEnableCamera(true).setEnablePreview(true)
                    .setEnableEdit(true).setEnableRotate(true)
                    .setEnableCrop(true);
            functionConfigBuilder.setMutiSelectMaxSize(9);
            FunctionConfig functionConfig = functionConfigBuilder.build();
            GalleryFinal.openGalleryMuti(1000, functionConfig, mOnHanlderResultCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDetail(WandianDetailImageMessege message) {
        Log.e("WandianUpLoadActivity: ", "detail");
        // The detail picker follows the same rules, with request code 1001 and a limit of 15
        // images.
        isBanner = false;
        if (cId == 0 || detailLoaded) {
            FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
            functionConfigBuilder.setSelected(detailPhoto)
                    .setEnableCamera(true).setEnablePreview(true)
                    .setEnableEdit(true).setEnableRotate(true)
                    .setEnableCrop(true);
            functionConfigBuilder.setMutiSelectMaxSize(15);
            FunctionConfig functionConfig = functionConfigBuilder.build();
            GalleryFinal.openGalleryMuti(1001, functionConfig, mOnHanlderResultCallback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEditImg(WandianEditImageMessage message) {
        // Opens the image editor on one existing image; the group comes from the message and the
        // index picks the entry within it.
        isBanner = message.isBanner();
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setSelected(detailPhoto)
                .setEnableCamera(true).setEnablePreview(true)
                .setEnableEdit(true).setEnableRotate(true)
                .setEnableCrop(true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        Log.e("WandianUpLoadActivity: ", "edit");
        List<PhotoInfo> list;
        if (isBanner) {
            list = bannerPhoto;
        } else {
            list = detailPhoto;
        }
        // The edited result replaces the same index in all three lists of that group, so the order
        // and the count are kept.
        GalleryFinal.openEdit(1002, functionConfig, list.get(message.getIndex()).getPhotoPath(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    if (isBanner) {
                        bannerPath.set(message.getIndex(), resultList.get(0).getPhotoPath());
                        bannerPaths.set(message.getIndex(), new File(resultList.get(0).getPhotoPath()));
                        bannerPhoto.set(message.getIndex(), resultList.get(0));
                        bannerAdapter.notifyDataSetChanged();
                    } else {
                        detailPath.set(message.getIndex(), resultList.get(0).getPhotoPath());
                        detailPaths.set(message.getIndex(), new File(resultList.get(0).getPhotoPath()));
                        detailPhoto.set(message.getIndex(), resultList.get(0));
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    private void initImageLoader(Context context) {
        // Configures the app-wide ImageLoader singleton: MD5-named disk cache of 50 MiB, and LIFO
        // order so the newest request loads first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    @OnClick({R.id.iv_outlook, R.id.add_spec, R.id.wandian_up_postage_free, R.id.wandian_upload_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_outlook:
                selectOutlook();
                break;
            case R.id.add_spec:
                // Appends a blank specification row, which checkData then requires to be filled or
                // deleted.
                spceList.add("");
                specAdapter.notifyItemInserted(spceList.size() - 1);
                Log.e("WandianUpLoadActivity: ", "" + spceList.size());
                specAdapter.notifyDataSetChanged();
                specAdapter.notifyItemRangeChanged(0, spceList.size());
                break;
            case R.id.wandian_up_postage_free:
                // Toggling on clears the postage text, and the watcher then keeps free postage
                // marked; toggling off only greys the label, so the field must then be filled.
                tvFreePostage.setSelected(!tvFreePostage.isSelected());
                if (tvFreePostage.isSelected()) {
                    postageEdit.setText("");
                    tvFreePostage.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    tvFreePostage.setTextColor(getResources().getColor(R.color.gray));
                }

                break;
            case R.id.wandian_upload_next:
                // Edit mode needs the cover, banner and detail downloads all complete; compression
                // is started first, then the edit request.
                if (cId != 0 && bannerLoaded && oulookLoaded && detailLoaded) {
                    if (bannerPaths.size() != 0)
                        compressImgs(bannerPaths);
                    if (detailPaths.size() != 0)
                        compressImgs(detailPaths);
                    compressOutLook();
                    Log.e("WandianUpLoadActivity: ", "edit up");
                    editUpLoad();
                } else if (cId == 0 && outLookFile != null && outLookFile.exists()) {
                    if (bannerPaths.size() != 0)
                        compressImgs(bannerPaths);
                    if (detailPaths.size() != 0)
                        compressImgs(detailPaths);
                    compressOutLook();
                    upLoad();
                } else {
                    ToastUtils.showMessage(this, "数据未加载完毕");
                }

                break;
        }

    }

    // 选择封面
    private void selectOutlook() {
        // Single-choice cover picker with request code 1011; a returned photo becomes the new
        // cover file and is shown at once.
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setSelected(outLookPhoto)
                .setEnableCamera(true).setEnablePreview(true)
                .setEnableEdit(true).setEnableRotate(true)
                .setEnableCrop(true);
        functionConfigBuilder.setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        GalleryFinal.openGalleryMuti(1011, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (reqeustCode == 1011) {
                    if (resultList != null && resultList.size() > 0) {
                        String filePath = resultList.get(0).getPhotoPath();
                        outLookFile = new File(filePath);
                        ImageLoader.getInstance().displayImage("file://" + filePath, ivOutLook);
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @OnClick(R.id.wandian_add_param)
    public void onClick() {
        // Appends a blank name/value pair at the same index in both lists.
        keys.add("");
        values.add("");
        paramAdpter.notifyItemInserted(keys.size() - 1);
        paramAdpter.notifyDataSetChanged();
        paramAdpter.notifyItemRangeChanged(0, keys.size() + 1);
        Log.e("WandianUpLoadActivity: ", keys.toString());
        Log.e("WandianUpLoadActivity: ", "" + keys.size());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops message delivery and cancels pending tagged downloads and uploads, so no callback
        // reaches this screen after it is gone.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismissing the dialog here runs its listener, which cancels an unfinished upload unless
        // upLoaded is already set.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
