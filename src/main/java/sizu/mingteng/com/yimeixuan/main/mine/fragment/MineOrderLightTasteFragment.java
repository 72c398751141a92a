/*
 * Shows the user's taste-support orders for one status as a paged list with pull-to-refresh and
 * load-more, and gives each row actions to view logistics, confirm receipt or call a phone number.
 * getInstance stores the status in the arguments, onCreateView reads it, and onViewCreated builds
 * the adapter and refresh listeners. Each onStart clears the list and fetches page 1. Every fetch
 * goes through requestData, which appends the returned page to the list the adapter shows, so each
 * reload must clear the list first.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineLookLogistics;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineOrderGoldLightAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.bean.GoldLightInfo;
import sizu.mingteng.com.yimeixuan.main.mine.bean.ShuoHouBean;
import sizu.mingteng.com.yimeixuan.main.mine.network.MineNetWork;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;

//  实现试吃
public class MineOrderLightTasteFragment extends Fragment {


  /**
   * Status filter read from the arguments in onCreateView. It is sent with every list request and
   * given to the adapter.
   */
  private int status;
  @BindView(R.id.feng_rv)
  RecyclerView fengRv;
  @BindView(R.id.feng_refresh)
  TwinklingRefreshLayout fengRefresh;
  /**
   * Backing list owned by this fragment and shared with the adapter. Changes to it only show after
   * notifyDataSetChanged.
   */
  private List<GoldLightInfo.DataBean.ListBean> list = new ArrayList<>();
  private MineOrderGoldLightAdapter adapter;
  /**
   * Next page for requestData to fetch. It is reset to 1 on start and on refresh, and raised by
   * one on load-more.
   */
  private int page = 1;

  /**
   * The status goes into the arguments Bundle rather than a field, so it survives when the system
   * recreates the fragment. onCreateView reads it back.
   */
  public static MineOrderLightTasteFragment getInstance(int status) {
    MineOrderLightTasteFragment fragment = new MineOrderLightTasteFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("status", status);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine_order_gold_light, container, false);
    ButterKnife.bind(this, view);
    // getArguments is only non-null when the fragment was created through getInstance. This line
    // depends on that.
    status = getArguments().getInt("status");
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initRV();
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs after onViewCreated, so the adapter exists here. The reload happens every time
    // the fragment starts again, for example after returning from the logistics screen, so the
    // list never keeps stale pages.
    page = 1;
    list.clear();
    adapter.notifyDataSetChanged();
    requestData();
  }

  @Override
  public void onDestroy() {
    // Cancels pending OkGo requests tagged with this fragment, such as the confirm-receipt call.
    // Their callbacks then cannot touch views after destruction.
    OkGo.getInstance().cancelTag(this);
    super.onDestroy();
  }

  /**
   * Fetches the current page with the stored token and status. On a 200 code it appends the page,
   * otherwise it shows the server message.
   */
  private void requestData() {
    MineNetWork.requestAchieveTaste(MineOrderLightTasteFragment.this, CachePreferences.getUserInfo().getToken(),
        status, page, new StringCallback() {
          @Override
          public void onSuccess(String body, Call call, Response response) {
            Log.e("实现尝鲜", "onSuccess(): " + body);
            GoldLightInfo info = new Gson().fromJson(body, GoldLightInfo.class);
            // Appending an empty string turns a null message into text before it reaches the
            // Toast.
            if (info.getCode() == 200) {
              list.addAll(info.getData().getList());
              adapter.notifyDataSetChanged();
            } else {
              Toast.makeText(getContext(), info.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
            // One callback serves both refresh and load-more, so both indicators are stopped
            // whichever one started the request, including on a non-200 reply.
            fengRefresh.finishLoadmore();
            fengRefresh.finishRefreshing();
          }

          @Override
          public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            fengRefresh.finishLoadmore();
            fengRefresh.finishRefreshing();
          }
        });
  }

  /**
   * Sets up the list, the row-action handling and the refresh behaviour. It must run before
   * onStart because onStart uses the adapter.
   */
  private void initRV() {
    fengRv.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new MineOrderGoldLightAdapter(status, list);
    fengRv.setAdapter(adapter);
    // Row-button clicks arrive here with the adapter position. That position indexes the same list
    // the adapter displays.
    fengRv.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
        switch (view.getId()) {
          //查看物流
          case R.id.look_logistics:
            Log.e("尝鲜的查看物流", "" + position);
            // The row's express name and express code go to the logistics screen under the extra
            // keys Ename and Ecode.
            Intent intent1 = new Intent(getContext(), MineLookLogistics.class);
          intent1.putExtra("Ename",list.get(position).getExpressName());
          intent1.putExtra("Ecode",list.get(position).getExpressCode());
          startActivity(intent1);
            break;
          //确认收货
          case R.id.qr_shouhuo:
            // The row object is captured before the request. The callback removes that object
            // rather than a position, so rows shifting during the request cannot remove a
            // different order; if the list was reloaded meanwhile, remove finds nothing.
            final GoldLightInfo.DataBean.ListBean order = list.get(position);
            // Confirms receipt for this row by sending the token and the row's supportId. On
            // success the row leaves the list and a success dialog shows the server message.
            OkGo.get("https://www.shop.example//api/taste/confirmReceipt")
                .tag(MineOrderLightTasteFragment.this)
                       .params("token", CachePreferences.getUserInfo().getToken())
                .params("tasteSupportId", list.get(position).getSupportId())
                .execute(new StringCallback() {
                  @Override
                  public void onSuccess(String body, Call call, Response response) {
                    ShuoHouBean info = new Gson().fromJson(body, ShuoHouBean.class);
                    if(info.getCode()==200){
                      list.remove(order);
                      adapter.notifyDataSetChanged();
                      FengSweetDialog.showSuccess(getActivity(),info.getMessage());
                    } else {
                      Toast.makeText(getContext(), info.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                  }

                  @Override
                  public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    fengRefresh.finishLoadmore();
                    fengRefresh.finishRefreshing();
                  }
                });
            break;

          // ACTION_CALL dials the row's phone number directly instead of opening the dialer. It
          // needs the CALL_PHONE permission at runtime.
          case R.id.call_ta:
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + list.get(position).getPhone()));
            startActivity(intent);
            break;
        }
      }
    });

    // Pull-down shows the Sina-style header, and pull-up shows the loading footer.
    fengRefresh.setHeaderView(new SinaRefreshView(getContext()));
    fengRefresh.setBottomView(new LoadingView(getContext()));
    fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh restarts from page 1 with an empty list. Otherwise requestData would append the
        // first page again below the old rows.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        requestData();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page goes up before the request, so requestData fetches the next page and appends
        // it. For example, after pages 1 and 2, load-more asks for page 3.
        page++;
        requestData();
      }
    });
  }
}
