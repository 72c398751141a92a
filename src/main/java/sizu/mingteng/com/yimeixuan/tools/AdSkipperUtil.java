/*
 * Turns a banner's jump code into navigation. startActivity switches on gotoType and fills one
 * Bundle with bannerById under the key each target screen reads, or with url for code 10. Most
 * cases then hand off to OpenActivity, which starts the screen as a new task kept out of recents.
 * Codes 24, 32 and 33 build their own Intents. Code 25 first fetches news details with OkGo and
 * navigates only from the async callback, when the response code is 200. A code with no matching
 * case falls through the switch and does nothing beyond the log line.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.CannaPictures;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.LotteryCenterActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.OnTrialActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.OntrialDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.RebateActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMaincheckEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CannaActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CommissionActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MyCoupon;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.ListPrizes;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.LuckDrawActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ArticleDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterDetailsActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.BannerImgeActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.ChangxianActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFinishDreamActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFreshSaleActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineJiXiangDouActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineOrderTasteActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageSellerHomeStoreActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.CombinationActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.ShopDetailsActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.BannerNetActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsAtlasActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsDetailsActivity;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsDetailsBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.TasteDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseManagementActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseMyOrderActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityManageActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.MonopolyActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianMoreCommodityListActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUserOrderListActivity;

/**
 * Banner设置页面跳转的工具类
 */

