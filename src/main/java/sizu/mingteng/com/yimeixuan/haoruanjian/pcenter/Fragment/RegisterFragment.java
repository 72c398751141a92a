/*
 * Runs the account-registration screen, which collects a phone number, an SMS code, a nickname and
 * the password twice. onCreateView inflates the layout, binds the views through ButterKnife and
 * stores the host Activity as the context that toasts, dialogs and intents use later. Every click
 * goes through onViewClicked. It toggles password visibility, requests an SMS code, opens the
 * agreement screen or posts the registration form. Server replies are parsed with Gson and shown
 * as toasts or through showDialog. Both requests are tagged with this fragment, so onDestroyView
 * can cancel any that are still pending.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lucenlee.countdownlibrary.CountdownButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.XieyiInfoActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterInfo;

public class RegisterFragment extends Fragment {

    @BindView(R.id.iv_zhengyan)
    ImageView ivZhengyan;
    @BindView(R.id.edt_register_phone)
    EditText edtRegisterPhone;
    @BindView(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @BindView(R.id.edt_register_pwd2)
    EditText edtRegisterPwd2;
    @BindView(R.id.edt_yanzhengma)
    EditText edtYanzhengma;
    @BindView(R.id.register_countdown)
    CountdownButton mCountdown;
    @BindView(R.id.edt_register_name)
    EditText edtRegisterName;
    @BindView(R.id.iv_zhengyan2)
    ImageView ivZhengyan2;
    /**
     * isSee and isSeetwo are true while the matching password field shows plain text; both start
     * false, which matches the masked input type of the fields.
     */
    private boolean isSee;
    private boolean isSeetwo;
    /**
     * Set from getActivity() in onCreateView and used by every toast, dialog and intent
     * afterwards, so it is null until the view has been created.
     */
    private Context context;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public RegisterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        // Captured after binding so the network callbacks below can use it once the request
        // returns.
        context = getActivity();
        return view;
    }


    /**
     * One handler serves all five ids; any id added here needs a matching case in the switch, or
     * its click is silently ignored.
     */
    @OnClick({R.id.iv_zhengyan, R.id.iv_zhengyan2, R.id.register_countdown, R.id.txt_xieyi, R.id.txt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zhengyan:
                // The flag reflects the current state: if the text is visible, this restores the
                // masked password type and its icon, otherwise it switches to the visible-password
                // variation; the flag is then flipped to match.
                if (isSee) {
                    edtRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivZhengyan.setImageResource(R.mipmap.zenyan_3x);
                    isSee = false;
                } else {
                    edtRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivZhengyan.setImageResource(R.mipmap.biyan_3x);
                    isSee = true;
                }
                break;
            case R.id.iv_zhengyan2:
                if (isSeetwo) {
                    edtRegisterPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivZhengyan2.setImageResource(R.mipmap.zenyan_3x);
                    isSeetwo = false;
                } else {
                    edtRegisterPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivZhengyan2.setImageResource(R.mipmap.biyan_3x);
                    isSeetwo = true;
                }
                break;
            case R.id.register_countdown:
                Log.e("dd", "点击了获取验证码！");

                // Only emptiness is checked before the request; any non-empty text is sent as the
                // phone parameter.
                if (TextUtils.isEmpty(edtRegisterPhone.getText().toString())) {
                    Toast.makeText(context, "请输入手机号码后再获取验证码！", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request is sent, so it keeps running even if
                    // the request later fails.
                    mCountdown.startDown();
                    OkGo.<String>post("https://www.shop.example//api/smstoken")
                            .tag(this)
                            .params("phone", edtRegisterPhone.getText().toString())
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    RegisterCodeInfo codeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    // Concatenating with an empty string turns a null message into
                                    // the text "null" instead of passing null to the toast.
                                    Toast.makeText(context, codeInfo.getMessage() + "", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    Toast.makeText(context, "获取验证码失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.txt_xieyi:
                Intent intent = new Intent(context, XieyiInfoActivity.class);
                // The integer extra "type" = 1 is passed as-is to XieyiInfoActivity, which reads
                // it on arrival.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.txt_register:
                // Checks run in order: passwords equal, code non-empty, nickname non-empty, and
                // only the first failure is reported. For example, mismatched passwords plus an
                // empty code shows only the mismatch dialog.
                if (!TextUtils.equals(edtRegisterPwd.getText().toString(), edtRegisterPwd2.getText().toString())) {
                    showDialog("亲、您两次输入的密码不同哟！");
                } else if (TextUtils.isEmpty(edtYanzhengma.getText().toString())) {
                    showDialog("亲、请您输入验证码哟！");
                } else if (TextUtils.isEmpty(edtRegisterName.getText().toString())) {
                    showDialog("亲、请您输入昵称哟！");
                } else {

                    OkGo.<String>post("https://www.shop.example//api/reg")
                            .tag(this)
                            .params("nickname", edtRegisterName.getText().toString())
                            .params("password", edtRegisterPwd2.getText().toString())
                            .params("phone", edtRegisterPhone.getText().toString())
                            .params("regCode", edtYanzhengma.getText().toString())
                            .execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("MineRegisterActivity", "onSuccess(): " + s);
                                    RegisterInfo info = new Gson().fromJson(s, RegisterInfo.class);
                                    // Both branches show the server's message in a dialog, so the
                                    // result code changes nothing the user sees here.
                                    if (info.getCode() == 200) {
                                        showDialog(info.getMessage()
                                        );
                                    } else {
                                        showDialog(info.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    Toast.makeText(context, "注册失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Builds a title-only dialog whose single confirm button just dismisses it; it depends on
     * context having been set in onCreateView.
     */
    private void showDialog(String Msg) {
        new AlertDialog.Builder(context)
                .setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onDestroyView() {
        // Cancels every OkGo request tagged with this fragment, which covers both posts above,
        // before the view is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
