/*
 * Lists the top-level categories on the seller upload screen. The caller supplies the categories
 * through setMenuList. Each row shows a category name, and a tap on its container opens the upload
 * activity with that category's id and name. The context needed to start the activity is taken
 * from the parent when a row view is created, so it is set before any click can happen.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUpLoadActivity;

/**
 * 卖家上传页面 菜单选择 一级菜单（顶级菜单）
 */
public class UpMenuChoseRcyAdapter extends RecyclerView.Adapter {
    /**
     * This starts as an empty list so the adapter shows nothing before data arrives; setMenuList
     * may still replace it with null, which getItemCount also handles.
     */
    private List<WandianFenlei.DataBean> menuList = new ArrayList<>();
    private Context context;

    /**
     * The list is stored as given and no change is signalled, so the caller refreshes the view
     * after setting it.
     */
    public void setMenuList(List<WandianFenlei.DataBean> menuList) {
        this.menuList = menuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_menuchose, parent, false);

        // Each created row overwrites this with its parent's context, and the click handler uses
        // the latest value.
        context = parent.getContext();

        return new UpMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UpMenuViewHolder upMenuViewHolder = (UpMenuViewHolder) holder;

        upMenuViewHolder.wandianMenuchoseTv.setText(menuList.get(position).getName());

        // The whole container is the tap target, not only the label.
        upMenuViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is read when the tap happens, at the position captured during
                // binding, and sent under the keys menuId and menuName.
                Intent intent = new Intent(context, WandianUpLoadActivity.class);
                intent.putExtra("menuId",menuList.get(position).getMenuId());
                intent.putExtra("menuName",menuList.get(position).getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return (menuList == null) ? 0 : menuList.size();
    }

    static class UpMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_menuchose_tv)
        TextView wandianMenuchoseTv;
        @BindView(R.id.wandian_menu_container)
        LinearLayout container;

        UpMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
