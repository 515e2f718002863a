/*
 * Registers both modules' schemas and marshallers into one shared context. It then round-trips a
 * table metadata, an expiry bucket and a store version, printing each. Last, it prints the
 * unknown-property message. Each initializer's schema goes in before its marshallers; as the tests
 * check, registering the marshallers first throws.
 */
package example;

import java.util.List;

import org.infinispan.persistence.jdbc.impl.table.AbstractTableManager;
import org.infinispan.persistence.rocksdb.RocksDBStore;
import org.infinispan.persistence.rocksdb.logging.Log;
import org.infinispan.protostream.ProtobufUtil;
import org.infinispan.protostream.SerializationContext;
import org.infinispan.protostream.SerializationContextInitializer;
import org.jboss.logging.Logger;

public class Example {

   public static void main(String[] args) throws Exception {
      SerializationContext ctx = new SerializationContext();
      for (SerializationContextInitializer initializer : List.of(
            new org.infinispan.persistence.jdbc.impl.PersistenceContextInitializerImpl(),
            new org.infinispan.persistence.rocksdb.PersistenceContextInitializerImpl())) {
         initializer.registerSchema(ctx);
         initializer.registerMarshallers(ctx);
      }

      // Prints version 1 and 256 segments, the same values that were sent in.
      AbstractTableManager.MetadataImpl table = roundTrip(ctx, new AbstractTableManager.MetadataImpl((short) 1, 256));
      System.out.println("table metadata: version " + table.getVersion() + ", segments " + table.getSegments());

      RocksDBStore.ExpiryBucket bucket = new RocksDBStore.ExpiryBucket();
      // getBytes here and new String below both use the platform charset, so the keys print back
      // as key1 and key2.
      bucket.entries = List.of("key1".getBytes(), "key2".getBytes());
      System.out.print("expiry bucket:");
      for (byte[] entry : roundTrip(ctx, bucket).entries) {
         System.out.print(" " + new String(entry));
      }
      System.out.println();

      System.out.println("store metadata: version " + roundTrip(ctx, new RocksDBStore.MetadataImpl((short) 2)).version);

      Log log = Logger.getMessageLogger(Log.class, "example");
      // The message object is only printed, never thrown.
      System.out.println(log.rocksDBUnknownPropertiesSupplied("max_open_files=-1,foo=bar").getMessage());
   }

   @SuppressWarnings("unchecked")
   private static <T> T roundTrip(SerializationContext ctx, T object) throws Exception {
      return ProtobufUtil.fromByteArray(ctx, ProtobufUtil.toByteArray(ctx, object), (Class<T>) object.getClass());
   }
}
