// Stand-in for the serialization library.
package org.infinispan.protostream;

import java.io.Reader;

public interface GeneratedSchema {
   String getProtoFileName();

   String getProtoFile();

   Reader getProtoFileReader();
}
