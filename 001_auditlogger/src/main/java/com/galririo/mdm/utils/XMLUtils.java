package com.galririo.mdm.utils;

/**
 * XML helper of the MDM components. MDMAudit only constructs it and calls no member of it.
 */
public class XMLUtils {

  public XMLUtils() {
  }
}
