// NIM UIKit, plain stand-in of the IM service's one-to-one chat screen (not rebuilt): shows whom the chat is
// with; there is no IM server, so no message comes or goes.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class P2PSessionActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setText("与 " + getIntent().getStringExtra(EXTRA_ACCOUNT) + " 的会话");
        setContentView(text);
    }
}
