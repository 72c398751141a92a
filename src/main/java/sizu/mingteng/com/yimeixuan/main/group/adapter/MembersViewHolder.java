/*
 * Binds one member row in an EasyRecyclerView list and attaches its actions. The constructor
 * inflates item_my_member and caches its views; setData fills them and reinstalls the tap and
 * long-press listeners on every bind. The type given at construction picks the mode: type 1 hides
 * the member count and a divider view and ignores taps, while type 0 shows them, opens
 * ErJiActivity on tap and starts a friend request on long press. A long press goes from a friend
 * check to onAddFriendByVerify, whose send button calls doAddFriend, which checks its inputs and
 * sends the request through the NIM friend service.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyEditDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.MemberBean;
import sizu.mingteng.com.yimeixuan.main.group.activity.ErJiActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class MembersViewHolder extends BaseViewHolder<MemberBean.DataBean.ListBean> {
    /**
     * Fixed per holder: 0 enables the tap and long-press actions, 1 hides the count line, and any
     * other value shows the count but has no actions.
     */
    private int type;
    private SimpleDraweeView img;
    private TextView name;
    private TextView txtPhoneNum;
    private TextView txtChengyuanNum;
    private TextView txttypeString;
    private TextView txtislogin;
    private View vView;
    private LinearLayout llMyMember;

    public MembersViewHolder(ViewGroup parent, int type) {
        super(parent, R.layout.item_my_member);
        this.type = type;

        // $ looks up each id inside this holder's inflated item view.
        img = $(R.id.my_members_img);
        name = $(R.id.name);
        txtPhoneNum = $(R.id.txt_phone_num);
        txtChengyuanNum = $(R.id.txt_chengyuan_num);
        txttypeString = $(R.id.txt_typestring);
        txtislogin = $(R.id.txt_islogin);
        vView = $(R.id.v_view);
        llMyMember = $(R.id.ll_my_member);
    }

    @Override
    public void setData(final MemberBean.DataBean.ListBean data) {
        super.setData(data);

        String strUrl = HttpUrl.getImag_Url() + data.getImg();
        // The tag check works as in the other adapters: the load is skipped only when the avatar's
        // tag already holds this exact URL.
        if (!strUrl.equals(img.getTag())) {
            Uri uri = Uri.parse(strUrl);
            YasuoImage.load(uri, img, 250, 250);
        }
        // Only an isLogins value of 0 hides the login label; any other number, such as 1, shows
        // it.
        if (data.getIsLogins() == 0) {
            txtislogin.setVisibility(View.GONE);
        } else {
            txtislogin.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            txtChengyuanNum.setVisibility(View.GONE);
            vView.setVisibility(View.GONE);
        } else {
            txtChengyuanNum.setVisibility(View.VISIBLE);
            vView.setVisibility(View.VISIBLE);
        }
        name.setText(data.getNickname());
        txtPhoneNum.setText(data.getPhone());
        // The count gets a unit suffix, so a member value of 5 is shown as "5个成员".
        txtChengyuanNum.setText(data.getMember() + "个成员");
        // Concatenating with an empty string turns whatever getTypeString returns into text.
        txttypeString.setText("" + data.getTypeString());

        // The anonymous listeners capture data, so each action uses the row bound to this holder
        // most recently.
        llMyMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    CachePreferences.getUserInfo().getToken();

                    Intent intent = new Intent(getContext(), ErJiActivity.class);
                    // ErJiActivity receives the member's id, image path and nickname under the
                    // keys userId, img and name.
                    intent.putExtra("userId", data.getUserId());
                    intent.putExtra("img", data.getImg());
                    intent.putExtra("name", data.getNickname());
                    getContext().startActivity(intent);
                }
            }
        });

        llMyMember.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (type == 0) {
                    // A member who is already a friend only gets an error dialog; otherwise the
                    // verification dialog opens.
                    if (NIMClient.getService(FriendService.class).isMyFriend(data.getAccid())) {
                        FengSweetDialog.showError(getContext(), "您们已经成为好友呀啦！");
                    } else {
                        onAddFriendByVerify(data.getAccid());
                    }
                }

                // The long press is consumed only in type 0; for other types, returning false
                // leaves the event unhandled.
                return type == 0;
            }
        });

    }

    /**
     * Builds and shows an edit dialog for the verification message. Cancel only closes it; send
     * closes it, then reads its text and passes it to doAddFriend.
     */
    private void onAddFriendByVerify(final String accid) {
        // 申请添加好友
        final EasyEditDialog requestDialog = new EasyEditDialog(getContext());
        // Limits the verification message to 32 characters.
        requestDialog.setEditTextMaxLength(32);
        requestDialog.setTitle("好友验证请求");

        requestDialog.addNegativeButtonListener(R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
            }
        });

        requestDialog.addPositiveButtonListener(R.string.send, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestDialog.dismiss();
                final String msg = requestDialog.getEditMessage();
                // direct is always false on this path, so the request uses VERIFY_REQUEST and a
                // success shows the request-sent toast.
                doAddFriend(msg, false, accid);
            }
        });

        requestDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        requestDialog.show();
    }

    /**
     * 添加好友
     *
     * @param msg    验证消息
     * @param direct 是否跳过验证
     */
    private void doAddFriend(String msg, boolean direct, String account) {
        // Both guards return before the progress dialog appears, so these early exits need no
        // dismissal.
        if (!NetworkUtil.isNetAvailable(getContext())) {

            Toast.makeText(getContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // Blocks adding the signed-in account as reported by DemoCache.getAccount; an empty
        // account skips this check and goes on to the request.
        if (!TextUtils.isEmpty(account) && account.equals(DemoCache.getAccount())) {
            Toast.makeText(getContext(), "不能加自己为好友", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, direct true gives DIRECT_ADD and the plain success toast, and false gives
        // VERIFY_REQUEST.
        final VerifyType verifyType = direct ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        DialogMaker.showProgressDialog(getContext(), "", true);

        // Every callback path dismisses the progress dialog. onException shows a failure message.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, msg)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                DialogMaker.dismissProgressDialog();
                if (VerifyType.DIRECT_ADD == verifyType) {
                    Toast.makeText(getContext(), "添加好友成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "添加好友请求发送成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // Code 408 gets the same network-unavailable toast as the offline check above; any
                // other code is shown as a number.
                if (code == 408) {
                    Toast.makeText(getContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "on failed:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                DialogMaker.dismissProgressDialog();
                Toast.makeText(getContext(), "添加好友失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
