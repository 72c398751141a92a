package sizu.mingteng.com.yimeixuan.main.nearby.activity;

/**
 * 上传店铺的入口（横幅类型 6、搜索结果和店铺详情底部的“上传店铺”）：与 StoreUploadActivity 同一个表单，不带纠错的店铺 id。
 */
public class CombinationActivity extends StoreUploadActivity {
}
