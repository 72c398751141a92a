/*
 * Stateless marker object whose only method, getInfo, always returns true.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class BackPressed {
    public boolean getInfo(){
        return true;
    }
}
