/*
 * Turns GlobalModule.provideBluetoothManager into a Factory<BluetoothManager>, holding the module
 * reference for later get() calls.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.BluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final GlobalModule module;

  public GlobalModule_ProvideBluetoothManagerFactory(GlobalModule module) {
    this.module = module;
  }

  @Override
  public BluetoothManager get() {
    // Goes through the static provideBluetoothManager, so direct static callers and get() share
    // one null check.
    return provideBluetoothManager(module);
  }

  public static GlobalModule_ProvideBluetoothManagerFactory create(GlobalModule module) {
    // Same as calling the constructor; both only store the module.
    return new GlobalModule_ProvideBluetoothManagerFactory(module);
  }

  public static BluetoothManager provideBluetoothManager(GlobalModule instance) {
    return Preconditions.checkNotNull(instance.provideBluetoothManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
