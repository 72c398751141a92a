// Aliyun video player, plain stand-in of the player device (not rebuilt): it decodes and shows nothing, but
// keeps the player's states as the calls move it (prepared on the main thread after prepareAsync, then
// started when auto-play is on; paused, resumed, stopped, reset, released), so that the screens that drive it run.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public class AliyunVodPlayer implements IAliyunVodPlayer {

    private PlayerState mState = PlayerState.Idle;
    private boolean mAutoPlay;
    private OnPreparedListener mPreparedListener;
    private OnAutoPlayListener mAutoPlayListener;

    public AliyunVodPlayer(Context context) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public void setPlayingCache(boolean enable, String dir, int maxSeconds, long maxSizeMb) {
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circle) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setOnAutoPlayListener(OnAutoPlayListener listener) {
        mAutoPlayListener = listener;
    }

    public void prepareAsync(AliyunLocalSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mState != PlayerState.Idle) return;
                mState = PlayerState.Prepared;
                if (mPreparedListener != null) mPreparedListener.onPrepared();
                if (mAutoPlay) {
                    mState = PlayerState.Started;
                    if (mAutoPlayListener != null) mAutoPlayListener.onAutoPlayStarted();
                }
            }
        });
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    public void pause() {
        if (mState == PlayerState.Started) mState = PlayerState.Paused;
    }

    public void resume() {
        if (mState == PlayerState.Paused || mState == PlayerState.Prepared) mState = PlayerState.Started;
    }

    public void stop() {
        if (mState != PlayerState.Idle) mState = PlayerState.Stopped;
    }

    public void reset() {
        mState = PlayerState.Idle;
    }

    public void release() {
        mState = PlayerState.Idle;
        mPreparedListener = null;
        mAutoPlayListener = null;
    }
}
