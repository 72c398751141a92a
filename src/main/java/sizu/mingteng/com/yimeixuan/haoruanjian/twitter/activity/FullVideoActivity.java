/*
 * Plays one video full screen. onCreate sets the title text from the "title" extra and makes
 * iv_back finish the activity. It then takes the player from VideoManager and attaches it to the
 * SurfaceView through a surface callback. Finally it starts asynchronous preparation of the "URl"
 * extra with auto-play on. onDestroy stops and resets that same player.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.util.VideoManager;

/**
 * 全屏播放动态里的视频：地址在 "URl"，标题在 "title"。用 VideoManager 的共用播放器，离开时停下并复位。
 */
public class FullVideoActivity extends AppCompatActivity {
    private AliyunVodPlayer mPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_video_activity);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The player is obtained, not created here, so teardown is limited to stop() and reset()
        // in onDestroy.
        mPlayer = VideoManager.getInstance();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface is created only after the view is laid out, so the display is
                // attached later than prepareAsync is called below.
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Passes changes in the surface's size or format on to the player.
                mPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // The key is "URl" with exactly this casing. If the extra is absent, null is passed to the
        // builder.
        asb.setSource(getIntent().getStringExtra("URl"));
        // Auto-play is set before prepareAsync so that playback begins as soon as preparation
        // completes, with no separate start call.
        mPlayer.setAutoPlay(true);
        mPlayer.prepareAsync(asb.build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop comes before reset so that playback ends before the player's state is cleared.
        mPlayer.stop();
        mPlayer.reset();
    }
}
