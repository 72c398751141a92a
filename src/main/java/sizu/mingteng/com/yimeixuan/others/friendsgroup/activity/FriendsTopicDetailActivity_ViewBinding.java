/*
 * Connects the annotated view fields of FriendsTopicDetailActivity to the views of its layout and
 * routes send-button clicks to its onClick method. The constructor looks up each view by id inside
 * the source view, checks its type and stores it in the target's field. unbind reverses all of
 * this and may be called only once.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import sizu.mingteng.com.yimeixuan.R;

public class FriendsTopicDetailActivity_ViewBinding<T extends FriendsTopicDetailActivity> implements Unbinder
{
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * The send button is kept so that unbind can detach its click listener.
     */
    private View viewBtnSend;

    @UiThread
    public FriendsTopicDetailActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of another type fails here, and the
        // quoted field name appears in the error message.
        target.toolbarFriendsGroupDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_friends_group_detail,
                "field 'toolbarFriendsGroupDetail'", Toolbar.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.rvSight = Utils.findRequiredViewAsType(source, R.id.rv_sight, "field 'rvSight'", RecyclerView.class);
        target.ivUserHeadFriendsGroup = Utils.findRequiredViewAsType(source, R.id.iv_user_head_friends_group,
                "field 'ivUserHeadFriendsGroup'", SimpleDraweeView.class);
        target.tvUserNameFriendsGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_name_friends_group,
                "field 'tvUserNameFriendsGroup'", TextView.class);
        target.tvContentFriendsGroup = Utils.findRequiredViewAsType(source, R.id.tv_content_friends_group,
                "field 'tvContentFriendsGroup'", TextView.class);
        target.tvTimeFriendsGroup = Utils.findRequiredViewAsType(source, R.id.tv_time_friends_group,
                "field 'tvTimeFriendsGroup'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.refreshLayoutShowOrderDetail = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout_show_order_detail, "field 'refreshLayoutShowOrderDetail'",
                TwinklingRefreshLayout.class);
        target.rvPraiseHead = Utils.findRequiredViewAsType(source, R.id.rv_praise_head, "field 'rvPraiseHead'",
                RecyclerView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        viewBtnSend = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not send two comment requests.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null releases the views, so the activity no longer holds them
        // after unbinding.
        target.toolbarFriendsGroupDetail = null;
        target.etComment = null;
        target.rvSight = null;
        target.ivUserHeadFriendsGroup = null;
        target.tvUserNameFriendsGroup = null;
        target.tvContentFriendsGroup = null;
        target.tvTimeFriendsGroup = null;
        target.tvComment = null;
        target.tvPraise = null;
        target.ivShare = null;
        target.refreshLayoutShowOrderDetail = null;
        target.rvPraiseHead = null;
        target.rvComment = null;

        // Removing the listener breaks the button's reference back to the target.
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;

        this.target = null;
    }
}
