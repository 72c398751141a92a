/*
 * Shows tracking for one shipment in a web view and offers an in-app tracking screen. onCreate
 * reads the carrier name "Ename" and the waybill number "Ecode" from the launching intent, builds
 * a query URL from them and hands it to MyWebView.useWebView. initTB then wires back navigation
 * and the detail button, which forwards "Ecode" to LogisticsActivity as "orderId".
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.LogisticsActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;
import sizu.mingteng.com.yimeixuan.tools.MyWebView;

public class MineLookLogistics extends AppCompatActivity {

    @BindView(R.id.mtoolbar)
    Toolbar mtoolbar;
    @BindView(R.id.mWebView)
    CustWebView mWebView;

    private void initTB() {
        mtoolbar.setTitle("");
        setSupportActionBar(mtoolbar);
        // Guards the action bar call, which stays safe even if setSupportActionBar left no bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 物流详情：按运单号在应用内查物流
        findViewById(R.id.tv_logistics_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read at click time; if the caller never set "Ecode",
                // LogisticsActivity receives null as "orderId".
                startActivity(new Intent(MineLookLogistics.this, LogisticsActivity.class).putExtra("orderId", getIntent().getStringExtra("Ecode")));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_look_logistics);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("Ename");
        String code = getIntent().getStringExtra("Ecode");
        Log.e("MineLookLogistics", "onCreate(): " + name + "," + code);
        // Both values are concatenated unencoded into the query string. A missing extra shows up
        // as the text "null", for example type=null.
        MyWebView.useWebView(mWebView, "https://m.kuaidi100.com/index_all.html?type=" + name + "&postid=" + code);
        initTB();
    }
}
