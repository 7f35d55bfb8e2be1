/*
 * Annotation kept at runtime for types and type uses; its with element names a KSerializer class
 * and defaults to KSerializer itself.
 */
package th;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.KSerializer;

@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface n_2 {
    Class<? extends KSerializer> with() default KSerializer.class;
}
