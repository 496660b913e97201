// Stand-in for the afinal ORM (net.tsz.afinal), which no registry here serves: called members only.
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for afinal's @Table (the afinal ORM is not served by any registry here): the SQLite
 * table name FinalDb uses for the annotated class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	String name();
}
