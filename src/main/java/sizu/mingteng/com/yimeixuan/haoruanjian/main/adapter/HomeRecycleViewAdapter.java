/*
 * Builds a home screen as a fixed list of five sections: a banner carousel, a recommend image with
 * a function grid and notice marquee, a rebate area with recommended shops, a mall area with
 * commodities and menus, and an advisor strip. getItemViewType maps each position to its own type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the shared data list
 * to that holder's setData. Every holder reads only element 0 of the list, so it must hold at
 * least one entry before binding. The notice marquee is stored in an adapter field when the second
 * holder is built, which lets setMarQueeView start or stop it later and lets setViewTwoLines fill
 * the views it shows.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.OnTrialActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.RebateActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMaincheckEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.BeautySpecialistActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.ChangxianActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellHandHomeAcitivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.HomeJump;

public class HomeRecycleViewAdapter extends RecyclerView.Adapter{

    public static final int BLACK_5_BANNER0=0;
    public static final int TODAY_NEW_GV1=1;
    public static final int PIN_PAI_IV2=2;
    public static final int DAPEIQS_GV3=3;
    public static final int DAPEIQS_GV4=4;
    /**
     * Holds the type last returned by getItemViewType; a position outside 0–4 returns whatever
     * type was computed before.
     */
    public int currentType=0;

    private final Context mContext;
    /**
     * Shared by all holders; each section reads only entry 0, so an empty list fails on the first
     * bind.
     */
    private final List<MainBean.DataBean>moduleBeanList;
    private final LayoutInflater mLayoutInflater;

    /**
     * Assigned in the TODAYViewHolder constructor and null until that section has been created.
     */
    private MarqueeView marqueeView;

    /**
     * Reused marquee item views, rebuilt by setViewTwoLines and passed to the marquee on each bind
     * of the second section.
     */
    private List<View> views1 = new ArrayList<>();

    public HomeRecycleViewAdapter(Context context, List<MainBean.DataBean> moduleBeanList){
        mContext=context;
        this.moduleBeanList=moduleBeanList;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * Starts or stops the notice marquee, for example as the screen becomes visible or hidden;
     * before the second section exists this does nothing.
     */
    public void setMarQueeView(boolean show){
        if(show){
            if(marqueeView!=null){
                marqueeView.startFlipping();
            }
        }else{
            if(marqueeView!=null){
                marqueeView.stopFlipping();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the five type constants has its own branch; the layouts are inflated without a
        // parent.
        RecyclerView.ViewHolder holder=null;
        if(viewType==BLACK_5_BANNER0){
            holder=new BBNViewHolder(mContext,mLayoutInflater.inflate(R.layout.banner_viewpager,null));
        }else if(viewType==TODAY_NEW_GV1){
            holder=new TODAYViewHolder(mContext,mLayoutInflater.inflate(R.layout.gv_recommend,null));
        }else if(viewType==PIN_PAI_IV2){
           holder=new PINPAIViewHolder(mContext,mLayoutInflater.inflate(R.layout.iv_fanliqu,null));

        }else if(viewType==DAPEIQS_GV3){
            holder=new DaPeiViewHolder(mContext,mLayoutInflater.inflate(R.layout.hai_qiang,null));
        }else if (viewType==DAPEIQS_GV4){
            holder=new GuWenViewHolder(mContext,mLayoutInflater.inflate(R.layout.mei_rong,null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the banner section gets a sublist; the others take the whole list and pick their
        // parts from entry 0.
        if(getItemViewType(position)==BLACK_5_BANNER0){
            BBNViewHolder bbnViewHolder = (BBNViewHolder)holder;
            bbnViewHolder.setData(moduleBeanList.get(0).getBanners());
        }else if(getItemViewType(position)==TODAY_NEW_GV1){
            TODAYViewHolder todayViewHolder = (TODAYViewHolder) holder;
            todayViewHolder.setData(moduleBeanList);
        }else if(getItemViewType(position)==PIN_PAI_IV2){
            PINPAIViewHolder pinpaiViewHolder = (PINPAIViewHolder)holder;
            pinpaiViewHolder.setData(moduleBeanList);
        }else if (getItemViewType(position)==DAPEIQS_GV3){
            DaPeiViewHolder dapeiViewHolder = (DaPeiViewHolder)holder;
            dapeiViewHolder.setData(moduleBeanList);
        }else if (getItemViewType(position)==DAPEIQS_GV4){
            GuWenViewHolder guWenViewHolder = (GuWenViewHolder) holder;
            guWenViewHolder.setData(moduleBeanList);
        }
    }

    @Override
    public int getItemCount() {
        // The section count is fixed, so positions 0 to 4 each map one-to-one to a view type.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position and type are equal here, e.g. position 3 yields DAPEIQS_GV3 with value 3.
        switch (position) {
            case 0:
                currentType = BLACK_5_BANNER0;
                break;
            case 1:
                currentType=TODAY_NEW_GV1;
                break;
            case 2:
                currentType=PIN_PAI_IV2;
                break;
            case 3:
                currentType=DAPEIQS_GV3;
                break;
            case 4:
                currentType=DAPEIQS_GV4;
                break;

            default:
                break;
        }
        return currentType;
    }

    /**
     * 公告加载的组件
     */
    private void setViewTwoLines(List<MainBean.DataBean.NewsListBean> data){
        views1.clear();
        // Steps i = 0, 2, 4, ... over at most the first ten entries, giving up to five marquee
        // views that each show two notices, i and i+1. With an odd count the last view pairs the
        // final entry with entry 0.
        int count = Math.min(10, data.size());
        // An empty list gives count 0, so no views are built and the marquee receives an empty
        // list.
        for (int i = 0; i < count; i+=2) {
            final LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_message, null);
            TextView tv1=(TextView) view.findViewById(R.id.name);
            TextView tv2 =(TextView) view.findViewById(R.id.name1);
            TextView btn1 =(TextView) view.findViewById(R.id.btn_gundong1);
            TextView btn2= (TextView) view.findViewById(R.id.btn_gundong2);

            tv1.setText(""+data.get(i).getTitle());
            btn1.setText(""+data.get(i).getCategory());

            // Worked case: with five notices count is 5, so at i = 4 the test 5 > 5 fails and the
            // last view pairs notice 4 with notice 0.
            if(count>i+1){
                btn2.setText(""+data.get(i+1).getCategory());
                tv2.setText(""+data.get(i+1).getTitle());
            }else {
               tv2.setText(""+data.get(0).getTitle());
                btn2.setText(""+data.get(0).getCategory());
            }

            views1.add(view);
        }
    }

    /**
     * Banner image loader that crops images to fill the view and lets Glide load whatever path
     * object the banner passes in.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }

    }

    /**
     * 轮播模块
     */
    public class BBNViewHolder extends RecyclerView.ViewHolder{
        private final Context mContext;
        private Banner banner;
        public BBNViewHolder(Context context,View itemView) {
            super(itemView);
            mContext = context;
            banner=(Banner) itemView.findViewById(R.id.banner);
        }
        /**
         * Turns each banner entry's relative image path into a full URL by prefixing
         * HttpUrl.getImag_Url(), then gives the list to the banner.
         */
        public void setData(final List<MainBean.DataBean.BannersBean>module0data){
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i <module0data.size() ; i++) {
                String image= HttpUrl.getImag_Url()+module0data.get(i).getImageUrl();
                imageUrls.add(image);
            }
            // The images and loader are set before start() so the banner has both when it begins
            // showing pages.
            banner.setImages(imageUrls)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The reported position is shifted down by one, so a click reported as 1 opens
                    // entry 0; the entry's type, id and url decide the target in AdSkipperUtil.
                    AdSkipperUtil.startActivity(mContext,
                            module0data.get(position-1).getType(),
                            module0data.get(position-1).getById(),
                            module0data.get(position-1).getUrl());
                }
            });
        }
    }
    /**
     * 推荐图、功能入口与公告滚动
     */
    class TODAYViewHolder extends RecyclerView.ViewHolder{
        private final Context mContext;
        private ImageView img;
        private GridView gridView;
        public TODAYViewHolder(Context context, View itemView){
            super(itemView);
            mContext = context;
            img=(ImageView)itemView.findViewById(R.id.iv_tuijian);
            gridView=(GridView)itemView.findViewById(R.id.gv_channel);
            // Stores the marquee in the adapter field so setMarQueeView and setViewTwoLines can
            // reach it outside this holder.
            marqueeView=(MarqueeView)itemView.findViewById(R.id.upview1);
        }
        public void setData(final List<MainBean.DataBean> module1data){

            // The recommend image is loaded only when the image list is non-null and non-empty,
            // and then only its first entry is shown.
            if(module1data.get(0).getIndexImgs()!=null){
                if(module1data.get(0).getIndexImgs().size()>0){
                    GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url()+module1data.get(0).
                            getIndexImgs().get(0).getImgUrl(),img);
                }
            }
            TodayGVAdapter adapter =new TodayGVAdapter(mContext,module1data.get(0).getFunctionImgs());
            gridView.setAdapter(adapter);
            marqueeView.startFlipping();
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    mContext.startActivity(new Intent(mContext, NewsActivity.class));
                }
            });

            // views1 must be filled before setViews reads it; swapping these two lines would show
            // the previous bind's notices.
            setViewTwoLines(module1data.get(0).getNewsList());
            marqueeView .setViews(views1);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions are fixed slots: 0 and 1 need a login token and open the
                    // login screen when it is null, 2 to 7 open their screens directly, and any
                    // later position does nothing.
                    switch (position) {
                        case 0:
                            if (CachePreferences.getUserInfo().getToken() == null) {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, SignTwoActivity.class));
                            }
                            break;
                        case 1:
                            if (CachePreferences.getUserInfo().getToken() == null) {
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, TwitterActivity.class));
                            }

                            break;
                        case 2:

                            mContext.startActivity(new Intent(mContext, DreamActivity.class));

                            break;
                        case 3:

                            mContext.startActivity(new Intent(mContext, GroupPurchaseActivity.class));

                            break;
                        case 4:

                            mContext.startActivity(new Intent(mContext, OnTrialActivity.class));

                            break;

                        case 5:

                            mContext.startActivity(new Intent(mContext, ChangxianActivity.class));

                            break;
                        case 6:
                            mContext.startActivity(new Intent(mContext, SellHandHomeAcitivity.class));

                            break;
                        case 7:
                            mContext.startActivity(new Intent(mContext, WandianHomeActivity.class));

                            break;

                        default:
                            break;
                    }
                }
            });
        }
    }
    /**
     * 返利区与推荐店铺
     */
    static class PINPAIViewHolder extends RecyclerView.ViewHolder{
        private final Context mContext;
        private ImageView img;
        private GridView gridView;
        PINPAIViewHolder(Context context, View itemView){
            super(itemView);
            mContext = context;
            img=(ImageView) itemView.findViewById(R.id.iv_fanli_qu);
            gridView=(GridView)itemView.findViewById(R.id.gv_dian);
        }
        public void setData(final List<MainBean.DataBean>module1data){
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an event carrying 5 on the default EventBus instead of starting a
                    // screen, leaving the action to whatever subscriber receives it.
                    EventBus.getDefault().post(new TwoMaincheckEvent(5));
                }
            });
            //跳转
       gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The clicked cell's position indexes the same shop list given to DianGVAdapter
               // below, so the grid and this lookup must use the same list.
               int type = module1data.get(0).getIndexRecommendShops().get(position).getType();
               int bId = module1data.get(0).getIndexRecommendShops().get(position).getById();

               HomeJump.startActivity(mContext,type,bId);
           }
       });
            // The rebate image is loaded only when its entry is present; otherwise the view keeps
            // whatever it showed before.
            if(module1data.get(0).getFan_li_qu()!=null){
                GlideUtils.loadImageViewDiskCache(img.getContext(),HttpUrl.getImag_Url()+module1data.get(0).getFan_li_qu().getImgUrl(),img);
            }
            DianGVAdapter adapter =new DianGVAdapter(mContext,module1data.get(0).getIndexRecommendShops() );
            gridView.setAdapter(adapter);

        }
    }
    /**
     * 医美顾问头像模块
     */
    class GuWenViewHolder extends RecyclerView.ViewHolder{
        private final Context mContext;
        private ImageView topimg;
        private RecyclerView recyclerView;
        public GuWenViewHolder(Context context, View itemView){
            super(itemView);
            mContext = context;
            topimg=(ImageView)itemView.findViewById(R.id.iv_guwen1);
            recyclerView=(RecyclerView)itemView.findViewById(R.id.recyclerview_guwen1);
        }
        //美容顾问
        public void setData(final List<MainBean.DataBean>module1data){
            topimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, BeautySpecialistActivity.class));
                }
            });
            // The header image is loaded only when the advisor entry is present.
            if(module1data.get(0).getMei_rong_gu_wen()!=null){
                GlideUtils.loadImageViewDiskCache(topimg.getContext(),HttpUrl.getImag_Url()+module1data.get(0).getMei_rong_gu_wen().getImgUrl(),topimg);
            }
            //横向填充
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // The advisors scroll sideways; a new layout manager and adapter are created on every
            // bind.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            GuWenAdapter mAdapter = new GuWenAdapter(mContext,module1data.get(0).getIndexRecommendUsers());
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 海强好物商城
     */
    class DaPeiViewHolder extends RecyclerView.ViewHolder{
        private final Context mContext;
        private ImageView img;
        private GridView gridView;
        private RecyclerView recyclerView;
        public DaPeiViewHolder(Context context, View itemView){
            super(itemView);
            mContext = context;
            img=(ImageView)itemView.findViewById(R.id.iv_hai);
            gridView=(GridView) itemView.findViewById(R.id.gv_hai);
            recyclerView=(RecyclerView) itemView.findViewById(R.id.wandian_fenlei);
        }
        //海强好物商城
        public void setData(final List<MainBean.DataBean>module1data){
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, RebateActivity.class));
                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // Uses the clicked position against the same commodity list that HiGVAdapter
                    // shows, then passes type and id to HomeJump to open the target.
                    int type = module1data.get(0).getIndexRecommendCommoditys().get(position).getType();
                    int bId = module1data.get(0).getIndexRecommendCommoditys().get(position).getById();
                    HomeJump.startActivity(mContext,type,bId);
                }
            });



            if(module1data.get(0).getHai_qiang_gou()!=null){
                GlideUtils.loadImageViewDiskCache(img.getContext(),HttpUrl.getImag_Url()+module1data.get(0).getHai_qiang_gou().getImgUrl(),img);
            }
            HiGVAdapter adapter =new HiGVAdapter(mContext,module1data.get(0).getIndexRecommendCommoditys());
            gridView.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The menu strip shares this holder but takes its own list, shown in a horizontal
            // RecyclerView.
            GalleryAdapter mAdapter = new GalleryAdapter(mContext,module1data.get(0).getIndexRecommendMenus());
            recyclerView.setAdapter(mAdapter);
        }
    }

}
