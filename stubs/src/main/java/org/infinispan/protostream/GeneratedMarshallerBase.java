// Stand-in for the serialization library.
package org.infinispan.protostream;

import java.io.IOException;

public abstract class GeneratedMarshallerBase {
   protected final int readByteTag(TagReader in) throws IOException {
      return in.readTag();
   }
}
