/*
 * Row holder for an EasyRecyclerView RecyclerArrayAdapter listing followed accounts; it binds the
 * name, experience and avatar and performs the unfollow itself. A click on the cancel view sends
 * MaiCancelFollow with the cached user token and the entry's merchant id. On a 200 response code
 * the entry is removed from the adapter passed in at construction and a success dialog shows the
 * server message; otherwise that message appears in an error dialog. The holder keeps the adapter
 * reference because the removal is triggered from inside the row.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineFocusInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class MineFocusViewHolder extends BaseViewHolder<MineFocusInfo.DataBean.ListBean> {
    /**
     * The adapter that owns this row's data; it is used only to remove the entry after a
     * successful cancel.
     */
    private RecyclerArrayAdapter adapter;
    private TextView NAME;
    private TextView year;
    private ImageView headImg;
    private TextView cancleFocus;
    public MineFocusViewHolder(ViewGroup parent, RecyclerArrayAdapter adapter) {
        super(parent,R.layout.item_mine_focus);
        this.adapter = adapter;
        // $ looks up each view once per holder, so setData only has to set content.
        NAME = $(R.id.mine_focus_name);
        year = $(R.id.mine_focus_experience);
        headImg = $(R.id.mine_focus_img);
        cancleFocus = $(R.id.my_cancle_focus);
    }

    @Override
    public void setData(final MineFocusInfo.DataBean.ListBean data) {
        super.setData(data);

        NAME.setText(data.getName());
        year.setText(data.getExperience());

        Uri itemurl = Uri.parse(HttpUrl.getImag_Url()+"/"+data.getImg());
        headImg.setImageURI(itemurl);

        // A new listener is set on every bind, so the closure captures the entry now shown;
        // otherwise a recycled holder would cancel the entry it showed before.
        cancleFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Docancle(data);
            }
        });
    }

    private void Docancle(final MineFocusInfo.DataBean.ListBean data) {
        MineNetWork.MaiCancelFollow(this, CachePreferences.getUserInfo().getToken(), data.getMerchantInformationId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is parsed as RegisterCodeInfo only to read its code and message. Any
                // code other than 200 leaves the row in the list.
                RegisterCodeInfo info = new Gson().fromJson(s,RegisterCodeInfo.class);
                if (info.getCode()==200){
                    adapter.remove(data);
                    FengSweetDialog.showSuccess(getContext(),info.getMessage());
                }else {
                    FengSweetDialog.showError(getContext(),info.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure shows a fixed message because there is no server message to
                // display.
                FengSweetDialog.showError(getContext(),"网络请求失败");
            }
        });


    }
}
