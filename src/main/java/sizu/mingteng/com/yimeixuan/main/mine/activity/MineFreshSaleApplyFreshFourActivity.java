/*
 * Collects the reward for a taste application: a support amount, a stock count, description text
 * and at most one picked image, shown in a four-column grid. Text watchers keep supportMoney and
 * stock as ints while the user types. The OK button sends them with the description, the stored
 * token and the static MineFreshSaleApplyFreshTwoActivity.newpId through
 * MineNetWork.requestTasteRepayApply. A response code of 200 closes this screen, and the server
 * message is shown as a toast either way.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.ImageChoseAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineFreshSaleApplyFreshFourActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.apply_repay_support_money)
    EditText applyRepaySupportMoney;
    @BindView(R.id.apply_repay_content_inputlayout)
    TextInputLayout applyRepayContentInputlayout;
    @BindView(R.id.apply_repay_inventory)
    EditText applyRepayInventory;
    @BindView(R.id.apply_repay_recyclerview)
    RecyclerView applyRepayRecyclerview;
    @BindView(R.id.apply_repay_content_)
    EditText applyRepayContent;
    /**
     * Holds the picked photos. addImage clears and refills this same list rather than replacing
     * it, and passes it to the picker as the preselection.
     */
    private List<PhotoInfo> infos = new ArrayList<>();
    private ImageChoseAdapter adapter;
    /**
     * supportMoney and stock are 0 until a parseable number is typed. Empty text, or anything
     * Integer.parseInt rejects (such as a value above 2147483647), also gives 0.
     */
    private int supportMoney;
    private int stock;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_sale_apply_fresh_four);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initView();
        initListener();
    }
    private void setProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在上传，请稍等...");
    }
    private void initListener() {
        applyRepaySupportMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field instead of the changed span, so the value always matches
                // the full text. For example, "120" parses to 120, while an empty field gives 0
                // without parsing.
                String text = applyRepaySupportMoney.getText().toString();
                try {
                    supportMoney = text.isEmpty() ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    supportMoney = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyRepayInventory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = applyRepayInventory.getText().toString();
                try {
                    // Follows the same rule as supportMoney, so a typed 0 and an empty field are
                    // treated alike.
                    stock = text.isEmpty() ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    stock = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        adapter = new ImageChoseAdapter(this);
        adapter.setList(infos);
        adapter.setAddImgClickListenr(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the adapter's add-image cell open the picker.
                addImage();
            }
        });
        // Lays out four images per row.
        applyRepayRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        applyRepayRecyclerview.setAdapter(adapter);
    }

    public void addImage() {
        final FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        // Camera, preview, edit, rotate and crop are all enabled, but only one photo may be
        // selected. After a pick, infos therefore holds at most one item.
        functionConfigBuilder
                .setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCrop(true)
                .setSelected(infos)
                .setMutiSelectMaxSize(1);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        // Request code 10 comes back as reqeustCode, and the callback ignores it.
        GalleryFinal.openGalleryMuti(10, functionConfig, new GalleryFinal.OnHanlderResultCallback() {

            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null result leaves the current picks in place. Otherwise the list contents are
                // replaced as a whole and the grid is redrawn. A failed pick also changes nothing.
                if (resultList != null) {
                    infos.clear();
                    infos.addAll(resultList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.apply_repay_ok)
    public void onClick() {
        // Sending is blocked only when all three inputs are zero or empty. Any one filled in is
        // enough: supportMoney 0, stock 5 and an empty description still submits.
        if (supportMoney == 0&&stock==0&&applyRepayContent.getText().toString().equals("")){
            Toast.makeText(MineFreshSaleApplyFreshFourActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
        }else {
            applyRepay();
        }

    }

    private void applyRepay() {
        // The taste id is read at tap time from the static
        // MineFreshSaleApplyFreshTwoActivity.newpId rather than from an Intent extra.
        MineNetWork.requestTasteRepayApply(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("回报", "onSuccess(): " + s);
                RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                // Only code 200 closes the screen, while the toast below runs on success and
                // failure alike.
                if (info.getCode() == 200){
                    finish();
                }
                Toast.makeText(MineFreshSaleApplyFreshFourActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, CachePreferences.getUserInfo().getToken(), supportMoney, applyRepayContent.getText().toString(), stock, MineFreshSaleApplyFreshTwoActivity.newpId);


    }
}
