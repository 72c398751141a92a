/*
 * A choice screen where the user marks a sex and one of six identities, then taps a button that
 * opens the page for that identity. onClick updates the highlight through seletedSex or
 * seletedIdentity and, for an identity, stores a code from 1 to 6 in identity. button_ok switches
 * on that code: 0 means no identity was picked yet and only shows a toast. The sex choice changes
 * text colours only and is kept in no field.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineShenFenRegisterActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.boy)
    TextView boy;
    @BindView(R.id.girl)
    TextView girl;
    @BindView(R.id.meidao)
    TextView meidao;
    @BindView(R.id.jiangshi)
    TextView jiangshi;
    @BindView(R.id.dailishang)
    TextView dailishang;
    @BindView(R.id.changjia)
    TextView changjia;
    @BindView(R.id.meirongyuan)
    TextView meirongyuan;
    @BindView(R.id.qitajingyingzhe)
    TextView qitajingyingzhe;
    @BindView(R.id.button_ok)
    TextView buttonOk;
    /**
     * The groups let each helper reset every item before marking one; initList fills them, so it
     * must run after ButterKnife.bind, or null views would be added.
     */
    private List<TextView> sexList = new ArrayList<>();
    private List<TextView> identityList = new ArrayList<>();
    private ActivityUtils activityUtils = new ActivityUtils(this);
    /**
     * 0, the default, means nothing chosen; each identity tap overwrites the code, so the last
     * choice wins.
     */
    private int identity;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_shen_fen_register);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        initTB();
        initList();


    }

    /**
     * The order of identityList has no effect, because seletedIdentity clears all items anyway.
     */
    private void initList() {
        sexList.add(boy);
        sexList.add(girl);

        identityList.add(qitajingyingzhe);
        identityList.add(meirongyuan);
        identityList.add(changjia);
        identityList.add(dailishang);
        identityList.add(jiangshi);
        identityList.add(meidao);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // The back icon gets its own listener that closes the screen, so no menu handling is
        // needed here.
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.boy, R.id.girl, R.id.qitajingyingzhe, R.id.meirongyuan, R.id.meidao, R.id.jiangshi, R.id.dailishang, R.id.changjia, R.id.button_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boy:
                seletedSex(boy);
                break;
            case R.id.girl:
                seletedSex(girl);
                break;
            // Each identity view has a fixed code; for example, tapping jiangshi stores 4, and
            // button_ok then opens MineIdentityKaiTuanActivity.
            case R.id.meidao:
                seletedIdentity(meidao);
                identity = 1;
                break;
            case R.id.jiangshi:
                seletedIdentity(jiangshi);
                identity = 4;
                break;
            case R.id.dailishang:
                seletedIdentity(dailishang);
                identity = 3;
                break;
            case R.id.changjia:
                seletedIdentity(changjia);
                identity = 5;
                break;
            case R.id.meirongyuan:
                seletedIdentity(meirongyuan);
                identity = 2;
                break;
            case R.id.qitajingyingzhe:
                seletedIdentity(qitajingyingzhe);
                identity = 6;
                break;
            case R.id.button_ok:
                // The codes here must match the ones set above; any value outside 0 to 6 would
                // fall through with no action.
                switch (identity) {
                    case 0:
                        Toast.makeText(this, "请选择一个身份", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        activityUtils.startActivity(MineIdentityMeiDaoActivity.class);
                        break;
                    case 2:
                        activityUtils.startActivity(MineIdentityMeiRongActivity.class);
                        break;
                    case 3:
                        activityUtils.startActivity(MineIdentityDaiLiActivity.class);
                        break;
                    case 4:
                        activityUtils.startActivity(MineIdentityKaiTuanActivity.class);
                        break;
                    case 5:
                        activityUtils.startActivity(MineIdentityWanDianActivity.class);
                        break;
                    case 6:
                        activityUtils.startActivity(MineIdentityChangXianActivity.class);
                        break;
                }
                break;
        }
    }

    /**
     * Every option is painted white first and then the tapped one black, so exactly one sex stays
     * highlighted.
     */
    private void seletedSex(TextView currentTv) {
        for (int i = 0; i < sexList.size(); i++) {
            sexList.get(i).setTextColor(getResources().getColor(R.color.white));
        }
        currentTv.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * The selected state, rather than a colour, marks the identity, so the views' state-based
     * backgrounds or colours can show the choice.
     */
    private void seletedIdentity(TextView currentTv) {
        for (int i = 0; i < identityList.size(); i++) {
            identityList.get(i).setSelected(false);
        }
        currentTv.setSelected(true);
    }
}
