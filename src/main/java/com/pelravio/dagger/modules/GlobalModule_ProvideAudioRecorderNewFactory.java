/*
 * Factory that hands out AudioRecorderNew objects by calling GlobalModule.provideAudioRecorderNew
 * on the module it was given.
 */
package com.pelravio.dagger.modules;

import com.pelravio.app.audio.AudioRecorderNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideAudioRecorderNewFactory implements Factory<AudioRecorderNew> {
  private final GlobalModule module;

  public GlobalModule_ProvideAudioRecorderNewFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public AudioRecorderNew get() {
    // No instance is kept: every get() runs the module method, which makes a new AudioRecorderNew
    // each time.
    return provideAudioRecorderNew(module);
  }

  public static GlobalModule_ProvideAudioRecorderNewFactory create(GlobalModule module) {
    return new GlobalModule_ProvideAudioRecorderNewFactory(module);
  }

  public static AudioRecorderNew provideAudioRecorderNew(GlobalModule instance) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAudioRecorderNew(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
