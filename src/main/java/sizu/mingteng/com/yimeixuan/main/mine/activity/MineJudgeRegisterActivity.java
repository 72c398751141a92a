/*
 * Lets the user choose between two registration paths. One opens MineShenFenRegisterActivity and
 * the other opens MineRegisterActivity. onCreate binds the views, sets up the toolbar and adds
 * this instance to FinishActivity.activityList.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;

public class MineJudgeRegisterActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.shenfen_register)
    TextView shenfenRegister;
    @BindView(R.id.putong_register)
    TextView putongRegister;
    @BindView(R.id.activity_mine_judge_register)
    RelativeLayout activityMineJudgeRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_judge_register);
        ButterKnife.bind(this);
        // Added once per onCreate; this class itself never removes the entry from the static list.
        FinishActivity.activityList.add(this);
        initTB();

    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // The up arrow is only drawn here; the navigation listener below is what actually closes
        // the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Neither branch finishes this screen, so pressing back from either registration screen
     * returns here.
     */
    @OnClick({R.id.shenfen_register, R.id.putong_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shenfen_register:
                startActivity(new Intent(MineJudgeRegisterActivity.this , MineShenFenRegisterActivity.class));
                break;
            case R.id.putong_register:
                startActivity(new Intent(MineJudgeRegisterActivity.this , MineRegisterActivity.class));
                break;
        }
    }
}
