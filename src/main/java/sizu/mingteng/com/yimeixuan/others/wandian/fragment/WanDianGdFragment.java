/*
 * Shows a list of menu entries fetched once through Wandian.menuLevel, with pull-to-refresh and
 * load-more turned off. onCreate captures the host activity as the context. onCreateView then
 * inflates the layout, binds the list view, sets up the list and its adapter in initview, and
 * starts the request in initData. A response with code 200 hands the parsed data to the adapter
 * and redraws it; any other code leaves the list as it was. onDestroyView releases the bindings,
 * and forceInit has an empty body.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.MenuChoseRcyAdapter;

public class WanDianGdFragment extends BaseFragment{

    private Context context;
    @BindView(R.id.wandian_menuchose_recyclerview)
    XRecyclerView mRecyclerview;
    private MenuChoseRcyAdapter adapter;
    private Unbinder unbinder;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and used by initview and initData, which both run from onCreateView after
        // onCreate has finished.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_activity_menu_chose,container,false);
        unbinder = ButterKnife.bind(this,view);
        initview();
        initData();
        return view;
    }

    public void initview(){
        // With both gestures off, nothing in this class reloads the list; initData runs once per
        // view creation.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Attached before any data arrives, so the list can show up empty until the callback fills
        // it.
        adapter = new MenuChoseRcyAdapter();
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    public void initData(){

        StringCallback stringCallback = new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                WandianFenlei bean = gson.fromJson(s, WandianFenlei.class);
                // Only code 200 changes the adapter; the 500 branch and every other code fall
                // through and keep the current contents.
                if (bean.getCode() == 200){
                    adapter.setMenuList(bean.getData());
                    adapter.notifyDataSetChanged();
                }else if (bean.getCode() == 500){

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        };
        Wandian.menuLevel(context,stringCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the network callback touches only the adapter,
        // not the bound views.
        unbinder.unbind();
    }

    @Override
    void forceInit() {

    }
}
