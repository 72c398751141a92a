/*
 * Runs a withdrawal screen. onCreate shows the balance and the two zfb fields from intent extras,
 * and the user's name and phone from CachePreferences. Tapping the countdown view starts its
 * countdown and asks the server to send an SMS code to the cached phone. Tapping btn_tx parses the
 * amount as a whole number and posts the withdrawal with the entered code. The reply is parsed
 * into RegisterCodeInfo, and a dialog whose confirm button closes the activity is shown for both
 * 200 and non-200 codes. Every request is tagged with the activity, so onDestroy can cancel them
 * together.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class MiniWithdrawals extends AppCompatActivity {

  @BindView(R.id.withdrawals_toolbar)
  Toolbar withdrawalsToolbar;
  @BindView(R.id.txt_tx_name)
  TextView txtTxName;
  @BindView(R.id.txt_tx_commissionbalance)
  TextView txtTxCommissionbalance;
  @BindView(R.id.txt_zfbmc)
  TextView txtZfbmc;
  @BindView(R.id.edt_zfb_name)
  TextView edtZfbName;
  @BindView(R.id.edt_zfb_num)
  TextView edtZfbNum;
  @BindView(R.id.edt_tx_phone_num)
  TextView edtTxPhoneNum;
  @BindView(R.id.edt_tx_jine)
  EditText edtTxJine;
  @BindView(R.id.btn_tx)
  Button btnTx;
  @BindView(R.id.edt_tx_yanzhengma)
  EditText edtTxYanzhengma;
  @BindView(R.id.tx_countdown)
  CountdownButton txCountdown;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdrawals);
    ButterKnife.bind(this);
    StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
    StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
    initToolbar();
    // Defaults to 0 when the extra is missing; for example, 12.5 is shown as 12.5元.
    double commissionBalance = getIntent().getDoubleExtra("CommissionBalance", 0);
    String zfbName = getIntent().getStringExtra("zfbName");
    String zfbNum = getIntent().getStringExtra("zfbNum");
    txtTxCommissionbalance.setText(commissionBalance+"元");
    // String concatenation turns a missing (null) extra into the text null instead of throwing.
    edtZfbName.setText(zfbName+"");
    edtZfbNum.setText(zfbNum+"");

    txtTxName.setText(CachePreferences.getUserInfo().getName());
  }

  @Override
  protected void onDestroy() {
    // Cancels every OkGo request tagged with this activity before the superclass tears the
    // activity down.
    OkGo.getInstance().cancelTag(this);
    super.onDestroy();
  }

  private void initToolbar() {
    withdrawalsToolbar.setTitle("");
    setSupportActionBar(withdrawalsToolbar);
    withdrawalsToolbar.setNavigationIcon(R.mipmap.black_back);
    withdrawalsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // Same null-to-text conversion as the zfb fields in onCreate.
    edtTxPhoneNum.setText(CachePreferences.getUserInfo().getPhone()+"");
  }

  @OnClick({R.id.tx_countdown, R.id.btn_tx})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tx_countdown:
        // The countdown starts before the request is sent and is not reset if the request fails.
        txCountdown.startDown();
        OkGo.post("https://www.app-server.example//api/smstokenv2")
                .tag(this)
                .params("phone", CachePreferences.getUserInfo().getPhone())
                .execute(new StringCallback() {
                  @Override
                  public void onSuccess(String s, Call call, Response response) {
                  }
                  @Override
                  public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ToastUtils.showMessage(MiniWithdrawals.this,"获取验证码失败");
                  }
                });
        break;
      case R.id.btn_tx:
        Tx();
        break;
    }
  }

  /**
   * 提现
   */
  private void Tx() {
    // Sent as smsToken exactly as typed; an empty code is still sent.
    String code = edtTxYanzhengma.getText().toString();
    int money;
    try {
      // Input 100 gives 100; input 12.5, an empty field or anything above Integer.MAX_VALUE throws
      // NumberFormatException, which shows a toast and sends nothing.
      money = Integer.parseInt(edtTxJine.getText().toString());
    } catch (NumberFormatException e) {
      ToastUtils.showMessage(MiniWithdrawals.this, "请输入整数提现金额");
      return;
    }
    // type is always 1, and name is read back from the TextView filled in onCreate, not from the
    // cache.
    OkGo.post("https://www.app-server.example//api/user/withdraw")
            .tag(this)
            .params("token", CachePreferences.getUserInfo().getToken())
            .params("money", money)
            .params("name", txtTxName.getText().toString())
            .params("phone",CachePreferences.getUserInfo().getPhone())
            .params("type", 1)
            .params("smsToken", code)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(String s, Call call, Response response) {
                Log.e("提现消息", "onSuccess(): " + s);
                // Gson throws if the body is not JSON that maps onto RegisterCodeInfo.
                RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                // Only code 200 counts as success; any other code shows the server's message as
                // the dialog title.
                if (registerCodeInfo.getCode() == 200) {
                  showInfoDialog("提现申请发起成功");
                }else {
                  showInfoDialog(registerCodeInfo.getMessage());
                }
              }
              @Override
              public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network or HTTP failure only shows a toast and leaves the screen open.
                ToastUtils.showMessage(MiniWithdrawals.this, "提现请求失败，请稍后查看提现状态");
              }
            });
  }

  /*Dialog*/
  private void showInfoDialog(String Msg) {
    // The message becomes the dialog title, and confirming dismisses the dialog and then finishes
    // the activity.
    new AlertDialog.Builder(MiniWithdrawals.this)
            .setTitle(Msg)
            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                finish();
              }
            })
            .create()
            .show();
  }
}
