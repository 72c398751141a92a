/*
 * Lists the account IDs of the user's NIM friends as plain text rows; the back view finishes the
 * screen. The list is read once in onCreate, so friends added later appear only after the screen
 * is recreated. When the list is empty, the empty-text view shows instead. Tapping a row starts a
 * one-to-one NIM session with that account.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 通讯录：云信好友列表，点一位好友打开和他的会话
 */
public class MaillistActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maillist);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                NIMClient.getService(FriendService.class).getFriendAccounts());
        ListView list = (ListView) findViewById(R.id.lv_maillist);
        list.setEmptyView(findViewById(R.id.txt_maillist_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped row is the account string, which startP2PSession
                // takes as the contact.
                NimUIKit.startP2PSession(MaillistActivity.this, adapter.getItem(position));
            }
        });
    }
}
