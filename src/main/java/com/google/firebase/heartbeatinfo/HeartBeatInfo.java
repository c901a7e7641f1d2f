package com.google.firebase.heartbeatinfo;

/**
 * Returns a code describing which heartbeats were generated for a tag.
 */
public interface HeartBeatInfo {

  /**
   * DefaultHeartBeatInfo returns 1 to 4, from neither beat new today up to both new.
   */
  int getHeartBeatCode(String heartBeatTag);
}
