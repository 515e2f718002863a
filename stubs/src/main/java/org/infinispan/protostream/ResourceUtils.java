// Stand-in for the serialization library.
package org.infinispan.protostream;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {
   public static String getResourceAsString(Class<?> c, String name) {
      try {
         return new String(c.getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8);
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   public static Reader getResourceAsReader(Class<?> c, String name) {
      return new InputStreamReader(c.getResourceAsStream(name), StandardCharsets.UTF_8);
   }
}
