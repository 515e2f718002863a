// Stand-in for the serialization library: the registered message names and marshallers.
package org.infinispan.protostream;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerializationContext {
   private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;");
   private static final Pattern MESSAGE = Pattern.compile("\\bmessage\\s+(\\w+)");
   private final Set<String> messages = new HashSet<>();
   private final Map<Class<?>, ProtobufTagMarshaller<?>> marshallers = new HashMap<>();

   /**
    * This stub only collects message names by pattern, prefixed by the package; the library parses
    * the whole schema and rejects invalid text.
    */
   public void registerProtoFiles(FileDescriptorSource source) {
      Matcher p = PACKAGE.matcher(source.contents);
      String prefix = p.find() ? p.group(1) + "." : "";
      for (Matcher m = MESSAGE.matcher(source.contents); m.find(); ) {
         messages.add(prefix + m.group(1));
      }
   }

   public void registerMarshaller(ProtobufTagMarshaller<?> marshaller) {
      if (!messages.contains(marshaller.getTypeName())) {
         throw new IllegalArgumentException("No registered schema declares " + marshaller.getTypeName());
      }
      marshallers.put(marshaller.getJavaClass(), marshaller);
   }

   @SuppressWarnings("unchecked")
   ProtobufTagMarshaller<Object> marshaller(Class<?> type) {
      ProtobufTagMarshaller<?> marshaller = marshallers.get(type);
      if (marshaller == null) {
         throw new IllegalArgumentException("No marshaller registered for " + type.getName());
      }
      return (ProtobufTagMarshaller<Object>) marshaller;
   }
}
