package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter.ClassAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterNewMessageBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.TwitterFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.LatestNewsActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TwitterActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_twitter)
    View viewTwitter;
    @BindView(R.id.txt_count)
    TextView txtCount;
    private boolean open;
    private PopupWindow popupWindow;
    private int MessageCount;

    private Context context;
    private ClassAdapter mClassAdapter;
    private PopupWindow ClassWindow;
    private LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
    private List<HelpCenterInfo.DataBean> datalist = new ArrayList<>();

    private TwitterFragment mTwitterFragment1;
    private TwitterFragment mTwitterFragment2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        initViewPager();
        initMessage();
    }

    private void initMessage() {
        OkGo.get("https://www.app.example//api/social/indexMessageCount")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        TwitterNewMessageBean info = new Gson().fromJson(s, TwitterNewMessageBean.class);
                        if (info.getCode() == 200) {
                            MessageCount = info.getData();
                            if (MessageCount > 0) {
                                txtCount.setVisibility(View.VISIBLE);
                                if (MessageCount > 99) {
                                    txtCount.setText("99+");
                                } else {
                                    txtCount.setText("" + MessageCount);
                                }
                            } else {
                                txtCount.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void initViewPager() {
        mTwitterFragment1 = TwitterFragment.newInstance(0);
        mTwitterFragment2 = TwitterFragment.newInstance(1);
        fragments.put("关注", mTwitterFragment1);
        fragments.put("热门", mTwitterFragment2);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        GetClass();
        viewPager.setCurrentItem(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (!tab.getText().equals("关注")) {
                    if (ClassWindow != null && ClassWindow.isShowing()) {
                        open = false;
                        ClassWindow.dismiss();
                    } else {
                        open = true;
                        showClassWindow();
                    }
                }
            }
        });
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titles = new ArrayList<>();

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            titles.addAll(fragments.keySet());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(titles.get(position));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void GetClass() {
        OkGo.get("https://www.app.example//api/menu/level")
                .tag(this)
                .params("level", 31)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (info.getCode() == 200) {
                            datalist.clear();
                            datalist.addAll(info.getData());
                            HelpCenterInfo.DataBean bean = new HelpCenterInfo.DataBean();
                            bean.setCheck(true);
                            bean.setName("热门");
                            bean.setMenuId(0);
                            bean.setImg("");
                            datalist.add(0, bean);
                        }
                    }
                });
    }

    @OnClick({R.id.float_bar, R.id.iv_zhuye, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.float_bar:
                showPopupWindow();
                break;
            case R.id.iv_zhuye:
                if (MessageCount > 0) {
                    MessageCount = 0;
                    txtCount.setVisibility(View.GONE);
                    startActivity(new Intent(this, LatestNewsActivity.class));
                } else {
                    Intent intent = new Intent(this, TwitterHomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showPopupWindow() {
        initPopupWindow();
        if (popupWindow != null) {
            popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.twitter_activity, null), Gravity.CENTER, 0, 0);//此View 可以是自己布局中输入框等。
        }
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_fabu, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        TextView tuwen = (TextView) popupView.findViewById(R.id.iv_img_text);
        TextView wenzhang = (TextView) popupView.findViewById(R.id.iv_wenzhang);
        TextView video = (TextView) popupView.findViewById(R.id.iv_video);
        tuwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TwitterActivity.this, ImageTextUploadActivity.class));
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TwitterActivity.this, VideoUploadActivity.class));
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        wenzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TwitterActivity.this, ArticleUploadActivity.class);
                startActivity(intent);
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
    }

    public void backgroundAlpha(float bgAlpha) {
        //bgAlpha 1表示不透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the publish popup is showing, touches are not passed on to the activity
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (resultCode == RESULT_OK) {
                        String path = data.getStringExtra("file_path");
                        if (!"".equals(path)) {
                            Intent intent = new Intent(this, ArticleUploadActivity.class);
                            intent.putExtra("FmImg", path);
                            startActivity(intent);
                        }
                    }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    private void showClassWindow() {
        initClassWindow();
        if (ClassWindow != null) {
            ClassWindow.showAsDropDown(viewTwitter);
        }
    }

    private void initClassWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_class, null);
        ClassWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mClassAdapter = new ClassAdapter(context, R.layout.item_twitter_class, datalist);
        mClassAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(mClassAdapter);
        mClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open = false;
                Log.e("dd", "选择的:" + mClassAdapter.getData().get(position).getName());
                tabLayout.getTabAt(1).setText(mClassAdapter.getData().get(position).getName());

                mTwitterFragment2.Refresh(mClassAdapter.getData().get(position).getMenuId());

                for (int i = 0; i < mClassAdapter.getData().size(); i++) {
                    datalist.get(i).setCheck(false);
                }
                datalist.get(position).setCheck(true);
                mClassAdapter.getData().get(position).setCheck(true);
                mClassAdapter.notifyItemChanged(position);
                ClassWindow.dismiss();
            }
        });
        ClassWindow.setFocusable(true);
        ClassWindow.setOutsideTouchable(false);
        ClassWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
    }
}
