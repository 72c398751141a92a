/*
 * Declares an empty class with no fields and no methods.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

public class WandianDetailImageMessege {
}
