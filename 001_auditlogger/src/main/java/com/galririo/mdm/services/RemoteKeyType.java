package com.galririo.mdm.services;

/**
 * A key of the record in a remote system.
 */
public class RemoteKeyType {

  private KeyType key = null;
  private String remoteSystem = null;

  public KeyType getKey() {
    return key;
  }

  public void setKey(KeyType key) {
    this.key = key;
  }

  public String getRemoteSystem() {
    return remoteSystem;
  }

  public void setRemoteSystem(String remoteSystem) {
    this.remoteSystem = remoteSystem;
  }
}
