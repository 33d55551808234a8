/*
 * Runtime-visible annotation holding a Class, plus a nullSafe flag that defaults to true.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeBinding {

    Class value();

    boolean nullSafe() default true;
}
