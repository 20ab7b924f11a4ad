// Stand-in for ActiveAndroid's TypeSerializer (the ORM is served by no registry): converts a field
// type the ORM does not know to one it stores.
package com.activeandroid.serializer;

public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
