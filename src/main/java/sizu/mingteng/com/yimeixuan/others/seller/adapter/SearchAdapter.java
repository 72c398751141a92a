/*
 * Shows seller search results in seller_item_search rows: name, experience, skill, service count,
 * a Fresco image and five star images that reflect the seller's level. Tapping a row opens
 * SellerDetailActivity with the seller's mId. setList keeps the given list reference, and
 * getItemCount reports 0 until one is set. Each holder records the stars' drawables from the
 * layout once, so every bind can reset them before whitening stars by level.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerSeachBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;

/**
 * 商家搜索页面的adapter
 */
public class SearchAdapter extends RecyclerView.Adapter {


    /**
     * Shared with the caller; nothing here copies it or notifies on change.
     */
    private List<SellerSeachBean.DataBean.ListBean> mList;
    /**
     * Used both to inflate rows and to start the detail screen.
     */
    private Context context;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<SellerSeachBean.DataBean.ListBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_item_search, parent, false);
        return new SellerSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SellerSearchViewHolder viewHolder = (SellerSearchViewHolder) holder;
        final SellerSeachBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.mTvName.setText(bean.getName());
        viewHolder.mTvTime.setText("从业时间： " + bean.getExperience());
        viewHolder.mTvGoodAt.setText("特长技能：" + bean.getSkill());
        // E.g. a service count of 12 reads 已经服务12家.
        viewHolder.mTvServiceCount.setText("已经服务" + bean.getServiceCount() + "家");
        String imgUrl = HttpUrl.getImag_Url() + bean.getImg();
        // The tag holds the URL last loaded into this view; a rebind with the same URL skips
        // setImageURI, so Fresco does not restart the load.
        if (!imgUrl.equals(viewHolder.mImg.getTag())) {
            viewHolder.mImg.setImageURI(imgUrl);
            viewHolder.mImg.setTag(imgUrl);
        }
        int star = bean.getLevel();
        // The cases fall through on purpose: level n whitens stars n+1 through 5, e.g. level 2
        // whitens stars 3, 4 and 5. Level 5 or any other value shows all five images as laid out.
        for (int i = 0; i < viewHolder.mStars.length; i++) {
            // Restores every star to its layout drawable first, because a recycled row may still
            // have white stars from the last seller; without this, a level 4 seller shown after a
            // level 1 seller would keep stars 2 to 4 white.
            viewHolder.mStars[i].setImageDrawable(viewHolder.mStarsOn[i]);
        }
        switch (star) {      //级数
            case 0:
                viewHolder.mStar1.setImageResource(R.mipmap.tao_star_white);
            case 1:
                viewHolder.mStar2.setImageResource(R.mipmap.tao_star_white);
            case 2:
                viewHolder.mStar3.setImageResource(R.mipmap.tao_star_white);
            case 3:
                viewHolder.mStar4.setImageResource(R.mipmap.tao_star_white);
            case 4:
                viewHolder.mStar5.setImageResource(R.mipmap.tao_star_white);
                break;
        }
        //跳转到商家详情
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SellerDetailActivity.class);
                // The detail screen reads the seller id under the key "mId".
                intent.putExtra("mId", bean.getMId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class SellerSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SimpleDraweeView mImg;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_service_count)
        TextView mTvServiceCount;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.star1)
        ImageView mStar1;
        @BindView(R.id.star2)
        ImageView mStar2;
        @BindView(R.id.star3)
        ImageView mStar3;
        @BindView(R.id.star4)
        ImageView mStar4;
        @BindView(R.id.star5)
        ImageView mStar5;
        @BindView(R.id.tv_good_at)
        TextView mTvGoodAt;
        @BindView(R.id.tv_left)
        TextView mTvLeft;
        @BindView(R.id.tv_mid)
        TextView mTvMid;
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.ll_seller_all)
        LinearLayout ll_all;
        /**
         * Stars in display order, from index 0 for star1 through index 4 for star5.
         */
        ImageView[] mStars;
        /**
         * The drawable each star had right after inflation, which onBindViewHolder uses to undo
         * whitening.
         */
        Drawable[] mStarsOn;

        SellerSearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, which fills the star fields; before that call they are
            // null.
            mStars = new ImageView[]{mStar1, mStar2, mStar3, mStar4, mStar5};
            mStarsOn = new Drawable[mStars.length];
            for (int i = 0; i < mStars.length; i++) {
                mStarsOn[i] = mStars[i].getDrawable();
            }
        }
    }


}
