/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class TitlesMessage {
}
