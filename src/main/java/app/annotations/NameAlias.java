/*
 * Runtime-visible, documented annotation for fields and methods, holding one required name plus
 * alternate names that default to empty.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
public @interface NameAlias {

    String value();

    String[] alternate() default {};
}
