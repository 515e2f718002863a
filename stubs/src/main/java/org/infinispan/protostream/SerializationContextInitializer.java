// Stand-in for the serialization library.
package org.infinispan.protostream;

public interface SerializationContextInitializer {
   void registerSchema(SerializationContext serCtx);

   void registerMarshallers(SerializationContext serCtx);
}
