/*
 * Declares the typed reads and writes, field headers and child creation that a concrete store
 * implements, and holds three ArrayMaps: write and read Method caches and a Class cache, each
 * keyed by String. The maps arrive through the constructor instead of being created here, which
 * lets a store hand its own maps to the child it builds in createChild.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Field store base for {@link ParcelWrapper}: the caches it shares with its children and the
 * reads and writes it implements.
 */
public abstract class ParcelBase {
    /**
     * These final fields fix which maps a store uses for its whole lifetime; nothing in this class
     * fills or reads them, only subclasses.
     */
    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Class> classCache;

    public ParcelBase(ArrayMap<String, Method> writeMethodCache, ArrayMap<String, Method> readMethodCache, ArrayMap<String, Class> classCache) {
        this.writeMethodCache = writeMethodCache;
        this.readMethodCache = readMethodCache;
        this.classCache = classCache;
    }

    public abstract void endHeader();

    public abstract ParcelBase createChild();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract boolean skipToField(int fieldKey);

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence chars);

    public abstract void writeHeader(int fieldKey);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable obj);

    public abstract void writeString(String val);
}
