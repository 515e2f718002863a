/*
 * Converts the store metadata, which holds only a short version, to and from protobuf field 1
 * encoded as an int32 varint.
 */
package org.infinispan.persistence.rocksdb;

import java.io.IOException;

import org.infinispan.protostream.GeneratedMarshallerBase;
import org.infinispan.protostream.ProtobufTagMarshaller;
import org.infinispan.protostream.TagReader;
import org.infinispan.protostream.TagWriter;

/**
 * marshaller for {@link RocksDBStore.MetadataImpl}.
 */
public final class MetadataImplMarshaller extends GeneratedMarshallerBase implements ProtobufTagMarshaller<RocksDBStore.MetadataImpl> {
   public Class<RocksDBStore.MetadataImpl> getJavaClass() {
      return RocksDBStore.MetadataImpl.class;
   }
   public String getTypeName() {
      return "org.infinispan.persistence.rocksdb.MetadataImpl";
   }

   public RocksDBStore.MetadataImpl read(ReadContext ctx) throws IOException {
      TagReader in = ctx.getReader();
      // Stays -1 when field 1 is absent, for example when the input ends at once.
      short version = -1;

      int tag = readByteTag(in);
      if (tag == 8) {
         // Tag 8 is field 1 with the varint wire type; the cast keeps only the low 16 bits of the
         // value read.
         version = (short)in.readInt32();
         tag = readByteTag(in);
      }
      // skip any remaining unknown fields
      while (tag != 0 && in.skipField(tag)) {
         tag = in.readTag();
      }
      return new RocksDBStore.MetadataImpl(version);
   }

   public void write(WriteContext ctx, RocksDBStore.MetadataImpl value) throws IOException {
      TagWriter out = ctx.getWriter();
      // The short widens to int32 and is always written, so a version of 0 still appears in the
      // output.
      out.writeInt32(1, value.version);
   }
}
