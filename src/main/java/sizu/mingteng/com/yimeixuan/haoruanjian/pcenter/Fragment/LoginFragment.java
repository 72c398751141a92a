/*
 * Signs a user in with phone number and password, and offers the agreement page, a password
 * visibility toggle and the password recovery screen. Login posts both fields to the login
 * endpoint; on a body code of 200 it stores the returned AccountInfo in CachePreferences, starts
 * an instant-messaging login through NIMClient's AuthService with the account's accid and
 * accToken, posts TwoMainEvent(true) on EventBus, opens TwoMainActivity and finishes the host
 * activity. The messaging login runs on its own: navigation does not wait for its result, whose
 * callback only logs and, on success, records the account in DemoCache. A progress dialog covers
 * the request and is dismissed on every outcome. Pending requests are cancelled in onDestroyView.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMainEvent;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFindPasswordActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.XieyiInfoActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * 登录
 */

public class LoginFragment extends Fragment {
    /**
     * Phone number field, bound in onCreateView.
     */
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    /**
     * Password field, whose input type the eye icon toggles.
     */
    @BindView(R.id.edt_login_pwd)
    EditText edtLoginPwd;
    @BindView(R.id.iv_zhengyan)
    ImageView ivZhengyan;
    /**
     * Host activity captured in onCreateView, used for intents, the progress dialog and toasts.
     */
    private Context context;
    /**
     * True while the password is shown as plain text; starts false, and each tap on the eye icon
     * flips it along with the input type and icon.
     */
    private boolean isSee;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @OnClick({R.id.txt_yinsi, R.id.iv_zhengyan, R.id.txt_forget_pwd, R.id.txt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_yinsi:
                Intent intent = new Intent(context, XieyiInfoActivity.class);
                // Opens XieyiInfoActivity with type 0.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.iv_zhengyan:
                if (isSee) {
                    // The class and variation flags are set together, since setting the variation
                    // alone would drop the text class.
                    edtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivZhengyan.setImageResource(R.mipmap.zenyan_3x);
                    isSee = false;
                } else {
                    edtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivZhengyan.setImageResource(R.mipmap.biyan_3x);
                    isSee = true;
                }
                break;
            case R.id.txt_forget_pwd:
                startActivity(new Intent(context, MineFindPasswordActivity.class));
                break;
            case R.id.txt_login:
                // Created per tap and captured by the callback, which dismisses it on success, on
                // a rejected login and on a network error.
                final ProgressDialog loginDialog = new ProgressDialog(context);
                loginDialog.setMessage("正在登录···");
                loginDialog.show();
                OkGo.post("https://www.app-server.example//api/login")
                        .tag(this)
                        .params("password", edtLoginPwd.getText().toString())
                        .params("phone", edtLoginPhone.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                AccountInfo accountInfo = new Gson().fromJson(result, AccountInfo.class);
                                if (accountInfo.getCode() == 200) {
                                    // Saved before navigating, so later screens can read the token
                                    // through CachePreferences.getUserInfo().getToken() as the
                                    // record fragments do.
                                    CachePreferences.setUserInfo(accountInfo);

                                    // Concatenating with "" turns both values into strings for
                                    // LoginInfo; a null value becomes the text "null".
                                    doLogin("" + accountInfo.getData().getAccid(), "" + accountInfo.getData().getAccToken());
                                    loginDialog.dismiss();


                                    // The event is posted before the new activity starts, so
                                    // current EventBus subscribers see that login happened.
                                    EventBus.getDefault().post(new TwoMainEvent(true));
                                    startActivity(new Intent(context, TwoMainActivity.class));
                                    // By the time the reply arrives the fragment may be detached,
                                    // and getActivity() then returns null.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    // A non-200 code shows the server's message and leaves the
                                    // user on this screen.
                                    Toast.makeText(context, accountInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                    loginDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                loginDialog.dismiss();
                                // Network or parse failures land here and show a generic failure
                                // toast.
                                Toast.makeText(context, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }


    /**
     * Returns at once; the callback runs later and does not affect the navigation already done by
     * the caller.
     */
    public void doLogin(final String Account_number, final String accToken) {


        LoginInfo info = new LoginInfo(Account_number, accToken);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("dd", "网易云信登陆成功！");
                        // Only a successful messaging login records the account number in
                        // DemoCache; failures are only logged.
                        DemoCache.setAccount(Account_number);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("dd", "网易云信登陆失败 onFailed！");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("dd", "网易云信    onException！");
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the tagged request keeps a late reply from starting activities or showing
        // toasts after the view is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
