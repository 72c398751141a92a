/*
 * Shows a paged list of orders awaiting shipment for one order status and lets the user confirm
 * shipment of a row by entering a courier name and tracking number in a popup. getInstance stores
 * the status in the arguments, and onCreateView reads it back. onViewCreated then builds the list
 * and the refresh layout and requests page 1. Pull-to-refresh resets the page and clears the list,
 * while load-more advances the page, and each response appends rows to the shared list. The
 * confirm popup dims the activity window until it is dismissed. A successful confirmation removes
 * the confirmed row from the list.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFinishDreamDreamOrderWaitAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamOrderWaitInfo;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

public class MineFinishDreamWaitGoodsFragment extends Fragment {

    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private MineFinishDreamDreamOrderWaitAdapter adapter;
    /**
     * Rows shown by the adapter; this list is handed to the adapter in initRV and changed only
     * here, each change followed by a notify call.
     */
    private List<FinishDreamDreamOrderWaitInfo.DataBean.ListBean> listBeen = new ArrayList<>();
    /**
     * One-based page sent with every request; it is reset to 1 on refresh, raised before each
     * load-more and rolled back when a load-more fails.
     */
    private int page = 1;
    /**
     * Order status read from the arguments and sent unchanged with every list request.
     */
    private int status;
    /**
     * The most recently built popup; close, confirm and dismiss handlers all reach it through this
     * field, and each showPopupWindowspcs call replaces it.
     */
    private PopupWindow window;
    private int position;

    /**
     * Puts the status in the arguments bundle so it is restored with the fragment; onCreateView
     * reads it under the same "status" key.
     */
    public static MineFinishDreamWaitGoodsFragment getInstance(int status) {
        MineFinishDreamWaitGoodsFragment fragment = new MineFinishDreamWaitGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_dream_wait_goods, container, false);
        ButterKnife.bind(this, view);
        // Arguments are read without a null check, so the fragment must be created through
        // getInstance.
        status = getArguments().getInt("status");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("待发货", "onStart(): ");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRV must run first, because the request callbacks use adapter and fengRefresh.
        initRV();
        initRequestData();
    }

    //网络请求订单数据
    private void initRequestData() {
        // Captures the page this request asked for, so the error handler can tell whether page has
        // moved since the request was sent.
        final int requestPage = page;
        MineNetWork.bossOrders_url(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("订单管理-待发货", "onSuccess(): " + s);
                FinishDreamDreamOrderWaitInfo info = new Gson().fromJson(s, FinishDreamDreamOrderWaitInfo.class);
                // On code 200 the new page is appended to the existing rows. Any other code only
                // shows the server message, and only while the fragment is still attached.
                if (info.getCode() == 200) {
                    listBeen.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started the request.
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolls back only a failed load-more that is still current. For example, if page 3
                // fails while page is still 3, page drops to 2 and the next load-more asks for 3
                // again. A failed page 1, or a page already reset by a refresh, is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        }, CachePreferences.getUserInfo().getToken(), status, page);
    }

    //初始化列表
    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFinishDreamDreamOrderWaitAdapter(listBeen);
        fengRv.setAdapter(adapter);
        // Only taps on a row's ok_goods child view open the confirm popup, which receives that
        // row's adapter position.
        fengRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ok_goods) {
                    showPopupWindowspcs(i);
                }
            }
        });
        fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
        fengRefresh.setBottomView(new LoadingView(getContext()));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The old rows are cleared and the adapter notified before the request, so stale
                // rows do not stay on screen while page 1 loads.
                page = 1;
                listBeen.clear();
                adapter.notifyDataSetChanged();
                initRequestData();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initRequestData();
            }
        });

    }


    //弹窗
    public void showPopupWindowspcs(int i) {
        // The popup is rebuilt on every call so its fields start empty. The window is dimmed to
        // half opacity once it is shown, and the dismiss listener restores it.
        initPopupWindowspcs(i);
        window.showAtLocation(LayoutInflater.from(getActivity()).
                inflate(R.layout.fragment_finish_dream_wait_goods, null), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }
    /**
     * Sets the alpha of the whole activity window: 0.5f dims it behind the popup and 1f restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void initPopupWindowspcs(final int i) {
        // Passing true to the PopupWindow constructor makes it focusable, which lets the two
        // EditText fields take keyboard input.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_qr_fahuo, null);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        final EditText kd_name = (EditText) view.findViewById(R.id.edt_kuaidi_name);
        final EditText kd_num = (EditText) view.findViewById(R.id.edt_kuaidi_num);
        Button QR = (Button) view.findViewById(R.id.btn_qd);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        QR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; otherwise an error dialog is shown and the popup
                // stays open for correction.
                if (TextUtils.isEmpty(kd_name.getText().toString()) || TextUtils.isEmpty(kd_num.getText().toString())) {
                    FengSweetDialog.showError(getActivity(), "请您输入快递公司名称还有快递单号！");
                } else {
                    // The confirmed order is kept so the success callback removes its row even if
                    // the list changed meanwhile.
                    position = i;
                    final FinishDreamDreamOrderWaitInfo.DataBean.ListBean item = listBeen.get(i);
                    MineNetWork.requestDreamCondeliver(this, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            RegisterCodeInfo in = new Gson().fromJson(s,RegisterCodeInfo.class);
                            if (in.getCode() == 200){
                                // If the row is gone by the time the reply arrives, for example
                                // after a refresh cleared the list, indexOf gives -1 and nothing
                                // is removed.
                                int idx = listBeen.indexOf(item);
                                if (idx >= 0) {
                                    listBeen.remove(idx);
                                    adapter.notifyItemRemoved(idx);
                                }
                            }
                            // Closes the popup and shows the server message for any reply code, so
                            // a rejected confirmation also closes the popup. Closing it restores
                            // the window alpha through the dismiss listener.
                            window.dismiss();
                            Toast.makeText(getContext(), in.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    },CachePreferences.getUserInfo().getToken(),listBeen.get(i).getSupportId(), kd_name.getText().toString(), kd_num.getText().toString());
                }
            }
        });
        view.setFocusable(true);
        //设置点击外面的区域，window会消失
        window.setOutsideTouchable(true);
        //设置pop的背景（透明）
        window.setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        //设置消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path (the close icon, an outside touch or a confirm
                // reply), so the dimming never outlives the popup.
                backgroundAlpha(1f);
            }
        });
    }
}
