/*
 * Declares nothing; only narrows the initializer type for this module.
 */
package org.infinispan.persistence.rocksdb;

import org.infinispan.protostream.SerializationContextInitializer;

public interface PersistenceContextInitializer extends SerializationContextInitializer {
}
