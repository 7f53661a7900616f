// Stand-in for the old support library's interface, not served here: the served two-level refresh
// header (2.1.0) names it in its class declaration, while the served refresh kernel (3.0.0-alpha)
// is built on androidx. Nothing calls the header through this type.
package android.support.v4.view;

/**
 * Empty, unlike the support library's interface, which declares nested-scroll callbacks.
 */
public interface NestedScrollingParent2 {
}
