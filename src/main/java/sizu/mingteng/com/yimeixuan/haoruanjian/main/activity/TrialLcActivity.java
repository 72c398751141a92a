/*
 * Shows a text fetched once at creation: initdata requests the system value named TRIAL_PROCESS
 * and writes the returned data into txtInfo. A reply with a code other than 200 shows the server
 * message in a toast, and a failed request shows a fixed network-error toast. The toolbar's back
 * icon closes the screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.XieYiInfoBean;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class TrialLcActivity extends AppCompatActivity {
	@BindView(R.id.my_tb)
	Toolbar myTb;
	@BindView(R.id.txt_info)
	TextView txtInfo;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trial_lc_activity);
		// Binding must happen before initTB and initdata, because both use the bound fields.
		ButterKnife.bind(this);
		StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
		StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
		initTB();
		initdata();
	}

	private void initdata() {
		OkGo.get("https://api.example//api/getSysValue")
				.tag(this)
				.params("name", "TRIAL_PROCESS", new boolean[0])
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						XieYiInfoBean xieYiInfoBean = new Gson().fromJson(s, XieYiInfoBean.class);
						// Only code 200 sets the text; otherwise txtInfo keeps what the layout
						// gave it.
						if (xieYiInfoBean.getCode() == 200) {
							txtInfo.setText(xieYiInfoBean.getData());
						} else {
							ToastUtils.showMessage(TrialLcActivity.this, xieYiInfoBean.getMessage());
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						ToastUtils.showMessage(TrialLcActivity.this, "网络异常！");
					}
				});
	}

	private void initTB() {
		myTb.setTitle("");
		//设置支持Toolbar
		setSupportActionBar(myTb);
		//  左侧返回图标
		myTb.setNavigationIcon(R.mipmap.black_back);
		//toolbar按钮的点击事件
		myTb.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
