/*
 * A friend-search entry screen. The back icon closes it. The search button trims the typed phone
 * number or nickname and, if anything is left, opens AddFriendsActivity with the text in the
 * "info" extra. Empty input only shows a toast.
 */
package sizu.mingteng.com.yimeixuan.wyim.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.wyim.AddFriendsActivity;

/**
 * 添加好友：输入手机号或昵称，在搜索结果（AddFriendsActivity）中找人
 */
public class AddFriendActivity extends AppCompatActivity {

    /**
     * Starts this screen with no extras, and onCreate reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        final EditText info = (EditText) findViewById(R.id.edt_add_friend);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.txt_add_friend_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so "   " never reaches the
                // search screen.
                String text = info.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(AddFriendActivity.this, "请输入手机号或昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No finish here, so this screen stays beneath the results and still holds the
                // typed text when the user comes back.
                startActivity(new Intent(AddFriendActivity.this, AddFriendsActivity.class).putExtra("info", text));
            }
        });
    }
}
