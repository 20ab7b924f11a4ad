/*
 * Obtains an AdvertisementDao for Dagger by giving the SmartStartDatabase from its provider to
 * StorageModule.provideAdvertisementDAO on each get(). It fails with NullPointerException if no
 * DAO comes back.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.model.store.SmartStartDatabase;
import com.melrotro.viper.model.store.dao.AdvertisementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideAdvertisementDAOFactory implements Factory<AdvertisementDao> {
  private final StorageModule module;

  /**
   * The database is read again on every get(). Whether that yields one shared database depends on
   * how the component scopes this provider.
   */
  private final Provider<SmartStartDatabase> dbProvider;

  public StorageModule_ProvideAdvertisementDAOFactory(StorageModule module,
      Provider<SmartStartDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdvertisementDao get() {
    return provideAdvertisementDAO(module, dbProvider.get());
  }

  public static StorageModule_ProvideAdvertisementDAOFactory create(StorageModule module,
      Provider<SmartStartDatabase> dbProvider) {
    return new StorageModule_ProvideAdvertisementDAOFactory(module, dbProvider);
  }

  /**
   * Static form taking a database directly. The database argument is not checked; only a null DAO
   * from the module is rejected.
   */
  public static AdvertisementDao provideAdvertisementDAO(StorageModule instance,
      SmartStartDatabase db) {
    return Preconditions.checkNotNull(instance.provideAdvertisementDAO(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
