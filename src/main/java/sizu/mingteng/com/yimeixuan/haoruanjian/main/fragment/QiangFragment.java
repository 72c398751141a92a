/*
 * Shows a list filled from a paged server query filtered by the timeType argument, next to a
 * countdown timer started at a fixed duration. onCreateView reads timeType, connects the adapter
 * and the list callback in initView, and requests page 1 in refresh mode. scrollBottomState
 * increments pageNum and requests again in load mode. A non-empty result replaces the adapter's
 * list on refresh and is appended to it on load.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daidingkang.SnapUpCountDownTimerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.QiangAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.QaingBean;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;

public class QiangFragment extends Fragment implements MyPullUpListView.MyPullUpListViewCallBack {
    @BindView(R.id.RushBuyCountDownTimerView)
    SnapUpCountDownTimerView RushBuyCountDownTimerView;
    @BindView(R.id.lv_qiang)
    MyPullUpListView lvQiang;

    /**
     * Incremented before a load request and decremented on code 500, on other non-200 codes and on
     * network errors, so a failed page is requested again next time.
     */
    private int pageNum = 1;
    private QiangAdapter adapter;
    private Context context;
    private int timeType;

    public static QiangFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        QiangFragment qiangFragment = new QiangFragment();
        qiangFragment.setArguments(bundle);
        return qiangFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qiang, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Assumes the fragment was created through newInstance, which stores the value under the
        // key "type".
        timeType = getArguments().getInt("type");
        initView();
        initdata("Refresh");
        return view;
    }




    private void initView() {
        adapter = new QiangAdapter(context,R.layout.item_hey_qiang);
        lvQiang.setAdapter(adapter);
        lvQiang.setMyPullUpListViewCallBack(this);
        //设置倒计时为1小时55分3秒
        RushBuyCountDownTimerView.setTime(1, 55, 3);
        //设置完了后需要调用start()方法
        RushBuyCountDownTimerView.start();

    }

    /**
     * type is either "Refresh" or "OnLoade", and onSuccess compares against these exact strings.
     */
    private void initdata(final String type) {
        OkGo.<String>get("https://www.shopapp.example//api/panicBuyingActivity/list")//请求方式和请求url
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .params("timeType",timeType)
                .params("page",pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        QaingBean info = new Gson().fromJson(json, QaingBean.class);

                        if(info.getCode() == 200){
                            // An empty page leaves the adapter's items unchanged and does not roll
                            // pageNum back.
                            if(info.getData().getPanicBuyingList().getList().size() > 0){
                                if(type.equals("Refresh")){
                                    adapter.setList(info.getData().getPanicBuyingList().getList());
                                }else {
                                    adapter.addList(info.getData().getPanicBuyingList().getList());
                                }

                            }
                        }else if(info.getCode()==500){
                            pageNum--;
                            // For code 500, only a load request tells the list changeText(false);
                            // a refresh request just rolls pageNum back.
                            if (type.equals("OnLoade")){
                                lvQiang.changeText(false);
                            }

                        } else {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure rolls pageNum back and shows a toast, in both refresh
                        // and load mode.
                        pageNum--;
                        Toast.makeText(context, "网络出了一点小问题(′⌒`)！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void scrollBottomState() {
        // Advances the page before requesting it, for example from 1 to 2, and relies on the
        // failure paths to undo the step.
        pageNum ++;
        initdata("OnLoade");
    }

}
