/*
 * Supplies AttendanceManager instances through the module's no-argument provideAttendanceManager,
 * which builds a new manager on every call. This factory adds only the non-null check and keeps no
 * instance of its own, so sharing one manager depends on the @Singleton scope around it.
 */
package com.pelravio.dagger.modules;

import com.pelravio.managers.muni.AttendanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideAttendanceManagerFactory implements Factory<AttendanceManager> {
  private final UserModule module;

  public UserModule_ProvideAttendanceManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public AttendanceManager get() {
    return provideAttendanceManager(module);
  }

  public static UserModule_ProvideAttendanceManagerFactory create(UserModule module) {
    return new UserModule_ProvideAttendanceManagerFactory(module);
  }

  public static AttendanceManager provideAttendanceManager(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideAttendanceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
