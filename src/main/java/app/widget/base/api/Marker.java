/*
 * Empty interface; implementing it adds no methods or behavior.
 */
package app.widget.base.api;

public interface Marker {}
