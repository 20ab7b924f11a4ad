// Stand-in for ActiveAndroid's Configuration (the ORM is served by no registry): the database
// name and version (the library's defaults, as the manifest sets none), the model classes and the
// type serializers.
package com.activeandroid;

import android.content.Context;

import com.activeandroid.serializer.TypeSerializer;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    final Context context;
    final List<Class<? extends Model>> modelClasses;
    final List<Class<? extends TypeSerializer>> typeSerializers;

    private Configuration(Builder builder) {
        context = builder.context;
        modelClasses = builder.modelClasses;
        typeSerializers = builder.typeSerializers;
    }

    public String getDatabaseName() {
        return "Application.db";
    }

    public int getDatabaseVersion() {
        return 1;
    }

    public static class Builder {
        private final Context context;
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private final List<Class<? extends TypeSerializer>> typeSerializers = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder addModelClass(Class<? extends Model> modelClass) {
            modelClasses.add(modelClass);
            return this;
        }

        public Builder addTypeSerializer(Class<? extends TypeSerializer> typeSerializer) {
            typeSerializers.add(typeSerializer);
            return this;
        }

        public Configuration create() {
            return new Configuration(this);
        }
    }
}
