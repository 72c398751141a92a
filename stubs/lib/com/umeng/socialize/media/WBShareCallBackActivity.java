// UMeng share, plain stand-in: the screen that the Weibo app answers a share to. No Weibo app is installed, so
// nothing ever answers; when started, it only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
