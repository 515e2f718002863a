/*
 * Adds no methods; it only gives this module its own subtype of the serialization initializer.
 */
package org.infinispan.persistence.jdbc.impl;

import org.infinispan.protostream.SerializationContextInitializer;

public interface PersistenceContextInitializer extends SerializationContextInitializer {
}
