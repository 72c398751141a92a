/*
 * Lets a user pick one reward option for a project and go on to payment. onCreate reads the
 * project id, a type and an optional address from the intent. It then loads the options from the
 * taste endpoint (type 1) or the dream endpoint (type 2) into repayList. A row tap stores
 * selectedIndex, and the support button hands the list, the message, the index, the address id,
 * the type and the project id to DreamTastePayActivity. The address is held in the static addName
 * and addressId, which are cleared on each create. The label is refreshed from addName in every
 * onStart, so a change made while another screen is in front shows up on return.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.RepaySupportAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.RepaySupportBean;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SupportTasteActivity extends BaseActivity {

    /**
     * Points to the most recently created screen. It is set as the last step of onCreate and
     * cleared in onDestroy.
     */
    public static SupportTasteActivity instance = null;
    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar_menu)
    TextView barMenu;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_support_taste_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.dream_support_taste_support)
    TextView support;
    @BindView(R.id.repay_message_edit)
    EditText messageEdit;
    @BindView(R.id.address_tv)
    TextView addressTv;
    private RepaySupportAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Holds one false for each option. It is rebuilt with each load and handed to the adapter.
     */
    private List<Boolean> status = new ArrayList<>();
    private ArrayList<RepaySupportBean.DataBean> repayList = new ArrayList<>();
    private int selectedIndex = -1;//默认-1，代表没选定
    /**
     * A value of 1 loads taste options and 2 loads dream options; any other value loads none.
     */
    private int type;
    private int id;//项目id
    /**
     * Static, so the value outlives this instance; onStart shows it in the address label.
     */
    public static String addName;
    /**
     * Address id sent on to payment; 0 means no address was given.
     */
    public static int addressId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_support_taste);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // addName and addressId are cleared on each create, and addressId is set again only when
        // the intent carries a nonzero one.
        addName = "";
        addressId = 0;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在支付···");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // An intent value overrides the cleared address only when it is present: the id must be
        // nonzero, and the text must be non-null and non-empty.
        int addressID = getIntent().getIntExtra("addressId", 0);
        if (addressID != 0) {
            addressId = addressID;
        }
        String addressStr = getIntent().getStringExtra("addressStr");
        if (addressStr != null && !addressStr.equals("")) {
            addName = addressStr;
        }
        initView();
        if (type == 2) {
            getDreamRepayData();
        } else if (type == 1) {
            getTasteRepayData();
        }
        instance = this;
    }

    private void initView() {
        adapter = new RepaySupportAdapter();
        adapter.setList(repayList);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        recyclerview.setAdapter(adapter);

        toolbar.setTitle("");
        barTitle.setText("支持回报");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        adapter.setListener(new ItemChosedListener() {
            @Override
            public void chose(int position) {
                // The tapped position is stored here and read only when the support button is
                // pressed.
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.dream_support_taste_support)
    public void onClick1() {
        Intent intent = new Intent(this, DreamTastePayActivity.class);
        intent.putParcelableArrayListExtra("repayList", repayList);
        intent.putExtra("content", messageEdit.getText().toString());
        // This is still -1 if no row was tapped, and it is passed on unchanged.
        intent.putExtra("selectedIndex", selectedIndex);
        intent.putExtra("addressId", addressId);
        intent.putExtra("type", type);
        intent.putExtra("dreamId", id);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        addressTv.setText(addName);
    }

    @Override
    protected void onDestroy() {
        // The comparison comes first so that an older screen destroyed after a newer one was
        // created does not wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void getTasteRepayData() {
        String token = CachePreferences.getUserInfo().getToken();
        DreamNet.tasteWantSupport(SupportTasteActivity.this, token, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("SupportTasteActivity: ", s);
                RepaySupportBean rep = new Gson().fromJson(s, RepaySupportBean.class);
                // Only a code-200 reply changes anything. repayList is refilled in place rather
                // than replaced, and status gets one false per row. Any other code leaves the
                // previous rows shown.
                if (rep.getCode() == 200) {
                    repayList.clear();
                    repayList.addAll(rep.getData());
                    status.clear();
                    for (int i = 0; i < rep.getData().size(); i++) {
                        status.add(new Boolean(false));
                    }
                    adapter.setStatus(status);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getDreamRepayData() {
        String token = CachePreferences.getUserInfo().getToken();
        DreamNet.dreamWantSupport(SupportTasteActivity.this, token, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("SupportTasteActivity: ", s);
                RepaySupportBean rep = new Gson().fromJson(s, RepaySupportBean.class);
                // Handled the same way as the taste load: code 200 refills repayList in place and
                // resets status, and any other code changes nothing.
                if (rep.getCode() == 200) {
                    repayList.clear();
                    repayList.addAll(rep.getData());
                    status.clear();
                    for (int i = 0; i < rep.getData().size(); i++) {
                        status.add(new Boolean(false));
                    }
                    adapter.setStatus(status);
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    private void onSupportSuccess() {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("支持成功！").show();
    }

    @OnClick(R.id.address_click)
    public void onClick() {
        // Opens the address chooser. The address label is refreshed in onStart when this screen
        // comes back to the front.
        startActivity(new Intent(this, ChoseAddressActivity.class));
    }

    /**
     * Implemented in initView to record the position of the tapped row.
     */
    public interface ItemChosedListener {
        void chose(int position);
    }


}
