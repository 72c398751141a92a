/*
 * Shows the detail screen for one PeopleIndianaId. onCreate reads the id from the launching
 * Intent, binds the views, sets up the toolbar and the list, and sends one detail request. That
 * request's success callback fills the list and the header views, and stores name and img for
 * later sharing. Clicks on the image-detail, all-record and show views open other screens, passing
 * the same id under the extra "id". The buy view opens a quantity popup whose toBuy callback sends
 * a payment request while payDialog is showing, and onDestroy cancels this screen's tagged
 * requests and dismisses the dialog.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanPeopleDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanPeopleDetailAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.AliPay;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.OneYuanBuyPicWindow;

public class OneYuanPeopleDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.people_detail_img)
    SimpleDraweeView peopleDetailImg;
    @BindView(R.id.people_detail_name)
    TextView peopleDetailName;
    @BindView(R.id.people_detail_money)
    TextView peopleDetailMoney;
    @BindView(R.id.people_detail_pb)
    ProgressBar peopleDetailPb;
    @BindView(R.id.people_detail_one)
    TextView peopleDetailOne;
    @BindView(R.id.people_detail_two)
    TextView peopleDetailTwo;
    @BindView(R.id.people_detail_there)
    TextView peopleDetailThere;
    @BindView(R.id.people_detail_show)
    TextView peopleDetailShow;
    @BindView(R.id.people_detail_rv)
    RecyclerView peopleDetailRv;
    /**
     * Share helper bound to this activity when the field is initialised; the share click fills it
     * with setData and then calls open.
     */
    private Action action = new Action(this);
    /**
     * Taken from the Intent extra, and 0 when the extra is missing. The same value goes to the
     * detail request, the payment request, every forwarded Intent and the share link.
     */
    private int PeopleIndianaId;
    /**
     * name and img stay null until the detail request succeeds with code 200, so a share before
     * that passes nulls to action.setData.
     */
    private String name;
    private String img;
    /**
     * Handed to the adapter in initRV; the success callback appends rows here and then calls
     * notifyDataSetChanged so the list redraws.
     */
    private List<OneYuanPeopleDetailInfo.DataBean.LastBean> list = new ArrayList<>();
    private OneYuanPeopleDetailAdapter adapter;
    private OneYuanBuyPicWindow picWindow;
    private ProgressDialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_people_detail);
        ButterKnife.bind(this);
        PeopleIndianaId = getIntent().getIntExtra("PeopleIndianaId", 0);
        initTB();
        initRV();
        request();

        // Created in onCreate, so it exists for both toBuy and onDestroy, which call show and
        // dismiss on it.
        payDialog = new ProgressDialog(this);
        payDialog.setMessage("正在支付···");
    }

    //初始化RV
    private void initRV() {
        peopleDetailRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanPeopleDetailAdapter(list);
        peopleDetailRv.setAdapter(adapter);
    }

    /**
     * Only a reply with code 200 changes the screen; any other code, or onError, leaves the views
     * as laid out.
     */
    private void request() {
        OneYuan.requestPeopleDetail(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("人气推荐详情", "onSuccess(): " + s);
                OneYuanPeopleDetailInfo info = new Gson().fromJson(s, OneYuanPeopleDetailInfo.class);
                if (info.getCode() == 200) {
                    list.addAll(info.getData().getLast());
                    adapter.notifyDataSetChanged();

                    // The image address is the image base URL, then "/", then the relative path
                    // from the reply; the same string is kept in img for the share card.
                    Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + info.getData().getImg());
                    img = HttpUrl.getImag_Url() + "/" + info.getData().getImg();
                    YasuoImage.load(uri, peopleDetailImg, 600, 600);
                    peopleDetailName.setText(info.getData().getName());
                    name = info.getData().getName();
                    peopleDetailMoney.setText("价值：" + info.getData().getMoney());
                    // The max is set before the progress because ProgressBar clamps progress to
                    // the current max. For example, with numberOne 150 and numberTwo 200, setting
                    // progress first under the default max of 100 would store 100 instead of 150.
                    peopleDetailPb.setMax(info.getData().getNumberTwo());
                    peopleDetailPb.setProgress(info.getData().getNumberOne());
                    // The int is turned into a String first, because TextView.setText(int) would
                    // treat the number as a string resource id.
                    peopleDetailOne.setText("" + info.getData().getNumberOne());
                    peopleDetailTwo.setText("" + info.getData().getNumberTwo());

                    peopleDetailThere.setText("" + info.getData().getNumberThere());
                    peopleDetailShow.setText("商品晒单" + "(" + info.getData().getCount() + ")");

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        }, PeopleIndianaId);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes this screen.
        if (item.getItemId() ==  android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with this screen, so no callback touches views
        // after destroy.
        OkGo.getInstance().cancelTag(this);
        payDialog.dismiss();
    }

    /**
     * One handler for all five bound views; ButterKnife routes each click here and the view id
     * picks the branch.
     */
    @OnClick({R.id.people_detail_img_detail, R.id.people_detail_all_record, R.id.people_detail_buy, R.id.share, R.id.people_detail_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.people_detail_img_detail:
                Intent imgDetailIntent = new Intent(this, OneYuanImgDetailActivity.class);
                imgDetailIntent.putExtra("id",PeopleIndianaId);
                startActivity(imgDetailIntent);
                break;
            case R.id.people_detail_all_record:

                Intent intent = new Intent(this, OneYuanAllRecordActivity.class);
                intent.putExtra("id",PeopleIndianaId);
                startActivity(intent);


                break;
            case R.id.people_detail_buy:

                // A new popup is built on every buy click. Only toBuy does work: toJian and toJia
                // just log the quantity.
                picWindow = new OneYuanBuyPicWindow(this, new OneYuanBuyPicWindow.Listener() {
                    @Override
                    public void toJian(int num) {
                        Log.e("减", "toJian(): " + num);
                    }

                    @Override
                    public void toJia(int num) {
                        Log.e("加", "toJian(): " + num);
                    }

                    @Override
                    public void toBuy(int num) {
                        Log.e("买", "toJian(): " + num);

                        // The dialog is shown before the request starts, and every outcome below
                        // dismisses it: success, a non-200 code, or onError.
                        payDialog.show();

                        // The user token is read at click time, so a login made after this screen
                        // opened is used.
                        OneYuan.IndianaIndianaAliPay(this, PeopleIndianaId, num, CachePreferences.getUserInfo().getToken(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("一元夺宝买", "onSuccess(): " + s);
                                RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                // On code 200 the reply's data is passed to AliPay.aliPay as a
                                // String; on any other code the server message is shown in a
                                // toast.
                                if (info.getCode() == 200) {
                                    payDialog.dismiss();
                                    AliPay.aliPay(OneYuanPeopleDetailActivity.this,""+info.getData());
                                }else {
                                    payDialog.dismiss();
                                    Toast.makeText(OneYuanPeopleDetailActivity.this,""+info.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                payDialog.dismiss();
                                Toast.makeText(OneYuanPeopleDetailActivity.this,"服务器错误"+response,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                picWindow.show();

                break;
            case R.id.share:


                // With no token the user is sent to LoginActivity. Otherwise the share card gets
                // the name, the image URL and a link carrying the user code and PeopleIndianaId.
                if (CachePreferences.getUserInfo().getToken() == null) {

                    Intent tologin = new Intent(this, LoginActivity.class);
                    startActivity(tologin);

                } else {
                    action.setData("一元夺宝商品", name,img, "http://www.appserver.example//api/indiana/ck2?code=" + CachePreferences.getUserInfo().getCode() + "&inId=" + PeopleIndianaId);
                    action.open();
                }

                break;
            case R.id.people_detail_show:

                Intent intent1 = new Intent(this, OneYuanDetailShowActivity.class);
                intent1.putExtra("id",PeopleIndianaId);
                startActivity(intent1);

                break;
        }
    }
}
