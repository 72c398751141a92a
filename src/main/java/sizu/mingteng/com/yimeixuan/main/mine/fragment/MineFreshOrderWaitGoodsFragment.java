/*
 * Lists orders for one status page by page and lets the user confirm that an order was shipped by
 * typing a courier name and tracking number into a popup. The list is reloaded from page 1 every
 * time the fragment starts, and pull-down refresh and pull-up load-more then work as in the
 * support-record list. A tap on a row's ok_goods button opens a popup built fresh for that row and
 * dims the activity window. The popup's confirm button sends the row's support id and the two
 * texts, and on success removes that row from the list. Dismissing the popup in any way restores
 * the window's full opacity.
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

public class MineFreshOrderWaitGoodsFragment extends Fragment {
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    private int status;
    private List<FinishDreamDreamOrderWaitInfo.DataBean.ListBean> listBeen = new ArrayList<>();
    private MineFinishDreamDreamOrderWaitAdapter adapter;
    private int page = 1;
    /**
     * Replaced by each popup open; the close button, the confirm callback and showPopupWindowspcs
     * all use the most recent one.
     */
    private PopupWindow window;
    /**
     * Written by the confirm callback with the row's index at reply time, not the index the row
     * had when it was tapped.
     */
    private int position;

    public static MineFreshOrderWaitGoodsFragment getInstance(int status) {
        MineFreshOrderWaitGoodsFragment fragment = new MineFreshOrderWaitGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_order_wait_goods, container, false);
        ButterKnife.bind(this, view);
        status = getArguments().getInt("status");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so the adapter already exists; coming back to this
        // fragment throws away the loaded pages and fetches page 1 again.
        page = 1;
        listBeen.clear();
        adapter.notifyDataSetChanged();
        initRequestData();

        Log.e("待发货", "onStart(): ");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request comes from onStart, not from here, so initRV only prepares the list
        // and the refresh layout.
        initRV();
    }

    private void initRequestData() {
        MineNetWork.requestFreshSaleAlready(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("尝鲜预售-订单管理-待发货", "onSuccess(): " + s);
                FinishDreamDreamOrderWaitInfo info = new Gson().fromJson(s, FinishDreamDreamOrderWaitInfo.class);
                if (info.getCode() == 200) {
                    // Pages build up in listBeen; onStart and refresh clear it before asking for
                    // page 1.
                    listBeen.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else if (getContext() != null) {
                    Toast.makeText(getContext(), info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e("待发货", "onError(): " + response);
                // Undoes a failed load-more: if page 2 fails, page goes back to 1, so the next
                // pull-up asks for page 2 again.
                if (page > 1) {
                    page--;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        }, CachePreferences.getUserInfo().getToken(), status, page);
    }

    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineFinishDreamDreamOrderWaitAdapter(listBeen);
        fengRv.setAdapter(adapter);
        // Listens for taps on child views inside rows; only the ok_goods button is handled and
        // taps on any other child are ignored.
        fengRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ok_goods:
                        showPopupWindowspcs(position);
                        break;
                }
            }
        });
        fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
        fengRefresh.setBottomView(new LoadingView(getContext()));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                listBeen.clear();
                adapter.notifyDataSetChanged();
                initRequestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request because initRequestData reads page when it builds the
                // call.
                page++;
                initRequestData();
            }
        });
    }

    /**
     * position is the adapter index of the tapped row; a new popup is built each time, then shown
     * centred with no offset.
     */
    public void showPopupWindowspcs(int position) {
        //加载弹出框的布局
        initPopupWindowspcs(position);
        window.showAtLocation(LayoutInflater.from(getActivity()).inflate(R.layout.fragment_finish_dream_wait_goods, null), Gravity.CENTER, 0, 0);
        // Dims the activity to half opacity while the popup is open; the dismiss listener sets it
        // back to 1.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 0.5 gives half-dimmed content behind the popup, and 1 is fully opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * positions is captured by the confirm handler, so the handler reads the row that was at that
     * index when the popup opened.
     */
    private void initPopupWindowspcs(int positions) {
        final View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_qr_fahuo, null);
        final int width = WindowManager.LayoutParams.MATCH_PARENT;
        final int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The last argument makes the popup focusable, which lets its EditTexts take keyboard
        // input.
        window = new PopupWindow(popupView, width, height, true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        final EditText kd_name = (EditText) popupView.findViewById(R.id.edt_kuaidi_name);
        final EditText kd_num = (EditText) popupView.findViewById(R.id.edt_kuaidi_num);
        Button QR = (Button) popupView.findViewById(R.id.btn_qd);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        QR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty, otherwise an error dialog is shown and nothing is
                // sent; text made only of spaces still counts as non-empty, because only length is
                // checked.
                if (!TextUtils.isEmpty(kd_name.getText().toString()) && !TextUtils.isEmpty(kd_num.getText().toString())) {
                    // The row is kept before the request, and the callback looks up its current
                    // index to remove it.
                    final FinishDreamDreamOrderWaitInfo.DataBean.ListBean bean = listBeen.get(positions);
                    MineNetWork.Tastecondeliver(this, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            RegisterCodeInfo registerInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                            // Finds the row again by indexOf, because a refresh or load-more while
                            // the request was running may have moved it; if the row is gone this
                            // gives -1 and nothing is removed.
                            position = listBeen.indexOf(bean);
                            if (registerInfo.getCode() == 200 && position >= 0) {
                                listBeen.remove(position);
                                // Removes only that row with its animation, instead of redrawing
                                // the whole list.
                                adapter.notifyItemRemoved(position);
                            }
                            // Dismissing fires the dismiss listener, which restores the window
                            // alpha; the server message is shown whether or not the code was 200.
                            window.dismiss();
                            Toast.makeText(getContext(), registerInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }, CachePreferences.getUserInfo().getToken(), listBeen.get(positions).getSupportId(), kd_name.getText().toString(), kd_num.getText().toString());
                } else {
                    FengSweetDialog.showError(getActivity(), "请您输入快递公司名称还有快递单号！");
                }
            }
        });
        //设置弹出窗体可点击
        popupView.setFocusable(true);
        //点击外面消失
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xFF0000));
        //设置弹出窗体消失添加屏幕透明度为正常大小
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for each way the popup closes (close icon, successful confirm, outside
                // tap), so the dimming never stays after the popup is gone.
                backgroundAlpha(1f);
            }
        });
    }

}
