/*
 * Loads each detail picture into its own row as a Fresco SimpleDraweeView, one row for each entry
 * in the list.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * The product's detail pictures, one under another. The paths are relative to the image host.
 */
public class GroupPurchaseImgDetailAdapter extends RecyclerView.Adapter<GroupPurchaseImgDetailAdapter.ViewHolder> {

    private Activity mActivity;
    private List<String> mImgs;

    public GroupPurchaseImgDetailAdapter(Activity activity, List<String> imgs) {
        mActivity = activity;
        // The list is held by reference, not copied, so a caller that changes it must notify this
        // adapter to redraw.
        mImgs = imgs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the activity, so its theme applies; attachToRoot is false because
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_rv_img_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Setting the URI on every bind replaces the picture that a recycled row showed before.
        holder.ivImg.setImageURI(HttpUrl.getImag_Url() + mImgs.get(position));
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
        }
    }
}
