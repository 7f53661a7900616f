package app.widget.flow;

/**
 * Abstract and memberless; subclasses supply everything, including how T is used.
 */
public abstract class Container<T> {
}
