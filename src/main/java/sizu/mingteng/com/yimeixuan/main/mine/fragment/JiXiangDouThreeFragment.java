/*
 * Sends 吉祥豆 from this user to another account given by phone number. onCreateView binds the two
 * input fields and the button, and onViewCreated builds the progress dialog. onClick checks the
 * inputs, shows the dialog and passes the token, phone and amount to MineNetWork.requestPeasGive.
 * Every parsed reply hides the dialog and shows the server message in an alert; confirming that
 * alert posts PayCallBackEvent(0) on the default EventBus and clears both fields. A network error
 * instead hides the dialog and, if the activity is still attached, shows a fixed error message.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.PayCallBackEvent;

public class JiXiangDouThreeFragment extends Fragment {


    @BindView(R.id.zhuanzeng_phone)
    EditText zhuanzengPhone;
    @BindView(R.id.zhuanzeng_number)
    EditText zhuanzengNumber;
    @BindView(R.id.zhuanzeng_btn)
    Button zhuanzengBtn;
    /**
     * peas and phone hold the values of the last submitted transfer. peas is read again when the
     * success message is built.
     */
    private int peas;
    private String phone;
    private ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jixiangdou_three, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must exist before the button can be clicked, because onClick calls
        // mProgressDialog.show() directly.
        setProgressDialog();
    }

    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(getActivity());
        // Taps outside the dialog do not dismiss it while the transfer is pending.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在转赠，请稍等...");
    }

    @OnClick(R.id.zhuanzeng_btn)
    public void onClick() {
        // Both fields must be non-empty before a request is sent. If either is empty, an error
        // dialog asks for both to be filled in.
        if (zhuanzengNumber.getText().toString() != null && !zhuanzengNumber.getText().toString().equals("") && zhuanzengPhone.getText().toString() != null
                && !zhuanzengPhone.getText().toString().equals("")) {
            mProgressDialog.show();
            // The amount field must hold a decimal integer within int range for Integer.parseInt.
            // For example, "50" gives peas = 50.
            peas = Integer.parseInt(zhuanzengNumber.getText().toString());
            phone = zhuanzengPhone.getText().toString();
            MineNetWork.requestPeasGive(this, CachePreferences.getUserInfo().getToken(), phone, peas, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.e("转赠", "onSuccess(): " + s);

                    Gson gson = new Gson();
                    RegisterCodeInfo info = gson.fromJson(s, RegisterCodeInfo.class);

                    // Code 200 marks success, and the alert then adds the amount: for peas = 50 it
                    // reads the server message followed by the 50-bean confirmation. Any other
                    // code shows only the server message.
                    if (info.getCode() == 200) {
                        mProgressDialog.dismiss();
                        showInfoDialog(info.getMessage() + "，您成功转赠" + peas + "颗吉祥豆！");
                    } else {
                        mProgressDialog.dismiss();
                        showInfoDialog(info.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    mProgressDialog.dismiss();
                    if (getActivity() != null) {
                        FengSweetDialog.showError(getActivity(), "转赠失败，请检查网络后重试！");
                    }
                }
            });

        } else {
            FengSweetDialog.showError(getActivity(), "请把账户，数量信息填写完整！");
        }
    }

    private void showInfoDialog(String Msg) {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(Msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // This is posted only after the user confirms an alert built from a server
                        // reply, never after a network error.
                        EventBus.getDefault().post(new PayCallBackEvent(0));
                        zhuanzengNumber.setText("");
                        zhuanzengPhone.setText("");

                    }
                }).create().show();
    }

}
