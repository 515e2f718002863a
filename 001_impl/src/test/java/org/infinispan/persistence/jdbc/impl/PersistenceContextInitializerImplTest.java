/*
 * Checks that the module's initializer supplies its schema and refuses marshallers before that
 * schema. It also round-trips table metadata, with fields unknown or missing.
 */
package org.infinispan.persistence.jdbc.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;

import org.infinispan.persistence.jdbc.impl.table.AbstractTableManager.MetadataImpl;
import org.infinispan.protostream.ProtobufUtil;
import org.infinispan.protostream.SerializationContext;
import org.junit.Test;

public class PersistenceContextInitializerImplTest {
   private final PersistenceContextInitializerImpl initializer = new PersistenceContextInitializerImpl();
   /**
    * JUnit builds a new instance for each test, so every test starts with an empty context and
    * registers on its own.
    */
   private final SerializationContext ctx = new SerializationContext();

   @Test
   public void schemaRegistersBeforeItsMarshaller() {
      assertEquals("persistence.jdbc.proto", initializer.getProtoFileName());
      assertEquals(initializer.getProtoFile().lines().findFirst(), new BufferedReader(initializer.getProtoFileReader()).lines().findFirst());
      // No schema is registered yet, so the context knows no such type name and throws.
      assertThrows(IllegalArgumentException.class, () -> initializer.registerMarshallers(ctx));
      initializer.registerSchema(ctx);
      initializer.registerMarshallers(ctx);
   }

   @Test
   public void metadataRoundTripsAndMissingFieldsReadAsMinusOne() throws Exception {
      initializer.registerSchema(ctx);
      initializer.registerMarshallers(ctx);
      MetadataImpl read = ProtobufUtil.fromByteArray(ctx, ProtobufUtil.toByteArray(ctx, new MetadataImpl((short) 3, 256)), MetadataImpl.class);
      assertEquals(3, read.getVersion());
      assertEquals(256, read.getSegments());
      // field 3 is unknown and skipped; field 2 is missing
      read = ProtobufUtil.fromByteArray(ctx, new byte[] {24, 7, 8, 2}, MetadataImpl.class);
      // Tag 8 and value 2 follow the skipped field, so the skip must consume exactly that field's
      // value 7.
      assertEquals(2, read.getVersion());
      // Segments never appear in the input, so the reader's starting value of -1 comes back.
      assertEquals(-1, read.getSegments());
   }
}
