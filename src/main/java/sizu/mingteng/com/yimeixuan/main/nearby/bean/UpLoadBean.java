package sizu.mingteng.com.yimeixuan.main.nearby.bean;

/**
 * Answer of a shop upload (/api/coordinateRecord/shopUpload): code and message, as a comment upload answers.
 */
public class UpLoadBean extends UploadCommentBean {
}
