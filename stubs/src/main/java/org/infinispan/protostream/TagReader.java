// Stand-in for the serialization library: reads the wire format with protobuf-java.
package org.infinispan.protostream;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;

public final class TagReader {
   private final CodedInputStream in;

   TagReader(byte[] bytes) {
      in = CodedInputStream.newInstance(bytes);
   }

   public int readTag() throws IOException {
      return in.readTag();
   }

   public int readInt32() throws IOException {
      return in.readInt32();
   }

   public byte[] readByteArray() throws IOException {
      return in.readByteArray();
   }

   public boolean skipField(int tag) throws IOException {
      return in.skipField(tag);
   }
}
