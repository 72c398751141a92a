/*
 * Serializable picture record holding a URI, a name and a selection flag that starts unchecked.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

import java.io.Serializable;

public class Picture implements Serializable{

    public String uri,picName;
    public boolean isChecked = false;
}
