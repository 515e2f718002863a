// Stand-in for the serialization library: a schema's text.
package org.infinispan.protostream;

public final class FileDescriptorSource {
   String contents;

   public static FileDescriptorSource fromString(String name, String contents) {
      FileDescriptorSource source = new FileDescriptorSource();
      source.contents = contents;
      return source;
   }
}
