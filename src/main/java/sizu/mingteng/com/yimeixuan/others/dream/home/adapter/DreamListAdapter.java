/*
 * Feeds a RecyclerView with dream or taste entries, one inflated row per list element. The caller
 * supplies the list through setList and an item listener through setOnItemClickListener.
 * onBindViewHolder fills the row's text and image from the bean at that position and gives the row
 * its own horizontal inner list of pictures. A click on the row container or on the inner pictures
 * first notifies the item listener. It then opens a detail screen chosen by the type given at
 * construction and passes along the entry's dreamId.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.TasteDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DreamListBean;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class DreamListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<DreamListBean.DataBean.ListBean> list;
    /**
     * Only compared with TASTE in the click handler: TASTE opens TasteDetailActivity, and DREAM or
     * any other value opens DreamDetailActivity.
     */
    private int type;
    public static final int TASTE = 1;
    public static final int DREAM = 2;

    public DreamListAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Only the reference is replaced and no notify method is called, so the RecyclerView shows the
     * new data only after the caller notifies it.
     */
    public void setList(List<DreamListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_dream_list, parent, false);
        return new DreamListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DreamListViewHolder dreamListViewHolder = (DreamListViewHolder) holder;
        final DreamListBean.DataBean.ListBean bean = list.get(position);

        String imgUrl = HttpUrl.getImag_Url() + bean.getIconUrl();
        //防止recyclerview在滑动时图片重复加载，只有在不相等的情况下才进行加载
        if (!imgUrl.equals(dreamListViewHolder.img.getTag())) {
            YasuoImage.load(Uri.parse(imgUrl), dreamListViewHolder.img, 100, 100);
            // The URL is kept as the view's tag, so binding the same entry into this holder again
            // skips the load. A recycled holder showing another entry carries a different URL and
            // reloads.
            dreamListViewHolder.img.setTag(imgUrl);
        }

        dreamListViewHolder.info.setText(bean.getInfor());
        dreamListViewHolder.hot.setText(bean.getHotButton());
        // Values are wrapped in fixed labels by string concatenation; for example, getTwo()
        // returning 500 shows 已筹得500元.
        dreamListViewHolder.money.setText("已筹得" + bean.getTwo() + "元");
        dreamListViewHolder.target.setText("目标" + bean.getOne() + "元");
        dreamListViewHolder.progress.setText("进度" + bean.getThree());
        // Concatenating with the empty string turns a null nickname into the text null instead of
        // passing null to setText.
        dreamListViewHolder.name.setText("" + bean.getNickname());
        dreamListViewHolder.tag.setText(bean.getHotlnfor());
        dreamListViewHolder.support.setText("已获得" + bean.getSupport() + "支持");
        dreamListViewHolder.title.setText(bean.getTitle());

        // A new layout manager and a new inner adapter are built on every bind, so a recycled row
        // never keeps the previous entry's pictures.
        dreamListViewHolder.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        DreamListInnerAdapter adapter = new DreamListInnerAdapter(activity);
        // The inner picture list and the row container share this one listener, so both kinds of
        // click lead to the same detail screen. The listener captures bean and position from this
        // bind.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener runs before the detail screen starts and receives the row view
                // and the bind-time position.
                onItemClickListener.onItemClick(holder.itemView, position);
                Intent intent;
                if (type == TASTE) {
                    intent = new Intent(activity, TasteDetailActivity.class);
                } else {
                    intent = new Intent(activity, DreamDetailActivity.class);
                }
                intent.putExtra("dreamId", bean.getDreamId());
                Log.e("心愿神灯-尝鲜预售", "dreamId: " + bean.getDreamId());
                activity.startActivity(intent);
            }
        };
        adapter.setOnClickListener(listener);
        adapter.setList(bean.getPicture());
        dreamListViewHolder.recyclerview.setAdapter(adapter);
        dreamListViewHolder.itemContainer.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // The list is null until setList is called, so the adapter reports zero rows instead of
        // failing.
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinding class by looking up
     * each annotated id in the row view.
     */
    static class DreamListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View itemContainer;
        @BindView(R.id.dream_list_img)
        SimpleDraweeView img;
        @BindView(R.id.dream_list_name)
        TextView name;
        @BindView(R.id.dream_list_time)
        TextView time;
        @BindView(R.id.dream_list_title)
        TextView title;
        @BindView(R.id.dream_list_info)
        TextView info;
        @BindView(R.id.dream_list_inner_recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.dream_list_hot)
        TextView hot;
        @BindView(R.id.dream_list_tag)
        TextView tag;
        @BindView(R.id.dream_list_support)
        TextView support;
        @BindView(R.id.dream_list_target)
        TextView target;
        @BindView(R.id.dream_list_money)
        TextView money;
        @BindView(R.id.dream_list_progress)
        TextView progress;
        @BindView(R.id.dream_list_status_container)
        LinearLayout container;

        DreamListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
