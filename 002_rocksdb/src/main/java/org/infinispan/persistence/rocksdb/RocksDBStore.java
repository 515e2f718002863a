/*
 * Plain holders for expiry-bucket byte-array entries and a store version, each marshalled through
 * protobuf.
 */
package org.infinispan.persistence.rocksdb;

import java.util.List;

public class RocksDBStore {

   public static class ExpiryBucket {
      public List<byte[]> entries;
   }

   public static class MetadataImpl {
      public final short version;

      public MetadataImpl(short version) {
         this.version = version;
      }
   }
}
