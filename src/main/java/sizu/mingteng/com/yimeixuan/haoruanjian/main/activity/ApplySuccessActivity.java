/*
 * Shows the result screen after applying for a trial. It has a header with the trial's image,
 * name, winning number, struck-through price and applicant count, above a two-column grid of
 * recommended trials. The trial id arrives as the "mPid" intent extra and is sent to the
 * applySuccess endpoint in intdata; the response fills both the header views and the adapter. The
 * header views are created in initview, so intdata has to run after it. The header buttons either
 * close the screen or go on to OnTrialActivity, and tapping a recommendation opens
 * OntrialDetailsActivity with that item's id.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.ApplySuccessAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.ApplySuccessBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * <pre>
 * 描述: 申请结果
 * </pre>
 */
public class ApplySuccessActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView mGrildView;

    /**
     * Set to this in onCreate before initview, which uses it for the grid layout manager.
     */
    private Context context;
    private ApplySuccessAdapter mInterestAdapter;
    private TextView name,allnum;
    private int mPid;
    /**
     * Starts empty; setNewData replaces the adapter's list with the response's recommend list.
     */
    private List<ApplySuccessBean.DataBean.RecommendBean> interestdata = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_success_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Gives 0 if the extra is missing, and that 0 is still sent as probationActivityId.
        mPid = getIntent().getIntExtra("mPid", 0);
        context = this;
        // Order matters: initview creates the header views and the adapter that the intdata
        // callback writes to.
        initTB();
        initview();
        intdata();
    }

    private void intdata() {
        //申请成功后的接口
        OkGo.get("https://api.shop.example//api/probation/applySuccess").tag(this)
                .params("probationActivityId", mPid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ApplySuccessBean info = new Gson().fromJson(s, ApplySuccessBean.class);
                        // Only code 200 updates the screen. Any other code, and onError, leave the
                        // header with its layout defaults and the grid empty.
                        if (info.getCode() == 200) {
                            // The image path from the response is added after
                            // HttpUrl.getImag_Url() to form the full image address.
                            GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + info.getData().getProbation().getImg(), img);
                            // An applyCount of 12 gives "12人申请"; the same count also fills allnum
                            // below.
                            num.setText(info.getData().getProbation().getApplyCount() + "人申请");
                            name.setText(info.getData().getProbation().getName() + "");
                            // Adding "" makes the value text, so a numeric value is not taken as a
                            // resource id by setText(int).
                            xianliang.setText(info.getData().getProbation().getWinningNumber() + "");
                            yuanjia.setText("¥ " + info.getData().getProbation().getMoney());
                            // Draws the original price with a line through it.
                            yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            allnum.setText("总人数： "+info.getData().getProbation().getApplyCount());
                            mInterestAdapter.setNewData(info.getData().getRecommend());
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // Cancels this screen's tagged request before the activity is destroyed, so the callback
        // cannot write to released views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Header views found in initview and filled in by the intdata callback.
     */
    private ImageView img;
    private TextView num;
    private TextView xianliang;
    private TextView yuanjia;
    private Button btn_finish;
    private Button btn_more;

    private void initview() {

        // Inflated with no parent because the adapter attaches it as a header, placing it above
        // the grid items so it scrolls with them.
        View headview = LayoutInflater.from(this).inflate(R.layout.apply_success_head_view, null);
        img = (ImageView) headview.findViewById(R.id.iv_img);
        num = (TextView) headview.findViewById(R.id.txt_apply_num);
        allnum=(TextView) headview.findViewById(R.id.txt_all_num);
        name = (TextView) headview.findViewById(R.id.txt_name);
        xianliang = (TextView) headview.findViewById(R.id.txt_xianliang);
        yuanjia =  (TextView) headview.findViewById(R.id.txt_yuanjia);
        btn_finish=  (Button) headview.findViewById(R.id.btn_finish);
        btn_more=  (Button) headview.findViewById(R.id.btn_more);

        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calling finish() after starting OnTrialActivity keeps this result screen off the
                // back stack.
                Intent intent=new Intent(ApplySuccessActivity.this, OnTrialActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Two columns for the recommended items.
        GridLayoutManager mgr = new GridLayoutManager(context, 2);
        mGrildView.setLayoutManager(mgr);
        mInterestAdapter = new ApplySuccessAdapter(R.layout.item_interest, interestdata);
        mInterestAdapter.addHeaderView(headview);
        mGrildView.setAdapter(mInterestAdapter);
        mInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(ApplySuccessActivity.this, OntrialDetailsActivity.class);
                // getItem(position) reads the adapter's data list, which is the recommend list
                // once a response has arrived.
                intent.putExtra("mPid",mInterestAdapter.getItem(position).getProbationActivityId());
                startActivity(intent);
            }
        });
    }


}
