/*
 * Holds a single private Context field and defines no methods.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;

public class DianAdapter {
    private Context context;
}
