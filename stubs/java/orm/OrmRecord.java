// Stand-in for the ORM library the app used, which is not served here.
package orm;

/**
 * Base class of the stored models. A model needs a public no-arg constructor; its non-static,
 * non-transient fields of type int, long, boolean, float, double and String (its own and those of
 * its superclasses below this one) are the columns of a table named after the class. The row key
 * is a separate column, so a model may have a field named {@code id} of its own.
 */
public abstract class OrmRecord {

    /** Inserts this object as a new row; true when the row was written. */
    public boolean save() {
        return Orm.insert(this);
    }
}
