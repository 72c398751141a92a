/*
 * Holds one menu string, set only by the constructor and read back through getMenu.
 */
package sizu.mingteng.com.yimeixuan.others.dream.message;

public class ChangeMenuMessage {

    private String Menu;

    public String getMenu() {
        return Menu;
    }

    public ChangeMenuMessage(String menu) {
        Menu = menu;
    }
}
