/*
 * Carries a social topic comment id and a user id together as one event object. The constructor
 * fills both fields, and the setters let either value be replaced afterwards.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

public class PlFgEvent{
    private int socialTopicCommentId;
    private int userId;
    public PlFgEvent(int socialTopicCommentId,int userid){
        this.socialTopicCommentId=socialTopicCommentId;
        this.userId=userid;
    }
    public int getSocialTopicCommentId() {
        return socialTopicCommentId;
    }

    public void setSocialTopicCommentId(int socialTopicCommentId) {
        this.socialTopicCommentId = socialTopicCommentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
