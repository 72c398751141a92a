/*
 * Screen with no layout of its own: onCreate only runs the base activity setup, so nothing is
 * shown or bound.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ApplyTasteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
