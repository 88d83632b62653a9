/*
 * Supports map fields in a lite protobuf runtime with three static helpers. toImmutable clears the
 * d6B6 flag on a map, and mergeFrom reads that same flag. When the flag is set, the other map's
 * entries go straight into the target. When it is clear, they go into the map returned by dBB86(),
 * so callers must keep the returned map. getSerializedSize walks every entry and adds, per entry,
 * the outer tag, a length prefix and the encoded key and value fields. Each of those is sized by a
 * switch on the type ordinal held in the default entry's metadata.
 */
package androidx.datastore.preferences.protobuf;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapFieldSchemaLite {
    /**
     * Clears d6B6. A later mergeFrom call then merges into the result of mapField.dBB86() rather than
     * into this map itself.
     */
    public static void toImmutable(Object object) {
        ((d_2) object).d6B6 = false;
    }

    // Each entry is sized as a length-delimited message holding the key as field 1 and the value as field 2.
    public static int getSerializedSize(int fieldNumber, Object map, Object mapDefaultEntry) {
        d_2 mapField = (d_2) map;
        Bd_2 defaultEntry = (Bd_2) mapDefaultEntry;
        // An empty map adds nothing, not even a tag, so a map field with no entries takes zero
        // bytes.
        if (mapField.isEmpty()) {
            return 0;
        } else {
            int result = 0;
            Iterator iterator = mapField.entrySet().iterator();
            while (true) {
                Iterator iterator2 = iterator;
                if (!iterator2.hasNext()) {
                    return result;
                }
                Map.Entry entry = (Map.Entry) iterator2.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Throws NullPointerException when no default entry was passed, even though only
                // its metadata is read below.
                defaultEntry.getClass();
                // Size of the outer field's tag as given by dd888; it is the same for every entry
                // but is added once per entry to the result.
                int size = B8dB6_2.dd888(fieldNumber);
                // The metadata supplies the key type in d88B8 and the value type in dBB86, and
                // these drive the two switches below.
                d88Bd_2 metadata = defaultEntry.d88B8;
                int unusedField = BddB8_2.BBB;
                // Tag for field 1, the key.
                int keyTagSize = B8dB6_2.dd888(1);
                Bd8dd_2 group = dB8d6_2.GROUP;
                dBB66 keyType = metadata.d88B8;
                // Groups have a start and an end tag.
                if (keyType == group) {
                    keyTagSize *= 2;
                }
                int keySize;
                int keyMessageSize;
                // The fixed-width ordinals 0, 1, 5, 6, 14, 15 and 7 use a constant 8, 4 or 1
                // bytes. Their getClass call only makes the cast run, so a null key throws
                // NullPointerException and a key of the wrong boxed type throws
                // ClassCastException. For example, ordinal 6 with key 42 gives keySize 4 whatever
                // the number.
                switch (keyType.ordinal()) {
                    case 0:
                        ((Double) key).getClass();
                        keySize = 8;
                        break;
                    case 1:
                        ((Float) key).getClass();
                        keySize = 4;
                        break;
                    case 2:
                        keySize = B8dB6_2.Bdd8B((Long) key);
                        break;
                    case 3:
                        keySize = B8dB6_2.Bdd8B((Long) key);
                        break;
                    case 4:
                        keySize = B8dB6_2.Bdd8B(((Integer) key).intValue());
                        break;
                    case 5:
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    case 6:
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    case 7:
                        ((Boolean) key).getClass();
                        keySize = 1;
                        break;
                    case 8:
                        // Both a String and a BBBd6 are accepted here, and each has its own sizing
                        // method.
                        keySize = key instanceof BBBd6 ? B8dB6_2.BdB88((BBBd6) key) : B8dB6_2.Bdd88((String) key);
                        break;
                    case 9:
                        // Nested size without a length prefix, unlike ordinal 10 below, which adds
                        // dBd8 of the size in front.
                        keySize = ((BdBB_2) (d88B8_2) key).d88B8(null);
                        break;
                    case 10:
                        keyMessageSize = ((BdBB_2) (d88B8_2) key).d88B8(null);
                        keySize = B8dB6_2.dBd8(keyMessageSize) + keyMessageSize;
                        break;
                    case 11:
                        if (key instanceof BBBd6) {
                            keySize = B8dB6_2.BdB88((BBBd6) key);
                            break;
                        }
                        // A raw byte array costs its length prefix plus its length, so a 3-byte
                        // array gives dBd8(3) + 3.
                        keyMessageSize = ((byte[]) key).length;
                        keySize = B8dB6_2.dBd8(keyMessageSize) + keyMessageSize;
                        break;
                    case 12:
                        keySize = B8dB6_2.dBd8((Integer) key);
                        break;
                    case 13: {
                        int intValue = (Integer) key;
                        keySize = B8dB6_2.Bdd8B(intValue);
                        break;
                    }
                    case 14:
                        ((Integer) key).getClass();
                        keySize = 4;
                        break;
                    case 15:
                        ((Long) key).getClass();
                        keySize = 8;
                        break;
                    case 16: {
                        int intValue = (Integer) key;
                        // Zigzag step: (n << 1) ^ (n >> 31) turns small negative numbers into
                        // small non-negative ones before sizing with dBd8. For -1, -1 >> 31 is -1
                        // and -1 << 1 is -2, and -1 ^ -2 is 1; for 1 the result is 2.
                        keySize = B8dB6_2.dBd8(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) key;
                        // The same zigzag mapping on 64 bits, shifting by 63 and sizing with
                        // Bdd8B.
                        keySize = B8dB6_2.Bdd8B(longValue << 1 ^ longValue >> 63);
                        break;
                    }
                    default:
                        // Only ordinals outside 0 to 17 reach here.
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // Key field bytes: the encoded key plus its tag.
                int keyFieldSize = keySize + keyTagSize;
                // Tag for field 2, the value, sized and doubled for groups exactly like the key
                // tag.
                int valueTagSize = B8dB6_2.dd888(2);
                dBB68 valueType = metadata.dBB86;
                if (valueType == group) {
                    valueTagSize *= 2;
                }
                int valueSize;
                int valueMessageSize;
                // Mirrors the key switch case for case, with the same byte counts and the same
                // cast failures on wrong types.
                switch (valueType.ordinal()) {
                    case 0:
                        ((Double) value).getClass();
                        valueSize = 8;
                        break;
                    case 1:
                        ((Float) value).getClass();
                        valueSize = 4;
                        break;
                    case 2:
                        valueSize = B8dB6_2.Bdd8B((Long) value);
                        break;
                    case 3:
                        valueSize = B8dB6_2.Bdd8B((Long) value);
                        break;
                    case 4:
                        valueSize = B8dB6_2.Bdd8B(((Integer) value).intValue());
                        break;
                    case 5:
                        ((Long) value).getClass();
                        valueSize = 8;
                        break;
                    case 6:
                        ((Integer) value).getClass();
                        valueSize = 4;
                        break;
                    case 7:
                        ((Boolean) value).getClass();
                        valueSize = 1;
                        break;
                    case 8:
                        valueSize = value instanceof BBBd6 ? B8dB6_2.BdB88((BBBd6) value) : B8dB6_2.Bdd88((String) value);
                        break;
                    case 9:
                        valueSize = ((BdBB_2) (d88B8_2) value).d88B8(null);
                        break;
                    case 10:
                        valueMessageSize = ((BdBB_2) (d88B8_2) value).d88B8(null);
                        valueSize = B8dB6_2.dBd8(valueMessageSize) + valueMessageSize;
                        break;
                    case 11:
                        if (value instanceof BBBd6) {
                            valueSize = B8dB6_2.BdB88((BBBd6) value);
                            break;
                        }
                        valueMessageSize = ((byte[]) value).length;
                        valueSize = B8dB6_2.dBd8(valueMessageSize) + valueMessageSize;
                        break;
                    case 12:
                        valueSize = B8dB6_2.dBd8((Integer) value);
                        break;
                    case 13:
                        valueSize = B8dB6_2.Bdd8B(((Integer) value).intValue());
                        break;
                    case 14:
                        ((Integer) value).getClass();
                        valueSize = 4;
                        break;
                    case 15:
                        ((Long) value).getClass();
                        valueSize = 8;
                        break;
                    case 16: {
                        int intValue = (Integer) value;
                        valueSize = B8dB6_2.dBd8(intValue >> 31 ^ intValue << 1);
                        break;
                    }
                    case 17: {
                        long longValue = (Long) value;
                        // Operands are written in the other order from the key case, but XOR gives
                        // the same result either way.
                        valueSize = B8dB6_2.Bdd8B(longValue >> 63 ^ longValue << 1);
                        break;
                    }
                    default:
                        throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                }
                // Payload of the entry message: the value field plus the key field.
                int entrySize = valueSize + valueTagSize + keyFieldSize;
                // Each entry adds its length prefix, its payload and the outer tag. With a 5-byte
                // key field and a 9-byte value field, entrySize is 14 and result grows by dBd8(14)
                // + 14 + size.
                result += B8dB6_2.dBd8(entrySize) + entrySize + size;
                iterator = iterator2;
            }
        }
    }

    /**
     * Returns the map holding the merged entries, which is the given map itself only when otherMap
     * is empty or d6B6 is still set.
     */
    public static d_2 mergeFrom(Object map, Object otherMap) {
        d_2 mapField = (d_2) map;
        AbstractMap mapField2 = (d_2) otherMap;
        // Nothing to add, so the target is returned as is, even when its d6B6 flag is clear.
        if (mapField2.isEmpty()) {
            return mapField;
        }
        d_2 merged = mapField;
        // Once toImmutable has cleared d6B6, writes go to the map from dBB86(), and putAll never
        // touches the given instance.
        if (!mapField.d6B6) {
            merged = mapField.dBB86();
        }
        merged.d88B8();
        if (!mapField2.isEmpty()) {
            merged.putAll(mapField2);
        }
        // May be a different object from map, so callers must store this result instead of reusing
        // their old reference.
        return merged;
    }
}
