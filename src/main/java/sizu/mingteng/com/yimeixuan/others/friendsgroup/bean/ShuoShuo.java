/*
 * Plain data holder for one post: author, text, time, place, like state with its likers, comments,
 * pictures and an optional video path.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

import java.util.ArrayList;
import java.util.List;

public class ShuoShuo {

    public User user;

    public String content;

    public boolean hasZan = false;//是否已赞

    public String time;//说说的时间

    public String address;//说说的地址

    public List<String> zanList;//赞的人

    public List<Comment> commentList;//评论列表

    public ArrayList<Picture> picList;//说说的图片

    public String videoPath;

}
