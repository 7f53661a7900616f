/*
 * Abstract base with no members whose only effect is making subclasses Serializable.
 */
package app.widget.base.model;

import java.io.Serializable;

public abstract class SerialBase implements Serializable { }
