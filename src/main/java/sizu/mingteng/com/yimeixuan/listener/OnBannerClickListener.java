/*
 * Maps a banner tap to an Activity launch. Callers pass parallel lists with one entry per banner:
 * type, module number, target id and, optionally, shop id. OnBannerClick reads the tapped banner's
 * entries and switches on type to one of six private helpers, which choose the Activity by module
 * and put the target id into the Intent as an extra. Each click stores shopID as a field before
 * dispatching, so goDetail can read it. Types and modules without a case start nothing.
 */
package sizu.mingteng.com.yimeixuan.listener;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.BannerImgeActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.ChangxianActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.CombinationActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicDetailActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;
import sizu.mingteng.com.yimeixuan.others.oneyuan.activity.OneYuanActivity;
import sizu.mingteng.com.yimeixuan.others.oneyuan.activity.OneYuanPeopleDetailActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellHandHomeAcitivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterGoodsDetailActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianMoreCommodityListActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;

/**
 * 统一Banner点击跳转
 */
public class OnBannerClickListener implements com.youth.banner.listener.OnBannerClickListener {
    private Context mContext;
    /**
     * Parallel lists: element i of each describes the same banner, so each list needs an entry for
     * every banner position that can be tapped.
     */
    private List<Integer> mTypes, mModulars, mByIds;
    private List<Integer> shopIds;
    /**
     * Reset on every click from shopIds, or to 0 without them; only the module 4 branch of
     * goDetail reads it.
     */
    private int shopID;

    /**
     * types must be non-null because its size is logged here. This form leaves shopIds null, so
     * every click sees shopID 0.
     */
    public OnBannerClickListener(Context context, List<Integer> types, List<Integer> modulars, List<Integer> byIds) {
        Log.e("OnBannerClickListener: ", types.size() + "");
        mContext = context;
        mTypes = types;
        mModulars = modulars;
        mByIds = byIds;
    }

    public OnBannerClickListener(Context context, List<Integer> types, List<Integer> modulars, List<Integer> byIds, List<Integer> shopIds) {
        this(context, types, modulars, byIds);
        this.shopIds = shopIds;
    }

    @Override
    public void OnBannerClick(int position) {
        Log.e("OnBannerClick: ", mTypes.size() + "");
        // Positions are treated as 1-based, so position 1 reads element 0 of each list. For
        // example, position 3 with types [1,2,4] gives type 4 and routes to goClass.
        int type = mTypes.get(position - 1);
        int modular = mModulars.get(position - 1);
        int byId = mByIds.get(position - 1);
        // shopIds is only set by the five-argument constructor
        shopID = shopIds != null ? shopIds.get(position - 1) : 0;
        // 1 opens a module's entry screen chosen by modular; 2 opens a detail screen of that
        // module with byId; 3 opens the shop home with byId as mId; 4 opens the commodity list
        // with byId as menuId; 5 opens BannerImgeActivity; 6 opens CombinationActivity. Any other
        // type does nothing.
        switch (type) {
            case 1:
                goMain(modular);
                break;
            case 2:
                goDetail(modular, byId);
                break;
            case 3:
                goShop(byId);
                break;
            case 4:
                goClass(byId);
                break;
            case 5:
                goBannerImgeActivity(byId);
                break;
            case 6:
                goUpstoreActivity();
                break;
        }
    }

    /**
     * Ignores modular and byId and passes no extras.
     */
    private void goUpstoreActivity() {
        mContext.startActivity(new Intent(mContext, CombinationActivity.class));
    }

    /**
     * byId is forwarded under the extra key "byId".
     */
    private void goBannerImgeActivity(int byId) {
        Intent intent = new Intent(mContext, BannerImgeActivity.class);
        intent.putExtra("byId", byId);
        mContext.startActivity(intent);
    }

    private void goClass(int byId) {
        Intent intent = new Intent(mContext, WandianMoreCommodityListActivity.class);
        intent.putExtra("menuId", byId);
        // The menu title is a fixed label, not taken from the banner data.
        intent.putExtra("menuName", "热门推荐");
        mContext.startActivity(intent);
    }

