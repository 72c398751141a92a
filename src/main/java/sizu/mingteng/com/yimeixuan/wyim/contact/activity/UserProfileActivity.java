/*
 * Shows the NIM account passed in the "account" extra. It offers an add-friend button only when
 * that account is neither the logged-in one in DemoCache nor already a friend, and it opens a
 * one-to-one chat through NimUIKit. Button visibility is worked out once in onCreate. After that,
 * only a successful add callback changes it, which is why the button is kept in a field. Failures
 * and exceptions only toast the error code or message, so the button stays up for another try.
 */
package sizu.mingteng.com.yimeixuan.wyim.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.R;

/**
 * 云信用户资料：帐号；不是好友（也不是自己）时可加为好友；发消息打开和他的会话
 */
public class UserProfileActivity extends AppCompatActivity {
    /**
     * Key shared by start and onCreate; both must use the same string or the account arrives as
     * null.
     */
    private static final String EXTRA_ACCOUNT = "account";
    private String account;
    private View add;

    /**
     * The account must not be null: onCreate calls account.equals on it, so a missing extra throws
     * NullPointerException.
     */
    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, UserProfileActivity.class).putExtra(EXTRA_ACCOUNT, account));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.txt_user_profile_account)).setText(account);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add = findViewById(R.id.txt_user_profile_add);
        // Both checks must pass. Your own account hides the button even when isMyFriend returns
        // false, and an existing friend hides it too.
        boolean canAdd = !account.equals(DemoCache.getAccount())
                && !NIMClient.getService(FriendService.class).isMyFriend(account);
        add.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriend();
            }
        });
        findViewById(R.id.txt_user_profile_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.startP2PSession(UserProfileActivity.this, account);
            }
        });
    }

    private void addFriend() {
        // DIRECT_ADD with a null message asks to add the friend without a verification step. The
        // outcome arrives later through the callback, not as a return value.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.DIRECT_ADD, null))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Hides the button so a second tap cannot send another add. isMyFriend is
                        // not asked again here.
                        add.setVisibility(View.GONE);
                        Toast.makeText(UserProfileActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The raw code is shown as it comes. The button stays visible, so the user
                        // can tap again.
                        Toast.makeText(UserProfileActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(UserProfileActivity.this, "on exception:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
