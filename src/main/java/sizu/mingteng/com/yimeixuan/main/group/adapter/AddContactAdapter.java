/*
 * Shows candidate contacts in a RecyclerView, each row with an avatar, a nickname and an add
 * button. The list is handed in through setList and read by position on every bind. Pressing a
 * row's button posts an AddContactMessage carrying that row's user name on the default EventBus,
 * so the add itself is left to its subscribers.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.bean.AddContactBean;
import sizu.mingteng.com.yimeixuan.main.group.message.AddContactMessage;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class AddContactAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<AddContactBean.DataBean.ListBean> mList;

    public AddContactAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only the reference is stored, and nothing here notifies the RecyclerView, so a refresh must
     * be triggered by the caller.
     */
    public void setList(List<AddContactBean.DataBean.ListBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_item_add_contact, parent, false);
        return new AddContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddContactViewHolder viewHolder = (AddContactViewHolder) holder;
        // Binding runs only for positions below getItemCount, which is zero while mList is null,
        // so the list is never read before setList.
        final AddContactBean.DataBean.ListBean bean = mList.get(position);
        String strUrl = HttpUrl.getImag_Url() + bean.getImg();
        // The tag remembers the URL last loaded into this avatar, so rebinding a row with the same
        // URL skips the image request; binding one user twice sets the image once.
        if (!strUrl.equals(viewHolder.mAvatar.getTag())) {
            viewHolder.mAvatar.setImageURI(strUrl);
            viewHolder.mAvatar.setTag(strUrl);
        }
        viewHolder.mName.setText(bean.getNickname());
        // The listener is replaced on every bind, so a recycled holder's button always posts the
        // bean of its current position.
        viewHolder.mIndicator.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(new AddContactMessage(bean.getUsernaem()));
                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class AddContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.indicator)
        Button mIndicator;
        @BindView(R.id.ll_user)
        RelativeLayout mLlUser;

        AddContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
