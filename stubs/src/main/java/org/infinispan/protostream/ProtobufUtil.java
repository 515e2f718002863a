// Stand-in for the serialization library: runs the registered marshaller of a class.
package org.infinispan.protostream;

import java.io.IOException;

public final class ProtobufUtil {
   public static byte[] toByteArray(SerializationContext ctx, Object object) throws IOException {
      TagWriter writer = new TagWriter();
      ctx.marshaller(object.getClass()).write(() -> writer, object);
      writer.out.flush();
      return writer.bytes.toByteArray();
   }

   public static <T> T fromByteArray(SerializationContext ctx, byte[] bytes, Class<T> type) throws IOException {
      TagReader reader = new TagReader(bytes);
      return type.cast(ctx.marshaller(type).read(() -> reader));
   }
}
