/*
 * An unchecked exception built from a message alone, with no cause.
 */
package org.infinispan.commons;

public class CacheConfigurationException extends RuntimeException {

   public CacheConfigurationException(String message) {
      super(message);
   }
}
