/*
 * Loads pages of coupon purchase records into a list that was handed to the adapter, starting with
 * page 1 as soon as the view is built. Pull-down sets page to 1 and pull-up adds one, and both
 * then call requestRecord. Page 1 replaces the rows and later pages are appended, after which the
 * adapter is told to redraw. Both loading indicators are ended after each answer because one
 * method serves both gestures.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayCouponRecordAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CouponRecordInfo;

/**
 * 电子券的购买记录，分页；下拉从第一页重新取，上拉取下一页。
 */
public class ElectronicVolumeBuyRecordFragment extends Fragment {

    private XRecyclerView recordRv;
    /**
     * Changed in place and never reassigned, because the adapter was built with this instance and
     * notifyDataSetChanged must see the new rows in it.
     */
    private List<CouponRecordInfo.DataBean.ListBean> list = new ArrayList<>();
    private MinePayCouponRecordAdapter adapter;
    /**
     * The page to ask for next; it is moved before the request goes out.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_electronic_volume_buy_record, container, false);
        recordRv = (XRecyclerView) view.findViewById(R.id.buy_coupon_record_rv);
        recordRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MinePayCouponRecordAdapter(getContext(), list);
        recordRv.setAdapter(adapter);
        recordRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestRecord();
            }

            @Override
            public void onLoadMore() {
                page++;
                requestRecord();
            }
        });
        // The first load runs here with page 1, without waiting for a pull.
        requestRecord();
        return view;
    }

    private void requestRecord() {
        OkGo.get("https://api.example//api/couponBalance/records")
                .tag(this)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CouponRecordInfo info = new Gson().fromJson(s, CouponRecordInfo.class);
                        if (info.getCode() == 200) {
                            // Page 1 means a fresh start: after a pull-down the old rows are
                            // cleared, while page 3, for example, is just appended.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(info.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Both calls run every time because the callback cannot tell which gesture
                        // started the request, so whichever indicator is spinning gets stopped.
                        recordRv.refreshComplete();
                        recordRv.loadMoreComplete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed pull-up steps page back so the next pull-up asks for the same
                        // page. page never drops below 1; for example, a failed refresh leaves it
                        // at 1.
                        if (page > 1) {
                            page--;
                        }
                        recordRv.refreshComplete();
                        recordRv.loadMoreComplete();
                    }
                });
    }
}
