/*
 * Screen opened from the sign-in image; it only inflates activity_signactinfo and adds no
 * behaviour of its own.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import sizu.mingteng.com.yimeixuan.R;

public class SignActInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signactinfo);
    }
}
