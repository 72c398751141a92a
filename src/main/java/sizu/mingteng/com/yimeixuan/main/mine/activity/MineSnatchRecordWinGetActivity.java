/*
 * A form for claiming a snatch-record win, identified by the "id" Intent extra. The button checks
 * that name, phone, address and detailed address are all filled in, then passes them with the id
 * and the cached user token to Mine.requestSnatchReocrdWinGetData. The reply is parsed as
 * RegisterCodeInfo: code 200 closes the screen, and the server's message is shown either way.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.network.Mine;

public class MineSnatchRecordWinGetActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.win_get_name)
    EditText winGetName;
    @BindView(R.id.win_get_phone)
    EditText winGetPhone;
    @BindView(R.id.win_get_address)
    EditText winGetAddress;
    @BindView(R.id.win_get_detailedAddress)
    EditText winGetDetailedAddress;
    /**
     * Defaults to 0 when the starting Intent carries no "id" extra.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_snatch_record_win_get);
        ButterKnife.bind(this);
        initTB();
        Intent intent = getIntent();
        id = intent.getIntExtra("id",0);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.win_get_btn)
    public void onClick() {
        // TextUtils.isEmpty is true only for an empty string, so a field holding only spaces
        // passes this check.
        if(TextUtils.isEmpty(winGetName.getText().toString()) || TextUtils.isEmpty(winGetPhone.getText().toString())
                || TextUtils.isEmpty(winGetAddress.getText().toString()) || TextUtils.isEmpty(winGetDetailedAddress.getText().toString())){
            Toast.makeText(this, "你确定你信息都填完整了？？？", Toast.LENGTH_SHORT).show();
        }else {
            requestWinGet();
        }
    }

    private void requestWinGet() {
        Mine.requestSnatchReocrdWinGetData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("夺宝领取","onSuccess(): " + s);
                RegisterCodeInfo registerInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                if(registerInfo.getCode() == 200){
                    // finish() does not stop this method, so the toast below still shows the
                    // server message after a success.
                    finish();
                }
                Toast.makeText(MineSnatchRecordWinGetActivity.this, registerInfo.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Every network failure shows the same fixed message; the server message is not
                // available on this path.
                Toast.makeText(MineSnatchRecordWinGetActivity.this, "网络出错", Toast.LENGTH_SHORT).show();
            }
        },winGetName.getText().toString(),winGetPhone.getText().toString(),id, CachePreferences.getUserInfo().getToken(),
                winGetAddress.getText().toString(),winGetDetailedAddress.getText().toString());
    }

}
