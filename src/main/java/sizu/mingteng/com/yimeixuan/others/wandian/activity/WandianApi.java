/*
 * Retrofit service with a single GET on /api/commodity/index whose response is converted to a
 * WandianHomePageBean.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import retrofit2.Call;
import retrofit2.http.GET;

import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianHomePageBean;

public interface WandianApi {
    @GET("/api/commodity/index")
    Call<WandianHomePageBean> wandainHome();
}
