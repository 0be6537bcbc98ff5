// Stand-in for Realm (io.realm.annotations.PrimaryKey): marks the field that identifies a stored bean;
// copyToRealmOrUpdate and insertOrUpdate replace the stored bean with the same value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
