/*
 * Shows a RecyclerView list of order cards. Each card has a shop header, a nested list of goods,
 * recipient details, a price summary and up to three action buttons. The labels and clicks of
 * those buttons depend on two adapter-wide values: type (buyer or shop view) and status (order
 * stage). Callers hand in the list with setBean and the mode with setType and setStatus, then the
 * RecyclerView drives onCreateViewHolder, onBindViewHolder and getItemCount. Button clicks start
 * payment, delivery, evaluation, phone-call or web-view activities, or send OkGo requests.
 * Successful delete, receipt and refund-confirm requests remove the row from the shared list,
 * notify the adapter and post an EventBus event. The buyer's refund request goes through a popup
 * built by initPopupWindow, which dims the screen through backgroundAlpha.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DeviceUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ChangePostBean;
import sizu.mingteng.com.yimeixuan.model.bean.DeleteOrderBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseCommodityToEvaluateActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.DeliverActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.PayBeanActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayActivity;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.WandianOrderEvent;

public class UserOrderRcyAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity, not a plain Context: besides inflating, toasting and starting
     * activities, the popup code uses its window to anchor the popup and to change the screen's
     * alpha.
     */
    Activity context;

    /**
     * This is the caller's list itself, not a copy: successful delete, receipt and refund-confirm
     * requests call remove on it directly. It is null until setBean runs, and then getItemCount
     * reports zero rows.
     */
    private List<WandianOrderListBean.DataBean.ListBeanX> beanXList;

    /**
     * One order stage (the switches handle 1 to 7) shared by every row, so one adapter instance
     * shows orders of a single stage.
     */
    private  int status;
    public static final int DIANJIA = 1;// 店家
    public static final int MAIJIA = 0;// 买家
    /**
     * An int field defaults to 0, which equals MAIJIA, so an adapter whose setType is never called
     * renders the buyer view. Any value other than 0 or 1 skips both branches, and the summary
     * line is set to an empty string.
     */
    private int type;


    /**
     * Holds the most recent refund popup. Each showPopupWindow call replaces it with a new
     * instance, and the refund callbacks dismiss whatever instance is stored here at that moment.
     */
    private PopupWindow window;
    /**
     * Always prints two decimals and at least one integer digit, with no grouping. For example 0.0
     * becomes "0.00" and 3.5 becomes "3.50".
     */
    private DecimalFormat decimalFormat;

    public UserOrderRcyAdapter(Activity context) {
        this.context = context;
        decimalFormat = new DecimalFormat("########0.00");
    }


    /**
     * This only stores the reference and triggers no refresh, so the caller must notify the
     * adapter itself after swapping lists.
     */
    public void setBean(List<WandianOrderListBean.DataBean.ListBeanX> beanXList) {

        this.beanXList = beanXList;
    }

    /**
     * Only rows bound after this call use the new status; rows already on screen keep their
     * buttons until they are rebound.
     */
    public void setStatus(int status) {
        this.status = status;

    }

    public void setType(int type) {
        this.type = type;

    }

    /**
     * There is a single view type. The parent is passed for layout params, but attach is false
     * because the RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wandian_item_orderlist, parent, false);
        return new OrderViewHolder(view);
    }



    /**
     * Fills the card in a fixed order: shop header, goods list, time, note, recipient, then the
     * summary text and buttons for the current type and status. The summary is written to note
     * last.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        final  WandianOrderListBean.DataBean.ListBeanX.ShopBean shopBean = beanXList.get(position).getShop();
        // The full address is the HttpUrl image base plus the shop's relative image path. The tag
        // comparison skips reloading when a recycled holder already shows this same address. The
        // loader receives 80 by 80 as its size.
        String imgUrl = HttpUrl.getImag_Url() + shopBean.getImg();
        if (!imgUrl.equals(viewHolder.shopImg.getTag())) {
            YasuoImage.load(Uri.parse(imgUrl), viewHolder.shopImg, 80, 80);
            viewHolder.shopImg.setTag(imgUrl);
        }
        viewHolder.shopName.setText(shopBean.getShopName());//店家名称
        viewHolder.orderNumber.setText("单号" + shopBean.getCode());//订单单号
        // A new layout manager and inner adapter are created on every bind, so a recycled holder
        // never keeps goods from its previous order. The inner adapter gets the whole order and
        // then an insert notification for positions 0 up to the goods count.
        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        UserOrderInnerRcyAdapter adapter = new UserOrderInnerRcyAdapter(context);
        viewHolder.recyclerview.setAdapter(adapter);
        adapter.setList(beanXList.get(position));
        adapter.notifyItemRangeInserted(0, beanXList.get(position).getList().size());
        // The bottom part of the order supplies the time, recipient, remark and all amounts used
        // below.
        final WandianOrderListBean.DataBean.ListBeanX.BottomBean bottomBean = beanXList.get(position).getBottom();
        viewHolder.time.setText(bottomBean.getTime());//下单时间


        /**
         * 底部备注对象不为空的时候显示备注信息
         */

        if (bottomBean.getInfor() != null) {
            // The else branch matters for recycled holders: without it, a row with no remark would
            // keep the remark text of the order it showed before.
            viewHolder.content.setText(bottomBean.getInfor().toString());//备注
        } else {
            viewHolder.content.setText("");
        }

        // Concatenating "" means a null name, address or phone shows as the text "null" instead of
        // failing in setText.
        viewHolder.txtname.setText(bottomBean.getAddressName() + "");//收货人
        viewHolder.waddress.setText(bottomBean.getAddress() + "");//收货人地址
        viewHolder.phone.setText(bottomBean.getPhone() + "");//收货人电话

        /** *
         * 根据不同的订单状态来显示不同的提示文字
         *
         */

        /*****
         * 合计
         */
        final String[] info = {""};
        // info, declared just above, is a one-element array so that the anonymous listeners and
        // callbacks, which can only capture effectively final locals, can still read its text
        // later and replace it. count, postage and money are captured the same way.
        int count = beanXList.get(position).getBottom().getCount();//商品数量
        double postage = bottomBean.getPostage();



        /*****
         * 多个商品的金额
         */
        double money = bottomBean.getMoney();

        // The buyer view first builds the summary text, then chooses the buttons by status.
        if (type == MAIJIA) {
            /***
             * 是否到店提货中且IsIntegral：是否允许积分结算（0不允许,1允许）
             */

            if (shopBean.getIsReceiveCommodity() == 0) {
                /**
                 * 判断是否允许积分结算
                 */
                if (shopBean.isIsIntegral()) {
                    // In bean settlement the beans equal money minus postage, rounded half up to a
                    // whole number. For example, money 105.5 and postage 10 give 95.5, which
                    // becomes 96 beans, and postage shows as "10.00元".
                    info[0] = "共" + count + "件商品" + "  合计"
                            + "  吉祥豆:" + (new BigDecimal(money - postage).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "")
                            + "  快递费:" + decimalFormat.format(postage) + "元";//计算订单的合计金额

                } else {
                    // In cash settlement the shown total is the full money, with postage listed as
                    // included. For example, money 58 and postage 8 give "￥58.00元(含快递费:8.00元)".
                    info[0] = "共" + count + "件商品" + "  合计" + "  ￥"
                            + decimalFormat.format(money) + "元" + "(含快递费:" + decimalFormat.format((postage)) + "元" + ")";//计算订单的合计金额

                }

            }else {
                // Any non-zero isReceiveCommodity takes this in-store exchange text. The beans are
                // computed as above, and postage is labelled as a service fee instead of delivery.
                info[0] = "到店兑换共"+count+"件商品" +"  合计"+"  吉祥豆:"+(new BigDecimal(money-postage).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "") +"  服务费:" + decimalFormat.format((postage)) + "元";
            }








            // Most cases set the visibility of all three buttons explicitly, because a recycled
            // holder may still show buttons from another stage.
            switch (status) {
                case 1://待付款
                    viewHolder.text3.setText("立即支付");
                    // text1 is hidden in this stage; clearing its listener drops any click action
                    // left by a recycled holder.
                    viewHolder.text1.setOnClickListener(null);
                    viewHolder.text2.setText("立即删除");


                    /****
                     * 判断是否支持吉祥豆支付
                     */
                    if (beanXList.get(position).getShop().isIsIntegral()) {

                        // For bean payment, the pay screen gets the summary text, the order id,
                        // the raw money and postage, and the source tag "UserOrderManage". info[0]
                        // is read at click time, so it holds the text set at the end of
                        // onBindViewHolder.
                        viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, PayBeanActivity.class);

                                intent.putExtra("info", info[0]);
                                intent.putExtra("oId", beanXList.get(position).getOId());
                                intent.putExtra("money", bottomBean.getMoney());//商品金额
                                intent.putExtra("postage", bottomBean.getPostage());//邮费
                                intent.putExtra("activity", "UserOrderManage");//来源

                                context.startActivity(intent);

                            }
                        });

                    } else {
                        // For cash payment, only the summary, the order id and the first goods
                        // item's commodity id are passed. get(0) needs the order to have at least
                        // one goods item.
                        viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, WandianPayActivity.class);

                                intent.putExtra("info", info[0]);
                                intent.putExtra("oId", beanXList.get(position).getOId());

                                intent.putExtra("commodityId", beanXList.get(position).getList().get(0).getCommodityId());//商品Id


                                context.startActivity(intent);

                            }
                        });
                    }





                    viewHolder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the order id and the user's token. On code 200 the row is
                            // removed and notifyDataSetChanged rebinds every row, so the remaining
                            // listeners capture their new positions. UserOrderEvent(0) is then
                            // posted. Any other code shows the server message in an error dialog.
                            OkGo.get("https://www.orders.example//api/order/deleteOrder")
                                    .tag(this)
                                    .params("orderId", beanXList.get(position).getOId())
                                    .params("token", CachePreferences.getUserInfo().getToken())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            DeleteOrderBean info = new Gson().fromJson(s, DeleteOrderBean.class);
                                            if (info.getCode() == 200) {
                                                FengSweetDialog.showSuccess(context, info.getMessage());
                                                beanXList.remove(position);
                                                notifyDataSetChanged();
                                                EventBus.getDefault().post(new UserOrderEvent(0));
                                            } else {
                                                FengSweetDialog.showError(context, info.getMessage());
                                            }
                                        }
                                    });
                        }
                    });

                    // Delete and pay use the right two slots; text1 stays INVISIBLE rather than
                    // GONE, so the other two buttons keep their positions.
                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.VISIBLE);
                    viewHolder.text3.setVisibility(View.VISIBLE);


                    break;
                // Paid, not yet shipped: the middle button opens the refund popup and the right
                // button calls the shop.
                case 2:


                    viewHolder.text1.setOnClickListener(null);
                    viewHolder.text2.setText("申请退款");
                    viewHolder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPopupWindow(position);
                        }
                    });
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to the drawable's minimum size first.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.dial_06);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    viewHolder.text3.setCompoundDrawables(drawable, null, null, null);
                    // The dp values are converted to pixels for the current screen: 4 dp left, top
                    // and bottom, and 12 dp right, which leaves room beside the icon.
                    int left = DeviceUtils.dip2px(context, 4);
                    int right = DeviceUtils.dip2px(context, 12);
                    int top = DeviceUtils.dip2px(context, 4);
                    viewHolder.text3.setPadding(left, top, right, top);
                    viewHolder.text3.setText(" 联系卖家");
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which Android allows only when the app holds the CALL_PHONE
                            // permission.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopBean.getShopPhone()));
                            context.startActivity(intent);
                        }
                    });

                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.VISIBLE);
                    viewHolder.text3.setVisibility(View.VISIBLE);


                    break;
                // Shipped stage: the listeners are cleared first, then new ones are attached to
                // all three buttons, so nothing from a recycled holder stays active.
                case 3:
                    viewHolder.text1.setText("申请退款");
                    viewHolder.text2.setText("查看物流");
                    viewHolder.text3.setText("确认收货");





                    viewHolder.text1.setOnClickListener(null);
                    viewHolder.text2.setOnClickListener(null);
                    viewHolder.text3.setOnClickListener(null);


                    // This refund request sends only the token and order id, without a reason, and
                    // toasts whatever message the server returns.
                    viewHolder.text1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OkGo.post("https://www.orders.example//api/order/refund")
                                    .params("token", CachePreferences.getUserInfo().getToken())
                                    .params("oId", beanXList.get(position).getOId())//订单id
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                                            Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });



                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            Log.e("dd", "收货ID;" + beanXList.get(position).getOId());
                            // On code 200 the row is removed and only the rows after it are
                            // rebound. For example, with 5 orders and position 2, the list shrinks
                            // to 4 and positions 2 and 3 are refreshed. When the last row is
                            // removed, position equals the new size and no range update is sent.
                            // UserOrderEvent(3) is posted afterwards.
                            StringCallback callback = new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                                    if (bean.getCode() == 200) {
                                        if (context != null) {

                                            beanXList.remove(position);
                                            notifyItemRemoved(position);

                                            //刷新被移除的Item以后的Items
                                            if (position != beanXList.size()) {
                                                notifyItemRangeChanged(position, beanXList.size() - position);


                                            }

                                            EventBus.getDefault().post(new UserOrderEvent(3));


                                        }
                                    }
                                }
                            };


                            // Passes the order id and the current user's token, together with the
                            // callback above, to the confirm-receipt request.
                            Wandian.confirmReceipt(context, CachePreferences.getUserInfo().getToken(), beanXList.get(position).getOId(), callback);


                        }
                    });






                    viewHolder.text2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The name is first kept unencoded, so if encoding throws, the query
                            // falls back to the raw name. UTF-8 encoding keeps non-ASCII carrier
                            // names intact in the query string.
                            String expressName = beanXList.get(position).getBottom().getExpressName();//快递名称
                            try {
                                expressName = URLEncoder.encode(beanXList.get(position).getBottom().getExpressName(),"utf-8");

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The carrier name and tracking code form the query, and ACTION_VIEW
                            // opens the tracking page in whatever app handles web links.
                            String requestUrl = "https://m.kuaidi100.com/index_all.html?" + "type=" + expressName + "&postid=" + beanXList.get(position).getBottom().getExpressCode();


                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));

                            context.startActivity(intent);
                        }
                    });


                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.VISIBLE);
                    viewHolder.text3.setVisibility(View.VISIBLE);

                    break;
                // Received stage: only the right button shows, and it passes the order id to the
                // screen that picks goods to evaluate.
                case 4:
                    viewHolder.text3.setText("立即评价");
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ChoseCommodityToEvaluateActivity.class);
                            intent.putExtra("oId", beanXList.get(position).getOId());
                            context.startActivity(intent);
                        }
                    });

                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.INVISIBLE);
                    viewHolder.text3.setVisibility(View.VISIBLE);
                    break;
                // GONE rather than INVISIBLE, so the button row takes no space for finished
                // orders.
                case 5:

                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);


                    break;
                // Refund in progress: text2 becomes a grey status label and text3 calls the shop.
                // This case does not set the visibility of text2 and text3.
                case 6://正在退款

                    viewHolder.text1.setVisibility(View.GONE);

                    viewHolder.text2.setText("正在退款");
                    // This replaces text2's background drawable with a flat grey colour, and
                    // nothing later in this method sets it back.
                    viewHolder.text2.setBackgroundColor(Color.GRAY);

                    Drawable drawables = context.getResources().getDrawable(R.mipmap.dial_06);
                    drawables.setBounds(0, 0, drawables.getMinimumWidth(),
                            drawables.getMinimumHeight());

                    viewHolder.text3.setCompoundDrawables(drawables, null, null, null);
                    int left1 = DeviceUtils.dip2px(context, 4);
                    int right1 = DeviceUtils.dip2px(context, 12);
                    int top1 = DeviceUtils.dip2px(context, 4);
                    viewHolder.text3.setPadding(left1, top1, right1, top1);
                    viewHolder.text3.setText("联系卖家");
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopBean.getShopPhone()));
                            context.startActivity(intent);
                        }
                    });


                    break;
                // Same as stage 5: no actions, so all buttons collapse.
                case 7:


                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);

                    break;

            }



        } else if (type == DIANJIA) {


            /***
             * 是否到店提货中且IsIntegral：是否允许积分结算（0不允许,1允许）
             */

            if (shopBean.getIsReceiveCommodity() == 0) {
                /**
                 * 判断是否允许积分结算
                 */
                if (shopBean.isIsIntegral()) {
                    // The shop view builds the same summary texts as the buyer branch, except for
                    // in-store exchange.
                    info[0] = "共" + count + "件商品" + "  合计"
                            + "  吉祥豆:" + (new BigDecimal(money - postage).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "")
                            + "  快递费:" + decimalFormat.format(postage) + "元";//计算订单的合计金额

                } else {
                    info[0] = "共" + count + "件商品" + "  合计" + "  ￥"
                            + decimalFormat.format(money) + "元" + "(含快递费:" + decimalFormat.format((postage)) + "元" + ")";//计算订单的合计金额

                }

            } else {
                // In the shop view the in-store exchange text shows only the goods count and the
                // bean total, with no service fee part.
                info[0] = "到店兑换共" + count + "件商品" + "  合计"
                        + "  吉祥豆:" + (new BigDecimal(money - postage).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());

            }










            // Shop view: most stages show at most the right button, and stages 3, 4, 5 and 7 show
            // none.
            switch (status) {
                // Unpaid stage: the right button has two states. First it reveals the postage
                // editor, then it submits the new value.
                case 1:
                    viewHolder.text3.setText("更改邮费");
                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.INVISIBLE);

                    // The editor and its label start hidden and appear only after the first click.
                    viewHolder.view.setVisibility(View.INVISIBLE);
                    viewHolder.linearLayout.setVisibility(View.GONE);


                    viewHolder.text3.setVisibility(View.VISIBLE);
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Keeps this first-state listener so every outcome of the request
                            // below can put the button back into its first state.
                            final View.OnClickListener changeListener = this;
                            viewHolder.text3.setText("确认修改");
                            viewHolder.view.setVisibility(View.VISIBLE);
                            viewHolder.linearLayout.setVisibility(View.VISIBLE);

                            // Second state: the click reads the editor and sends the new postage.
                            viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    /**
                                     * 获取修改后的邮费
                                     */

                                    String data = String.valueOf(viewHolder.editText.getText());
                                    // An empty field sends 0; any other text is parsed as an
                                    // integer. The order id and token go along with it.
                                    OkGo.get("https://www.orders.example//api/order/changePost")
                                            .tag(this)
                                            .params("oId", beanXList.get(position).getOId())
                                            .params("postage", data.equals("") ? 0 : Integer.parseInt(data))
                                            .params("token", CachePreferences.getUserInfo().getToken())

                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    // onBindViewHolder does not run again after the
                                                    // request, so a success rebuilds the summary here
                                                    // and writes it to note directly. The new postage
                                                    // appears exactly as typed and is not run through
                                                    // decimalFormat.
                                                    ChangePostBean bean = new Gson().fromJson(s, ChangePostBean.class);
                                                    if (bean.getCode() == 200) {
                                                        /**
                                                         * 是否允许积分结算
                                                         */

                                                        if (shopBean.isIsIntegral()) {

                                                            // For example, typing 12 makes the postage part read
                                                            // "快递费:12元".
                                                            info[0] = "共" + count + "件商品" + "  合计"
                                                                            + "  吉祥豆:" + (new BigDecimal(money - postage).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "")


                                                                            + "  快递费:" + data + "元";//计算订单的合计金额
                                                        } else {

                                                            info[0] = "共" + count + "件商品" + "  合计" + "  ￥"
                                                                    + decimalFormat.format(money) + "元" + "(含快递费:" + data + "元" + ")";//计算订单的合计金额
                                                        }
                                                        viewHolder.note.setText(info[0]);
                                                        Toast.makeText(context, "修改邮费成功", Toast.LENGTH_SHORT).show();
                                                        viewHolder.view.setVisibility(View.GONE);
                                                        viewHolder.linearLayout.setVisibility(View.GONE);
                                                        viewHolder.text3.setText("更改邮费");
                                                        // Success and failure both hide the editor, restore
                                                        // the "更改邮费" label and reattach the first-state
                                                        // listener, so the flow can start over.
                                                        viewHolder.text3.setOnClickListener(changeListener);
                                                    } else {
                                                        Toast.makeText(context, "修改邮费失败", Toast.LENGTH_SHORT).show();
                                                        viewHolder.view.setVisibility(View.GONE);
                                                        viewHolder.linearLayout.setVisibility(View.GONE);
                                                        viewHolder.text3.setText("更改邮费");
                                                        viewHolder.text3.setOnClickListener(changeListener);
                                                    }
                                                }

                                                // Network or parse errors reset the button the same
                                                // way as a failed response, so the button never
                                                // stays in the submit state.
                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    Toast.makeText(context, "修改邮费失败", Toast.LENGTH_SHORT).show();
                                                    viewHolder.view.setVisibility(View.GONE);
                                                    viewHolder.linearLayout.setVisibility(View.GONE);
                                                    viewHolder.text3.setText("更改邮费");
                                                    viewHolder.text3.setOnClickListener(changeListener);
                                                }
                                            });
                                }
                            });
                        }
                    });


                    break;
                // Paid stage: the delivery screen receives the order id and this row's position.
                case 2:
                    viewHolder.text3.setText("确认发货");


                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.INVISIBLE);
                    viewHolder.text3.setVisibility(View.VISIBLE);
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int oId = beanXList.get(position).getOId();
                            Intent intent = new Intent(context, DeliverActivity.class);
                            intent.putExtra("oId", oId);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    });
                    break;
                // Stages 3 to 5 and 7 offer the shop no action, so all buttons collapse.
                case 3:

                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);

                    break;
                case 4:

                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);
                    break;
                case 5:

                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);

                    break;
                // Refund requested: the right button asks for confirmation before confirming the
                // refund.
                case 6:

                    viewHolder.text1.setVisibility(View.INVISIBLE);
                    viewHolder.text2.setVisibility(View.INVISIBLE);

                    viewHolder.text3.setVisibility(View.VISIBLE);
                    viewHolder.text3.setText("确认退款");
                    viewHolder.text3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final SweetAlertDialog dialog = new SweetAlertDialog(context);
                            dialog.setTitleText("确认退款");
                            dialog.setCancelText("取消");
                            dialog.setConfirmText("确认");
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();

                                }
                            });
                            // Sends the order id and token once the user confirms.
                            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    Log.e("UserOrderRcyAdapter: ", "oid " + beanXList.get(position).getOId());

                                    OkGo.get("https://www.orders.example//api/order/confirmRefund")
                                            .params("orderId", beanXList.get(position).getOId())//订单id
                                            .params("token", CachePreferences.getUserInfo().getToken())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {

                                                    SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);

                                                    // On code 200 the dialog closes, the row is removed
                                                    // and WandianOrderEvent(5) is posted. Only the rows
                                                    // after the removed one are then rebound, as in the
                                                    // confirm-receipt callback. When the last row is
                                                    // removed, position equals the new size and no range
                                                    // update is sent.
                                                    if (bean.getCode() == 200) {
                                                        if (dialog != null) {
                                                            dialog.dismiss();

                                                        }

                                                        beanXList.remove(position);

                                                        notifyItemRemoved(position);

                                                        EventBus.getDefault().post(new WandianOrderEvent(5));//确认退款

                                                        //刷新被移除的Item以后的Items
                                                        if (position != beanXList.size()) {
                                                            notifyItemRangeChanged(position, beanXList.size() - position);

                                                        }


                                                    } else {
                                                        // On any other code the dialog closes and the server
                                                        // message is toasted. The "" prefix makes a null
                                                        // message show as "null".
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                            Toast.makeText(context, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }

                                                    }

                                                }

                                                // On a transport or callback error the dialog closes
                                                // and the exception's message is toasted.
                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    if (dialog != null) {
                                                        dialog.dismiss();
                                                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });


                                }

                            });
                            dialog.show();


                        }
                    });
                    break;
                case 7:

                    viewHolder.text1.setVisibility(View.GONE);
                    viewHolder.text2.setVisibility(View.GONE);
                    viewHolder.text3.setVisibility(View.GONE);

                    break;

            }
        }
        // The summary is written after the type and status branches, so it shows whichever text
        // was built above, or "" when type matches neither branch.
        viewHolder.note.setText(info[0]);
    }


    /**
     * Stores the callback in onItemAddClick; this is the only place that field is assigned.
     */
    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    @Override
    public int getItemCount() {
        // A null list, before setBean has been called, counts as zero rows rather than failing.
        return beanXList == null ? 0 : beanXList.size();
    }

    /**
     * 弹出弹窗
     */
    public void showPopupWindow(final int position) {
        // initPopupWindow must run first, because it builds the popup this method shows. The popup
        // is centred over the activity's decor view, and the screen is dimmed to half alpha after
        // it appears.
        initPopupWindow(position);
        View rootView = context.getWindow().getDecorView();
        window.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 弹出弹窗时背景半透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims everything behind the popup and
        // 1 restores it. The popup's dismiss listener calls this again to undo the dimming.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    private void initPopupWindow(final int position) {

        // Inflated without a parent, so the popup's size comes only from the constructor: full
        // width and content height. The true argument makes the popup focusable, so its text field
        // can take keyboard input.
        View popupView = LayoutInflater.from(context).inflate(R.layout.item_tuikuan, null);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // XG supplies the refund reason and QR opens the confirmation. XG is read only when the
        // request is sent, so it captures whatever was typed by then.
        EditText XG = (EditText) popupView.findViewById(R.id.edt_xiugai_qm);
        Button QR = (Button) popupView.findViewById(R.id.btn_qd);

        QR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A warning dialog asks for confirmation before the refund request is sent.
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("提示")
                        .setContentText("请您确认是否进行退款申请？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog1) {
                                // Cancelling closes both the dialog and the popup; closing the
                                // popup triggers its dismiss listener, which restores the screen
                                // alpha.
                                sweetAlertDialog.dismiss();
                                window.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Posts the token, the order id and the typed reason; the ""
                                // prefix keeps the value a string.
                                OkGo.post("https://www.orders.example//api/order/refund")
                                        .params("token", CachePreferences.getUserInfo().getToken())
                                        .params("oId", beanXList.get(position).getOId())//订单id
                                        .params("refundReason", "" + XG.getText().toString())//退款理由
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // The server's message is toasted whatever its code,
                                                // and both windows close, so the list row is left in
                                                // place.
                                                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                                                Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();

                                                sweetAlertDialog.dismiss();
                                                window.dismiss();
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                // Any request failure shows a fixed failure toast
                                                // and closes both windows.
                                                super.onError(call, response, e);
                                                Toast.makeText(context, "申请退款失败！", Toast.LENGTH_SHORT).show();
                                                sweetAlertDialog.dismiss();
                                                window.dismiss();
                                            }
                                        });
                            }
                        })
                        .show();
            }
        });

        // With the outside-touchable flag and the background set below, a tap outside the popup
        // closes it.
        popupView.setFocusable(true);
        window.setOutsideTouchable(true);
        // fully transparent background so outside touches dismiss the popup
        window.setBackgroundDrawable(new ColorDrawable(0xff0000));
        // Every way of closing the popup passes through here, so the dimming from showPopupWindow
        // is always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    // ViewHolder
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private because the binding class assigns them directly.
         * ButterKnife.bind fills them in the constructor.
         */
        @BindView(R.id.wandian_shop_img)
        SimpleDraweeView shopImg;
        @BindView(R.id.wandian_shop_name)
        TextView shopName;
        @BindView(R.id.wandian_order_number)
        TextView orderNumber;
        @BindView(R.id.wandian_orderlist_recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.wandian_item_orderlist_phone)
        TextView phone;
        @BindView(R.id.wandian_item_orderlist_address)
        TextView waddress;
        @BindView(R.id.wandian_item_orderlist_content)
        TextView content;
        @BindView(R.id.wandian_item_orderlist_time)
        TextView time;
        @BindView(R.id.wandian_item_orderlist_note)
        TextView note;
        @BindView(R.id.wandian_item_orderlist_name)
        TextView txtname;
        @BindView(R.id.wandian_item_orderlist_text1)
        TextView text1;
        @BindView(R.id.wandian_item_orderlist_text2)
        TextView text2;
        @BindView(R.id.wandian_item_orderlist_text3)
        TextView text3;
        @BindView(R.id.wandian_linear_layout)
        LinearLayout linearLayout;//修改邮费
        /**
         * This label is shown and hidden together with linearLayout while the shop edits postage.
         */
        @BindView(R.id.wandian_view)
        TextView view;
        @BindView(R.id.wandian_edit_text)
        EditText editText;


        /**
         * Binding in the constructor means every holder has all its views before onBindViewHolder
         * touches them.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Set only by setOnAddClickListener; it is null until that method is called.
     */
    OnAddClickListener onItemAddClick;

    /**
     * Receives the position of the row that was clicked.
     */
    public interface OnAddClickListener {
        void onItemClick(int position);
    }
}
