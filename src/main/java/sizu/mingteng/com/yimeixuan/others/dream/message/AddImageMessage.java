/*
 * A class with no fields or methods, so an instance carries nothing but its type.
 */
package sizu.mingteng.com.yimeixuan.others.dream.message;

public class AddImageMessage {

}
