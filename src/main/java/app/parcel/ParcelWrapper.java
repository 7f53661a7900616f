/*
 * Stores keyed fields in a Parcel as a sequence of blocks, each a size int and a key int followed
 * by the field's value. When writing, writeHeader opens a block with a size placeholder, and
 * endHeader goes back to patch in the block length once the value is written. When reading,
 * skipToField walks the blocks by jumping one stored size at a time until it reaches the wanted
 * key, which leaves the parcel at that field's value. createChild gives a nested wrapper over the
 * same parcel and method caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Field store that reads and writes its values directly on a {@link Parcel}.
 */
public class ParcelWrapper extends ParcelBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    /**
     * Maps each written field key to the parcel offset of its block header, so endHeader can find
     * the placeholder to patch.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Key of the block still open for writing; -1 means no block has been started.
     */
    public int headerPosition = -1;
    public int readPosition = 0;
    public int currentField = -1;

    /**
     * Creates a ParcelWrapper around the given parcel, starting at the data
     * position and ending at the data size of the given parcel.
     */
    public ParcelWrapper(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelWrapper(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> writeMethodsCache, ArrayMap<String, Method> readMethodsCache, ArrayMap<String, Class> classesCache) {
        super(writeMethodsCache, readMethodsCache, classesCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public void endHeader() {
        if(headerPosition >= 0) {
            // We've got a previous header to finalize.
            int pos = positions.get(headerPosition);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(endPos - pos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public ParcelBase createChild() {
        return new ParcelWrapper(
            parcel,
            parcel.dataPosition(),
            readPosition == startPosition ? endPosition : readPosition,
            indent + "  ",
            writeMethodCache,
            readMethodCache,
            classCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int size = parcel.readInt();
        // A negative length is how writeByteArray marks null.
        if(size < 0) {
            // Null byte array.
            return null;
        }
        byte[] bytes = new byte[size];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWrapper.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public boolean skipToField(int fieldKey) {
        // Skip fields until field is reached or field key > searched key.
        while(readPosition < endPosition) {
            if(currentField == fieldKey) {
                return true;
            } else if(String.valueOf(currentField).compareTo(String.valueOf(fieldKey)) > 0) {
                // Bail out if passed the searched field.
                return false;
            }
            // Reading the header here leaves the parcel just past the key, so on a match the
            // caller reads the value next.
            parcel.setDataPosition(readPosition);
            int fieldSize = parcel.readInt();
            currentField = parcel.readInt();
            readPosition += fieldSize;
        }
        return currentField == fieldKey;
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if(bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence chars) {
        TextUtils.writeToParcel(chars, parcel, 0);
    }

    @Override
    public void writeHeader(int fieldKey) {
        endHeader();
        headerPosition = fieldKey;
        positions.put(headerPosition, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldKey);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable obj) {
        parcel.writeParcelable(obj, 0);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }
}
