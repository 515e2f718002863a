/*
 * Checks the initializer's schema and registration order, round-trips expiry buckets and store
 * metadata, and checks the unknown-property message text.
 */
package org.infinispan.persistence.rocksdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.util.List;

import org.infinispan.persistence.rocksdb.logging.Log;
import org.infinispan.protostream.ProtobufUtil;
import org.infinispan.protostream.SerializationContext;
import org.jboss.logging.Logger;
import org.junit.Test;

public class PersistenceContextInitializerImplTest {
   private final PersistenceContextInitializerImpl initializer = new PersistenceContextInitializerImpl();
   private final SerializationContext ctx = new SerializationContext();

   /**
    * Registers the schema, then the marshallers, before each round trip; the object's runtime
    * class picks the marshaller.
    */
   private <T> T roundTrip(T object) throws Exception {
      initializer.registerSchema(ctx);
      initializer.registerMarshallers(ctx);
      return ProtobufUtil.fromByteArray(ctx, ProtobufUtil.toByteArray(ctx, object), (Class<T>) object.getClass());
   }

   @Test
   public void schemaRegistersBeforeItsMarshallers() {
      assertEquals("persistence.rocksdb.proto", initializer.getProtoFileName());
      assertEquals(initializer.getProtoFile().lines().findFirst(), new BufferedReader(initializer.getProtoFileReader()).lines().findFirst());
      // This context has no schema registered yet, so registering marshallers throws.
      assertThrows(IllegalArgumentException.class, () -> initializer.registerMarshallers(ctx));
   }

   @Test
   public void expiryBucketKeepsEntriesInOrderAndNullReadsEmpty() throws Exception {
      RocksDBStore.ExpiryBucket bucket = new RocksDBStore.ExpiryBucket();
      // An empty array still writes its tag with length zero, so it reads back as an entry of its
      // own.
      bucket.entries = List.of(new byte[] {1, 2}, new byte[0], new byte[] {-3});
      List<byte[]> read = roundTrip(bucket).entries;
      assertEquals(3, read.size());
      for (int i = 0; i < 3; i++) {
         assertArrayEquals(bucket.entries.get(i), read.get(i));
      }
      // A new bucket has null entries, which write nothing and read back as an empty list, not
      // null.
      assertTrue(roundTrip(new RocksDBStore.ExpiryBucket()).entries.isEmpty());
   }

   @Test
   public void metadataRoundTripsAndMissingVersionReadsMinusOne() throws Exception {
      assertEquals(7, roundTrip(new RocksDBStore.MetadataImpl((short) 7)).version);
      // Relies on the registration done by the round trip above; empty input gives tag 0 at once,
      // so version keeps -1.
      assertEquals(-1, ProtobufUtil.fromByteArray(ctx, new byte[0], RocksDBStore.MetadataImpl.class).version);
   }

   @Test
   public void unknownPropertiesGiveAConfigurationException() {
      Log log = Logger.getMessageLogger(Log.class, "rocksdb");
      // The supplied property text sits between the code and the fixed ending.
      assertEquals("ISPN023001: RocksDB properties a=b, contains an unknown property", log.rocksDBUnknownPropertiesSupplied("a=b").getMessage());
   }
}
