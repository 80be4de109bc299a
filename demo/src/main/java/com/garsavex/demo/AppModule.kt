/*
 * Registers app-wide Hilt bindings in the singleton component: a tagged Log that also serves as
 * Logger, one shared Gson with a Date adapter, a network service built from both, and
 * interface-to-implementation bindings for session tokens, user data, local storage and string
 * lookup.
 */
package com.garsavex.demo

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garsavex.Logger
import com.garsavex.demo.data.dataSources.login.UserDataSource
import com.garsavex.demo.data.dataSources.login.UserDataSourceImpl
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource
import com.garsavex.demo.data.dataSources.sessionToken.GarsavexSessionTokenDataSourceImpl
import com.garsavex.demo.loging.Log
import com.garsavex.demo.service.AppNetworkService
import com.garsavex.demo.utils.GeneralUtils
import com.garsavex.demo.utils.localStorage.LocalStorage
import com.garsavex.demo.utils.localStorage.SharedPrefLocalStorageImpl
import com.garsavex.demo.utils.stringFetcher.AndroidStringFetcherImpl
import com.garsavex.demo.utils.stringFetcher.StringFetcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Date
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun log(): Log {
        // Unscoped, so each injection point calls getInstance again with this same tag.
        return Log.getInstance("Garsavex")
    }

    @Provides
    fun logAccess(log: Log): Logger {
        // Binds the Logger interface to whatever Log instance the provider above supplies.
        return log
    }

    // App network service

    @Provides
    @Singleton
    fun gson(): Gson {
        // Singleton, so every consumer, including the network service, reads Date fields through
        // the same registered adapter.
        return GsonBuilder().registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .create()
    }

    @Provides
    @Singleton
    fun appNetworkService(log: Logger, gson: Gson): AppNetworkService {
        // Singleton, so the service is built only once, from the Logger and Gson bindings above.
        return GeneralUtils.createRetrofit(log, gson).create(AppNetworkService::class.java)
    }

    // session

    @Provides
    fun sessionTokenDataSource(impl: GarsavexSessionTokenDataSourceImpl): SessionTokenDataSource {
        return impl
    }

    @Provides
    fun localStorage(@ApplicationContext context: Context): LocalStorage {
        // Unscoped: each injection creates a new storage object, always with this same fixed name.
        return SharedPrefLocalStorageImpl(context, "PREF_com.garsavex.demo")
    }

    @Provides
    fun networkDataSource(impl: UserDataSourceImpl): UserDataSource {
        return impl
    }

    /*** UTILS ***/

    @Provides
    fun stringFetcher(@ApplicationContext context: Context): StringFetcher {
        return AndroidStringFetcherImpl(context)
    }

}
