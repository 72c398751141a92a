/*
 * Shows the group-purchase menus in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates the row layout and onBindViewHolder fills it with the
 * menu image and name. It also sets a tap handler that opens the menu data screen for that menu.
 * The list is kept by reference, so changes the caller makes to it appear only after the adapter
 * is notified.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenus;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseMenuDataActivity;

/**
 * 团购菜单栏的适配器
 */
public class GroupPurchaseMenusAdapter extends RecyclerView.Adapter<GroupPurchaseMenusAdapter.MenuViewHolder> {

    /**
     * 菜单数据信息
     */
    private List<GroupPurchaseMenus.Data> mMenus;

    /**
     * Activity对象
     */
    private Activity mActivity;

    /**
     * 构造方法
     * @param menus 菜单信息
     */
    public GroupPurchaseMenusAdapter(Activity activity, List<GroupPurchaseMenus.Data> menus) {
        // The list is stored as given and getItemCount reads its size directly, so a null list
        // fails at the first layout pass.
        mMenus = menus;
        mActivity = activity;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_menus_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        GroupPurchaseMenus.Data data = mMenus.get(position);
        // The stored image path is appended to the image base URL from HttpUrl, so the data holds
        // only the relative part.
        String imgUrl = HttpUrl.getImag_Url() + data.getMenuImg();
        // These values are copied into finals so the listener made during this bind carries this
        // row's id and name; rebinding the holder replaces the listener with one holding the new
        // row's values.
        final int menuId = data.getMenuId();
        final String menuName = data.getMenuName();
        holder.ivMenuImg.setImageURI(imgUrl);
        holder.tvMenuName.setText(menuName);
        holder.layoutMenuGroupPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToMenuData = new Intent(mActivity, GroupPurchaseMenuDataActivity.class);
                // The target screen gets the id as an int extra under MENU_ID and the name as a
                // String extra under MENU_NAME.
                goToMenuData.putExtra("MENU_ID", menuId);
                goToMenuData.putExtra("MENU_NAME", menuName);
                mActivity.startActivity(goToMenuData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenus.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * 菜单图片
         */
        @BindView(R.id.iv_menu_img)
        SimpleDraweeView ivMenuImg;

        /**
         * 菜单名字
         */
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;

        @BindView(R.id.layout_menu_group_purchase)
        RelativeLayout layoutMenuGroupPurchase;
        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class, so all
         * three are set before onBindViewHolder runs.
         */
        MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
