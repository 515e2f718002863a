package org.infinispan.persistence.rocksdb.logging;

import org.infinispan.commons.CacheConfigurationException;
import org.jboss.logging.BasicLogger;
import org.jboss.logging.annotations.Message;
import org.jboss.logging.annotations.MessageLogger;
import org.jboss.logging.annotations.ValidIdRange;

/**
 * Log abstraction for the RocksDB store.
 *
 * For this module, message ids ranging from 23001 to 24000 inclusively have been reserved.
 *
 */
@MessageLogger(projectCode = "ISPN")
@ValidIdRange(min = 23001, max = 24000)
public interface Log extends BasicLogger {

   /**
    * New messages need unique ids within 23001-24000. This returns the exception for the caller to
    * throw.
    */
   @Message(id = 23001, value = "RocksDB properties %s, contains an unknown property")
   CacheConfigurationException rocksDBUnknownPropertiesSupplied(String properties);
}
