package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

/**
 * 上传店铺时选店铺分类的弹出列表，与附近页的分类列表相同。
 */
public class UpFenleiAdapter extends NearbyFenleiAdapter {
}
