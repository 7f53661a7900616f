/*
 * Declares a public constructor and a volatile static field holding an instance of this class.
 */
package app.util;

import java.util.ArrayList;

public class   SingletonHolder  {

    public SingletonHolder() {
        new ArrayList<>();
    }

    public static volatile SingletonHolder instance;

}
