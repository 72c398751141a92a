/*
 * Opens a screen chosen by an integer navigation code. Code 1 starts the shop home activity with
 * navigateUrl as its mId extra, code 11 starts the monopoly screen without using navigateUrl,
 * codes 2 to 10 each pass navigateUrl to AdSkipperUtil.startActivity under a different code of
 * that helper, and any other value does nothing.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.content.Intent;

import sizu.mingteng.com.yimeixuan.others.wandian.activity.MonopolyActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;

public class HomeJump {

    public static void startActivity(Context mContext, int navigate, int navigateUrl) {
        switch (navigate) {
//店铺
            case 1: //navigateUrl 店铺ID
                Intent intent = new Intent(mContext, WandianShopHomeActivity.class);
                intent.putExtra("mId", navigateUrl);
                mContext.startActivity(intent);

                break;
            case 2:

                // The codes differ between the two schemes: navigate 2 is forwarded as 8, 3 as 1,
                // 4 as 11, so each case must keep its own pairing.
                AdSkipperUtil.startActivity(mContext, 8, navigateUrl, null);

                break;
            case 3:

                AdSkipperUtil.startActivity(mContext, 1, navigateUrl, null);

                break;
            case 4:

                AdSkipperUtil.startActivity(mContext, 11, navigateUrl, null);

                break;
            case 5:

                AdSkipperUtil.startActivity(mContext, 21, navigateUrl, null);

                break;
            case 6:


                AdSkipperUtil.startActivity(mContext, 7, navigateUrl, null);

                break;
            case 7:
                AdSkipperUtil.startActivity(mContext, 9, navigateUrl, null);
                break;
            case 8:
                AdSkipperUtil.startActivity(mContext, 2, navigateUrl, null);

                break;

            case 9:
                AdSkipperUtil.startActivity(mContext, 4, navigateUrl, null);


                break;
            case 10:
                AdSkipperUtil.startActivity(mContext, 13, navigateUrl, null);

                break;
            case 11:
                Intent heroIntent = new Intent(mContext, MonopolyActivity.class);
                mContext.startActivity(heroIntent);
                break;
            // Unknown codes are ignored without error or log.
            default:

                break;

        }

    }

}
