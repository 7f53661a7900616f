package app.base;

import java.io.Serializable;

/**
 * 可序列化的基类
 */
public abstract class
        SerializableBase  implements Serializable {

}
