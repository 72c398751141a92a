/*
 * RecyclerView adapter for the recommended menu entries in MainBean. Creating a holder inflates
 * activity_recycler_item and caches its image view. Binding loads the entry's image with the
 * GlideUtils disk-cache helper, using the image base URL plus the relative path. A click anywhere
 * on the item passes the entry's type and byId to HomeJump.startActivity, together with the stored
 * context. The list is kept by reference and must not be null, because getItemCount reads its size
 * directly.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.HomeJump;

/**
 * 热门推荐适配器
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<MainBean.DataBean.IndexRecommendMenusBean> mDatas;
    /**
     * This context is the one HomeJump uses to start the next screen. The inflater comes from the
     * same context.
     */
    private Context context;
    public GalleryAdapter(Context context, List<MainBean.DataBean.IndexRecommendMenusBean> datas)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context=context;
    }
    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = mInflater.inflate(R.layout.activity_recycler_item,
                viewGroup, false);
        GalleryAdapter.ViewHolder viewHolder = new GalleryAdapter.ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.item_image);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder viewHolder, final int position)
    {

       GlideUtils.loadImageViewDiskCache(viewHolder.mImg.getContext(), HttpUrl.getImag_Url() +mDatas.get
               (position).getImg(), viewHolder.mImg);

        // The whole item view is the click target, and a fresh listener replaces the old one on
        // every bind of a recycled holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type and byId are read when the click happens, not when the row is bound. If the
                // list changed after binding, the values now at that index are used.
                int type=mDatas.get
                        (position).getType();
                int byId=mDatas.get
                        (position).getById();
                HomeJump.startActivity(context,type,byId);
            }
        });
    }
    /**
     * mImg is assigned in onCreateViewHolder, not in this constructor.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
        ImageView mImg;
    }

}
