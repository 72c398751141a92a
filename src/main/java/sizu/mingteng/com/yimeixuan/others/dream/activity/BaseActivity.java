package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
