/*
 * Hands out one shared AliyunVodPlayer, created on the first getInstance call from
 * MeiJiaoApplication.getContext(); later calls return that same player. The private constructor
 * blocks instances.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.util;

import com.aliyun.vodplayer.media.AliyunVodPlayer;

import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;

public class VideoManager {
    private static AliyunVodPlayer aliyunVodPlayer = null;
    private VideoManager(){
    }
    public static AliyunVodPlayer getInstance(){
        if (aliyunVodPlayer == null){
            aliyunVodPlayer = new AliyunVodPlayer(MeiJiaoApplication.getContext());
        }
        return aliyunVodPlayer;
    }
}
