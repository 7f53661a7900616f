/*
 * A plain AndroidX Fragment subclass that adds no members.
 */
package a.k.a.a.d.legacy;

public class LegacyBaseFragment extends androidx.fragment.app.Fragment {
}
