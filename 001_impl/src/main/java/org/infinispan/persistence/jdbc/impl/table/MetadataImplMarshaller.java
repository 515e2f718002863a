/*
 * Converts a table metadata record, holding a version and a segment count, to and from protobuf.
 * write emits the two values as varint fields 1 and 2, and read walks the tags until the input
 * ends and then rebuilds the record.
 */
package org.infinispan.persistence.jdbc.impl.table;

import java.io.IOException;

import org.infinispan.protostream.GeneratedMarshallerBase;
import org.infinispan.protostream.ProtobufTagMarshaller;
import org.infinispan.protostream.TagReader;
import org.infinispan.protostream.TagWriter;

// Generated protostream marshaller for AbstractTableManager.MetadataImpl
public final class MetadataImplMarshaller
       extends GeneratedMarshallerBase
       implements ProtobufTagMarshaller<AbstractTableManager.MetadataImpl> {

   @Override
   public Class<AbstractTableManager.MetadataImpl> getJavaClass() {
      return AbstractTableManager.MetadataImpl.class;
   }

   @Override
   public String getTypeName() {
      return "org.infinispan.persistence.jdbc.MetadataImpl";
   }

   @Override
   public AbstractTableManager.MetadataImpl read(ReadContext ctx) throws IOException {
      TagReader in = ctx.getReader();
      // Fields missing from the input stay at -1, so a message with neither field yields version
      // -1 and segments -1.
      short _version = -1;
      int _segments = -1;
      for (boolean done = false; !done; ) {
         // A tag packs the field number and wire type as number << 3 | type, so field 1 as a
         // varint is 1<<3|0 = 8.
         int tag = in.readTag();
         switch (tag) {
            case 0:
               done = true;
               break;
            // field 1 (version), varint
            case 8: {
               // Narrowing to short keeps only the low 16 bits, so 70000 becomes 4464.
               _version = (short) in.readInt32();
               break;
            }
            // field 2 (segments), varint
            case 16: {
               _segments = in.readInt32();
               break;
            }
            default: {
               // Unknown fields are skipped, and a false result from skipField ends the loop.
               if (!in.skipField(tag)) {
                  done = true;
               }
            }
         }
      }
      return new AbstractTableManager.MetadataImpl(_version, _segments);
   }

   @Override
   public void write(WriteContext ctx, AbstractTableManager.MetadataImpl metadata) throws IOException {
      TagWriter out = ctx.getWriter();
      out.writeInt32(1, metadata.getVersion());
      out.writeInt32(2, metadata.getSegments());
   }
}
