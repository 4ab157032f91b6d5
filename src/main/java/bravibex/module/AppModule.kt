/*
 * Hilt module that wraps each API interface in its repository, giving one singleton repository per
 * API.
 */
package bravibex.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import bravibex.api.AppApi
import bravibex.api.MainApi
import bravibex.api.RubikaApi
import bravibex.repository.AppApiRepository
import bravibex.repository.MainApiRepository
import bravibex.repository.RubikaApiRepository

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Hilt passes in the singleton API from ApiModule, so each repository and its API are built
     * once per app component.
     */
    @Singleton
    @Provides
    fun provideAppApiRepository(api: AppApi): AppApiRepository = AppApiRepository(api)

    @Singleton
    @Provides
    fun provideMainApiRepository(api: MainApi): MainApiRepository = MainApiRepository(api)

    @Singleton
    @Provides
    fun provideRubikaApiRepository(api: RubikaApi): RubikaApiRepository = RubikaApiRepository(api)
}
