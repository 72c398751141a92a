/*
 * Shows a list of commodities as rows, each with a picture, name, price with a yuan sign and
 * rebate amount. Views are looked up once in onCreateViewHolder and stored on the holder, then
 * onBindViewHolder fills them by position. Tapping a row opens the commodity detail screen with
 * that item's commodityId and a fromType of 1.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.FlqBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<FlqBean.DataBean.CommodityOneBean> mDatas;
    private Context context;

    public HotAdapter(Context context, List<FlqBean.DataBean.CommodityOneBean> datats) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list, so the list passed in must not be null.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View mView = mInflater.inflate(R.layout.item_hot_tuijian, viewGroup, false);
        ViewHolder mViewHolder = new ViewHolder(mView);

        mViewHolder.ll_all = mView.findViewById(R.id.ll_all);
        mViewHolder.img = mView.findViewById(R.id.item_image);
        mViewHolder.img = mView.findViewById(R.id.iv_img);
        mViewHolder.title = mView.findViewById(R.id.txt_title);
        mViewHolder.jiage = mView.findViewById(R.id.txt_jiage);
        mViewHolder.fanli = mView.findViewById(R.id.txt_fanli);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Image paths from the data are relative and get the server image prefix.
        GlideUtils.loadImageViewDiskCache(context,HttpUrl.getImag_Url() + mDatas.get(i).getImgUrl(),viewHolder.img);

        viewHolder.title.setText(mDatas.get(i).getName() + "");

        viewHolder.jiage.setText("¥" + mDatas.get(i).getMoney());
        viewHolder.fanli.setText(mDatas.get(i).getRebateMoney() + "");
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                // The click reads the entry at the position captured at bind time.
                intent.putExtra("commodityId", mDatas.get(i).getCommodityId());
                intent.putExtra("fromType", 1);
                context.startActivity(intent);


            }
        });

    }

    /**
     * Plain view holder; its fields are filled by onCreateViewHolder rather than its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_all;
        ImageView img;
        TextView title,jiage,fanli;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }


}
