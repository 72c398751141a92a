/*
 * Friend search screen. Each text change trims the input and rebuilds the result list from
 * scratch. Tapping a result opens a one-to-one NIM session with that account. The adapter is the
 * only state: it starts empty, and search clears and refills it. start opens the screen from any
 * Context.
 */
package sizu.mingteng.com.yimeixuan.wyim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 搜索会话：在云信好友中按账号查找，点一位打开和他的会话
 */
public class SearchSessionActivity extends AppCompatActivity {

    /**
     * Shared by search, which fills it, and the item click handler, which reads the tapped account
     * back from it.
     */
    private ArrayAdapter<String> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchSessionActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_session);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.lv_search_session);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NimUIKit.startP2PSession(SearchSessionActivity.this, adapter.getItem(position));
            }
        });
        ((EditText) findViewById(R.id.edt_search_session)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty and lists nothing; runs after
                // every edit, including deletions.
                search(s.toString().trim());
            }
        });
    }

    /**
     * 账号中含有输入文字的好友；输入为空时不列出
     */
    private void search(String text) {
        adapter.clear();
        if (text.isEmpty()) return;
        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            // Case-sensitive substring match over all friend accounts, re-read from the friend
            // service on each call; input "ab" matches "abc" and "xab" but not "AB1".
            if (account.contains(text)) adapter.add(account);
        }
    }
}
