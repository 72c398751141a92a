/*
 * A row in the blocked-users list, showing avatar, name, the time the user was blocked and a
 * button that lifts the block. setData fills the views and sets the button's click, which sends
 * the current token and this row's user id to the shieldUser endpoint. A 200 reply posts a
 * ShieldEvent on the EventBus for other components to react to and then shows a success dialog.
 * Any other code shows the server message, and a failed request shows a network error toast.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.ShieldInfo;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.ShieldEvent;
import sizu.mingteng.com.yimeixuan.others.seller.PingBiBean;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class ShieldViewHolder extends BaseViewHolder<ShieldInfo.DataBean.ListBean> {

    private CircleImageView headimg;
    private TextView name, time, quxiao;

    /**
     * Inflates the shield_item layout once; $ looks up each view and keeps it for every later
     * setData.
     */
    public ShieldViewHolder(ViewGroup parent) {
        super(parent, R.layout.shield_item);
        headimg = $(R.id.iv_headimg);
        name = $(R.id.txt_name);
        time = $(R.id.txt_time);
        quxiao = $(R.id.txt_quxiao_pingbi);
    }

    @Override
    public void setData(final ShieldInfo.DataBean.ListBean data) {
        super.setData(data);
        //头像
        GlideUtils.loadImageView(headimg.getContext(), HttpUrl.getImag_Url() + data.getUserImg(), headimg);

        name.setText(data.getUserName());

        time.setText("屏蔽时间：" + data.getTime());

        // The listener is replaced on every setData, so a recycled row always acts on the user it
        // currently shows.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so it matches whatever login is current when
                // the user taps.
                OkGo.<String>get("https://www.server.example//api/social/shieldUser")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("userId", data.getUserId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                PingBiBean info = new Gson().fromJson(s, PingBiBean.class);
                                // Only code 200 counts as success; "" + message shows null as the
                                // text "null" instead of passing null.
                                if (info.getCode() == 200) {
                                    EventBus.getDefault().post(new ShieldEvent());
                                    FengSweetDialog.showSuccess(getContext(), "" + info.getMessage());
                                } else {
                                    ToastUtils.showMessage(getContext(), "" + info.getMessage());
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Any failure shows the same network error message, whatever the
                                // exception.
                                super.onError(call, response, e);
                                ToastUtils.showMessage(getContext(), "网络异常");
                            }
                        });
            }
        });
    }
}
