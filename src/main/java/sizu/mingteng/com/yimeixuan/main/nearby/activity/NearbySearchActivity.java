/*
 * Runs a search screen with three parts: a history list read from the "search_history" preferences
 * as one "&"-joined string, a tag cloud filled from a network menu request, and a search button
 * that records the query and opens SearchResultActivity. Tapping a history row or a tag only
 * copies its text into the search box. save and cleanHistory both write the preferences and then
 * call initData again, so the list adapter is rebuilt from storage after each change instead of
 * being edited in place.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.utils.L;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.SearchTagAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class NearbySearchActivity extends AppCompatActivity {
    @BindView(R.id.nearby_sousuo_edit)
    EditText edtSearch;
    @BindView(R.id.txt_nearby_sousuo)
    TextView txtNearbySousuo;
    @BindView(R.id.lv_search_listview)
    NoScrollListView listview;
    @BindView(R.id.find_flow_layout)
    FlowTagLayout findFlowLayout;
    /**
     * Replaced on every initData call; row clicks read whichever adapter is current when the click
     * happens.
     */
    private ArrayAdapter<String> arr_adapter;
    private Context context;
    /**
     * Set only by a reply whose code is 200, and the tag adapter is filled from the same reply, so
     * a tag position indexes this data list.
     */
    private HelpCenterInfo info;
    private SearchTagAdapter<HelpCenterInfo.DataBean> mTagAdapter;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_search);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);
        context = this;
        // The listeners read arr_adapter and info only when clicked, so they can be attached
        // before either is filled.
        initview();
        initData();
        initMobileData();
    }

    private void initview() {
        //点击历史列表，搜索历史
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edtSearch.setText(arr_adapter.getItem(position) + "");
            }
        });
    }

    private void initMobileData() {
        mTagAdapter = new SearchTagAdapter<>(this);
        findFlowLayout.setAdapter(mTagAdapter);
        findFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                edtSearch.setText(info.getData().get(position).getName() + "");
            }
        });

        // Asks for menu level 26, using any reply cached under "NearbyFragment" before the network
        // result.
        OkGo.get("https://www.shop.example//api/menu/level").tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("NearbyFragment")
                .params("level", 26)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo reply = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (reply.getCode() == 200) {
                            info = reply;
                            mTagAdapter.onlyAddAll(info.getData());
                        }
                    }
                });
    }

    private void initData() {
        SharedPreferences sp_history = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = sp_history.getString("history", "");
        L.e("======history======" + history);
        // A lone "&" splits into zero entries, so an empty history shows an empty list.
        if (TextUtils.isEmpty(history)) {
            history = "&";
        }

        // Entries are stored with a trailing "&", so "a&b&" splits into ["a", "b"].
        String[] history_arr = history.split("&");
        arr_adapter = new ArrayAdapter<String>(this, R.layout.item_layout_search, R.id.text, history_arr);
        // save appends new queries at the end, so keeping indices 0 to 49 keeps the 50 oldest;
        // this trimmed list uses the platform dropdown row layout, not item_layout_search.
        if (history_arr.length > 50) {
            String[] newArrays = new String[50];
            System.arraycopy(history_arr, 0, newArrays, 0, 50);
            arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, newArrays);
        }

        listview.setAdapter(arr_adapter);
    }

    public void save() {
        String text = edtSearch.getText().toString().trim();
        SharedPreferences mysp = getSharedPreferences("search_history", MODE_PRIVATE);
        String old_text = mysp.getString("history", "");
        // The builder already holds the new entry, but it is written only if the check below finds
        // no duplicate.
        StringBuilder builder = new StringBuilder(old_text);
        builder.append(text + "&");
        //判断搜索内容是否在历史列表里
        if (!("&" + old_text).contains("&" + text + "&")) {
            SharedPreferences.Editor myeditor = mysp.edit();
            //存入sp
            myeditor.putString("history", builder.toString());
            myeditor.commit();
            initData();
        }
    }

    @OnClick({R.id.txt_nearby_sousuo, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_nearby_sousuo:
                //如果点击搜索，隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                //如果不存在历史列表，保存到sp
                save();

                Intent intent = new Intent(context, SearchResultActivity.class);
                // The extra carries the untrimmed box text, while save stored the trimmed text.
                intent.putExtra("search", edtSearch.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_clear:
                cleanHistory();
                break;
        }
    }

    public void cleanHistory() {
        SharedPreferences sp = getSharedPreferences("search_history", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clears every key in the "search_history" file, not only "history".
        editor.clear(); //通知编辑器 删除所有的sp值
        editor.commit();//再一次通知 让其提交
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
        // Rebuilds the list from the now empty preferences so the cleared history disappears at
        // once.
        initData();
    }

    @OnClick(R.id.back_click)
    public void onViewClicked() {
        finish();
    }
}
