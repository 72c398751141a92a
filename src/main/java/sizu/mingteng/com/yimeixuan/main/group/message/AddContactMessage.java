/*
 * Holds a single id string, set at construction and exposed only through getId.
 */
package sizu.mingteng.com.yimeixuan.main.group.message;

public class AddContactMessage {
    private String id;

    public String getId() {
        return id;
    }

    public AddContactMessage(String id) {

        this.id = id;
    }
}
