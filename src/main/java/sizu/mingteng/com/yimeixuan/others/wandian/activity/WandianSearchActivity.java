/*
 * Lets the user choose between commodity search and shop search, then forwards the typed query to
 * whichever result fragment is shown. A popup under the mode label sets position to 0 or 1.
 * Pressing the search text calls replaceFragment to swap the fragment in the frame when the chosen
 * mode differs from the one shown. 300 ms later it posts a WandianSearchMessage with the shown
 * mode and the query on the default EventBus. lastSpinnerIndex records which fragment sits in the
 * frame, and both the swap and the message depend on it. initView must run first, because it sets
 * the fragment manager and places the commodity fragment.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianCommoditySearchFragment;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianShopSearchFragment;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianSearchMessage;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class WandianSearchActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.wandian_serch_edit)
    AutoCompleteTextView serchEdit;
    @BindView(R.id.wandian_serch_textview)
    TextView searchTextview;
    @BindView(R.id.wandian_search_framelayout)
    FrameLayout framelayout;
    FragmentTransaction transaction;
    @BindView(R.id.wandian_search_toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_baobei)
    TextView txtBaobei;

    /**
     * Type of the fragment currently in the search frame: -1 before any fragment is placed, then 0
     * for commodity or 1 for shop. replaceFragment changes it only after committing a replacement.
     */
    private int lastSpinnerIndex = -1;
    /**
     * These are final ints with constant initialisers, so they are compile-time constants and can
     * serve as case labels in replaceFragment.
     */
    private final int commodityType = 0;
    private final int shopType = 1;
    private WandianCommoditySearchFragment commodityFragment;
    private FragmentManager manager;
    private PopupWindow popupWindow;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    /**
     * Mode picked in the popup, 0 for commodity (the default) or 1 for shop. It takes effect only
     * at the next search press.
     */
    private int position = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_search);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        initView();
    }

    public void initView() {
        searchTextview.setOnClickListener(this);
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows the commodity fragment and sets lastSpinnerIndex to 0, which matches the default
        // position of 0. A first search with no popup choice therefore swaps nothing.
        replaceFragment(commodityType);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels and adds 0.5 before the cast so the result
     * rounds to the nearest whole number. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    public static int dip2px(Context context,float dipValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wandian_serch_textview:
                // After initView, only 0 or 1 can be shown, so (lastSpinnerIndex+1)%2 always picks
                // the other mode, which is the one chosen. Shown 0 with 1 picked gives (0+1)%2 =
                // 1. Shown 1 with 0 picked gives (1+1)%2 = 0.
                if (position != lastSpinnerIndex){
                    replaceFragment((lastSpinnerIndex+1)%2);
                }
                // FragmentTransaction.commit only schedules the replacement, so the post waits 300
                // ms to give a just-committed fragment time to be created. The runnable reads the
                // index and the query text when it runs, not at the press. The Handler is created
                // on the main thread, so the runnable runs there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new WandianSearchMessage(lastSpinnerIndex,serchEdit.getText().toString()));
                    }
                },300);
                break;


        }
    }
    /**
     * Replaces the frame's content with a new fragment of the given type unless that type is
     * already shown, so repeated calls with the same type keep the existing fragment. Any type
     * other than 0 or 1 matches no case and changes nothing.
     */
    public void replaceFragment(int frgmentType){
        switch (frgmentType){
            case commodityType:
                if (lastSpinnerIndex != frgmentType){
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.wandian_search_framelayout,new WandianCommoditySearchFragment());
                    transaction.commit();
                    lastSpinnerIndex = frgmentType;
                }
                break;
            case shopType:
                if (lastSpinnerIndex != frgmentType){
                    transaction = manager.beginTransaction();
                    transaction.replace(R.id.wandian_search_framelayout,new WandianShopSearchFragment());
                    transaction.commit();
                    lastSpinnerIndex = frgmentType;
                }
                break;
        }
    }

    /**
     * An ArrayAdapter that inflates a new row for every position without reusing convertView. Each
     * row shows the item's toString in a fixed text colour.
     */
    class MyAdapter extends ArrayAdapter {
        public MyAdapter(Context context, int resource, Object[] objects) {
            super(context, resource, objects);
        }

        public MyAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            return super.getItem(position);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(WandianSearchActivity.this).inflate(R.layout.wandian_item_addr_spinner,parent,false);
            TextView item = (TextView) view.findViewById(R.id.wandian_item_addr_text);
            item.setTextColor(Color.parseColor("#f6b3b4"));
            item.setText(getItem(position).toString());
            return view;
        }
    }
    @OnClick(R.id.txt_baobei)
    public void onViewClicked() {
        // The popup is built on the first tap and reused afterwards, so its option listeners are
        // attached only once.
        if (popupWindow == null) {
            initPopWindow();
        }
        // The popup opens anchored just below the mode label.
        popupWindow.showAsDropDown(txtBaobei);



    }

    public void initPopWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.wandian_ss, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true);

        // Giving the popup a background drawable while outside touches are enabled lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        popupWindow.setOutsideTouchable(true);
        //获取单个子View
        textView1 = (TextView) popView.findViewById(R.id.ss_baobei);
        textView2 = (TextView) popView.findViewById(R.id.ss_dianpu);
        //为子选项设置监听
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an option only records the mode and relabels the anchor. The fragment
                // itself changes at the next search press.
                position = 0;
                txtBaobei.setText("宝贝");
                popupWindow.dismiss();

            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 1;
                txtBaobei.setText("店铺");
                popupWindow.dismiss();
            }
        });
    }
}
