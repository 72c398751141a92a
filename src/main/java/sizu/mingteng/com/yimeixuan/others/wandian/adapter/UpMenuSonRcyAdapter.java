/*
 * Lists the second- and third-level categories on the seller upload screen. It inflates the same
 * row layout as the top-level category list, and a tap sends the same extras to the same upload
 * activity. The caller fills it through setMenuList. The context used for launching is captured
 * when the first row view is created, and every bound name is also written to the log.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * 卖家上传页面 菜单选择 二级三级菜单（次级菜单）
 *
 */
public class UpMenuSonRcyAdapter extends RecyclerView.Adapter {
    /**
     * This starts empty rather than null, so binding before any setMenuList call shows no rows.
     */
    private List<WandianFenlei.DataBean> menuList = new ArrayList<>();
    private Context context;

    public void setMenuList(List<WandianFenlei.DataBean> menuList) {
        this.menuList = menuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_menuchose, parent, false);

        // The context is captured here because the adapter has no constructor that takes one, and
        // a click can only follow row creation.
        context = parent.getContext();

        return new MenuSonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuSonViewHolder menuSonViewHolder = (MenuSonViewHolder) holder;

        // Each bind writes the category name to the log at error level under the WandianMenuChoser
        // tag, so a long list produces one entry per bound row.
        Log.e("WandianMenuChoser: ", this.menuList.get(position).getName());
        menuSonViewHolder.wandianMenuchoseTv.setText(this.menuList.get(position).getName());

        // The tap reads the list again at the captured position and passes that entry's menuId and
        // menuName, as the top-level list does.
        menuSonViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WandianUpLoadActivity.class);
                intent.putExtra("menuId",menuList.get(position).getMenuId());
                intent.putExtra("menuName",menuList.get(position).getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list set to null shows no rows.
        return (menuList == null) ? 0 : menuList.size();
    }


    static class MenuSonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_menuchose_tv)
        TextView wandianMenuchoseTv;
        @BindView(R.id.wandian_menu_container)
        LinearLayout container;

        MenuSonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
