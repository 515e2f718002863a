/*
 * Supplies the rocksdb persistence protobuf schema from a classpath resource and registers it,
 * together with the marshallers for expiry buckets and metadata, into a serialization context.
 */
package org.infinispan.persistence.rocksdb;

import java.io.Reader;

import org.infinispan.protostream.FileDescriptorSource;
import org.infinispan.protostream.GeneratedSchema;
import org.infinispan.protostream.ResourceUtils;
import org.infinispan.protostream.SerializationContext;

public class PersistenceContextInitializerImpl implements PersistenceContextInitializer, GeneratedSchema {
   @Override
   public String getProtoFileName() {
      return "persistence.rocksdb.proto";
   }

   @Override
   public String getProtoFile() {
      // This and getProtoFileReader load the same classpath resource, reading it again on each
      // call.
      return ResourceUtils.getResourceAsString(getClass(), "/org/infinispan/persistence/rocksdb/persistence.rocksdb.proto");
   }

   @Override
   public Reader getProtoFileReader() {
      return ResourceUtils.getResourceAsReader(getClass(), "/org/infinispan/persistence/rocksdb/persistence.rocksdb.proto");
   }

   @Override
   public void registerSchema(SerializationContext serCtx) {
      serCtx.registerProtoFiles(FileDescriptorSource.fromString(getProtoFileName(), getProtoFile()));
   }

   @Override
   public void registerMarshallers(SerializationContext serCtx) {
      // Each marshaller's getTypeName must match a message name in the registered schema.
      serCtx.registerMarshaller(new ExpiryBucketMarshaller());
      serCtx.registerMarshaller(new MetadataImplMarshaller());
   }
}
