/*
 * Interface for a news image browser screen: setImageBrowse takes the images, a second list of
 * content strings and a start position, and the view supplies its Intent and a Context.
 */
package sizu.mingteng.com.yimeixuan.showimge.view;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface NewsImageBrowseView {
    void setImageBrowse(List<String> lists, List<String> content, int position);

    Intent getDataIntent();

    Context getMyContext();

}
