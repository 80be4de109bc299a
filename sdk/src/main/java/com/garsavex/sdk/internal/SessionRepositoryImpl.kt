package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex

internal class SessionRepositoryImpl @Inject constructor(
    localDataSource: SessionStartParams,
    private val remoteDataSource: SessionRemoteDataSource,
    private val languageUtil: LanguageUtil,
    private val sessionArguments: SessionArguments,
    private val errorReporter: com.garsavex.sdk.internal.ErrorReporter
) : VendorSubmitter {

    private val mutex = Mutex()

    /**
     * These session values are read once at construction, so later changes in the local source do
     * not reach this instance.
     */
    private val sessionInfo: Strings = localDataSource.getConfig()
    override val sessionId: String = localDataSource.getSessionUrl()
    override val sessionToken: String = localDataSource.getSessionToken()
    override val isDemo: Boolean = localDataSource.getHasMetadata()
    override val sessionConfig: VerificationRejectionCategory = localDataSource.getRejection()

    companion object {
        private val log = Logger2.getLogger("SessionRepository")
    }

    /**
     * Maps each remote result variant to an OperationResult: thrown exceptions become
     * NetworkError, while error responses and fatal results become Error.
     */
    override suspend fun uploadVendorData(vendorData: String): OperationResult<Unit> {
        return when (val result = remoteDataSource.sendVendorData(vendorData)) {
            is ApiResult.SuccessResult -> {
                OperationResult.success(result.body)
            }
            is ApiResult.ExceptionResult -> {
                OperationResult.failure(OperationResult.NetworkError(result.exception))
            }
            is ApiResult.ErrorResult -> {
                OperationResult.failure(OperationResult.Error(ApiError(result.code, result.message, result.body)))
            }
            is ApiResult.FatalResult -> {
                OperationResult.failure(OperationResult.Error(result.error))
            }
        }
    }
}
