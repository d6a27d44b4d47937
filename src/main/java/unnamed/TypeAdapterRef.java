package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Refers to the adapter class to use for the annotated type or field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterRef {
	// Runtime retention lets this be read by reflection on types and fields; nullSafe defaults to
	// true.
	Class<?> value();
	boolean nullSafe() default true;
}
