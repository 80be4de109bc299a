package com.garsavex.sdk.internal

import javax.inject.Inject

/** The configuration's remote source, as ConfigRepositoryImpl takes it (it makes no calls yet). */
internal class ConfigRemoteDataSource @Inject constructor()
