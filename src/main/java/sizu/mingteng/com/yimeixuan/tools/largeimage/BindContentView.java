/*
 * Runtime-retained, inherited class annotation holding one int value, so subclasses of an
 * annotated Activity or Fragment class also report it through reflection.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/***
 * Acitivity或Fragment注釋
 *
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)//生命周期
@Target(ElementType.TYPE)//使用范围
public @interface BindContentView {

    int value();

}
