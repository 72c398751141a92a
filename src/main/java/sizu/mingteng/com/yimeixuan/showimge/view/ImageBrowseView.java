/*
 * Interface for an image browser screen: it receives image paths with a start position, and
 * supplies its launching Intent and a Context.
 */
package sizu.mingteng.com.yimeixuan.showimge.view;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface ImageBrowseView {
    void setImageBrowse(List<String> lists, int position);

    Intent getDataIntent();

    Context getMyContext();

}
