package com.google.firebase.heartbeatinfo;

/**
 * Marker type whose instances are handed to {@link DefaultHeartBeatInfo} as a set.
 */
public interface HeartBeatConsumer {}
