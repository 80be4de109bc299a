/*
 * Answers session queries from stored session state in localDataSource and from launch values in
 * sessionArguments. Only submit goes to remoteDataSource, and it returns that call's RequestResult
 * as is.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

internal class SessionRepositoryImpl @Inject constructor(
    private val localDataSource: StartSessionData,
    private val remoteDataSource: VerificationApi,
    private val languageUtil: LanguageUtil,
    private val sessionArguments: SessionArguments,
    private val errorReporter: com.garsavex.sdk.internal.ErrorReporterImpl
) : VendorSubmitter {

    private val mutex = Mutex()

    override fun category(): VerificationRejectionCategory? = localDataSource.resubmittedSession
    /**
     * This is true only when there is no IDV session but a POA session exists, so an IDV session
     * takes precedence when both are stored.
     */
    override fun isPoaSession(): Boolean = localDataSource.idvSession == null && localDataSource.poaSession != null
    override fun idvSessionInfo(): VerificationSession? = localDataSource.idvSession
    override fun poaSessionInfo(): VerificationSession? = localDataSource.poaSession
    override fun vendorId(): String = sessionArguments.sessionToken
    override fun vendorName(): String? = localDataSource.vendorName
    /**
     * Availability depends only on whether vendorData was supplied in the session arguments.
     */
    override fun isAvailable(): Boolean = sessionArguments.vendorData != null

    companion object {
        private val log = Logger.getLogger("SessionRepository")
    }

    /**
     * A null vendorData is sent as an empty string through orEmpty.
     */
    override suspend fun submit(vendorData: String?): RequestResult<Unit> =
        remoteDataSource.createSession(VendorDataRequest(vendorData.orEmpty()))
}
