/*
 * Shows an image loaded from a server endpoint, using the cached user's code as the query
 * parameter. The Action share helper is opened when either of two views is tapped. Both tap
 * handlers build the same picture URL and share link from that code and pass them to
 * Action.setData before Action.open(), so a change to one should be mirrored in the other.
 * CachePreferences.getUserInfo() must return a user by the time onCreate runs or a tap happens.
 * The back image simply finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class MineTwoMaShareActivity extends AppCompatActivity {

  @BindView(R.id.two_ma_img)
  SimpleDraweeView twoMaImg;
  /**
   * Built during field initialisation with this activity as its argument, before onCreate has run.
   */
  private Action action = new Action(this);

  @BindView(R.id.iv_code_back)
  ImageView ivCodeBack;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_two_ma_share);
    ButterKnife.bind(this);
    // This image URL uses a fixed host string, while the share handlers take their base from
    // HttpUrl.getImag_Url().
    twoMaImg.setImageURI("http://www.app-server.example//api/user/QRcode?code=" + CachePreferences.getUserInfo().getCode());
    ivCodeBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

  }

  @OnClick(R.id.unlock_share)
  public void onClick() {
    // For a user code of abc, ShareUrl ends in share_one?code=abc and picUrl is the HttpUrl base
    // followed by api/user/QRcode?code=abc.
    String picUrl = HttpUrl.getImag_Url() + "api/user/QRcode?code=" + CachePreferences.getUserInfo().getCode();
    String ShareUrl = "https://www.app-server.example/api/share_one?code=" + CachePreferences.getUserInfo().getCode();
    Log.e("MineTwoMaShareActivity", "onClick(): "+ShareUrl);
    // Arguments are title, content, picture URL and link, in that order, and the data must be set
    // before open() is called.
    action.setData(getString(R.string.share_title), getString(R.string.share_content), picUrl, ShareUrl);
    action.open();
  }

  /**
   * Same steps as onClick() above, bound to the iv_share view instead.
   */
  @OnClick(R.id.iv_share)
  public void onViewClicked() {
    String picUrl = HttpUrl.getImag_Url() + "api/user/QRcode?code=" + CachePreferences.getUserInfo().getCode();
    String ShareUrl = "https://www.app-server.example/api/share_one?code=" + CachePreferences.getUserInfo().getCode();
    Log.e("MineTwoMaShareActivity", "onClick(): "+ShareUrl);
    action.setData(getString(R.string.share_title), getString(R.string.share_content), picUrl, ShareUrl);
    action.open();
  }
}
