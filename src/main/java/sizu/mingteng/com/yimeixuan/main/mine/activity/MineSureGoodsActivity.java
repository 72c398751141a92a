/*
 * Collects a courier name and tracking code and posts them with the token and the order id from
 * the intent. A reply with code 200 closes the page, and the server's message is shown as a toast
 * in every case. The toolbar's back arrow also closes the page.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;

public class MineSureGoodsActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.kuaidi_name)
    EditText kuaidiName;
    @BindView(R.id.kuaidi_num)
    EditText kuaidiNum;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_sure_goods);
        ButterKnife.bind(this);
        initTB();
        Intent intent = getIntent();
        // Defaults to 0 when the launching intent has no id extra, and that 0 is then sent as the
        // order id.
        id = intent.getIntExtra("id", 0);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        if (getSupportActionBar() != null) {  // 判断TB是否已经关联了一个ActionBar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示向左箭头
        }
        // The arrow's click is handled here directly, so no options-menu handling is needed.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 提交
     */
    @OnClick(R.id.tijiao_btn)
    public void onClick() {
        // Both fields are sent as typed, including empty text.
        String name = kuaidiName.getText().toString();
        String num = kuaidiNum.getText().toString();
        OkGo.post("https://www.shop.example//api/taste/condeliver").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("expressName", name)
                .params("expressCode", num)
                .params("tastedreamOrderId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("确认收货", s);
                        // The reply is read as a code plus a message.
                        RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                        if (info.getCode() == 200) {
                            finish();
                        }
                        // String concatenation turns a missing message into the text null rather
                        // than failing.
                        Toast.makeText(MineSureGoodsActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
