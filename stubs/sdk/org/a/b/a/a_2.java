// Stand-in for xUtils 3's @Column (not served): a = name, b = property, c = isId, d = autoGen.
package org.a.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
    String a();

    String b() default "";

    boolean c() default false;

    boolean d() default true;
}