    private void goShop(int byId) {
        Intent goShopHome = new Intent(mContext, WandianShopHomeActivity.class);
        goShopHome.putExtra("mId", byId);
        mContext.startActivity(goShopHome);
    }

    /**
     * Only modules 1–4, 6–9 and 12 start a screen, and none of them passes extras.
     */
    private void goMain(int modular) {
        switch (modular) {
            case 1:
                mContext.startActivity(new Intent(mContext, DreamActivity.class));
                break;
            case 2:
                mContext.startActivity(new Intent(mContext, GroupPurchaseActivity.class));
                break;
            case 3:
                mContext.startActivity(new Intent(mContext, OneYuanActivity.class));
                break;
            case 4:
                mContext.startActivity(new Intent(mContext, WandianHomeActivity.class));
                break;
            case 6:
                mContext.startActivity(new Intent(mContext, TrailCenterActivity.class));
                break;
            case 7:
                mContext.startActivity(new Intent(mContext, ChangxianActivity.class));
                break;
            case 8:
                mContext.startActivity(new Intent(mContext, SignTwoActivity.class));
                break;
            case 9:
                mContext.startActivity(new Intent(mContext, TwitterActivity.class));
                break;
            case 12:
                mContext.startActivity(new Intent(mContext, SellHandHomeAcitivity.class));
                break;
        }
    }

    /**
     * Each module puts byId under its own extra key (dreamId, PID, PeopleIndianaId, commodityId,
     * TRAIL_GOODS_DETAIL, TID, id), so a key must stay paired with its activity. Module 7 opens
     * the same ChangxianActivity as goMain, but with dreamId set.
     */
    private void goDetail(int modular, int byId) {
        switch (modular) {
            case 1:
                Intent goDreamDetail = new Intent(mContext, DreamDetailActivity.class);
                goDreamDetail.putExtra("dreamId", byId);
                mContext.startActivity(goDreamDetail);
                break;
            case 2:
                Intent goGroupPurchaseDetail = new Intent(mContext, GroupPurchaseDetailActivity.class);
                goGroupPurchaseDetail.putExtra("PID", byId);
                mContext.startActivity(goGroupPurchaseDetail);
                break;
            case 3:
                Intent goOneYuanDetail = new Intent(mContext, OneYuanPeopleDetailActivity.class);
                goOneYuanDetail.putExtra("PeopleIndianaId", byId);
                mContext.startActivity(goOneYuanDetail);
                break;
            case 4:
                Log.e("dd", "shopID:" + shopID);
                Intent goWanDianDetail = new Intent(mContext, CommodityInfoActivity.class);
                goWanDianDetail.putExtra("commodityId", byId);
                // shopID 1 gives fromType 2; any other value, including the 0 set when shopIds is
                // absent, gives fromType 1.
                if (shopID == 1) {
                    goWanDianDetail.putExtra("fromType", 2);
                } else {
                    goWanDianDetail.putExtra("fromType", 1);
                }
                mContext.startActivity(goWanDianDetail);
                break;
            case 6:
                Intent goTrailGoodsDetail = new Intent(mContext, TrailCenterGoodsDetailActivity.class);
                goTrailGoodsDetail.putExtra("TRAIL_GOODS_DETAIL", byId);
                mContext.startActivity(goTrailGoodsDetail);
                break;
            case 7:
                Intent goTasteDetail = new Intent(mContext, ChangxianActivity.class);
                goTasteDetail.putExtra("dreamId", byId);
                mContext.startActivity(goTasteDetail);
                break;
            case 9:
                Intent goFriendsGroupDetail = new Intent(mContext, FriendsTopicDetailActivity.class);
                goFriendsGroupDetail.putExtra("TID", byId);
                mContext.startActivity(goFriendsGroupDetail);
                break;
            case 12:
                Intent goSellerDetail = new Intent(mContext, SellerDetailActivity.class);
                goSellerDetail.putExtra("id", byId);
                mContext.startActivity(goSellerDetail);
                break;
        }
    }
}
