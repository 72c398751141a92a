package sizu.mingteng.com.yimeixuan.main;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
