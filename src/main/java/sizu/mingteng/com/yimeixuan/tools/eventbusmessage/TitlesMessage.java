/*
 * Empty event type; receivers react to its class alone, with no payload.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class TitlesMessage {
}