public class AdSkipperUtil {
    /**
     * Dispatches on gotoType using the code table below. bannerById means something different per
     * code: a commodity, shop, dream, news or user id, or a type value. url is read only by code
     * 10. For example, gotoType 1 with bannerById 57 starts CommodityInfoActivity with commodityId
     * 57 and fromType 1. For code 25 the same context is used later, from the network callback, to
     * start the atlas screen or show a toast.
     */
    public static void startActivity(final Context context, int gotoType, final int bannerById, String url) {
        // A single Bundle serves the whole switch. Only the taken case puts keys into it, and
        // cases that pass null to OpenActivity leave it unused, so keys from one code never reach
        // another code's screen.
        Bundle bundle = new Bundle();
        Log.e("dd", "banner跳转：" + gotoType);
            //              * 0、双喜盟首页
            //              * 1、普通商品详情页
            //              * 2、拼团商品详情页
            //              * 3、微店店铺首页
            //              * 4、热门推荐商品列表
            //              * 5、banner详情页
            //              * 6、常鲜组合页面
            //              * 7、免费试用详情
            //              * 8、便民商店详情
            //              * 9、拼团商品详情
            //              * 10、网页加载资源
            //              * 11、梦想参与页
            //              * 12、聚合新闻页面
            //              * 13、微推个人主页
            //              * 14、微推页面
            //              * 15、微店首页
            //              * 16、大富翁榜单
            //              * 17、免费试用首页
            //              * 18、拼团首页
            //              * 19、常鲜组合首页
            //              * 20、梦想列表首页
            //              * 21、我的梦想心得分享列表（梦想详情）
            //              * 22、签到送积分页面
            //              * 23、打开资讯页面
            //              * 24、我的页面
            //              * 25、新闻图集
            //              *26、返利页面
            //              *27、Canna中心
            //              *28、梦想心得详情
            //              29.抽奖中心
            //              30.前往拼团申请记录
            //              31.前往拼团商家管理页面
            //              32.便民商店商品管理，如上架、下架、增加商品等
            //              33.便民商店订单管理
            //              34.进入平台购买商品的订单列表
            //              35、跳转到微店商品列表
            //              36、跳转到梦想心得列表
            //              37、跳转见证团列表
            //              38、返佣页面
            //              39、新鲜特卖页面
            //              40、吉享豆页面
            //              41、优惠券页面
            //              42、Canna中心商品链接
            //              43.兑奖清单
            //              44.幸运大抽奖
            //
            //              45微推个人主页动态详情
            //              46微推个人主页文章详情
            //              47微推个人主页小视频详情
            //              48微推个人主页用户主页

            switch (gotoType) {
                // Code 0 and the other parameterless codes pass null, so the Intent starts with no
                // extras and bannerById is ignored.
                case 0:
                    OpenActivity(context, null, TwoMainActivity.class);
                    break;
                // Codes 1 and 2 open the same commodity screen with the same commodityId key. They
                // differ only in fromType, which is set to the code itself and is the only extra
                // telling the target whether the id is a plain or a group-buy item.
                case 1:
                    bundle.putInt("commodityId", bannerById);
                    bundle.putInt("fromType", 1);
                    OpenActivity(context, bundle, CommodityInfoActivity.class);
                    break;
                case 2:
                    bundle.putInt("commodityId", bannerById);
                    bundle.putInt("fromType", 2);
                    OpenActivity(context, bundle, CommodityInfoActivity.class);
                    break;
                // From here on the key name changes with the code even where the value is the same
                // bannerById: mId for a shop, menuId for a list, byId for a banner, and so on.
                // Each key has to match what its target screen reads.
                case 3:
                    bundle.putInt("mId", bannerById);
                    OpenActivity(context, bundle, WandianShopHomeActivity.class);
                    break;
                // The list title is fixed text rather than coming from the banner, and bannerById
                // is used as the menu id.
                case 4:
                    bundle.putInt("menuId", bannerById);
                    bundle.putString("menuName", "热门推荐");
                    OpenActivity(context, bundle, WandianMoreCommodityListActivity.class);
                    break;
                case 5:
                    bundle.putInt("byId", bannerById);
                    OpenActivity(context, bundle, BannerImgeActivity.class);
                    break;
                case 6:
                    OpenActivity(context, null, CombinationActivity.class);
                    break;
                case 7:
                    bundle.putInt("mPid", bannerById);
                    OpenActivity(context, bundle, OntrialDetailsActivity.class);
                    break;
                case 8:
                    bundle.putInt("coordinateShopId", bannerById);
                    OpenActivity(context, bundle, ShopDetailsActivity.class);
                    break;
                case 9:
                    bundle.putInt("PID", bannerById);
                    OpenActivity(context, bundle, GroupPurchaseDetailActivity.class);
                    break;
                // Code 10 is the only branch that uses url, and it ignores bannerById. The url is
                // stored unchecked, so a null url reaches the web screen as null.
                case 10:
                    bundle.putString("url", url);
                    OpenActivity(context, bundle, BannerNetActivity.class);
                    break;
                case 11:
                    bundle.putInt("dreamId", bannerById);
                    OpenActivity(context, bundle, DreamDetailActivity.class);
                    break;
                // jhnbId is the same news id that code 25 sends as a request parameter, but here
                // the details screen is opened directly without a network call.
                case 12:
                    bundle.putInt("jhnbId", bannerById);
                    OpenActivity(context, bundle, NewsDetailsActivity.class);
                    break;
                // Code 48 repeats this branch exactly, so both codes open the same user home
                // screen with userId.
                case 13:
                    bundle.putInt("userId", bannerById);
                    OpenActivity(context, bundle, TwitterHomeActivity.class);
                    break;
                case 14:
                    OpenActivity(context, null, TwitterActivity.class);
                    break;
                case 15:
                    OpenActivity(context, null, WandianHomeActivity.class);
                    break;
                case 16:
                    OpenActivity(context, null, MonopolyActivity.class);
                    break;
                case 17:
                    OpenActivity(context, null, OnTrialActivity.class);
                    break;
                case 18:
                    OpenActivity(context, null, GroupPurchaseActivity.class);
                    break;
                case 19:
                    OpenActivity(context, null, ChangxianActivity.class);
                    break;
                case 20:
                    OpenActivity(context, null, DreamActivity.class);
                    break;
                case 21:
                    bundle.putInt("dreamId", bannerById);
                    OpenActivity(context, bundle, TasteDetailActivity.class);
                    break;
                case 22:
                    OpenActivity(context, null, SignTwoActivity.class);
                    break;
                case 23:
                    OpenActivity(context, null, NewsActivity.class);
                    break;
                // Code 24 builds the Intent itself, with the same two flags OpenActivity uses, and
                // then posts TwoMaincheckEvent(5) on the default EventBus. startActivity only
                // queues the launch, so the event reaches the subscribers registered when it is
                // posted, such as a main screen that is already running. post is not sticky, so a
                // screen created afterwards never receives it.
                case 24:
                    Intent mainintent = new Intent(context, TwoMainActivity.class);
                    mainintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(mainintent);
                    EventBus.getDefault().post(
                            new TwoMaincheckEvent(5));
                    break;
                // Code 25 is the only branch that waits on the network. It sends a GET with the
                // news id and the cached user token, tagged with context so requests can be
                // cancelled by that tag. The break runs at once, and navigation happens later in
                // onSuccess.
                case 25:
                    OkGo.get("https://www.mall-api.example//api/juhenews/get")
                            .tag(context)
                            .params("jhnbId", bannerById)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // The whole response body is parsed into NewsDetailsBean. When
                                    // its code is 200, the thumbnail list becomes the images and
                                    // the contents list the second list. The atlas screen then
                                    // opens at index 0, with bannerById passed along as the news
                                    // id.
                                    NewsDetailsBean b = new Gson().fromJson(s, NewsDetailsBean.class);
                                    if (b.getCode() == 200) {
                                        NewsAtlasActivity.startActivity(
                                                context,
                                                (ArrayList<String>) b.getData().getJuHeNewsBaen().getThumbnail_pic_s(),
                                                (ArrayList<String>) b.getData().getJuHeNewsBaen().getContents(),
                                                0,
                                                bannerById);
                                    } else {
                                        // Any non-200 code shows a failure toast and navigates
                                        // nowhere.
                                        ToastUtils.showMessage(context, "跳转失败！");
                                    }
                                }
                            });

                    break;
                case 26:
                    OpenActivity(context, null, RebateActivity.class);
                    break;
                case 27:
                    OpenActivity(context, null, CannaActivity.class);
                    break;
                // Codes 28 and 36 open the same screen: 28 passes bannerById as dreamId, while 36
                // passes no extras at all.
                case 28:
                    bundle.putInt("dreamId",bannerById);
                    OpenActivity(context, bundle, MineFinishDreamActivity.class);
                    break;
                case 29:
                    OpenActivity(context, null, LotteryCenterActivity.class);
                    break;
                // Codes 30, 34 and 37 put bannerById under the key type, so for these codes the id
                // field carries a type value rather than an entity id.
                case 30:
                    bundle.putInt("type",bannerById);
                    OpenActivity(context, bundle, GroupPurchaseMyOrderActivity.class);
                    break;
                case 31:
                    OpenActivity(context, null, GroupPurchaseManagementActivity.class);
                    break;
                // Codes 32 and 33 bypass OpenActivity and check the global LevelType.levelType.
                // MeiDao, MeiRong and DaiLi open the store management screen, level 0 gets a toast
                // asking the user to register as a member, and any other level gets an error
                // dialog. These Intents set no FLAG_ACTIVITY_NEW_TASK, so for these codes context
                // has to be an Activity.
                case 32:
                    if (LevelType.levelType == LevelType.MeiDao ||
                            LevelType.levelType == LevelType.MeiRong ||
                            LevelType.levelType == LevelType.DaiLi) {

                        Intent intent = new Intent(context,
                                MineProductManageSellerHomeStoreActivity.class);
                        // Only MeiDao adds isSeller=true; MeiRong and DaiLi start the same screen
                        // without that extra.
                        if (LevelType.levelType == LevelType.MeiDao) {
                            intent.putExtra("isSeller", true);
                        }
                        context.startActivity(intent);

                    } else if (LevelType.levelType == 0) {
                        Toast.makeText(context, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    } else {
                        FengSweetDialog.showError(context, "您没有权限打开");
                    }
                    break;
                case 33:
                    // Code 33 repeats code 32's level check and target screen line for line.
                    if (LevelType.levelType == LevelType.MeiDao ||
                            LevelType.levelType == LevelType.MeiRong ||
                            LevelType.levelType == LevelType.DaiLi) {

                        Intent intent = new Intent(context,
                                MineProductManageSellerHomeStoreActivity.class);
                        if (LevelType.levelType == LevelType.MeiDao) {
                            intent.putExtra("isSeller", true);
                        }
                        context.startActivity(intent);

                    } else if (LevelType.levelType == 0) {
                        Toast.makeText(context, "请先注册会员身份", Toast.LENGTH_SHORT).show();
                    } else {
                        FengSweetDialog.showError(context, "您没有权限打开");
                    }
                    break;
                case 34:
                    bundle.putInt("type",bannerById);
                    OpenActivity(context, bundle, WandianUserOrderListActivity.class);
                    break;
                // Code 35 ignores bannerById and always passes type 1.
                case 35:
                    bundle.putInt("type",1);
                    OpenActivity(context, bundle, CommodityManageActivity.class);
                    break;
                case 36:
                    OpenActivity(context, null, MineFinishDreamActivity.class);
                    break;
                case 37:
                    bundle.putInt("type",bannerById);
                    OpenActivity(context, bundle, MineOrderTasteActivity.class);
                    break;
                case 38:
                    OpenActivity(context, null,CommissionActivity.class);
                    break;
                case 39:
                    OpenActivity(context, null,MineFreshSaleActivity.class);
                    break;
                case 40:
                    OpenActivity(context, null, MineJiXiangDouActivity.class);
                    break;
                case 41:
                    OpenActivity(context, null, MyCoupon.class);
                    break;
                // byId is the same key code 5 uses, but here it opens the Canna product screen.
                case 42:
                    bundle.putInt("byId",bannerById);
                    OpenActivity(context,bundle, CannaPictures.class);
                    break;
                case 43:
                    OpenActivity(context, null,ListPrizes.class);
                    break;
                case 44:
                    OpenActivity(context, null,LuckDrawActivity.class);
                    break;
                // Codes 45 and 47 are identical, both opening the same details screen with
                // socialTopicId; code 46 uses the same key for the article screen.
                case 45:
                    bundle.putInt("socialTopicId",bannerById);
                    OpenActivity(context,bundle, TwitterDetailsActivity.class);
                    break;
                case 46:
                    bundle.putInt("socialTopicId",bannerById);
                    OpenActivity(context,bundle, ArticleDetailsActivity.class);
                    break;
                case 47:
                    bundle.putInt("socialTopicId",bannerById);
                    OpenActivity(context,bundle, TwitterDetailsActivity.class);
                    break;
                case 48:
                    bundle.putInt("userId",bannerById);
                    OpenActivity(context, bundle, TwitterHomeActivity.class);
                    break;


            }
    }

    /**
     * Shared launcher for the simple codes: it wraps cls in an explicit Intent, copies the
     * bundle's extras only when the bundle is non-null, and starts it.
     */
    private static void OpenActivity(Context context, Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces any earlier flags. NEW_TASK lets a non-Activity context, such as the
        // application context, start the screen, and EXCLUDE_FROM_RECENTS keeps a task created
        // this way out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }


}
