/*
 * Binds one merchant-side group-purchase row: the product, group size, price, a horizontal strip
 * of participant avatars and a status-dependent action. The status comes from the constructor and
 * is fixed for the holder. Statuses 0 to 2 show a button that opens the delivery screen with a
 * different title, and status 6 shows a block with the remaining-number count.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderBean;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.ImmediateDeliveryActivity;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class BossViewHolder extends BaseViewHolder<BossOrderBean.DataBean.ListBean> {


    private RecyclerView smallrv;
    private ImageView sp_img;
    private TextView name;
    private TextView num;
    private TextView price;
    private LinearLayout btn1;
    private RelativeLayout btn2;
    private TextView txt2;
    private TextView txt1;
    /**
     * Order status from the creating adapter. 0, 1 and 2 open the delivery screen, and 6 shows the
     * remaining count instead of a button.
     */
    private int status;

    public BossViewHolder(int status, ViewGroup parent) {
        super(parent, R.layout.boss_order_item);
        this.status = status;
        smallrv = $(R.id.can_tuan_smallrv);
        sp_img = $(R.id.iv_sp_img);
        name = $(R.id.txt_sp_name);
        num = $(R.id.txt_num);
        price = $(R.id.txt_price);
        btn1 = $(R.id.rl_btn1);
        btn2 = $(R.id.rl_btn2);
        txt2 = $(R.id.txt_btn2);
        txt1 = $(R.id.txt_btn1);

    }

    @Override
    public void setData(final BossOrderBean.DataBean.ListBean data) {
        super.setData(data);
        // A new avatar adapter is built on every bind from this row's participant list, so
        // recycled rows never keep another row's people. The nested list scrolls horizontally, and
        // its item animations are turned off.
        CanTuanImgAdapter smallImgAdapter = new CanTuanImgAdapter(data.getPeoples(), getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        smallrv.setLayoutManager(linearLayoutManager);
        smallrv.setAdapter(smallImgAdapter);
        smallrv.setItemAnimator(null);

        GlideUtils.loadImageView(sp_img.getContext(), HttpUrl.getImag_Url() + data.getCommodityImg(), sp_img);
        name.setText(data.getCommodityName());
        num.setText(data.getNumberPeople() + "人团");
        // The empty-string concatenation makes the remaining count display as text instead of
        // being taken as a resource id.
        txt1.setText(data.getRemainingNumber() + "");
        price.setText("¥" + data.getPrice());


        switch (status) {
            case 0:
                txt2.setText("立即发货");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                break;
            case 1:
                txt2.setText("查看详情");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                break;
            case 2:
                txt2.setText("查看详情");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                break;
            case 6: //组团的状态
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
        }


        // Only btn2 gets a listener. Each status sends the same group order id to the delivery
        // screen and differs only in the "name" extra, which carries that screen's title text.
        // Status 6 hides btn2, so it has no branch.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    case 0:
                        Intent intent = new Intent(getContext(), ImmediateDeliveryActivity.class);
                        intent.putExtra("name", "立即发货");
                        intent.putExtra("groupOrderId", data.getGroupOrderId());
                        getContext().startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getContext(), ImmediateDeliveryActivity.class);
                        intent1.putExtra("name", "已确认发货");
                        intent1.putExtra("groupOrderId", data.getGroupOrderId());
                        getContext().startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), ImmediateDeliveryActivity.class);
                        intent2.putExtra("name", "已完成");
                        intent2.putExtra("groupOrderId", data.getGroupOrderId());
                        getContext().startActivity(intent2);
                        break;
                }
            }
        });
    }
}
