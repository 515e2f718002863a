/*
 * A table's stored metadata: a short version and an int segment count, fixed at construction and
 * read back through getters.
 */
package org.infinispan.persistence.jdbc.impl.table;

public abstract class AbstractTableManager {

   public static class MetadataImpl {
      final short version;
      final int segments;

      public MetadataImpl(short version, int segments) {
         this.version = version;
         this.segments = segments;
      }

      public short getVersion() {
         return version;
      }

      public int getSegments() {
         return segments;
      }
   }
}
