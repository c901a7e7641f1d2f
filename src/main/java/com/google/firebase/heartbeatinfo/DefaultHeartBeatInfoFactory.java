/*
 * A component factory that builds DefaultHeartBeatInfo from what a ComponentContainer supplies.
 * Its single stateless INSTANCE can be registered wherever this component is declared.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates the {@link DefaultHeartBeatInfo} from the context and the set of
 * {@link HeartBeatConsumer} of a container.
 */
public final class DefaultHeartBeatInfoFactory implements ComponentFactory<DefaultHeartBeatInfo> {

  /**
   * The factory holds no state, so one shared instance serves every container.
   */
  public static final DefaultHeartBeatInfoFactory INSTANCE = new DefaultHeartBeatInfoFactory();

  @Override
  public final DefaultHeartBeatInfo create(ComponentContainer container) {
    // Builds a new DefaultHeartBeatInfo on each call from the container's Context and every
    // registered HeartBeatConsumer.
    return new DefaultHeartBeatInfo(container.get(Context.class),
            container.setOf(HeartBeatConsumer.class));
  }
}
