/*
 * Lists product categories, one text row each; tapping a row starts the category goods list screen
 * with the category id and name as extras. setMenuList only replaces the reference, so the caller
 * notifies the adapter afterwards.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianMoreCommodityListActivity;

/**
 * 玩点 分类列表：点一个分类，打开该分类的商品列表
 */
public class MenuChoseRcyAdapter extends RecyclerView.Adapter<MenuChoseRcyAdapter.MenuViewHolder> {
    /**
     * Starts empty, so no rows show before data arrives, and a null list set later also counts as
     * empty.
     */
    private List<WandianFenlei.DataBean> menuList = new ArrayList<>();

    public void setMenuList(List<WandianFenlei.DataBean> menuList) {
        this.menuList = menuList;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_menuchose, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        final WandianFenlei.DataBean menu = menuList.get(position);
        holder.name.setText(menu.getName());
        // The listener is set on the container view, not the text, so the whole row area responds
        // to taps.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context comes from the clicked view, so the adapter needs none of its own.
                Context context = view.getContext();
                Intent intent = new Intent(context, WandianMoreCommodityListActivity.class);
                intent.putExtra("menuId", menu.getMenuId());
                intent.putExtra("menuName", menu.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View container;

        MenuViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.wandian_menuchose_tv);
            container = view.findViewById(R.id.wandian_menu_container);
        }
    }
}
