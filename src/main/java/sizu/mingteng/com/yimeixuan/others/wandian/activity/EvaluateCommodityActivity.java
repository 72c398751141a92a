/*
 * Lets the user rate one bought item with three star bars and free text, then sends everything
 * with the user's token through Wandian.evaluate. The item id comes from the intent extra cId and
 * is captured when the screen is created. The submit button reads the views at the moment of the
 * tap. The server's message is always shown, and the screen closes only on code 200.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;

/**
 * 评价一件已收货的商品（cId）：商品、物流、服务三项星级和文字评价
 */
public class EvaluateCommodityActivity extends AppCompatActivity {
    private RatingBar level, expressLevel, serviceLevel;
    private EditText content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_evaluate_commodity);
        // A missing extra gives 0, which is then sent as the item id unchanged.
        final int cId = getIntent().getIntExtra("cId", 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.wandian_evaluate_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        level = (RatingBar) findViewById(R.id.wandian_evaluate_level);
        expressLevel = (RatingBar) findViewById(R.id.wandian_evaluate_express_level);
        serviceLevel = (RatingBar) findViewById(R.id.wandian_evaluate_service_level);
        content = (EditText) findViewById(R.id.wandian_evaluate_content);
        // The captured cId is reused for every tap, so submitting twice sends the same item again.
        findViewById(R.id.wandian_evaluate_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluate(cId);
            }
        });
    }

    private void evaluate(int cId) {
        // Ratings are cast to int, dropping any half star: a bar at 3.5 sends 3 and an untouched
        // bar sends its current value.
        Wandian.evaluate(this, CachePreferences.getUserInfo().getToken(), cId, content.getText().toString(),
                (int) level.getRating(), (int) expressLevel.getRating(), (int) serviceLevel.getRating(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only onSuccess is handled, so a request that fails never reaches this
                        // toast or the finish below.
                        SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                        Toast.makeText(EvaluateCommodityActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        // Any other code leaves the form filled in so the user can correct it and
                        // submit again; the toast has already shown the server's reason.
                        if (bean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
