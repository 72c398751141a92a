/*
 * Lets the user create a recruitment post or edit an existing one. onCreate reads the post's id
 * and fields from the starting intent's extras, and fills the form with them when the id is not
 * -1. The button sends the form text and the cached user token to the add endpoint when the id is
 * -1, and otherwise to the edit endpoint together with the id. Either response is parsed from
 * JSON, and its message is shown in a dialog. Requests are tagged with this activity so that
 * onDestroy can cancel any that are still pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;

public class MineInfoReleaseReleaseActivity extends AppCompatActivity {

    @BindView(R.id.release_release_tb)
    Toolbar releaseReleaseTb;
    @BindView(R.id.release_release_name)
    EditText releaseReleaseName;
    @BindView(R.id.release_release_recruitInfo)
    EditText releaseReleaseRecruitInfo;
    @BindView(R.id.release_release_phone)
    EditText releaseReleasePhone;
    @BindView(R.id.release_release_QQ)
    EditText releaseReleaseQQ;
    @BindView(R.id.release_release_email)
    EditText releaseReleaseEmail;
    @BindView(R.id.release_release_address)
    EditText releaseReleaseAddress;
    @BindView(R.id.release_release_btn)
    Button releaseReleaseBtn;
    /**
     * Taken from the "releaseid" extra: -1 selects create mode and any other value selects edit
     * mode. A missing extra reads as 0 through Bundle.getInt, which counts as edit mode.
     */
    private int id;
    /**
     * These values are used only to prefill the form. The requests read the EditTexts instead, so
     * whatever the user changed is what gets sent.
     */
    private String releasename;
    private String releasecontent;
    private String releaseQQ;
    private String releaseemail;
    private String releaseaddress;
    private String releasephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info_release_release);

        // Binding must come before initTB and the prefill below, because both use the bound views.
        ButterKnife.bind(this);

        initTB();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        id = bundle.getInt("releaseid");
        releasename = bundle.getString("releasename");
        releasecontent = bundle.getString("releasecontent");
        releaseQQ = bundle.getString("releaseQQ");
        releaseemail = bundle.getString("releaseemail");
        releaseaddress = bundle.getString("releaseaddress");
        releasephone = bundle.getString("releasephone");
        // In create mode the fields keep the contents the layout gives them.
        if (id!=-1){
            releaseReleaseName.setText(releasename);
            releaseReleaseRecruitInfo.setText(releasecontent);
            releaseReleaseQQ.setText(releaseQQ);
            releaseReleaseEmail.setText(releaseemail);
            releaseReleaseAddress.setText(releaseaddress);
            releaseReleasePhone.setText(releasephone);
        }

    }

    /**
     * Creates a new post by sending each field's current text under its parameter name, plus the
     * stored user token. Unlike requestReleaseEdit, it sends no id.
     */
    private void requestReleaseRelease() {
        PostRequest request = OkGo.post("https://www.app-backend.example//api/recruit/add")
                .tag(this)
                .params("name", releaseReleaseName.getText().toString())
                .params("content", releaseReleaseRecruitInfo.getText().toString())
                .params("phone", releaseReleasePhone.getText().toString())
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("QQ", releaseReleaseQQ.getText().toString())
                .params("email",releaseReleaseEmail.getText().toString())
                .params("address",releaseReleaseAddress.getText().toString());

        // The body is logged, parsed into RegisterCodeInfo, and its message is shown as the dialog
        // title.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("发布消息", "onSuccess(): "+s );
                RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s,RegisterCodeInfo.class);
                showInfoDialog(registerCodeInfo.getMessage());
            }
        });
    }

    private void initTB() {
        releaseReleaseTb.setTitle("");
        setSupportActionBar(releaseReleaseTb);
        // setSupportActionBar has to run first so that getSupportActionBar returns this toolbar's
        // bar. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling by this tag stops pending requests from calling back into an activity that is
        // being destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.release_release_btn)
    public void onClick() {
        // an id of -1 means a new post; otherwise the existing post is edited
        if (id==-1){
            requestReleaseRelease();
        }else {
            requestReleaseEdit();
        }
    }

    /**
     * Sends the same fields and token as requestReleaseRelease, plus the post id, so the server
     * updates that post instead of adding one.
     */
    private void requestReleaseEdit() {
        PostRequest request = OkGo.post("https://www.app-backend.example//api/recruit/set")
                .tag(this)
                .params("name", releaseReleaseName.getText().toString())
                .params("content", releaseReleaseRecruitInfo.getText().toString())
                .params("phone", releaseReleasePhone.getText().toString())
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("QQ", releaseReleaseQQ.getText().toString())
                .params("email",releaseReleaseEmail.getText().toString())
                .params("address",releaseReleaseAddress.getText().toString())
                .params("id",id);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s,RegisterCodeInfo.class);

                showInfoDialog(registerCodeInfo.getMessage());
            }
        });

    }
    private void showInfoDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The server message becomes the title. The confirm button only dismisses the dialog and
        // leaves the user on the form.
        builder.setTitle(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }
}
