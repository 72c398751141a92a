/*
 * Plays a looping video from a path into this view's texture and shows an optional tip image only
 * while stopped. The Surface and the player are created independently, and whichever comes second
 * attaches the player to the Surface. Every start releases the previous player first. Playback
 * stops on a path change, when the texture is destroyed and when the view detaches.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;

/**
 * 朋友圈视频：点击播放/停止，播放时隐藏播放提示图标
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private String mVideoPath;
    private ImageView mIvTip;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    /**
     * Set as soon as async preparation is requested, so it is already true while the video is
     * still preparing.
     */
    private boolean mPlaying;

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setIvTip(ImageView ivTip) {
        mIvTip = ivTip;
    }

    public void setVideoPath(String videoPath) {
        // Only a change from one path to a different one stops playback; the first path, or the
        // same path again, leaves the player alone.
        if (mVideoPath != null && !mVideoPath.equals(videoPath)) {
            stopMediaPlayer();
        }
        mVideoPath = videoPath;
    }

    public boolean getPlayStatus() {
        return mPlaying;
    }

    public void startMediaPlayer() {
        if (mVideoPath == null) {
            return;
        }
        stopMediaPlayer();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mVideoPath);
        } catch (IOException e) {
            // On a bad data source the new player is dropped; stopMediaPlayer already ran, so the
            // state stays stopped with the tip visible.
            mMediaPlayer.release();
            mMediaPlayer = null;
            return;
        }
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mMediaPlayer.prepareAsync();
        mPlaying = true;
        if (mIvTip != null) {
            mIvTip.setVisibility(View.GONE);
        }
    }

    public void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlaying = false;
        if (mIvTip != null) {
            mIvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopMediaPlayer();
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        // Returning true lets the SurfaceTexture be released after this callback, once the player
        // and Surface built on it are gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMediaPlayer();
    }
}
