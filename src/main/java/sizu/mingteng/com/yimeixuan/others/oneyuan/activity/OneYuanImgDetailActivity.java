/*
 * Shows a web page for one item in a CustWebView below a toolbar with an up arrow. The item id
 * comes from the launching intent and is appended to a fixed query address.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

public class OneYuanImgDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.img_detail)
    CustWebView imgDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_img_detail);
        ButterKnife.bind(this);

        initTB();

        // Defaults to 0 when the intent has no "id" extra, so the page is still requested, with
        // id=0.
        int id = getIntent().getIntExtra("id", 0);

        // Mixed content mode exists only from Lollipop on. Compatibility mode lets the page load
        // some insecure sub-resources next to secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        imgDetail.loadUrl("http://www.oneyuan-shop.example//api/indiana/ck?id=" + id);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. The item is still passed to super, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
