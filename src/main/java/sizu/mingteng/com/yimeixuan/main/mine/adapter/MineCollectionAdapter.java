/*
 * Shows the user's collected commodities, one per item_mine_collection row, with price, name,
 * title and a remote image. Tapping the row container or the image opens CommodityInfoActivity
 * with the item's commodityId. Image addresses are built from HttpUrl.getImag_Url() plus the
 * item's img path.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineCollectionInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;

public class MineCollectionAdapter extends BaseQuickAdapter<MineCollectionInfo.DataBean.ListBean,BaseViewHolder>{

        private Context mContext;
    public MineCollectionAdapter(Context context, List<MineCollectionInfo.DataBean.ListBean> data) {
        super(R.layout.item_mine_collection, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MineCollectionInfo.DataBean.ListBean listBean) {
        // The price gets a "¥ " prefix, so 99 shows as "¥ 99".
        baseViewHolder.setText(R.id.collection_money,"¥ "+listBean.getMoney())
                .setText(R.id.collection_name,listBean.getName())
                .setText(R.id.collection_title,listBean.getTitle());
        SimpleDraweeView img = (SimpleDraweeView) baseViewHolder.getView(R.id.collection_img);
        // A slash is always inserted, so img "a.jpg" becomes the base followed by "/a.jpg", and an
        // img that already starts with a slash yields a double slash.
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getImg());      //加载网络图
        img. setImageURI( uri);
        View view =baseViewHolder.getView(R.id.container);
        // Both listeners build the same intent from the Context passed to the constructor, and
        // each tap starts the activity again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CommodityInfoActivity.class);
                intent.putExtra("commodityId",listBean.getCommodityId());
                mContext.startActivity(intent);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CommodityInfoActivity.class);
                intent.putExtra("commodityId",listBean.getCommodityId());
                mContext.startActivity(intent);
            }
        });
    }
}
