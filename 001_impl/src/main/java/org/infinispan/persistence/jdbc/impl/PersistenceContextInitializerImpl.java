/*
 * Supplies the protostream schema for the JDBC persistence types and registers their one
 * marshaller. registerSchema loads the proto text from the classpath, and registerMarshallers adds
 * the marshaller for the table metadata record.
 */
package org.infinispan.persistence.jdbc.impl;

import java.io.Reader;

import org.infinispan.persistence.jdbc.impl.table.MetadataImplMarshaller;
import org.infinispan.protostream.FileDescriptorSource;
import org.infinispan.protostream.GeneratedSchema;
import org.infinispan.protostream.SerializationContext;
import org.infinispan.protostream.ResourceUtils;

public class PersistenceContextInitializerImpl implements PersistenceContextInitializer, GeneratedSchema {

   @Override
   public String getProtoFileName() {
      return "persistence.jdbc.proto";
   }

   @Override
   public String getProtoFile() {
      // Reads the same classpath resource as getProtoFileReader, so the string and reader forms
      // give the same schema text.
      return ResourceUtils.getResourceAsString(getClass(), "/proto/generated/persistence.jdbc.proto");
   }

   @Override
   public Reader getProtoFileReader() {
      return ResourceUtils.getResourceAsReader(getClass(), "/proto/generated/persistence.jdbc.proto");
   }

   @Override
   public void registerSchema(SerializationContext serCtx) {
      // The schema is registered under the name from getProtoFileName, which lets the type name
      // used by MetadataImplMarshaller be resolved.
      serCtx.registerProtoFiles(FileDescriptorSource.fromString(getProtoFileName(), getProtoFile()));
   }

   @Override
   public void registerMarshallers(SerializationContext serCtx) {
      serCtx.registerMarshaller(new MetadataImplMarshaller());
   }
}
