/*
 * Converts an expiry bucket to and from protobuf, storing its byte-array entries as repeated field
 * 1; read collects every occurrence of that field in order and write emits one field per entry.
 */
package org.infinispan.persistence.rocksdb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.infinispan.protostream.GeneratedMarshallerBase;
import org.infinispan.protostream.ProtobufTagMarshaller;
import org.infinispan.protostream.TagReader;
import org.infinispan.protostream.TagWriter;

/**
 * marshaller for {@link RocksDBStore.ExpiryBucket}.
 */
public final class ExpiryBucketMarshaller extends GeneratedMarshallerBase implements ProtobufTagMarshaller<RocksDBStore.ExpiryBucket> {
   public Class<RocksDBStore.ExpiryBucket> getJavaClass() {
      return RocksDBStore.ExpiryBucket.class;
   }
   public String getTypeName() {
      return "org.infinispan.persistence.rocksdb.ExpiryBucket";
   }

   public RocksDBStore.ExpiryBucket read(ReadContext ctx) throws IOException {
      TagReader in = ctx.getReader();
      RocksDBStore.ExpiryBucket bucket = new RocksDBStore.ExpiryBucket();

      List<byte[]> entries = new ArrayList<byte[]>();
      // Tag 10 is field 1 with the length-delimited wire type, so consecutive occurrences are
      // gathered; a tag of 0 marks the end of input.
      int tag = readByteTag(in);
      while (tag == 10) {
         entries.add(in.readByteArray());
         tag = readByteTag(in);
      }
      // skip any remaining unknown fields
      while (tag != 0 && in.skipField(tag)) {
         tag = in.readTag();
      }
      bucket.entries = entries;
      return bucket;
   }

   public void write(WriteContext ctx, RocksDBStore.ExpiryBucket value) throws IOException {
      TagWriter out = ctx.getWriter();
      Iterable<byte[]> items = value.entries;
      // A null entries list writes no fields, so reading it back gives an empty list rather than
      // null.
      if (items != null) for (byte[] item : items) out.writeBytes(1, item);
   }
}
