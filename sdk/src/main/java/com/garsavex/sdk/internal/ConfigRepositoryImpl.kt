/*
 * Exposes config and configUrl, read once at construction from the injected SessionInfo's session
 * and sessionToken, so later changes there do not reach these properties.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

internal class ConfigRepositoryImpl @Inject constructor(
    localDataSource: SessionInfo,
    private val remoteDataSource: ConfigRemoteDataSource
) : ConfigRepository {

    override val config: GeoIp = localDataSource.session

    override val configUrl: String = localDataSource.sessionToken

    private val mutex = Mutex()

    companion object {
        private val logger = Logger.LoggerFactory.forTag("ConfigRepository")
    }
}
