// Stand-in for the serialization library: writes the wire format with protobuf-java.
package org.infinispan.protostream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.google.protobuf.CodedOutputStream;

public final class TagWriter {
   final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
   final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

   public void writeInt32(int field, int value) throws IOException {
      out.writeInt32(field, value);
   }

   public void writeBytes(int field, byte[] value) throws IOException {
      out.writeByteArray(field, value);
   }
}
