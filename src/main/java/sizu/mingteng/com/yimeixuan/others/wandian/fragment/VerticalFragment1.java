/*
 * Shows one commodity's detail page: a square banner, the price or points, rebate text, the shop
 * card and the first review, all filled in when a WandianCommodityInfo event arrives over
 * EventBus. Tapping the spec row, or receiving an add-to-cart event, fetches the colors and
 * specifications, preselects the first of each, fetches the price and stock for that pair and
 * opens a bottom popup where the user picks a quantity, then adds to the cart or opens the pay
 * screen. Color and spec taps come back as EventBus messages that move the selection flags and
 * fetch the price again. The fromType argument switches labels and icons between normal sale (1)
 * and points exchange (2). Fields such as commodityId, priceId, count and inventtory carry state
 * between the network callbacks and the popup buttons, and commodityId stays 0 until an info event
 * sets it.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.ProductParametersBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianColorAndSpec;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityInfoBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianPriceBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityCommentActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayImmediatelyActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ColorRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ProductInfoAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShowPjImageAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.SpecRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.CollectSuccess;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ColorPressedMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.SpecPressedMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianAddToCartMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianCommodityInfo;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.BannerGlideLoader;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * 纵向商品详情
 */
public class VerticalFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Resized in initView so its height equals the screen width.
     */
    @BindView(R.id.wandian_cm_detail_banner)
    Banner banner;
    //热销
    @BindView(R.id.sales_01)
    TextView sales01;
    // 积分
    @BindView(R.id.pri_01)
    TextView pri01;
    //商品名称
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    //邮费
    @BindView(R.id.postage_01)
    TextView postage01;
    @BindView(R.id.letter_xiao)
    ImageView letterXiao;
    // 返利
    @BindView(R.id.tv_fanli)
    TextView tvFanli;
    // 头像
    @BindView(R.id.imageView_01)
    SimpleDraweeView imageView01;
    //名称
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    // 星级
    @BindView(R.id.wandian_shop_score)
    RatingBar wandianShopScore;
    // 总数
    @BindView(R.id.tv_allnumber)
    TextView tvAllnumber;
    // 收藏数
    @BindView(R.id.tv_collectio_number)
    TextView tvCollectioNumber;
    //标签
    @BindView(R.id.tv_tag)
    TextView tvTag;
    //所在地址
    @BindView(R.id.address_01)
    TextView address01;
    // 尺码选择
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Tapping this row calls getSpecFromNet, which opens the color and spec popup.
     */
    @BindView(R.id.container_spec)
    LinearLayout containerSpec;
    @BindView(R.id.pd_bar)
    ProgressBar pdBar;
    /**
     * Shown instead of the review block when the commodity has no reviews.
     */
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.txt_pingjia_num)
    TextView txtPingjiaNum;
    /**
     * Opens the shop home and also finishes the hosting activity, unlike the avatar click, which
     * leaves it open.
     */
    @BindView(R.id.container_shop_img)
    View containerShopImg;
    @BindView(R.id.container_comment)
    RelativeLayout containerComment;
    //用户图标
    @BindView(R.id.iv_vertical_tx)
    CircleImageView PlTx;
    //姓名
    @BindView(R.id.tv_vertical_name)
    TextView PlName;
    //评价
    @BindView(R.id.tv_vertical_pj)
    TextView Pj;
    //评分星星
    @BindView(R.id.vertical_ratingbar)
    RatingBar PlRatingbar;
    //评论时间
    @BindView(R.id.tv_vertical_time)
    TextView PlTime;
    //评论列表
    @BindView(R.id.rl_pl)
    RelativeLayout Pl;
    //评论图片
    @BindView(R.id.info_pj_recyclerview)
    RecyclerView infopjRecyclerview;
    /**
     * Hidden in points-exchange mode (type 2).
     */
    @BindView(R.id.shop_info)
    LinearLayout shopInfo;
    /**
     * Opens the comment list for the current commodityId.
     */
    @BindView(R.id.all_comments)
    Button allComments;
    //商品参数
    @BindView(R.id.product_parameters)
    LinearLayout productparameters;

    @BindView(R.id.webview)
    WebView webview;


    /**
     * 数量标题
     */
    private TextView tvduihuan_num;
    /**
     * This field and the popup fields below stay null until initPopupWindow runs, so the price
     * callback checks each one for null before using it.
     */
    private Button addToCartBtn;
    private PopupWindow popupWindow;
    private SimpleDraweeView img;
    private TextView priceRange;
    private TextView storeCount;
    private RecyclerView specView;
    private RecyclerView colorView;
    private ColorRcyAdapter colorRcyAdapter;
    private SpecRcyAdapter specRcyAdapter;
    /**
     * Holds one selection flag per color, in the same order as the color list; after a fetch only
     * index 0 is true, and the press handlers keep exactly one flag set.
     */
    private List<Boolean> colorbg = new ArrayList<>();
    /**
     * Holds the same kind of flags for the specification list.
     */
    private List<Boolean> specbg = new ArrayList<>();
    /**
     * Holds the last parsed color and spec response.
     */
    WandianColorAndSpec colorAndSpecBean;
    ProductParametersBean productParametersBean;
    /**
     * Identifies the price record for the selected color and spec pair; it is what add-to-cart and
     * pay-now send.
     */
    private int priceId;
    /**
     * Holds the color and spec ids used by getPriceFromNet. They are set to the first entries on
     * each fetch and replaced by press events.
     */
    private int colorId;
    private int specId;
    private ProductInfoAdapter productInfoAdapter;
    private RecyclerView spcsView;
    /**
     * Local copy of the collect count. It starts from the server value in showInfo and is moved by
     * CollectSuccess events.
     */
    private int colletNum;

    /**
     * Stores fromType in the arguments. onCreateView reads it back with 1 as the default, so a
     * fragment created without arguments behaves as the normal sale type.
     */
    public static VerticalFragment1 getInstance(int fromType) {
        VerticalFragment1 fragment = new VerticalFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Quantity chosen in the popup. It starts at 1 and is kept between popup openings because the
     * popup is reused. The buttons keep it no higher than inventtory and no lower than 1.
     */
    private int count = 1;
    /**
     * Guards initPopupWindow so the popup and its listeners are built only once per fragment
     * instance.
     */
    private boolean popopInited = false;
    /**
     * Set to false when the last price request returns a non-200 code. Together with a non-empty
     * errMessage it blocks both popup buttons.
     */
    private boolean normal = true;
    /**
     * Stock of the current color and spec pair. It caps the quantity, and a value of 0 blocks
     * pay-now.
     */
    private int inventtory;
    private String errMessage;
    private final int NODATA = 0;
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment. It posts the "no color or spec" toast from the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NODATA:
                    // The fragment may be detached by the time the message runs, and a toast needs
                    // a context.
                    if (getContext() != null)
                        //没有颜色和规格的情况
                        Toast.makeText(getContext(), "没有颜色和规格！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * Read in onCreateView before initView, because initView already hides the shop block for type
     * 2.
     */
    private int type; // 1 商品  2积分兑换
    private PopupWindow popupWindowspcs;
    private TextView tvSub;
    private TextView tvAdd;
    private TextView tvCount;
    private ShowPjImageAdapter showPjImageAdapter;
    private String shareUrl;
    private ActivityUtils activityUtils;
    private String outLookUrl;
    private int commodityId;
    /**
     * Formats money with exactly two decimals and at least one integer digit, e.g. 12.5 becomes
     * "12.50" and 0.5 becomes "0.50".
     */
    private DecimalFormat decimalFormat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // fragment life, not just while the view exists.
        EventBus.getDefault().register(this);
        decimalFormat = new DecimalFormat("########0.00");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wandian_fragment_vertical1, null);
        ButterKnife.bind(this, rootView);
        // Read before initView, which depends on type.
        type = getArguments().getInt("fromType", 1);
        initView();
        return rootView;
    }

    public void initView() {
        //轮播图高度令其等于屏幕宽度
        WindowManager wm = getActivity().getWindowManager();
        // For a 1080-pixel-wide display, the banner becomes 1080 by 1080. The new params are
        // RelativeLayout ones with zero margins, which replaces whatever params the layout file
        // gave the banner.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.MarginLayoutParams margin9 = new ViewGroup.MarginLayoutParams(banner.getLayoutParams());
        margin9.setMargins(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(margin9);
        layoutParams9.height = width;
        layoutParams9.width = width;
        banner.setLayoutParams(layoutParams9);
        activityUtils = new ActivityUtils(getActivity());
        //颜色尺码选择
        containerSpec.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // 商品参数
        productparameters.setOnClickListener(this);
        // 全部评论
        containerComment.setOnClickListener(this);
        allComments.setOnClickListener(this);
        if (type == 2) {
            shopInfo.setVisibility(View.GONE);
        }
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through used for the original price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @BindView(R.id.tv_originalPrice)
    TextView tvOriginalPrice;

    /**
     * Fills every static part of the page from one info bean. It can run again on each new info
     * event, overwriting the previous values.
     */
    public void showInfo(WandianCommodityInfo infoBean) {
        WandianCommodityInfoBean.DataBean.CommodityBean commodity = infoBean.getBean().getData().getCommodity();
        commodityId = infoBean.getBean().getData().getCommodity().getId();
        Log.e("VerticalFragment1: ", commodity.getBanners().toString());
        //分享网页外显图片
        outLookUrl = commodity.getIndex_url();
        initBanner(commodity.getBanners());
        name.setText(commodity.getName());
        if (type == 2) {
            //积分兑换
            Log.e("dd", "type1====" + type);
            sales01.setText("已兑换：" + commodity.getSales());
            // Points are shown as a whole number by casting, e.g. 150.0 becomes " 150"; a
            // fractional value such as 99.9 is cut down to 99.
            pri01.setText(" " + (int) commodity.getMoney());
            //销售原价
            tvOriginalPrice.setText(decimalFormat.format(commodity.getOriginalPrice()));
            // getResources throws when the fragment is not attached, so the bean icon is only set
            // while attached.
            if (isAdded()) {
                Drawable drawable = getResources().getDrawable(R.drawable.bean_03);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                pri01.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            Log.e("dd", "type2====" + type);

            sales01.setText("销量：" + commodity.getSales());
            pri01.setText("￥" + decimalFormat.format(commodity.getMoney()));
            //销售原价
            tvOriginalPrice.setText(decimalFormat.format(commodity.getOriginalPrice()));
        }
        // Values outside 0 to 3 leave both rebate views as they were.
        switch (commodity.getDistributionStatus()) {
            // 0 无返利 1 按比例 2 按商品 3 豆豆
            case 0:
                letterXiao.setVisibility(View.GONE);
                tvFanli.setVisibility(View.GONE);
                break;
            case 1:
                letterXiao.setVisibility(View.VISIBLE);
                tvFanli.setVisibility(View.VISIBLE);
                // Example: money 200 and proportionOne 5 give 200 * 5 / 100.0 = 10.0, so the text
                // reads "最高返利10.0元".
                tvFanli.setText("最高返利" + commodity.getMoney() * commodity.getProportionOne() / 100.0 + "元");
                break;
            case 2:
                letterXiao.setVisibility(View.VISIBLE);
                tvFanli.setVisibility(View.VISIBLE);
                tvFanli.setText("最高返利" + commodity.getFixedOne() + "元");
                break;
            case 3:
                letterXiao.setVisibility(View.GONE);
                tvFanli.setVisibility(View.VISIBLE);
                tvFanli.setText("最高返利" + commodity.getRebatePeas() + "颗豆");
                break;
        }
        postage01.setText("邮费：" + commodity.getPostage());
        tvTag.setText(commodity.getTag());
        //分享网页
        shareUrl = "http://www.shop-server.example/" + infoBean.getBean().getData().getCkurl();
        final WandianCommodityInfoBean.DataBean.ShopBean shopBean = infoBean.getBean().getData().getShop();
        address01.setText("地址：" + shopBean.getAddress());
        // Seeds the counter that autoAdd later moves up or down.
        colletNum = commodity.getCollection();
        //收藏数量
        tvCollectioNumber.setText("" + commodity.getCollection());
        imageView01.setImageURI(Uri.parse(HttpUrl.getImag_Url() + "/" + shopBean.getUser().getImageUrl()));
        tvShopName.setText(shopBean.getShopName());
        //综合评分
        wandianShopScore.setStarCount(5);
        wandianShopScore.halfStar(false);

        switch (infoBean.getBean().getData().getStarClass()) {
            case 1:
                wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hx));
                break;
            case 2:
                wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_lg));
                break;
            case 3:
                wandianShopScore.setStarFillDrawable(getResources().getDrawable(R.mipmap.shop_hg));
                break;
        }
        wandianShopScore.setStar(infoBean.getBean().getData().getStarCount());
        tvAllnumber.setText("" + shopBean.getCommodityNumber());
        // Opens the shop home on top of this screen; the container listener below does the same
        // and then finishes the activity.
        imageView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WandianShopHomeActivity.class);
                intent.putExtra("mId", shopBean.getId());
                startActivity(intent);
            }
        });
        containerShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WandianShopHomeActivity.class);
                intent.putExtra("mId", shopBean.getId());
                startActivity(intent);
                getActivity().finish();
            }
        });
        //评论
        //如果有评论
        if (infoBean.getBean().getData().getEvaluate() != null && infoBean.getBean().getData().getEvaluate().size() > 0) {
            txtEmpty.setVisibility(View.GONE);
            Pl.setVisibility(View.VISIBLE);
            WandianCommodityInfoBean.DataBean.EvaluateBean bean1 = infoBean.getBean().getData().getEvaluate().get(0);
            Glide.with(getActivity()).load(HttpUrl.getImag_Url() + bean1.getImg()).into(PlTx);
            //评分星星
            PlRatingbar.setStarCount(5);
            PlRatingbar.halfStar(false);
            PlRatingbar.setStar(bean1.getLevel());
            PlName.setText(bean1.getName());
            PlTime.setText(bean1.getTime());
            Pj.setText(bean1.getInfor());
            showPjImageAdapter = new ShowPjImageAdapter(getActivity(), bean1.getImgs());
            // Review images are laid out three per row.
            infopjRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            infopjRecyclerview.setAdapter(showPjImageAdapter);
        } else {
            //没有评论
            Pl.setVisibility(View.GONE);
            txtEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A num of -1 lowers the shown collect count by one, and any other value raises it by one. No
     * call to the server is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoAdd(CollectSuccess c) {
        if (c.getNum() == -1) {
            //收藏数减一
            colletNum--;
            tvCollectioNumber.setText("" + colletNum);
        } else {
            //收藏数加一
            colletNum++;
            tvCollectioNumber.setText("" + colletNum);
        }
    }

    //分享
    public void shareCommodity() {
        //1、判断是否登陆 没登陆提示登陆  登陆后显示分享窗口
        String code = CachePreferences.getUserInfo().getCode();
        if (code == null) {
            ToastUtils.showMessage(getActivity(), "请先登陆");
            return;
        }
        if (shareUrl == null || outLookUrl == null) return;
        Action action = new Action(getActivity());
        action.setData(getString(R.string.share_title), getString(R.string.share_content),
                HttpUrl.getImag_Url() + outLookUrl,
                "http://www.shop-server.example//api/commodity/sharing" + "?code=" + code + "&cId=" + commodityId);
        action.open();
    }


    /**
     * 初始化轮播图信息
     */
    public void initBanner(List<String> list) {
        List<String> imagesUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imagesUrls.add(HttpUrl.getImag_Url() + "/" + list.get(i));
        }
        banner.setImageLoader(new BannerGlideLoader())
                .setImages(imagesUrls)
                .isAutoPlay(true)
                .setDelayTime(2500)
                .start();
    }

    /**
     * Every info event refreshes the whole page. The id is also set again inside showInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(WandianCommodityInfo info) {
        commodityId = info.getBean().getData().getCommodity().getId();
        showInfo(info);
    }

    /**
     * Restarts the banner and closes a spec popup left open, for example when coming back from the
     * pay screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the clicks registered in initView. Ids with no case here, including the comment
     * container, fall through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                shareCommodity();
                break;
            case R.id.container_spec:
                getSpecFromNet();
                break;
            //商品参数
            case R.id.product_parameters:
                Log.e("产品参数", "点击了一下");
                getProductParameters();
                break;
            // 全部评论
            case R.id.all_comments:
                Intent intent = new Intent(getContext(), CommodityCommentActivity.class);
                intent.putExtra("commodity", commodityId);
                Log.e("VerticalFragment1: ", commodityId + "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the spec popup once, looks up its views into fields and wires its buttons. Later
     * calls do nothing, so labels and listeners set here are not refreshed if type changes.
     */
    public void initPopupWindow() {
        if (!popopInited) {
            Log.e("VerticalFragment1: ", "init");
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.wandian_popup_spec, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            img = (SimpleDraweeView) popupView.findViewById(R.id.wandian_pop_img);
            colorView = (RecyclerView) popupView.findViewById(R.id.wandian_commodity_color);
            specView = (RecyclerView) popupView.findViewById(R.id.wandian_commodity_size);
            priceRange = (TextView) popupView.findViewById(R.id.wandian_price_range);
            storeCount = (TextView) popupView.findViewById(R.id.wandian_store_count);
            addToCartBtn = (Button) popupView.findViewById(R.id.wandian_add_cart_btn);
            payBtn = (Button) popupView.findViewById(R.id.wandian_pay_btn);
            tvSub = (TextView) popupView.findViewById(R.id._wandian_sub);
            tvAdd = (TextView) popupView.findViewById(R.id.wandian_add);
            tvCount = (TextView) popupView.findViewById(R.id.wandian_count);
            close = (ImageView) popupView.findViewById(R.id.iv_close);
            tvduihuan_num = (TextView) popupView.findViewById(R.id.tv_wandian_duihuan_num);
            Log.e("VerticalFragment1: ", "type" + type);
            // In points-exchange mode the quantity label and the pay button are renamed for
            // exchanging.
            if (type==2){
                tvduihuan_num.setText("兑换数量");
                payBtn.setText("立即兑换");
            }
            // Needs a login token. If the last price request failed with a message, that message
            // is shown instead of adding to the cart.
            addToCartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CachePreferences.getUserInfo().getToken() == null) {
                        Toast.makeText(getContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!normal && errMessage != null && errMessage.length() > 0) {
                            Toast.makeText(getContext(), errMessage, Toast.LENGTH_SHORT).show();
                        } else if (!normal && errMessage != null && errMessage.length() > 0) {
                            ToastUtils.showMessage(getContext(), errMessage);
                        } else {
                            //添加购物车
                            addToCart();
                        }
                    }
                }
            });

            // Has the same checks as add-to-cart, plus a stock check. It passes the selected
            // priceId, quantity, type and commodityId to the pay screen.
            payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CachePreferences.getUserInfo().getToken() == null) {
                        Toast.makeText(getContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!normal && errMessage != null && errMessage.length() > 0) {
                            Toast.makeText(getContext(), errMessage, Toast.LENGTH_SHORT).show();
                        } else if (!normal && errMessage != null && errMessage.length() > 0) {
                            ToastUtils.showMessage(getContext(), errMessage);
                        } else if (inventtory == 0) {
                            ToastUtils.showMessage(getContext(), "库存不足！");
                        } else {
                            //立即购买
                            Intent intent = new Intent(getContext(), WandianPayImmediatelyActivity.class);
                            intent.putExtra("priceId", priceId);
                            intent.putExtra("count", count);
                            intent.putExtra("type", type);
                            intent.putExtra("commodityId", commodityId);
                            startActivity(intent);
                        }
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity cannot rise above the stock. With inventtory 3 and count 3, a
                    // tap changes nothing; with inventtory 0, count stays at 1.
                    if (count < inventtory) {
                        count++;
                        tvCount.setText("" + count);
                    }
                }
            });
            tvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity does not go below 1; the text is rewritten either way.
                    if (count > 1) {
                        --count;
                    }
                    tvCount.setText("" + count);
                }
            });
            popupView.setFocusable(true);
            // The background drawable is transparent, and together with outside-touchable it lets
            // a tap outside the popup dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
            // Undoes the dimming that showPopupWindow applies.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            popopInited = true;
        }

    }

    /**
     * The parameter popup is rebuilt on every call, so it picks up the adapter created by the
     * latest getProductParameters response.
     */
    public void showPopupWindowspcs() {
        initPopupWindowspcs();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wandian_activity_commodity_info, null);
        popupWindowspcs.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Must run after productInfoAdapter is assigned, because it attaches that adapter to a new
     * vertical list.
     */
    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.wandian_popup_spcs, null);
        popupWindowspcs = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        spcsView = (RecyclerView) popupView.findViewById(R.id.wandian_popup_spcs_lv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spcsView.setLayoutManager(linearLayoutManager);
        spcsView.setAdapter(productInfoAdapter);
        popupView.setFocusable(true);
        popupWindowspcs.setOutsideTouchable(true);
        popupWindowspcs.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        popupWindowspcs.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * initPopupWindow does nothing after the first call. The popup is placed at the bottom,
     * centred horizontally, and the activity window is dimmed to half opacity.
     */
    public void showPopupWindow() {
        Log.e("VerticalFragment1: ", "show");
        initPopupWindow();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wandian_activity_commodity_info, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    private ImageView close;
    private Button payBtn;
    private SweetAlertDialog dialog;

    // 加载商品参数并展开
    public void getProductParameters() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("产品参数", s);
                productParametersBean = new Gson().fromJson(s, ProductParametersBean.class);
                if (productParametersBean.getCode() == 200) {
                    productInfoAdapter = new ProductInfoAdapter();
                    productInfoAdapter.setList(productParametersBean.getData().getParamList());
                    showPopupWindowspcs();
                }
            }
        };
        Wandian.getProductParameters(getContext(), commodityId, stringCallback);
    }


    /**
     * Fetches colors and specifications for commodityId. If either list is empty, it only shows a
     * toast. Otherwise it builds the popup, selects the first color and spec, asks for their
     * price, fills both lists and shows the popup.
     */
    public void getSpecFromNet() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                colorAndSpecBean = new Gson().fromJson(s, WandianColorAndSpec.class);
                if (colorAndSpecBean.getCode() == 200) {
                    Log.e("VerticalFragment1: ", s);
                    // Both lists must be non-empty, because the code below reads index 0 of each.
                    if (colorAndSpecBean.getData().getColor().size() == 0
                            || colorAndSpecBean.getData().getSpecifications().size() == 0) {
                        //没有颜色或规格
                        handler.sendEmptyMessage(NODATA);
                        return;
                    }
                    // Built before the views are used below, so img, colorView and specView are
                    // non-null on the steps that follow.
                    initPopupWindow();
                    // A new fetch always restarts from the first color and spec, so earlier picks
                    // are discarded.
                    colorId = colorAndSpecBean.getData().getColor().get(0).getId();
                    specId = colorAndSpecBean.getData().getSpecifications().get(0).getId();
                    // The request is asynchronous. The popup opens before the price arrives, and
                    // the price callback fills the price, stock and image when it returns.
                    getPriceFromNet();
                    colorRcyAdapter = new ColorRcyAdapter();
                    specRcyAdapter = new SpecRcyAdapter();
                    colorRcyAdapter.setColorList(colorAndSpecBean.getData().getColor());
                    specRcyAdapter.setSpecList(colorAndSpecBean.getData().getSpecifications());
                    // The flag lists are resized to match the new responses before index 0 is
                    // marked, so their positions line up with the adapters' items.
                    initBackColor(colorbg, colorAndSpecBean.getData().getColor().size());
                    initBackColor(specbg, colorAndSpecBean.getData().getSpecifications().size());
                    initColorSelected();
                    initSpecSelected();
                    colorRcyAdapter.setStatus(colorbg);
                    specRcyAdapter.setStatus(specbg);
                    // Shows the first color's image right away; the price response later replaces
                    // it with the image of its color menu.
                    if (img != null) {
                        img.setImageURI(Uri.parse(HttpUrl.getImag_Url() + "/" + colorAndSpecBean.getData().getColor().get(0).getImgurl()));
                    }
                    if (colorView != null) {
                        colorView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        colorView.setAdapter(colorRcyAdapter);
                    }
                    if (specView != null) {
                        specView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        specView.setAdapter(specRcyAdapter);
                    }
                    if (priceRange != null) {
                    }
                    showPopupWindow();
                }

            }
        };
        Wandian.getColoranSpecifications(getContext(), commodityId, stringCallback);
    }

    /**
     * Refills the list with size false values, e.g. a size of 3 gives [false, false, false] and a
     * size of 0 leaves it empty. A null list is ignored.
     */
    public void initBackColor(List<Boolean> list, int size) {
        if (list != null) {
            list.clear();
            for (int i = 0; i < size; i++) {
                list.add(false);
            }
        }
    }

    /**
     * Track the index whose flag is currently true, so a press can clear it without scanning the
     * list.
     */
    private int colorLastSelected;
    private int specLastSelected;

    /**
     * Marks the first color as selected, but only when there is at least one flag.
     */
    public void initColorSelected() {
        if (colorbg.size() > 0) {
            colorbg.set(0, true);
            colorLastSelected = 0;
        }
    }

    public void initSpecSelected() {
        if (specbg.size() > 0) {
            specbg.set(0, true);
            specLastSelected = 0;
        }
    }

    /**
     * Asks for the price of the current colorId and specId pair. On code 200 it stores priceId and
     * the stock, clamps the quantity and updates any popup views that exist. On another code it
     * sets normal to false and keeps the server message for the buttons.
     */
    public void getPriceFromNet() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianPriceBean bean = new Gson().fromJson(s, WandianPriceBean.class);
                if (bean.getCode() == 200) {
                    normal = true;
                    priceId = bean.getData().getId();
                    inventtory = bean.getData().getInventory();
                    // Clamps the quantity to the new stock, e.g. count 5 with stock 2 becomes 2. A
                    // stock of 0 gives 1, so pay-now relies on its separate stock check.
                    if (count > inventtory) {
                        count = Math.max(1, inventtory);
                        if (tvCount != null) {
                            tvCount.setText("" + count);
                        }
                    }
                    if (priceRange != null) {
                        // Points mode shows the raw price after a space, with the bean icon;
                        // normal mode shows a yuan sign and two decimals.
                        if (type == 2) {
                            priceRange.setText(" " + bean.getData().getPrice());
                            if (isAdded()) {
                                Drawable drawable = getResources().getDrawable(R.drawable.bean_03);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                priceRange.setCompoundDrawables(drawable, null, null, null);
                            }
                        } else {
                            priceRange.setText("￥" + decimalFormat.format(bean.getData().getPrice()));
                        }
                    }
                    if (storeCount != null) {
                        storeCount.setText("库存" + bean.getData().getInventory());
                    }
                    if (img != null) {
                        img.setImageURI(HttpUrl.getImag_Url() + "/" + bean.getData().getColorMenu().getImgurl());
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // priceId and inventtory keep their previous values here, so only the normal
                    // flag stops the buttons from using a stale pair.
                    normal = false;
                    errMessage = bean.getMessage();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        };
        Wandian.getPrice(getContext(), colorId, specId, stringCallback);
    }

    /**
     * Sends the token, the current quantity and priceId. The popup closes only on code 200, and
     * the server's message is shown as a toast either way.
     */
    public void addToCart() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean.getCode() == 200) {
                    popupWindow.dismiss();
                }
                activityUtils.showToast(bean.getMessage());
            }
        };
        Wandian.addToChart(getContext(), CachePreferences.getUserInfo().getToken(), count, priceId, stringCallback);
    }

    /**
     * Changes the alpha of the whole activity window. It is set to 0.5 while a popup shows and
     * back to 1 when the popup is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Takes the pressed color id and position from the color adapter. The position must fall
     * within colorbg, and the price is fetched again even when the same color is tapped twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveColorPress(ColorPressedMessage message) {
        //接收颜色按下信息 包括颜色ID 以及缩略图 变更背景色
        colorId = message.getColorId();
        // Only moves the flag when the position differs, so exactly one color stays marked.
        if (colorLastSelected != message.getPosition()) {
            colorbg.set(colorLastSelected, false);
            //如果颜色从选中 到未选中
            //0 如果点一下才触发  因为第一次写死  不点击不会触发
            colorbg.set(message.getPosition(), true);
            //点击画面变更
            colorLastSelected = message.getPosition();
        }
        colorRcyAdapter.notifyDataSetChanged();
        getPriceFromNet();
    }

    /**
     * Works the same way as the color press, but for specifications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSpecPress(SpecPressedMessage message) {
        specId = message.getSpecId();
        if (specLastSelected != message.getPosition()) {
            specbg.set(specLastSelected, false);
            specbg.set(message.getPosition(), true);
            specLastSelected = message.getPosition();
        }
        specRcyAdapter.notifyDataSetChanged();
        getPriceFromNet();
    }

    //加入购物车  立即购买
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddToCart(WandianAddToCartMessage message) {
        getSpecFromNet();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
